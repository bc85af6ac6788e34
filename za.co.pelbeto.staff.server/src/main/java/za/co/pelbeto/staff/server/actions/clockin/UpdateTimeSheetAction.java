/*
 * Rewrites an existing timesheet from the message data and saves it. It finds the timesheet by
 * session, staffNumber and the timeSheetId UUID, and takes the staff member from the timesheet
 * itself. It then sets name, start, end and station from the data, moving the station when
 * newStationId is given. A missing end time becomes start plus one day. The saved timesheet is put
 * into the data with update set to "true" and published to the calendar listener queue.
 */
package za.co.pelbeto.staff.server.actions.clockin;

import com.google.common.base.Strings;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.OffsetDateTime;
import java.util.UUID;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.StaffActionable;
import za.co.pelbeto.staff.server.actions.DefaultStaffAction;

@StaffActionable(StaffAction.UpdateTimesheet)
@Log
public class UpdateTimeSheetAction
        extends DefaultStaffAction<UpdateTimeSheetAction> {

    /**
     * Queue that is told about every timesheet change made here, one message for each perform
     * call.
     */
    @Named("EditTimeSheetToCalendarListener")
    @Inject
    private QueuePublisher editTimeSheetToCalendarListener;

    @Override
    public void perform(UWEServerMessage message) throws Exception {
        // timeSheetId must be the text form of a UUID, otherwise fromString throws
        // IllegalArgumentException.
        UUID timesheetId = UUID.fromString(message
                .getData()
                .get("timeSheetId")
                .toString());
        Integer staffNumber = Integer.valueOf(message
                .getData()
                .get("staffNumber")
                .toString());
        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        PackingSession<?> packingSession = sessionService.getSession(message.getPackingSessionId());
        IStaffTimesheetService<?> staffTimesheetService = IGuiceContext.get(IStaffTimesheetService.class);
        // The staff number from the data is part of the lookup key, while the staff member used
        // below comes from the returned timesheet.
        PackingStaffTimesheet sessionTimeSheet = staffTimesheetService.getStaffTimeSheet(packingSession.getId(), staffNumber, timesheetId);
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        PackingStaff packingStaff = staffService.getStaff(sessionTimeSheet.getStaffMemberNumber());
        // startTime is required and always replaces the timesheet's stored start, even when only
        // the end or the station is being changed.
        OffsetDateTime
                atTime =
                OffsetDateTime.parse(message
                        .getData()
                        .get("startTime")
                        .toString());
        OffsetDateTime endTime = null;
        // Same rule as for clock-in: an end time counts only when it is present, non-null and
        // non-empty.
        if (message
                .getData()
                .containsKey("endTime") &&
            message
                    .getData()
                    .get("endTime") !=
            null &&
            !Strings
                    .isNullOrEmpty(
                            message
                                    .getData()
                                    .get("endTime")
                                    .toString()))
            endTime =
                    OffsetDateTime.parse(message
                            .getData()
                            .get("endTime")
                            .toString());

        // Defaults to the timesheet's current station; newStationId, when present, must be numeric
        // and moves the timesheet to that station of the session.
        Station<?> station = packingSession.getStation(sessionTimeSheet.getStationNumber());
        if (message.getData().containsKey("newStationId")) {
            Integer stationNumber = Integer.valueOf(message
                    .getData().get("newStationId").toString());
            station = packingSession.getStation(stationNumber);
            sessionTimeSheet.setStationNumber(station.getStationNumber());
        }

        sessionTimeSheet.setName(packingStaff.getFullName());
        sessionTimeSheet.setStartDateTime(atTime);
        if (endTime != null)
            sessionTimeSheet.setEndDateTime(endTime);
        else {
            // With no end time, the timesheet is left open for a day: a 07:00 start gets an end of
            // 07:00 the next day. RequestClockOutAllAction relies on this, treating ends still in
            // the future as open.
            sessionTimeSheet.setEndDateTime(atTime.plusDays(1L));
        }
        sessionTimeSheet
                .setStaffMemberNumber(packingStaff.getStaffID());
        sessionTimeSheet.setStationNumber(station.getStationNumber());
        // The timesheet object and the update flag go into the data before saving, so the message
        // published below describes this change.
        message.getData().put("timeSheet", sessionTimeSheet);
        message.getData().put("update", "true");
        sessionTimeSheet = timesheetService.updateTimesheet(farm, packingStaff, station, packingSession, sessionTimeSheet, null,system, identityToken);

        editTimeSheetToCalendarListener.publish(writeValueAsString(message));
    }
}
