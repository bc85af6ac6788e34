/*
 * Consumes a timesheet notice, gathers one station's units within a time window, and forwards them
 * in bulk on StaffUpdate. The window includes startTime and excludes endTime; it stays open when
 * endTime is absent or empty. Nothing is published when no unit falls in the window. The session
 * service, system and identity token are used here but not declared in this class.
 */
package za.co.pelbeto.measurements.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.List;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.measurements.server.implementations.DefaultMeasurementsListener;
import za.co.pelbeto.server.services.ISessionLineService;

/**
 * A timesheet was added (data.staffNumber, data.stationNumber, data.startTime and an optional
 * data.endTime): the measurement units stored for that station in that time go to the member's
 * timesheet at once (StaffUpdate AddBulkMeasurementUnitToStaffStationAction).
 */
@QueueDefinition("StationGetPackingMeasurementUnits")
public class StationGetPackingMeasurementUnitsListener
        extends DefaultMeasurementsListener
{
  /**
   * Bound to the StaffUpdate queue by its name, which is where the bulk action is published.
   */
  @Inject
  @Named("StaffUpdate")
  private QueuePublisher staffUpdatePublisher;

  @Override
  public void consume(UWEServerMessage message)
  {
    PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());
    // Reading through toString lets both a JSON number and a numeric string parse; a missing key
    // throws before anything is read.
    Integer stationNumber = Integer.valueOf(message.getData()
                                                   .get("stationNumber")
                                                   .toString());
    OffsetDateTime start = OffsetDateTime.parse(message.getData()
                                                       .get("startTime")
                                                       .toString());
    Object end = message.getData()
                        .get("endTime");
    // A null or empty endTime leaves the window without an upper bound.
    OffsetDateTime endTime = end == null || end.toString()
                                               .isEmpty() ? null : OffsetDateTime.parse(end.toString());

    ISessionLineService<?> lineService = IGuiceContext.get(ISessionLineService.class);
    // With start 08:00 and end 09:00, a unit created at 08:00 is kept and one created at 09:00 is
    // dropped; the survivors are put in their natural order.
    List<PackingMeasurementUnit> units = lineService.getMeasurementUnits(packingSession, system, identityToken)
                                                    .stream()
                                                    .filter(unit -> stationNumber.equals(unit.getStationNumber()))
                                                    .filter(unit -> !unit.getCreatedDate()
                                                                         .isBefore(start))
                                                    .filter(unit -> endTime == null || unit.getCreatedDate()
                                                                                           .isBefore(endTime))
                                                    .sorted()
                                                    .toList();
    // No StaffUpdate message is sent when the window holds no units.
    if (units.isEmpty())
    {
      return;
    }
    message.getData()
           .put("pmus", units);
    // staffCount counts the station's entries other than -1; for example {4, -1, 7} gives 2.
    message.getData()
           .put("staffCount", Arrays.stream(getStationUUIDS(stationNumber))
                                    .filter(staffNumber -> staffNumber != -1)
                                    .count());
    // The same message, now carrying pmus and staffCount, is wrapped so its ids and other data
    // travel with the bulk action.
    StaffIdentifiableAction<?> action = new StaffIdentifiableAction<>(message);
    action.setStaffAction(StaffAction.AddBulkMeasurementUnitToStaffStationAction);
    staffUpdatePublisher.publish(writeValueAsString(action));
  }
}
