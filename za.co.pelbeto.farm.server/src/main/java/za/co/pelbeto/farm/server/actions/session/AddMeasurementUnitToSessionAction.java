/*
 * Handles a measurement unit in two passes. A message without staffCount is forwarded to
 * StationAddMeasurement and ends there. When it comes back counted, the unit is converted and its
 * station found, and it is added to a session-level and a station-level result chosen by waste,
 * barcode or scale. After the session is saved, one StaffUpdate is published for each staff number
 * on the unit.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.UUID;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.farm.server.SessionActionable;
import za.co.pelbeto.farm.server.actions.DefaultSessionAction;

/**
 * A measurement unit (data.packingMeasurementUnit, a scale, barcode or waste unit of a station),
 * counted by the staff server against the staff at its station, goes into the session's and its
 * station's results for its pack instruction, and the session is stored. Then each member it was
 * counted against gets it on the timesheet.
 */
@SessionActionable(SessionAction.AddMeasurementUnitToSessionAction)
public class AddMeasurementUnitToSessionAction extends DefaultSessionAction<AddMeasurementUnitToSessionAction>
{
    /**
     * The fixed key under which a station holds its waste result. The session keeps a single waste
     * result, while the station keeps them in a map.
     */
    private static final UUID WasteKey = UUID.fromString("00000000-0000-0000-0000-000000000000");

    /**
     * Publishes one staff action for each staff member the unit was counted against.
     */
    @Inject
    @Named("StaffUpdate")
    private QueuePublisher staffUpdatePublisher;

    /**
     * Sends uncounted units on for counting.
     */
    @Inject
    @Named("StationAddMeasurement")
    private QueuePublisher stationAddMeasurementPublisher;

    @Override
    public void perform() throws Exception
    {
        UWEServerMessage message = getServerMessage();
        // Only the key's presence is checked and its value is never read, so a staffCount present
        // with a null value still counts as counted.
        if (!message.getData()
                    .containsKey("staffCount"))
        {
            // The batch server's barcode units come uncounted: the staff server counts them and
            // sends them back.
            stationAddMeasurementPublisher.publish(writeValueAsString(message));
            return;
        }
        // Without a session the counted unit is dropped.
        PackingSession<?> session = getPackingSession();
        if (session == null)
        {
            return;
        }
        PackingMeasurementUnit unit = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                   .convertValue(message.getData()
                                                                        .get("packingMeasurementUnit"), PackingMeasurementUnit.class);
        // A unit whose station number is not in the session is dropped without a save or any staff
        // updates.
        Station<?> station = session.getStation(unit.getStationNumber());
        if (station == null)
        {
            return;
        }
        // Waste is checked first, so a waste unit never needs a pack instruction lookup.
        if (unit.isWaste())
        {
            session.getWasteResult()
                   .addMeasurementUnit(unit);
            station.getWasteResults()
                   .get(WasteKey)
                   .addMeasurementUnit(unit);
        }
        else
        {
            Farm<?> farm = getFarm();
            // The session and station keep results per pack instruction, and the instruction is
            // found on the farm by the unit's file number.
            PackInstruction packInstruction = farm.getPackInstruction(unit.getPackInstructionFileNumber());
            if (unit.isBarcode())
            {
                session.getBarcodeResult(packInstruction)
                       .addMeasurementUnit(unit);
                station.getBarcodeResult(packInstruction)
                       .addMeasurementUnit(unit);
            }
            else
            {
                session.getScaleResult(packInstruction)
                       .addMeasurementUnit(unit);
                station.getScaleResult(packInstruction)
                       .addMeasurementUnit(unit);
            }
        }
        // The session is saved before any staff message goes out, so the unit is recorded even if
        // publishing later fails.
        saveSession(session);

        // One message per staff number. For example, staffAtStation [12, 15] gives two StaffUpdate
        // messages that differ only in staffNumber, and an empty list gives none.
        for (Integer staffNumber : unit.getStaffAtStation())
        {
            UWEServerMessage staffMessage = message.copy();
            // The station number comes from the station found in the session.
            staffMessage.getData()
                        .put("stationNumber", station.getStationNumber());
            staffMessage.getData()
                        .put("staffNumber", staffNumber);
            // The copy is wrapped in a StaffIdentifiableAction, and the whole action is what gets
            // serialized and published.
            StaffIdentifiableAction<?> action = new StaffIdentifiableAction<>(staffMessage);
            action.setStaffAction(StaffAction.AddMeasurementUnitToStaffStationAction);
            staffUpdatePublisher.publish(writeValueAsString(action));
        }
    }
}
