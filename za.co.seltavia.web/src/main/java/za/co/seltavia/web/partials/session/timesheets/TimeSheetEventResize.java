/*
 * Publishes an update with a timesheet entry's new start and end after the entry is resized, on
 * the same queue TimeSheetEventDrop uses; unlike a drop, it sends no station.
 */
package za.co.seltavia.web.partials.session.timesheets;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarEventInfo;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarEventResizeEvent;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.UUID;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class TimeSheetEventResize extends FullCalendarEventResizeEvent {

  @Inject
  @Named("UpdateTimesheetRequestListener")
  private QueuePublisher updateTimesheetRequestListener;

  @Override
  public void onEventResize(AjaxCall<?> ajaxCall, AjaxResponse<?> ajaxResponse, FullCalendarEventInfo oldEvent, FullCalendarEventInfo selectEvent) {
    UUID timeSheetId = UUID.fromString(oldEvent.getId());
    UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(ajaxCall);
    serverMessage.getData()
      .put("timeSheetId", timeSheetId);
    serverMessage.getData()
      .put("startTime", convertToUTCDateTime(selectEvent.getStart()));
    serverMessage.getData()
      .put("endTime", convertToUTCDateTime(selectEvent.getEnd()));
    updateTimesheetRequestListener.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
  }

  /**
   * Same conversion as in TimeSheetEventDrop: a local time read in the server's default zone is
   * moved to UTC, e.g. 17:30 at +02:00 gives 15:30Z, and a null end stays null. A local time
   * inside a daylight-saving gap is shifted later by the gap's length first.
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
