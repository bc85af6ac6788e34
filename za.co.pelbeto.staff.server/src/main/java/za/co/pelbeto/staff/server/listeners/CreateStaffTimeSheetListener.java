/*
 * Turns one create-timesheet request into a clock-in request for each listed staff member at a
 * given station of the session. It reads the staff ids and the station number from the message
 * data, and loads the session and station once. For each staff id, it puts that member's staff
 * number and the station number into the shared message data, then publishes a staff action.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.IStaffService;

@QueueDefinition("CreateTimesheetRequestListener")
public class CreateStaffTimeSheetListener
        extends DefaultStaffListener
{
    @Inject
    @Named("StaffUpdate")
    private QueuePublisher staffUpdatePublisher;

    @Override
    @Transactional
    public void consume(UWEServerMessage message) throws JsonProcessingException
    {
        Farm<?> farm = farmService.getFarm(message
                        .getFarmId(),
                system,
                identityToken);

        farm.getPackingShed(message.getPackshedId());


        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());

        Map<String, Object> staffMap = message.getData();
        // Staff ids arrive as UUID strings. A malformed one makes UUID.fromString throw, which
        // stops the loop at that id.
        List<String> staffs = (List<String>) staffMap.get("staffIds");


        Integer stationNumber = Integer.valueOf(message.getData()
                .get("stationNumber")
                .toString());
        Station<?> station = packingSession.getStation(stationNumber);

        for (String staffId : staffs)
        {
            IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
            PackingStaff staff = staffService.getStaff(UUID.fromString(staffId));

            // The same data map is reused on every pass, so staffNumber is overwritten for each
            // member. Each action is serialized before the next pass, so it carries its own
            // member's number.
            message.getData()
                    .put("staffNumber", staff.getStaffID());
            // This writes back the loaded station's own number in place of the value read from the
            // request.
            message.getData()
                    .put("stationNumber", station.getStationNumber());


            StaffIdentifiableAction<?> staffAction = new StaffIdentifiableAction<>(message);
            staffAction.setStaffAction(StaffAction.RequestClockIn);
            staffUpdatePublisher.publish(writeValueAsString(staffAction));
        }

    }
}
