/*
 * Handles a staff clock-out at a grader station. It builds a log-in/log-out grader message for the
 * departing staff member, frees that member's slot in the station's logged-in table, and publishes
 * two messages. getLogOutLio does the lookups and the slot change, then publishes a
 * SetStationStaffLoggedInAction update on the SessionUpdate queue. perform adds the chosen
 * server's COM port and the built message to the incoming message and publishes it on the
 * AddPriorityMessage queue. Both methods resolve the farm, shed and session from the message's
 * ids, and map station number plus one to a server.
 */
package za.co.pelbeto.staff.server.actions.clockin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.LogUtils;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.apache.logging.log4j.core.Logger;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.PackingSessionIdentifiableAction;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;
import za.co.pelbeto.messaging.client.graders.LogInOutGraderMessage;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.StaffActionable;
import za.co.pelbeto.staff.server.actions.DefaultStaffAction;

/**
 * Registered under StaffAction.ClockOut, the same tag DetermineClockingEventAction publishes for
 * its ClockOutAndNotify case.
 */
@StaffActionable(StaffAction.ClockOut)
public class ClockOutAction
        extends DefaultStaffAction<ClockOutAction> {
    /**
     * Carries the SetStationStaffLoggedInAction update built at the end of getLogOutLio.
     */
    @Inject
    @Named("SessionUpdate")
    private QueuePublisher sessionUpdatePublisher;
    /**
     * Carries the whole incoming message, with comPort and txMessage added, from perform.
     */
    @Inject
    @Named("AddPriorityMessage")
    private QueuePublisher addPriorityMessagePublisher;

    /**
     * Jackson skips this field when the action is written as JSON; it is filled by setup, not
     * injected.
     */
    @JsonIgnore
    private Logger log;

    /**
     * Guice calls this method when it injects the instance, creating the rolling logger that
     * getLogOutLio writes to; log stays null for an instance built outside Guice.
     */
    @com.google.inject.Inject
    void setup() {
        log = LogUtils.getSpecificRollingLogger("UID", "uid", "[%d{yyyy-MM-dd HH:mm:ss.SSS}] [%-5level] - [%msg]%n", true);
    }

    /**
     * Integer.valueOf and parseInt throw NumberFormatException on non-numeric staffNumber or
     * stationNumber. getLogOutLio is asked to include the other slots and mask them. It has
     * already published the session update by the time comPort and txMessage are added here, so
     * that update does not carry them.
     */
    @Override
    public void perform(UWEServerMessage message) throws Exception {
        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, new UUID[]{identityToken});
        PackingShed<?> packingShed = farm.getPackingShed(message.getPackshedId());
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());
        Integer staffId = Integer.valueOf(message.getData().get("staffNumber").toString());
        Integer stationNumber = Integer.parseInt(message.getData().get("stationNumber").toString());
        LogInOutGraderMessage lio = getLogOutLio(message, stationNumber, staffId, true, true);
        //determine which server to use
        Server server = packingShed.getServer(packingShed.getGradersServerLocation().get(stationNumber + 1));
        // The port belongs to the server mapped from grader number stationNumber + 1, so the
        // priority-message consumer knows where to send txMessage.
        message.getData().put("comPort", server.getConnection().getComPort());
        message.getData().put("txMessage", lio);
        addPriorityMessagePublisher.publish(writeValueAsString(message));
    }

    /**
     * Returns the grader message for logging staffNumber out of stationNumber. As side effects it
     * clears the member's slot in the station, stores "uuids" in the message data, updates the
     * station UUIDs and publishes the session update. includeStation decides whether the lower
     * slots are written into the message, and maskStation is passed to those writes.
     */
    public LogInOutGraderMessage getLogOutLio(UWEServerMessage message, int stationNumber, Integer staffNumber, boolean includeStation, boolean maskStation) throws JsonProcessingException {
        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, new UUID[]{identityToken});
        PackingShed<?> packingShed = farm
                .getPackingShed(message.getPackshedId());
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());
        Station<?> station = packingSession
                .getStation(stationNumber);
        Integer[] staffLoggedIn = station.getStaffLoggedIn(packingSession.getId());
        // A station with no staff recorded for this session is treated as five empty slots; -1
        // marks an empty slot throughout.
        if(staffLoggedIn == null) {
            staffLoggedIn = new Integer[]{-1,-1,-1,-1,-1};
        }
        // List.of rejects null elements, so every entry in the station's array must be a number;
        // this view is only read to look up the other slots' staff.
        List<Integer> sessionStaffLoggedIn = List.of(staffLoggedIn);

        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        PackingStaff staff = staffService.getStaff(staffNumber);
        // Grader numbers run one above station numbers (station 0 is grader 1); the shed maps the
        // grader number to the server whose properties and port configure the message.
        int serverNumber = packingShed.getGradersServerLocation().get(stationNumber + 1);
        Server server = packingShed.getServer(serverNumber);
        UWEGraderConnectionProperties<?> properties = server.getProperties();
        LogInOutGraderMessage lio = new LogInOutGraderMessage(properties.getGeneralMessageDelay(), properties.getGeneralMessageRetry(),
                properties.getGeneralMessageTimeout(),
                properties.getGeneralMessageRetry(),
                server.getConnection().getComPort(), serverNumber);

        lio.setSendOrder(1);
        lio.setGraderNumber(stationNumber + 1);
        int staffPosition = 0;
        //position in the slot
        lio.setSlotPosition(staffPosition);

        // The slot position picks which person field carries the departing member. For positions
        // above 0 with includeStation set, each lower field is refilled from the matching session
        // slot (slot 0 to person 1, and so on). A null from getStaff writes a blank entry with the
        // flag true.
        switch (lio.getSlotPosition()) {
            case 0:
                // The departing member uses the overload with the flag first, set false; existing
                // members use the overload with the flag last.
                lio.setPerson1(false, staff.getShortName(), staff.getRFIDHex());
                break;
            case 1:
                lio.setPerson2(false, staff.getShortName(), staff.getRFIDHex());

                if (includeStation) {
                    PackingStaff existingStaff1 = staffService.getStaff(sessionStaffLoggedIn.get(0));
                    if (existingStaff1 != null) {
                        lio.setPerson1(existingStaff1.getShortName(), existingStaff1.getRFIDHex(), maskStation);
                    } else {
                        lio.setPerson1(null, null, true);
                    }
                }
                break;
            case 2:
                lio.setPerson3(false, staff.getShortName(), staff.getRFIDHex());

                if (includeStation) {
                    PackingStaff existingStaff2 = staffService.getStaff(sessionStaffLoggedIn.get(1));
                    if (existingStaff2 != null) {
                        lio.setPerson2(existingStaff2.getShortName(), existingStaff2.getRFIDHex(), maskStation);
                    } else {
                        lio.setPerson2(null, null, true);
                    }
                    PackingStaff existingStaff1 = staffService.getStaff(sessionStaffLoggedIn.get(0));
                    if (existingStaff1 != null) {
                        lio.setPerson1(existingStaff1.getShortName(), existingStaff1.getRFIDHex(), maskStation);
                    } else {
                        lio.setPerson1(null, null, true);
                    }
                }
                break;
            case 3:
                lio.setPerson4(false, staff.getShortName(), staff.getRFIDHex());

                if (includeStation) {
                    PackingStaff existingStaff3 = staffService.getStaff(sessionStaffLoggedIn.get(2));
                    if (existingStaff3 != null) {
                        lio.setPerson3(existingStaff3.getShortName(), existingStaff3.getRFIDHex(), maskStation);
                    } else {
                        lio.setPerson3(null, null, true);
                    }
                    PackingStaff existingStaff2 = staffService.getStaff(sessionStaffLoggedIn.get(1));
                    if (existingStaff2 != null) {
                        lio.setPerson2(existingStaff2.getShortName(), existingStaff2.getRFIDHex(), maskStation);
                    } else {
                        lio.setPerson2(null, null, true);
                    }
                    PackingStaff existingStaff1 = staffService.getStaff(sessionStaffLoggedIn.get(0));
                    if (existingStaff1 != null) {
                        lio.setPerson1(existingStaff1.getShortName(), existingStaff1.getRFIDHex(), maskStation);
                    } else {
                        lio.setPerson1(null, null, true);
                    }
                }
                break;
            case 4:
                lio.setPerson5(false, staff.getShortName(), staff.getRFIDHex());

                if (includeStation) {

                    PackingStaff existingStaff4 = staffService.getStaff(sessionStaffLoggedIn.get(3));
                    if (existingStaff4 != null) {
                        lio.setPerson4(existingStaff4.getShortName(), existingStaff4.getRFIDHex(), maskStation);
                    } else {
                        lio.setPerson4(null, null, true);
                    }
                    PackingStaff existingStaff3 = staffService.getStaff(sessionStaffLoggedIn.get(2));
                    if (existingStaff3 != null) {
                        lio.setPerson3(existingStaff3.getShortName(), existingStaff3.getRFIDHex(), maskStation);
                    } else {
                        lio.setPerson3(null, null, true);
                    }
                    PackingStaff existingStaff2 = staffService.getStaff(sessionStaffLoggedIn.get(1));
                    if (existingStaff2 != null) {
                        lio.setPerson2(existingStaff2.getShortName(), existingStaff2.getRFIDHex(), maskStation);
                    } else {
                        lio.setPerson2(null, null, true);
                    }
                    PackingStaff existingStaff1 = staffService.getStaff(sessionStaffLoggedIn.get(0));
                    if (existingStaff1 != null) {
                        lio.setPerson1(existingStaff1.getShortName(), existingStaff1.getRFIDHex(), maskStation);
                    } else {
                        lio.setPerson1(null, null, true);
                    }
                }
                break;
        }
        // Finds the member's slot by staff ID, or falls back to the first empty slot with a
        // warning. E.g. [12, 7, -1, -1, -1] with ID 7 gives 1, and ID 9 gives 2. A full array
        // without the ID gives -1, so nothing is cleared.
        staffPosition = List.of(staffLoggedIn).indexOf(staff.getStaffID());
        if (staffPosition == -1) {
            staffPosition = List.of(staffLoggedIn).indexOf(-1);
            log.warn("staff not found to be logged in, so why trying to log out?");
        }
        if (staffPosition != -1) {
            // Clearing both the station and the local array keeps them in step, so "uuids" and the
            // station UUIDs below show the freed slot: [12, 7, -1, -1, -1] becomes [12, -1, -1,
            // -1, -1].
            station.putStaffMemberIntoSlot(packingSession.getId(), -1, staffPosition);
            staffLoggedIn[staffPosition] = -1;
        }
        message.getData().put("uuids", writeValueAsString(Arrays.asList(staffLoggedIn)));
        log.info("Station Table Update - " + station.getStationNumber()
                + " - " + Arrays.toString(staffLoggedIn));
        setStationUUIDS(station.getStationNumber(), staffLoggedIn);

        // Built after "uuids" is added, so consumers of SetStationStaffLoggedInAction receive the
        // new slot table.
        PackingSessionIdentifiableAction<?> sia = new PackingSessionIdentifiableAction<>(message);
        sia.setSessionAction(SessionAction.SetStationStaffLoggedInAction);
        sessionUpdatePublisher.publish(writeValueAsString(sia));
        return lio;
    }
}
