/*
 * Closes every still-open timesheet in a packing session at one shared moment. It takes the
 * current time once, loads the session's timesheets, and skips staff number -10111. It treats a
 * timesheet as open when its end lies after now. Each open timesheet is ended at now, saved
 * through the timesheet service, and announced to the calendar listener queue with that timesheet
 * in the message data.
 */
package za.co.pelbeto.staff.server.actions.clockin;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.messaging.client.graders.LogInOutGraderMessage;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.StaffActionable;
import za.co.pelbeto.staff.server.actions.DefaultStaffAction;

/**
 * Clocks Everyone Out
 */
@StaffActionable(StaffAction.ClockOutEveryone)
@Log
public class RequestClockOutAllAction extends DefaultStaffAction<RequestClockOutAllAction> {

    /**
     * Queue that receives one message per closed timesheet, so calendar views can show the new end
     * time.
     */
    @Named("EditTimeSheetToCalendarListener")
    @Inject
    private QueuePublisher editTimeSheetToCalendarListener;

    @Getter
    @Setter
    @Accessors(chain = true)
    private List<LogInOutGraderMessage> returnLIOs = new ArrayList<>();

    @Override
    public void perform(UWEServerMessage message) throws Exception {
        //find out who all is open
        log.info("Closing all open timesheet entries for right now");

        // Copies the data into a HashMap so the timeSheet entry can be put on each pass of the
        // loop.
        message.setData(new HashMap<>(message.getData()));
        // One instant shared by every timesheet, so all of them close at exactly the same end
        // time.
        OffsetDateTime endTime = OffsetDateTime.now();
        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        farm.getPackingShed(message.getPackshedId());
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());
        //get every timesheet currently open
        //set them all to the end time of now
        timesheetService.getSessionTimeSheetsForSession(message.getPackingSessionId())
                        .stream()
                        .filter(a -> a.getStaffMemberNumber() != -10111)
                        .filter(a -> a.getEndDateTime().isAfter(endTime))
                        .forEach(a -> {
                            a.setEndDateTime(endTime);
                            // The staff service is fetched for each timesheet so that the matching
                            // PackingStaff can be passed to updateTimesheet together with the
                            // station from the session.
                            IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
                            timesheetService.updateTimesheet(farm, staffService.getStaff(a.getStaffMemberNumber()), packingSession.getStation(a.getStationNumber()), packingSession, a, null,system, identityToken);
                            // The same data map is reused, so each published message carries only
                            // the timesheet of the current pass.
                            message.getData().put("timeSheet", a);
                            editTimeSheetToCalendarListener.publish(writeValueAsString(message));
                        });
    }

}
