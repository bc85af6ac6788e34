/*
 * Handles a clock-in request for one staff member at one station in a packing session. It reads
 * staffNumber, stationNumber, startTime and an optional endTime from the message data, then asks
 * the timesheet service whether the member already has a timesheet at startTime. On the same
 * station it rejects the request with a toast and stops. On another station it closes that
 * timesheet through ClockOutAction and RequestClockOutAction, then restores the data. It then caps
 * an open-ended clock-in before a later timesheet at another station, hands the data to
 * AddTimeSheetAction, and may mark the session started.
 */
package za.co.pelbeto.staff.server.actions.clockin;

import com.google.common.base.Strings;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.extern.java.Log;

import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.PackingSessionIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.messaging.client.graders.LogInOutGraderMessage;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.StaffActionable;
import za.co.pelbeto.staff.server.actions.DefaultStaffAction;

/**
 * Sent by the clocking application when the tablet sends the logged in id to the
 * server
 * After checking the timesheet service,
 * clocks the staff member out of the other station if need be
 * Clocks the user into this station
 */
@StaffActionable(StaffAction.RequestClockIn)
@Log
public class RequestClockInAction extends DefaultStaffAction<RequestClockInAction> {


    /**
     * Queue for toast notices; in this action it is only published to when the member is already
     * on the requested station.
     */
    @Named("ToastsUpdate")
    @Inject
    private QueuePublisher toastsUpdatePublisher;

