/*
 * Handles a timesheet entry dragged to a new time or station. It reads the entry's id, the target
 * station and the new start and end, converts the times to UTC offsets and publishes one update
 * message on the UpdateTimesheetRequestListener queue.
 */
package za.co.seltavia.web.partials.session.timesheets;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarEventDropEvent;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarEventInfo;
import com.jwebmp.plugins.fullcalendar.options.resources.FullCalendarResourceItem;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.UUID;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class TimeSheetEventDrop extends FullCalendarEventDropEvent {

  @Inject
  @Named("UpdateTimesheetRequestListener")
  private QueuePublisher updateTimesheetRequestListener;

  /**
   * When an event is moved, publishes the new times and station
   *
   * @param ajaxCall
   *          The call
   * @param ajaxResponse
   *          The response
   */
  @Override
  public void onEventDrop(AjaxCall<?> ajaxCall, AjaxResponse<?> ajaxResponse, FullCalendarResourceItem oldResource, FullCalendarResourceItem newResource, FullCalendarEventInfo oldEvent,
                          FullCalendarEventInfo newEvent) {
    // The id comes from the old event and must be UUID text; otherwise UUID.fromString throws
    // IllegalArgumentException and nothing is published.
    UUID timeSheetId = UUID.fromString(oldEvent.getId());
    UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(ajaxCall);
    serverMessage.getData()
      .put("timeSheetId", timeSheetId);

    // newStationId is added only when the drop reached a resource that has an id.
    if (newResource != null) {
      if (newResource.getId() != null) {
        serverMessage.getData()
          .put("newStationId", newResource.getId());
      }
    }
    serverMessage.getData()
      .put("startTime", convertToUTCDateTime(newEvent.getStart()));
    serverMessage.getData()
      .put("endTime", convertToUTCDateTime(newEvent.getEnd()));
    updateTimesheetRequestListener.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
  }

  /**
   * Reads the wall-clock time in the server's default zone and returns the same instant at offset
   * UTC, e.g. 10:00 under a +02:00 default becomes 08:00Z; a null input, such as an event with no
   * end, gives null.
   */
  public OffsetDateTime convertToUTCDateTime(LocalDateTime ldt) {
    if (ldt == null) {
      return null;
    }
    ZonedDateTime zonedDateTime = ldt.atZone(ZoneId.systemDefault());

    ZonedDateTime utcZonedDateTime = zonedDateTime.withZoneSameInstant(ZoneId.of("UTC"));

    OffsetDateTime offsetDateTime = utcZonedDateTime.toOffsetDateTime();

    return offsetDateTime;
  }

}
