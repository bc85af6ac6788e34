/*
 * Deletes one staff timesheet from a packing session and forwards the deleted record. It reads the
 * timesheet and staff ids from the message, fetches the timesheet and removes it through the
 * timesheet service. It then publishes the message, with the timesheet attached, on the
 * DeleteTimeSheetToCalendarListener queue.
 */
package za.co.pelbeto.staff.server.actions.clockin;

import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.StaffActionable;
import za.co.pelbeto.staff.server.actions.DefaultStaffAction;

@StaffActionable(StaffAction.RemoveTimesheet)
public class DeleteTimeSheetAction
        extends DefaultStaffAction<DeleteTimeSheetAction> {

    @Inject
    @Named("DeleteTimeSheetToCalendarListener")
    private QueuePublisher deleteTimeSheetToCalendarListenerPublisher;

    @Override
    public void perform(UWEServerMessage message) throws Exception {
        // UUID.fromString throws IllegalArgumentException and Integer.valueOf throws
        // NumberFormatException on malformed ids, so a bad message fails before anything is
        // removed.
        UUID timesheetId = UUID.fromString(message.getData().get("timeSheetId").toString());
        Integer staffNumber = Integer.valueOf(message.getData().get("staffNumber").toString());

        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, new UUID[]{identityToken});
        farm
                .getPackingShed(message.getPackshedId());
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());

        // The timesheet is fetched before removal so its contents can still be sent after
        // removeTimesheet runs.
        PackingStaffTimesheet timesheet = timesheetService.getStaffTimeSheet(packingSession.getId(), staffNumber, timesheetId);
        timesheetService.removeTimesheet(farm, packingSession, timesheet);

        message.getData().put("timeSheet", timesheet);
        deleteTimeSheetToCalendarListenerPublisher.publish(writeValueAsString(message));

    }
}
