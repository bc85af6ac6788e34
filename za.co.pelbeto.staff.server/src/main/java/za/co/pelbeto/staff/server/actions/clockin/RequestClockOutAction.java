/*
 * Closes the timesheet a staff member has open at a given moment in a packing session. It reads
 * staffNumber and endTime from the message data, finds the timesheet covering that instant, and
 * sets its end time there. It then puts that timesheet's start time and id into the data and runs
 * UpdateTimeSheetAction, which rewrites the timesheet from the data. If nothing is open at that
 * time, nothing changes.
 */
package za.co.pelbeto.staff.server.actions.clockin;

import com.dradetor.client.IGuiceContext;

import java.time.OffsetDateTime;
import java.time.ZoneId;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.StaffActionable;
import za.co.pelbeto.staff.server.actions.DefaultStaffAction;

/**
 * Requests a clock out for a staff member by staff number,
 * setting the end time of the timesheet they are logged in on
 */
@StaffActionable(StaffAction.RequestClockOut)
@Log
public class RequestClockOutAction
        extends DefaultStaffAction<RequestClockOutAction> {

    @Override
    public void perform(UWEServerMessage message) throws Exception {
        Integer staffNumber = Integer.valueOf(message
                .getData()
                .get("staffNumber").toString());

        // endTime is required here; it is both the instant used to find the open timesheet and the
        // end that will be recorded.
        OffsetDateTime atTime = OffsetDateTime.parse(message.getData().get("endTime").toString());
        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        farm.getPackingShed(message.getPackshedId());
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());
        PackingStaffTimesheet packingStaffTimesheet = timesheetService.isLoggedIn(packingSession.getId(), staffNumber, atTime);
        if (packingStaffTimesheet != null) {
            // Converts to the system default zone at the same instant, so the recorded moment is
            // unchanged and only the offset may differ.
            packingStaffTimesheet
                    .setEndDateTime(
                            atTime
                                    .atZoneSameInstant(ZoneId.systemDefault())
                                    .toOffsetDateTime());
            // startTime is put as an OffsetDateTime object; UpdateTimeSheetAction reads it back
            // with toString and parse, which round-trips. Together with timeSheetId it lets that
            // action reload this same timesheet, and it takes the end from the endTime already in
            // the data.
            message.getData().put("startTime", packingStaffTimesheet.getStartDateTime());
            message.getData().put("timeSheetId", packingStaffTimesheet.getId());
            UpdateTimeSheetAction action = IGuiceContext.get(UpdateTimeSheetAction.class);
            // The staff number is set on the update action as well, since this action's own staff
            // number is not passed on.
            action.setStaffMemberNumber(staffNumber);
            action.perform(message);
        }
    }

}
