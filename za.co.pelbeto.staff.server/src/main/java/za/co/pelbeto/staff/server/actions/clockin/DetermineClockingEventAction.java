/*
 * Decides what a staff member's swipe at a station means and publishes the matching requests.
 * perform reads staffNumber, stationNumber and receivedTime and asks checkActionToPerform for a
 * ClockInAction. For each clock-in or clock-out result it publishes a request action on the
 * StaffUpdate queue, followed by a ClockIn or ClockOut action for the notify variants.
 * checkActionToPerform compares the staff member's open timesheet, if any, with the swipe's
 * station and time, and writes startTime and endTime into the message data.
 */
package za.co.pelbeto.staff.server.actions.clockin;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.UUID;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.StaffActionable;
import za.co.pelbeto.staff.server.actions.ClockInAction;
import za.co.pelbeto.staff.server.actions.DefaultStaffAction;

@Log
@StaffActionable(StaffAction.DetermineClockInEventType)
public class DetermineClockingEventAction
        extends DefaultStaffAction<DetermineClockingEventAction> {

    @Inject
    @Named("StaffUpdate")
    private QueuePublisher staffUpdatePublisher;

    @Override
    public void perform(UWEServerMessage message) throws Exception {
        log.info("Determining Time Sheet for Clock In Check");

        // Routes the message to the session timesheet list group; checkActionToPerform sets the
        // same group again by its string name.
        message.setGroupName(UWEWebSocketGroups.SessionTimeSheetsListWebUpdates.toString());
        message.setSendToGroup(true);

        Integer staffId = Integer.valueOf(message.getData()
                .get("staffNumber")
                .toString());
        Integer stationNumber = Integer.parseInt(message.getData()
                .get("stationNumber")
                .toString());
        // receivedTime must be text that OffsetDateTime.parse accepts (ISO-8601 with an offset);
        // this instant is compared with the timesheet's start and end.
        OffsetDateTime atTime = OffsetDateTime.parse(message.getData()
                .get("receivedTime")
                .toString());

        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        PackingStaff packingStaff = staffService.getStaff(staffId);

        ClockInAction action = checkActionToPerform(message, packingStaff, staffId, stationNumber, atTime);
        // The two duplicate results match no case, so a repeated swipe publishes nothing. The
        // notify variants publish the request first, then the ClockIn or ClockOut action, on the
        // same queue.
        switch (action) {
            case ClockIn -> {
                requestClockIn(packingStaff);
            }
            case ClockInAndNotify -> {
                requestClockIn(packingStaff);
                lioClockIn(packingStaff);
            }
            case ClockOut -> {
                requestClockOut(packingStaff);
            }
            case ClockOutAndNotify -> {
                requestClockOut(packingStaff);
                lioClockOut(packingStaff);
            }
        }
    }

    /**
     * Same station with an open timesheet: a time equal to neither start nor end is a clock-out;
     * equal to start gives DuplicateClockAction, otherwise DuplicateClockInAction. Another
     * station, or no open timesheet: a clock-in, with notification only when the station's session
     * slots lack the staff number.
     */
    public ClockInAction checkActionToPerform(UWEServerMessage message, PackingStaff packingStaff, Integer staffNumber, Integer stationNumber, OffsetDateTime atTime) throws Exception {
        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, new UUID[]{identityToken});
        farm
                .getPackingShed(message.getPackshedId());
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());
        log.info("Checking Logged In - Determine Event");
        // isLoggedIn is keyed by the staff record's ID, while the slot checks below use
        // staffNumber from the message.
        PackingStaffTimesheet staffTimesheet = timesheetService.isLoggedIn(packingSession.getId(), packingStaff.getStaffID(), atTime);
        Station<?> station = packingSession
                .getStation(stationNumber);
        message.setSendToGroup(true);
        message.setGroupName("SessionTimeSheetsListWebUpdates");
        if (staffTimesheet != null) {
            //already logged in somewhere
            List<Integer> sessionStaffLoggedIn = station.getSessionStaffLoggedIn(packingSession.getId());

            if (staffTimesheet.getStationNumber().equals(stationNumber)) {
                // OffsetDateTime.equals compares local time and offset, so the same instant sent
                // with another offset counts as a new time. E.g. a timesheet opened at 08:00 at
                // station 3 and a swipe there at 12:00 put startTime 08:00 and endTime 12:00 into
                // the data and return ClockOutAndNotify.
                if (!staffTimesheet.getStartDateTime().equals(atTime) && !atTime.equals(staffTimesheet.getEndDateTime())) {
                    message.getData()
                            .put("startTime", staffTimesheet.getStartDateTime().format(DateTimeFormatter.ISO_DATE_TIME));
                    message.getData().put("endTime", message.getData().get("receivedTime"));
                    return ClockInAction.ClockOutAndNotify;
                } else {
                    //duplicate entry
                    System.out.println("Duplicate UID entry detected. Timesheet that starts or ends at this exact time detected");
                    if (staffTimesheet.getStartDateTime().equals(atTime)) {
                        return ClockInAction.DuplicateClockAction;
                    } else {
                        return ClockInAction.DuplicateClockInAction;
                    }
                }
            } else {
                // A swipe at another station starts a new period at the received time; this method
                // leaves the open timesheet elsewhere untouched.
                message.getData().put("startTime", message.getData().get("receivedTime"));
                if (!sessionStaffLoggedIn.contains(staffNumber)) {
                    return ClockInAction.ClockInAndNotify;
                } else {
                    return ClockInAction.ClockIn;
                }
            }
        } else {
            message.getData().put("startTime", message.getData().get("receivedTime"));

            List<Integer> sessionStaffLoggedIn = station.getSessionStaffLoggedIn(packingSession.getId());
            // E.g. slots [12, -1, -1, -1, -1]: staff 7 gives ClockInAndNotify, staff 12 gives
            // ClockIn.
            if (!sessionStaffLoggedIn.contains(staffNumber)) {
                return ClockInAction.ClockInAndNotify;
            } else {
                return ClockInAction.ClockIn;
            }
        }
    }

    /**
     * This and the three methods below each wrap getServerMessage() in a StaffIdentifiableAction
     * with one StaffAction tag and publish it on StaffUpdate.
     */
    private void requestClockIn(PackingStaff staff) throws Exception {
        StaffIdentifiableAction<?> action = new StaffIdentifiableAction<>(getServerMessage());
        action.setStaffAction(StaffAction.RequestClockIn);
        staffUpdatePublisher.publish(writeValueAsString(action));

    }

    private void lioClockIn(PackingStaff staff) throws Exception {
        StaffIdentifiableAction<?> action = new StaffIdentifiableAction<>(getServerMessage());
        action.setStaffAction(StaffAction.ClockIn);
        staffUpdatePublisher.publish(writeValueAsString(action));
    }

    private void requestClockOut(PackingStaff staff) throws Exception {
        StaffIdentifiableAction<?> action = new StaffIdentifiableAction<>(getServerMessage());
        action.setStaffAction(StaffAction.RequestClockOut);
        staffUpdatePublisher.publish(writeValueAsString(action));
    }

    /**
     * StaffAction.ClockOut is the tag ClockOutAction is registered under.
     */
    private void lioClockOut(PackingStaff staff) throws Exception {
        StaffIdentifiableAction<?> action = new StaffIdentifiableAction<>(getServerMessage());
        action.setStaffAction(StaffAction.ClockOut);
        staffUpdatePublisher.publish(writeValueAsString(action));
    }

}
