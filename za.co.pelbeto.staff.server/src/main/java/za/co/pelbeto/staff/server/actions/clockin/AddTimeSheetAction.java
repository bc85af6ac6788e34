/*
 * Creates a new timesheet for a staff member at a station in a packing session from the message
 * data, then announces it on two queues. Staff number, station number and start time are required,
 * while an end time is used only when it is present and non-empty. The station's id and number are
 * written back into the message and the created timesheet is added under "timeSheet". The whole
 * message is then published to the calendar listener queue and, unless the staff member number is
 * -10111, to the measurement units queue.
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

import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.StaffActionable;
import za.co.pelbeto.staff.server.actions.DefaultStaffAction;

/**
 * Adds a timesheet into a packing session for a staff member.
 */
@StaffActionable(value = StaffAction.AddTimesheet)
@Log
public class AddTimeSheetAction
        extends DefaultStaffAction<AddTimeSheetAction>
{

    /**
     * Will add the timesheet to the calendar
     */
    @Inject
    @Named("AddTimeSheetToCalendarListener")
    private QueuePublisher addTimeSheetToCalendarListenerPublisher;

    /**
     * Publisher for the "StationGetPackingMeasurementUnits" queue; it gets the same message as the
     * calendar publisher, but only after staffNumber has been rewritten.
     */
    @Inject
    @Named("StationGetPackingMeasurementUnits")
    private QueuePublisher stationGetPackingMeasurementUnitsPublisher;

    /**
     *
     * @param message The server message with the date of the timesheet
     * @throws Exception
     */
    @Override
    public void perform(UWEServerMessage message) throws Exception
    {
        log.info("Adding the timesheet");
        var staffNumber = Integer.valueOf(message.getData().get("staffNumber").toString());
        var stationNumber = Integer.valueOf(message.getData().get("stationNumber").toString());
        // startTime must be an offset date-time string that OffsetDateTime.parse accepts, such as
        // one ending in +02:00; otherwise parsing throws before anything is created.
        var atTime = OffsetDateTime.parse(message.getData().get("startTime").toString());
        OffsetDateTime endTime = null;
        // The end time is parsed only when the key exists, its value is non-null and its text is
        // non-empty; any other case falls through to the default end below.
        if (message.getData().containsKey("endTime") && message.getData().get("endTime") != null && !Strings.isNullOrEmpty(message.getData().get("endTime").toString()))
        {
            endTime = OffsetDateTime.parse( message.getData().get("endTime").toString());
        }
        var farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        var packingSession = packingSessionService.getSession(message.getPackingSessionId());
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        var packingStaff = staffService.getStaff(staffNumber);
        Station station = packingSession.getStation(stationNumber);
        // The resolved station's id and number are put into the message so both later publishes
        // carry them.
        message.getData().put("stationId", station.getId());
        message.getData().put("stationNumber", station.getStationNumber());

        var timesheet = new PackingStaffTimesheet();
        timesheet.setId(UUID.randomUUID());
        timesheet.setName(packingStaff.getFullName());
        timesheet.setStartDateTime(atTime);
        timesheet.setPackingStaffName(packingStaff.getFullName());
        //If we didnt get an end time, leave it as a year and an hour later
        if (endTime != null)
        {
            timesheet.setEndDateTime(endTime);
        }
        else
        {
            // Example: a start of 08:00 with no end time gives an end of 09:00 on the same date
            // one year later.
            timesheet.setEndDateTime(atTime.plusYears(1).plusHours(1));
        }
        timesheet.setStaffMemberNumber(packingStaff.getStaffID());
        timesheet.setStationNumber(station.getStationNumber());
        timesheet.setPackingSessionId(packingSession.getId());
        // The timesheet returned by createTimesheet replaces the local one, so the published
        // message carries what the service returned.
        timesheet = timesheetService.createTimesheet(farm, packingStaff, station, packingSession, timesheet, null, system, identityToken);
        message.getData().put("timeSheet", timesheet);
        addTimeSheetToCalendarListenerPublisher.publish(writeValueAsString(message));
        // staffNumber is replaced by the saved timesheet's staff member number, which was set from
        // the staff record's getStaffID(), before the second publish.
        message.getData().put("staffNumber", timesheet.getStaffMemberNumber());
        if(timesheet.getStaffMemberNumber() != -10111) {
            stationGetPackingMeasurementUnitsPublisher.publish(writeValueAsString(message));
        }
    }


}