    /**
     * Collects log-out messages when the incoming data has returnLIOs set to true; the previous
     * station's clock-out is then returned here instead of being performed. The list belongs to
     * this action instance and is never cleared by perform.
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    private List<LogInOutGraderMessage> returnLIOs = new ArrayList<>();

    @Override
    public void perform(UWEServerMessage message) throws Exception {
        log.info("Fetching Time Sheet for Clock In Check");
        // Copies the data into a HashMap that this action owns, because the put and remove calls
        // below need a mutable map.
        message.setData(new HashMap<>(message.getData()));
        //populate the staff
        Integer staffId = (Integer.valueOf(message.getData().get("staffNumber").toString()));
        // staffNumber must be present and numeric; a missing key fails with a NullPointerException
        // from toString, and a non-numeric value fails with NumberFormatException.
        setStaffMemberNumber(staffId);
        Integer stationNumber = (Integer.parseInt(message.getData().get("stationNumber").toString()));
        //this way if there is no end time we know what to set
        OffsetDateTime originalStartTime;
        // startTime is required and must be an ISO offset date-time string, otherwise parse
        // throws.
        OffsetDateTime atTime = OffsetDateTime.parse(message.getData().get("startTime").toString());
        originalStartTime = atTime;
        OffsetDateTime endTime = null;
        // Remembers whether the caller supplied an end time; the check on another station further
        // down only runs when it did not.
        boolean endTimeWasSet = false;
        // An end time counts only when the key exists, its value is non-null, and its text is
        // non-empty; an empty string is treated the same as no end time.
        if (message
                .getData()
                .containsKey("endTime") &&
                message
                        .getData()
                        .get("endTime") != null &&
                !Strings
                        .isNullOrEmpty(message
                                .getData()
                                .get("endTime").toString())) {
            endTime = OffsetDateTime.parse(message.getData().get("endTime").toString());
             endTimeWasSet = true;
        }
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        staffService.getStaffEnabled();
        PackingStaff packingStaff = staffService.getStaff(staffId);
        log.info("Checking Logged In  for [" + getStaffMemberNumber() + "] on [" + packingSession + "]");
        // A non-null result means the member already has a timesheet covering atTime in this
        // session, which may be on this or another station.
        PackingStaffTimesheet staffTimesheet = timesheetService
                .isLoggedIn(packingSession.getId(), packingStaff.getStaffID(), atTime);

        if (staffTimesheet != null) {
            staffTimesheet
                    .getWasteResult()
                    .setBonusStructure(
                            packingSession.getBonusStructure());
            // Both sides are Integer, so equals compares values; for example, an open timesheet on
            // station 3 and a request for station 3 takes this branch.
            if (staffTimesheet.getStationNumber()
                    .equals(stationNumber)) {
                // Replaces the data with an immutable map holding only the failure fields; this is
                // safe only because the method returns straight after publishing.
                message
                        .setData(Map.of("success", "false",
                                "header", "Staff member already assigned to this station",
                                "body", "Staff member already assigned to this station"));
                toastsUpdatePublisher
                        .publish(writeValueAsString(message));
                return;
            } else {
                // For staff id -10111 no clock-out is done; only failure fields are merged into
                // the data, and processing continues to the timesheet add below.
                if (packingStaff.getStaffID()
                        .equals(-10111))
                {
                    message.getData().putAll(
                            Map.of("success", "false",
                                    "header", "Unallocated staff member already assigned to this station",
                                    "body", "Unallocated staff member already assigned to this station"));
                } else {
                    //set the out time
                    OffsetDateTime clockOutTime = atTime;
                    // Keeps the caller's end time, because endTime in the data is overwritten with
                    // the clock-out time for the two clock-out actions.
                    OffsetDateTime endTimeForRestore = endTime;
                    // Points the data at the old station and makes the new start time its end. For
                    // example, clocking into station 5 at 08:00 while open on station 3 sends
                    // stationNumber 3 and endTime 08:00 to the clock-out actions.
                    message.getData().put("stationNumber", staffTimesheet
                            .getStationNumber());
                    message.getData().put("endTime",
                            clockOutTime.format(DateTimeFormatter.ISO_DATE_TIME));
                    ClockOutAction clockOutAction = IGuiceContext.get(ClockOutAction.class);
                    message.getData().put("stationNumber", staffTimesheet.getStationNumber());
                    clockOutAction.setServerMessage(message);
                    // A missing returnLIOs flag defaults to "false", so the clock-out is performed
                    // directly unless the caller asked for the log-out message to be returned.
                    if (!Boolean.parseBoolean(message.getData().getOrDefault("returnLIOs", "false").toString())) {
                        clockOutAction
                                .perform(message);
                    } else {
                        LogInOutGraderMessage cla = clockOutAction.getLogOutLio(message, staffTimesheet.getStationNumber(), staffId, false, true);
                        returnLIOs.add(cla);
                    }
                    RequestClockOutAction requestClockOutAction = IGuiceContext.get(RequestClockOutAction.class);
                    message.getData().put("stationNumber", staffTimesheet.getStationNumber());
                    requestClockOutAction.setServerMessage(message);
                    // RequestClockOutAction looks up the timesheet open at endTime and sets its
                    // end through UpdateTimeSheetAction, and it also writes startTime and
                    // timeSheetId into the same data map.
                    requestClockOutAction
                            .perform(message);
                    //set everything back
                    message.getData().put("timeSheetId", staffTimesheet.getId());
                    message.getData().put("stationNumber", stationNumber);
                    message.getData().put("startTime", originalStartTime.format(DateTimeFormatter.ISO_DATE_TIME));
                    if (endTimeForRestore != null) {
                        message.getData().put("endTime",
                                endTimeForRestore.format(DateTimeFormatter.ISO_DATE_TIME));
                    } else {
                        // Without a caller end time the key is removed rather than left at the
                        // clock-out value, so the new timesheet is not closed at its own start
                        // time.
                        message.getData().remove("endTime");
                    }
                }
            }
        }

        //check if staff is logged in else where
        PackingSessionIdentifiableAction sessionIdentifiableAction = new PackingSessionIdentifiableAction(message);
        if (!endTimeWasSet) {
            // Only for open-ended clock-ins: if another station has a timesheet for this member,
            // found from originalStartTime, the new one ends one second before it starts. For
            // example, a 10:00:00 start elsewhere gives endTime 09:59:59.
            Optional<PackingStaffTimesheet> staffClockedInSomewhereElse = timesheetService.getStaffEarliestClockInAtAnotherStation(packingSession.getId(), staffId, originalStartTime);
            if (staffClockedInSomewhereElse.isPresent()) { //yes we did - set clock out time to the earliest time for that user
                PackingStaffTimesheet earlierTimesheet = staffClockedInSomewhereElse.get();
                message.getData().put("endTime", earlierTimesheet
                        .getStartDateTime()
                        .minusSeconds(1)
                        .format(DateTimeFormatter.ISO_DATE_TIME));
            }
        }

        log.info("Sending timesheet for adding into the system");
        AddTimeSheetAction addTimeSheetAction = IGuiceContext.get(AddTimeSheetAction.class);

        addTimeSheetAction.setServerMessage(message);
        // The new timesheet is created from the data as it stands after the restores and the
        // possible end-time cap above.
        addTimeSheetAction.perform(message);

        // When the data holds startingSession, the session is marked started once the number of
        // session timesheets equals totalNumberExpected. For example, 12 expected and 12 found
        // starts it. A missing totalNumberExpected becomes the text "null" and fails to parse.
        if (message.getData().containsKey("startingSession")) {
            boolean forStartOfSession = true;
            int totalNumberExpected = Integer.parseInt(message.getData().get("totalNumberExpected") + "");
            int size = timesheetService.getSessionTimeSheetsForSession(packingSession.getId()).size();
            if (totalNumberExpected == size) {
                //start the session
                packingSession.setSessionStarted(true);
            }
        }
    }


}
