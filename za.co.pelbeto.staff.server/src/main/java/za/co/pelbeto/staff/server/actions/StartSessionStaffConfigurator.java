/*
 * Queues clock-in requests that seed a packing session's timesheets when the session's bonus
 * structure asks for staff to be imported from starting stations. perform first counts how many
 * timesheets are expected. It then schedules an Unallocated default timesheet for each station
 * that has none, and one timesheet for each enabled staff member whose starting station belongs to
 * the session. Each scheduled task publishes a toast on ToastsUpdate and a RequestClockIn
 * StaffIdentifiableAction on StaffUpdate. The tasks run on Vert.x worker threads, and perform does
 * not wait for them.
 */
package za.co.pelbeto.staff.server.actions;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import io.vertx.core.Vertx;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.StaffActionable;

@StaffActionable(StaffAction.StartSessionTimesheetsConfiguration)
@Log
public class StartSessionStaffConfigurator
        extends DefaultStaffAction<StartSessionStaffConfigurator> {
    /**
     * Receives the user-facing notifications; each toast built here uses the success, header, body
     * and className keys.
     */
    @Inject
    @Named("ToastsUpdate")
    private QueuePublisher toastsUpdatePublisher;
    /**
     * Receives the RequestClockIn actions that carry the prepared timesheets.
     */
    @Inject
    @Named("StaffUpdate")
    private QueuePublisher staffTimesheetUpdatePublisher;
    /**
     * Runs the timesheet tasks off the calling thread through executeBlocking.
     */
    @Inject
    private Vertx vertx;


    @Override
    public void perform(UWEServerMessage serverMessage) throws JsonProcessingException {
        UWEServerMessage message = serverMessage;
        IPackingSessionService<?> packingSessionService = IGuiceContext.get(IPackingSessionService.class);
        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
        var farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        farm.getPackingShed(message.getPackshedId());
        var packingSession = packingSessionService.getSession(message.getPackingSessionId());
        var timesheetService = IGuiceContext.get(IStaffTimesheetService.class);
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        // The count starts at one per session station, for the default timesheets; qualifying
        // staff are added below.
        int totalNumberOfTimesheetsExpected = packingSession.getStations()
                                                            .size();

        // When the bonus structure does not import starting stations, nothing after the lookups
        // happens and no message is published.
        if (packingSession.getBonusStructure().isImportStaffStartingStations())
        {
            // These toast keys stay in the incoming message's data map, so the clock-in requests
            // later built from this same message also carry them.
            message.getData().putAll(Map.of(
                    "success", "true",
                    "header", "Checking if importing staff from starting stations...",
                    "body", "Checking if importing staff starting stations",
                    "className", "bg-success text-light"
            ));
            toastsUpdatePublisher.publish(writeValueAsString(message));
            var staffs = staffService.getStaffEnabled();
            for (PackingStaff staff : staffs) {
                if (!staff.getEnabled()) {
                    continue;
                }
                // A staff member qualifies only with a positive staff ID and a positive starting
                // station number that maps to a station in the session.
                if (staff.getStaffID() > 0 && staff.getStartingStationNumber() != null && staff.getStartingStationNumber() > 0) {
                    int stationNumber = staff.getStartingStationNumber();
                    Station<?> station = packingSession.getStation(stationNumber);
                    if (station == null) {
                        continue;
                    }
                    // Example: 4 stations and 3 qualifying staff with starting stations 1, 2 and
                    // 9, where station 9 is not in the session, give 4 + 2 = 6 expected
                    // timesheets.
                    totalNumberOfTimesheetsExpected++;
                }
            }
            // Copied to a final local because the worker lambdas below capture it; every request
            // reports this same total as a string.
            final int finalTotalNumberOfTimesheetsExpected = totalNumberOfTimesheetsExpected;
            for (Station<?> station : packingSession.getStations()) {
                List<PackingStaffTimesheet> staffTimeSheets = IGuiceContext.get(IStaffTimesheetService.class)
                                                                           .getStaffTimeSheets(packingSession.getId(), station.getStationNumber(), true);
                // Only stations with no timesheet yet get the default; a station that already has
                // one gets nothing here but was still counted in the total.
                if (staffTimeSheets.isEmpty()) {
                    // The false argument lets Vert.x run these blocking tasks unordered, possibly
                    // in parallel, and perform returns without waiting for them.
                    vertx.executeBlocking(() -> {
                        var toasts = new UWEServerMessage();
                        toasts.getData().putAll(Map.of(
                                "success", "true",
                                "header", "Starting Session ",
                                "className", "bg-success text-light",
                                "body", "Creating Default Timesheet on Station " + station.getStationNumber()
                        ));
                        toastsUpdatePublisher.publish(writeValueAsString(toasts));
                        log.info("Station " + station.getStationNumber() + " requires unallocated timesheet");
                        var pst = new PackingStaffTimesheet();
                        pst.setId(UUID.randomUUID());
                        pst.setName("Unallocated");
                        pst.setStationNumber(station.getStationNumber());
                        // An inactive session's default timesheet ends at the session end date; an
                        // active session's one stays open until a year after the planning date.
                        if (!packingSession.isSessionActive()) {
                            pst.setEndDateTime(packingSession.getEndDate());
                        } else {
                            pst.setEndDateTime(packingSession.getPlanningDate()
                                                             .plusYears(1));
                        }
                        pst.setStartDateTime(packingSession.getPlanningDate());
                        pst.setPackingStaffName("Unallocated");
                        pst.setStaffMemberNumber(-10111);
                        pst.getWasteResult()
                           .setBonusStructure(packingSession.getBonusStructure());

                        // The toast message is reused as the clock-in request: after the toast is
                        // published, session, station, staff number and timing keys are added, and
                        // its startTime and endTime come from the current clock, formatted as ISO
                        // date-times.
                        toasts.getData().put("packingSessionId", packingSession.getId());
                        toasts.getData().put("staffNumber", -10111);
                        toasts.getData().put("startingSession", "");
                        toasts.getData().put("totalNumberExpected", ("" + finalTotalNumberOfTimesheetsExpected));
                        toasts.getData().put("stationId", station.getId());
                        toasts.getData().put("stationNumber", station.getStationNumber());
                        toasts.getData().put("startTime", OffsetDateTime.now()
                                                                        .format(DateTimeFormatter.ISO_DATE_TIME));
                        toasts.getData().put("endTime", OffsetDateTime.now()
                                                                      .plusYears(1)
                                                                      .format(DateTimeFormatter.ISO_DATE_TIME));
                        toasts.getData().put("timeSheet", pst);

                        // The request is wrapped as a StaffIdentifiableAction marked
                        // RequestClockIn before it is published on StaffUpdate.
                        var staffAction = new StaffIdentifiableAction<>(toasts);
                        staffAction.setStaffAction(StaffAction.RequestClockIn);

                        staffTimesheetUpdatePublisher.publish(writeValueAsString(staffAction));
                        return true;
                    }, false);
                }
            }
            for (PackingStaff staff : staffs) {
                if (!staff.getEnabled()) {
                    continue;
                }
                // This repeats the counting loop's test and station lookup, so it schedules a
                // request for the same staff that were added to the total.
                if (staff.getStaffID() > 0 && staff.getStartingStationNumber() != null && staff.getStartingStationNumber() > 0) {
                    try {
                        int stationNumber = staff.getStartingStationNumber();
                        Station<?> station = packingSession.getStation(stationNumber);
                        if (station == null) {
                            continue;
                        }
                        vertx.executeBlocking(() -> {
                            // Each staff timesheet runs from the session's planning date to a year
                            // later, whether or not the session is active.
                            PackingStaffTimesheet staffTimesheet = new PackingStaffTimesheet();
                            staffTimesheet.setStationNumber(station.getStationNumber());
                            staffTimesheet.setPackingStaffName(staff.getFullName());
                            staffTimesheet.setStaffMemberNumber(staff.getStaffID());
                            staffTimesheet.setStartDateTime(packingSession.getPlanningDate());
                            staffTimesheet.setEndDateTime(packingSession.getPlanningDate()
                                                                        .plusYears(1));
                            staffTimesheet.getWasteResult()
                                          .setBonusStructure(packingSession.getBonusStructure());
                            staffTimesheet.getWasteResult()
                                          .setBonusStructure(packingSession.getBonusStructure());
                            // Each staff member's toast uses its own fresh message, so the toasts
                            // share no data across tasks.
                            var toasts = new UWEServerMessage();
                            toasts.getData().putAll(Map.of(
                                    "success", "true",
                                    "header", "Starting Session ",
                                    "className", "bg-success text-light",
                                    "body", "Logging in staff member " + staff.getFullName()
                            ));
                            toastsUpdatePublisher.publish(writeValueAsString(toasts));
                            // The tasks run unordered and all write into the one incoming message,
                            // so the lock keeps each task's puts, serialisation and publish
                            // together; without it one request could carry another member's staff
                            // number or station.
                            synchronized (message) {
                                message.getData().put("packingSessionId", packingSession.getId());
                                message.getData().put("staffNumber", staff.getStaffID());
                                message.getData().put("startingSession", "");
                                message.getData().put("totalNumberExpected", ("" + finalTotalNumberOfTimesheetsExpected));
                                message.getData().put("stationId", station.getId());
                                message.getData().put("stationNumber", station.getStationNumber());
                                // Here startTime and endTime come from the timesheet itself,
                                // formatted as ISO date-times.
                                message.getData().put("startTime", staffTimesheet.getStartDateTime()
                                                                                 .format(DateTimeFormatter.ISO_DATE_TIME));
                                message.getData().put("endTime", staffTimesheet.getEndDateTime()
                                                                               .format(DateTimeFormatter.ISO_DATE_TIME));
                                message.getData().put("timeSheet", staffTimesheet);

                                StaffIdentifiableAction<?> staffAction = new StaffIdentifiableAction<>(message);
                                staffAction.setStaffAction(StaffAction.RequestClockIn);

                                staffTimesheetUpdatePublisher.publish(writeValueAsString(staffAction));
                            }
                            return true;
                        }, false);
                    } catch (Throwable T) {
                        log.log(Level.SEVERE, "Cannot create import staff station? ", T);
                    }
                }
            }
        }
    }
}
