/*
 * Clocks a staff member onto a grader station slot and queues the resulting log-in message for the
 * station's grader server. perform reads the staff number, station number and uid position from
 * the message and asks getLogInLio to place the staff member into a slot and build the log-in
 * message. It then puts the server's COM port and that message into the data and publishes it to
 * the priority message queue. Before building the message, getLogInLio updates the station's slot
 * table and the realtime station table, and publishes a SetStationStaffLoggedInAction session
 * update.
 */
package za.co.pelbeto.staff.server.actions.clockin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.LogUtils;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Arrays;
import java.util.List;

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

@StaffActionable(value = StaffAction.ClockIn)
public class ClockInAction
        extends DefaultStaffAction<ClockInAction>
{
    @Inject
    @Named("SessionUpdate")
    @QueueDefinition(value = "SessionUpdate", exchange = "PelbeTo-Session", options = @QueueOptions(priority = 3))
    private QueuePublisher sessionUpdatePublisher;

    @Inject
    @Named("AddPriorityMessage")
    private QueuePublisher addPriorityMessagePublisher;

    @JsonIgnore
    private Logger log; //Logs - realtime

    /**
     * Guice runs this method during injection, so log stays null until it has run.
     */
    @com.google.inject.Inject
    void setup()
    {
        log = LogUtils.getSpecificRollingLogger("UID", "uid", "[%d{yyyy-MM-dd HH:mm:ss.SSS}] [%-5level] - [%msg]%n", true);
    }

    @Override
    public void perform(UWEServerMessage message) throws Exception
    {
        Farm packingFarm = farmService.getFarm(message.getFarmId(), system, identityToken);
        PackingShed packingShed = packingFarm.getPackingShed(message.getPackshedId());
        Integer staffId = Integer.valueOf(message.getData().get("staffNumber").toString());
        var stationNumber = Integer.parseInt(message.getData().get("stationNumber").toString());
        Integer uidPosition = Integer.parseInt(message.getData().get("uidPosition").toString());
        // Both flags are true: when the slot is above 0, earlier slot occupants are included and
        // passed with the mask flag set.
        LogInOutGraderMessage lio = getLogInLio(message, stationNumber, staffId, uidPosition, true, true);
        // Grader server locations are keyed by station number plus one, so station 3 looks up key
        // 4; the same value becomes the grader number in getLogInLio.
        Server server = packingShed.getServer((Integer) packingShed.getGradersServerLocation().get(stationNumber + 1));
        message.getData().put("comPort", server.getConnection().getComPort());
        message.getData().put("txMessage", lio);
        // The COM port and the log-in message travel in the original message's data, which also
        // carries the uuids written by getLogInLio.
        addPriorityMessagePublisher.publish(writeValueAsString(message));
    }

    /**
     * Places staffNumber into a slot of the station for the session and returns the grader log-in
     * message for it. includeStation decides whether earlier occupants are added to the message
     * when the slot is above 0, and maskStation is the flag passed with them.
     */
    public LogInOutGraderMessage getLogInLio(UWEServerMessage message, int stationNumber, Integer staffNumber, Integer uidPosition, boolean includeStation, boolean maskStation) throws JsonProcessingException
    {
        var packingFarm = farmService.getFarm(message.getFarmId(), system, identityToken);
        var packingShed = packingFarm.getPackingShed(message.getPackshedId());
        PackingSession session = packingSessionService.getSession(message.getPackingSessionId());
        Station station = session.getStation(stationNumber);
        // The realtime table for the station supplies the slot array; when it is empty, five -1
        // slots are used, addressable as positions 0 to 4.
        Integer[] uuids = getStationUUIDS(stationNumber);
        if (uuids.length == 0)
        {
            uuids = new Integer[]{-1, -1, -1, -1, -1};
        }
        int slotPosition = -1;
        List<Integer> sessionStaffLoggedIn = station.getSessionStaffLoggedIn(session.getId());
        // A staff member already in the session's logged-in list keeps that index. In that case
        // only the realtime array is changed, and the station's session slots are not rewritten.
        if (sessionStaffLoggedIn.contains(staffNumber))
        {
            var firstOpenSlot = sessionStaffLoggedIn.indexOf(staffNumber);
            uuids[firstOpenSlot] = staffNumber;
            slotPosition = firstOpenSlot;
        }
        else
        {
            // find the next available slot
            Integer firstOpenSlot = null;
            //Get the first open slot for the station
            if (message.getData()
                       .containsKey("staffPosition"))
            {
                firstOpenSlot = Integer.valueOf(message.getData()
                                                       .get("staffPosition")
                                                       .toString());
            }
            else
            {
                // Without a requested position, the slot is the first -1 in the session's logged-in list.
                firstOpenSlot = sessionStaffLoggedIn.indexOf(-1);
            }
            // With no requested position and no -1 in the session list, the slot falls back to 0
            // and replaces its occupant. Example: list [12, -1, -1, -1, -1] with no staffPosition
            // gives slot 1, while list [12, 7, 9, 3, 5] gives slot 0. A staffPosition at or beyond
            // the array length throws ArrayIndexOutOfBoundsException.
            if (firstOpenSlot == -1)
            {
                firstOpenSlot = 0;
            }
            uuids[firstOpenSlot] = staffNumber;
            // The whole array is stored for the session before putStaffMemberIntoSlot is called
            // for the chosen slot.
            station.setStaffLoggedIn(session.getId(), uuids);
            station.putStaffMemberIntoSlot(session.getId(), staffNumber, firstOpenSlot);
            slotPosition = firstOpenSlot;
        }
        // The slot array is stored in the message as a JSON array string, e.g. [12,40,-1,-1,-1],
        // and the session update below carries it.
        message.getData()
               .put("uuids", IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                          .writeValueAsString(Arrays.asList(uuids)));
        log.info("Station Table Update - " + station.getStationNumber() + " - " + Arrays.toString(uuids));
        setStationUUIDS(station.getStationNumber(), uuids); //Update realtime table

        // The session update wraps this same message, so its data includes the uuids and station
        // fields set so far.
        PackingSessionIdentifiableAction sia = new PackingSessionIdentifiableAction(message);
        sia.setSessionAction(SessionAction.SetStationStaffLoggedInAction);
        sessionUpdatePublisher.publish(writeValueAsString(sia));

        //Log the person onto the station by position
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        var staff = staffService.getStaff(staffNumber);

        //Get the server
        int serverNumber = packingShed.getGradersServerLocation().get(stationNumber + 1);
        Server server = packingShed.getServer(serverNumber);
        UWEGraderConnectionProperties<?> properties = server.getProperties();
        LogInOutGraderMessage lio = new LogInOutGraderMessage(properties.getGeneralMessageDelay(),
                                                              properties.getGeneralMessageRetry(),
                                                              properties.getGeneralMessageTimeout(),
                                                              properties.getGeneralMessageRetry(),
                                                              server.getConnection()
                                                                    .getComPort(),
                                                              serverNumber
        );
        lio.setSlotPosition(0); //Always logging on on the first position, then rearranging below
        lio.setUidPosition(uidPosition);
        lio.setGraderNumber(stationNumber + 1);
        lio.setSendOrder(1); //Saving to the station, for rearrange later
        // The slot position set just above picks the case. For 0, only the clocking-in staff
        // member is written, as person 1 with the leading true flag. The other cases place the new
        // person at that slot and, with includeStation, fill every lower slot from the session
        // list; for example, case 2 reads entries 1 and 0 into persons 2 and 1.
        switch (lio.getSlotPosition())
        {
            case 0 ->
            {
                lio.setPerson1(true, staff.getShortName(), staff.getRFIDHex());
            }
            // Cases 1 to 4 read every lower index of the session list, so it must hold at least as
            // many entries as the slot number. Case 1 passes true for person 1 where the later
            // cases pass maskStation.
            case 1 ->
            {
                lio.setPerson2(true, staff.getShortName(), staff.getRFIDHex());
                if (includeStation)
                {
                    PackingStaff existingStaff = staffService.getStaff(sessionStaffLoggedIn.get(0));
                    lio.setPerson1(existingStaff.getShortName(), existingStaff.getRFIDHex(), true);
                }
            }
            case 2 ->
            {
                lio.setPerson3(true, staff.getShortName(), staff.getRFIDHex());
                if (includeStation)
                {
                    PackingStaff existingStaff = staffService.getStaff(sessionStaffLoggedIn.get(1));
                    lio.setPerson2(existingStaff.getShortName(), existingStaff.getRFIDHex(), maskStation);

                    existingStaff = staffService.getStaff(sessionStaffLoggedIn.get(0));
                    lio.setPerson1(existingStaff.getShortName(), existingStaff.getRFIDHex(), maskStation);
                }

            }
            case 3 ->
            {
                lio.setPerson4(true, staff.getShortName(), staff.getRFIDHex());
                if (includeStation)
                {
                    PackingStaff existingStaff = staffService.getStaff(sessionStaffLoggedIn.get(2));
                    lio.setPerson3(existingStaff.getShortName(), existingStaff.getRFIDHex(), maskStation);

                    existingStaff = staffService.getStaff(sessionStaffLoggedIn.get(1));
                    lio.setPerson2(existingStaff.getShortName(), existingStaff.getRFIDHex(), maskStation);

                    existingStaff = staffService.getStaff(sessionStaffLoggedIn.get(0));
                    lio.setPerson1(existingStaff.getShortName(), existingStaff.getRFIDHex(), maskStation);
                }

            }
            case 4 ->
            {
                lio.setPerson5(true, staff.getShortName(), staff.getRFIDHex());
                if (includeStation)
                {
                    PackingStaff existingStaff = staffService.getStaff(sessionStaffLoggedIn.get(3));
                    lio.setPerson4(existingStaff.getShortName(), existingStaff.getRFIDHex(), maskStation);

                    existingStaff = staffService.getStaff(sessionStaffLoggedIn.get(2));
                    lio.setPerson3(existingStaff.getShortName(), existingStaff.getRFIDHex(), maskStation);

                    existingStaff = staffService.getStaff(sessionStaffLoggedIn.get(1));
                    lio.setPerson2(existingStaff.getShortName(), existingStaff.getRFIDHex(), maskStation);

                    existingStaff = staffService.getStaff(sessionStaffLoggedIn.get(0));
                    lio.setPerson1(existingStaff.getShortName(), existingStaff.getRFIDHex(), maskStation);
                }
            }
        }
        // The generated message text is only logged to the UID log; the caller receives the
        // message object itself.
        log.info("LIO Clock In for Merge - " + lio.generateMessage());
        return lio;
    }
}
