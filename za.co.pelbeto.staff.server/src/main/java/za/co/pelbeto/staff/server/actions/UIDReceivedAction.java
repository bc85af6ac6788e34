/*
 * Handles an RFID acknowledgement from a grader and turns up to five tag reads into grader
 * log-in/log-out messages. perform decodes the acknowledgement, finds the server that hosts the
 * grader, and runs each non-empty tag through processEntry. processEntry looks up the staff
 * member, records a timesheet start, asks DetermineClockingEventAction what to do, and calls the
 * clock-in or clock-out sub-actions. The results are grouped per station, filled from the staff
 * already logged in to the session, remapped, and published one per station to the priority queue.
 * Any exception produces a failure toast and a request to log everyone out of the sending grader.
 */
package za.co.pelbeto.staff.server.actions;

import com.entityassist.querybuilder.QueryBuilderSCD;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.common.base.Strings;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.LogUtils;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.math.BigInteger;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.core.Logger;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;
import za.co.pelbeto.messaging.client.graders.LogInOutGraderMessage;
import za.co.pelbeto.messaging.client.staff.UIDSecondMessageAcknowledge;
import za.co.pelbeto.server.scoping.internal.StationLIOs;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.StaffActionable;
import za.co.pelbeto.staff.server.actions.clockin.ClockOutAction;
import za.co.pelbeto.staff.server.actions.clockin.DetermineClockingEventAction;
import za.co.pelbeto.staff.server.actions.clockin.RequestClockInAction;
import za.co.pelbeto.staff.server.actions.clockin.RequestClockOutAction;

/**
 * Staff action bound to StaffAction.UIDReceived; it relies on the inherited farmService,
 * packingSessionService, system, identityToken, getServerMessage and writeValueAsString.
 */
@StaffActionable(StaffAction.UIDReceived)
public class UIDReceivedAction
        extends DefaultStaffAction<UIDReceivedAction>
{

    /**
     * Used only in the failure path, to ask that every staff member be logged out of the grader
     * that sent the UID.
     */
    @Inject
    @Named("LogOutAllFromSingleGrader")
    private QueuePublisher logOutAllFromSingleGrader;

    /**
     * Receives one serialized server message per affected station, carrying that station's COM
     * port and final log-in/out message.
     */
    @Inject
    @Named("AddPriorityMessage")
    private QueuePublisher addPriorityMessagePublisher;
    /**
     * Used only in the failure path, to show the "UID Processing Failed" toast.
     */
    @Inject
    @Named("ToastsUpdate")
    private QueuePublisher toastsUpdatePublisher;

    /**
     * Kept out of Jackson serialization so that writeValueAsString on this action does not try to
     * write the logger.
     */
    @JsonIgnore
    private Logger log;

    /**
     * Runs through Guice method injection after construction, so log is unset until injection has
     * finished.
     */
    @com.google.inject.Inject
    void setup()
    {
        // Writes to a dedicated rolling log named "UID", one line per entry with a millisecond
        // timestamp, padded level and message.
        log = LogUtils.getSpecificRollingLogger("UID", "uid", "[%d{yyyy-MM-dd HH:mm:ss.SSS}] [%-5level] - [%msg]%n", true);
    }

    @Override
    public void perform(UWEServerMessage message) throws Exception
    {
        // Farm and shed come from IDs on the incoming message; the shed supplies the servers
        // searched below.
        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        PackingShed<?> packingShed = farm.getPackingShed(message.getPackshedId());

        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());

        // The acknowledgement arrives as a generic value under the "message" key and is turned
        // into a typed object with the shared default ObjectMapper.
        UIDSecondMessageAcknowledge acknowledge = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                .convertValue(message.getData().get("message"), UIDSecondMessageAcknowledge.class);

        StationLIOs stationLIOs = new StationLIOs();
        // A line numbers its graders' stations from 1: grader 2 is station 1.
        int stationNumber = (acknowledge.getGraderNumber() - 1);
        try
        {
            // Success is set before any work; on failure the catch replaces the data with a map
            // whose "success" is "false".
            message.setSuccess(true);
            Server server = null;
            // Scans every server's graders for the sending grader, and the labelled break stops at
            // the first match across both loops.
            serverSearch:
            for (Server server1 : packingShed.getServers())
            {
                for (Grader grader : server1.getGraders())
                {
                    // Compares against the raw grader number from the acknowledgement, which is
                    // stationNumber + 1.
                    if (grader.getGraderNumber().equals(stationNumber + 1))
                    {
                        server = server1;
                        break serverSearch;
                    }
                }
            }
            // The matched server's delay and timeout settings, COM port and server number form a
            // template message that processEntry reuses for all five tag slots.
            UWEGraderConnectionProperties<?> properties = server.getProperties();
            LogInOutGraderMessage newMessage = new LogInOutGraderMessage(properties.getGeneralMessageDelay(),
                    5d, properties.getGeneralMessageTimeout(), 5d,
                    server.getConnection().getComPort(), server.getServerNumber());

            // Slots are processed in order 0 to 4, and an empty or null tag skips its slot, so an
            // acknowledgement with only tags 1 and 3 calls processEntry with slots 0 and 2.
            if (!Strings.isNullOrEmpty(acknowledge.getRfHex1()))
            {
                for (LogInOutGraderMessage logInOutGraderMessage : processEntry(newMessage, acknowledge.getRfHex1(), acknowledge.getTimeString1(), 0, stationNumber))
                {
                    if (logInOutGraderMessage != null)
                    {
                        // Groups each resulting message by its grader number minus one, so a
                        // message for grader 4 lands under station 3; null results from the
                        // sub-actions are dropped.
                        stationLIOs.addMessage(logInOutGraderMessage.getGraderNumber() - 1, logInOutGraderMessage);
                    }
                }
            }
            if (!Strings.isNullOrEmpty(acknowledge.getRfHex2()))
            {
                for (LogInOutGraderMessage logInOutGraderMessage : processEntry(newMessage, acknowledge.getRfHex2(), acknowledge.getTimeString2(), 1, stationNumber))
                {
                    if (logInOutGraderMessage != null)
                    {
                        stationLIOs.addMessage(logInOutGraderMessage.getGraderNumber() - 1, logInOutGraderMessage);
                    }
                }
            }
            if (!Strings.isNullOrEmpty(acknowledge.getRfHex3()))
            {
                for (LogInOutGraderMessage logInOutGraderMessage : processEntry(newMessage, acknowledge.getRfHex3(), acknowledge.getTimeString3(), 2, stationNumber))
                {
                    if (logInOutGraderMessage != null)
                    {
                        stationLIOs.addMessage(logInOutGraderMessage.getGraderNumber() - 1, logInOutGraderMessage);
                    }
                }
            }
            if (!Strings.isNullOrEmpty(acknowledge.getRfHex4()))
            {
                for (LogInOutGraderMessage logInOutGraderMessage : processEntry(newMessage, acknowledge.getRfHex4(), acknowledge.getTimeString4(), 3, stationNumber))
                {
                    if (logInOutGraderMessage != null)
                    {
                        stationLIOs.addMessage(logInOutGraderMessage.getGraderNumber() - 1, logInOutGraderMessage);
                    }
                }
            }
            if (!Strings.isNullOrEmpty(acknowledge.getRfHex5()))
            {
                for (LogInOutGraderMessage logInOutGraderMessage : processEntry(newMessage, acknowledge.getRfHex5(), acknowledge.getTimeString5(), 4, stationNumber))
                {
                    if (logInOutGraderMessage != null)
                    {
                        stationLIOs.addMessage(logInOutGraderMessage.getGraderNumber() - 1, logInOutGraderMessage);
                    }
                }
            }


            // First pass: builds one fresh message per affected station and stores it here so that
            // the second pass can fill in the remaining slots.
            Map<Station<?>, LogInOutGraderMessage> allStationMessages = new HashMap<>();
            for (Integer affectedStation : stationLIOs.getAffectedStations())
            {
                // Station 0 stands for grader 1 under the grader-minus-one grouping and is skipped
                // in both passes, so messages for grader 1 are never sent.
                if (affectedStation < 1)
                {
                    continue;
                }
                // True when this station is the one whose grader sent the acknowledgement; the
                // remap in the second pass depends on it.
                boolean stationThatSentUID = affectedStation == stationNumber;
                List<LogInOutGraderMessage> myMessages = stationLIOs.getMessages(affectedStation);
                // The station is fetched by its number from the session, and its grader number
                // picks the server whose settings and COM port the outgoing message uses.
                Station<?> station = packingSession.getStation(affectedStation);
                Server stationServer = null;
                serverSearch:
                for (Server server1 : packingShed.getServers())
                {
                    for (Grader grader : server1.getGraders())
                    {
                        if (grader.getGraderNumber().equals(station.getGraderNumber()))
                        {
                            stationServer = server1;
                            break serverSearch;
                        }
                    }
                }
                // A station whose grader is not on any server is skipped, so it gets no entry in
                // allStationMessages.
                if (stationServer == null)
                {
                    System.out.println("Server to work on grader message is null - Station " + affectedStation);
                    continue;
                }
                int comPort = stationServer.getConnection().getComPort();

                UWEGraderConnectionProperties<?> serverProperties = stationServer.getProperties();
                // Built from the station's own server rather than the sending grader's, because an
                // affected station may sit on a different server.
                LogInOutGraderMessage stationMessage = new LogInOutGraderMessage(serverProperties.getGeneralMessageDelay(),
                        5d, serverProperties.getGeneralMessageTimeout(), 5d,
                        stationServer.getConnection().getComPort(), stationServer.getServerNumber());
                // Restores the grader number from the station index, e.g. station 3 addresses
                // grader 4.
                stationMessage.setGraderNumber(affectedStation + 1);

                // Copies each grouped message's first person and first state into the new message
                // as an event, in the order processEntry produced them.
                if (!stationThatSentUID)
                {
                    for (LogInOutGraderMessage myMessage : myMessages)
                    {
                        stationMessage.addEvent(myMessage.getStaff1Name(), myMessage.getStaff1HexLast6Digits(), myMessage.getStateMask()[0]);
                    }
                }else
                {
                    for (LogInOutGraderMessage myMessage : myMessages)
                    {

                        stationMessage.addEvent(myMessage.getStaff1Name(), myMessage.getStaff1HexLast6Digits(), myMessage.getStateMask()[0]);
                    }
                }
                // Keyed by station, so the second pass has to resolve the same station again to
                // find this message.
                allStationMessages.put(station, stationMessage);
            }

            // Second pass: repeats the station and server lookup, fills the slots that no event
            // used from the staff logged in to the session, then publishes.
            for (Integer affectedStation : stationLIOs.getAffectedStations())
            {
                if (affectedStation < 1)
                {
                    continue;
                }
                boolean stationThatSentUID = affectedStation == stationNumber;
                List<LogInOutGraderMessage> myMessages = stationLIOs.getMessages(affectedStation);
                Station<?> station = packingSession.getStation(affectedStation);
                Server stationServer = null;
                serverSearch:
                for (Server server1 : packingShed.getServers())
                {
                    for (Grader grader : server1.getGraders())
                    {
                        if (grader.getGraderNumber().equals(station.getGraderNumber()))
                        {
                            stationServer = server1;
                            break serverSearch;
                        }
                    }
                }
                if (stationServer == null)
                {
                    log.warn("Server to work on grader message is null - Station " + affectedStation);
                    continue;
                }
                int comPort = stationServer.getConnection().getComPort();

                int fillTo = -1;

                // The message built for this station in the first pass.
                LogInOutGraderMessage stationMessage = allStationMessages.get(station);
                // Slot i on the grader is taken to be the i-th staff ID in the session's logged-in
                // list; only the first five entries have a case in the switch below.
                List<Integer> sessionStaffLoggedIn = station.getSessionStaffLoggedIn(packingSession.getId());
                for (int i = 0; i < sessionStaffLoggedIn.size(); i++)
                {
                    Integer uuid = sessionStaffLoggedIn.get(i);
                    // The staff service is looked up from Guice for each logged-in ID.
                    IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
                    PackingStaff staff = staffService.getStaff(uuid);
                    switch (i)
                    {
                        case 0:
                        {
                            // A slot is only filled when its state is still 0, so a slot already
                            // set by a tag event keeps its person and state.
                            if (stationMessage.getStateMask()[i] == 0)
                            {
                                if (staff != null)
                                {
                                    stationMessage.setPerson1(staff.getShortName(), staff.getRFIDHex(), false);
                                    if (stationMessage.getStateMask()[0] == 0)
                                    {
                                        // Marks a slot filled from the logged-in list with state
                                        // 3; after the remap, 3 stays 3 on other stations and
                                        // becomes 1 on the sending station.
                                        stationMessage.getStateMask()[0] = 3;
                                    }
                                } else
                                {
                                    // An ID with no staff record still gets the slot set to empty
                                    // strings, and its state stays 0.
                                    stationMessage.setPerson1("", "", false);
                                }
                            }
                            break;
                        }
                        case 1:
                        {
                            if (stationMessage.getStateMask()[i] == 0)
                            {
                                if (staff != null)
                                {
                                    stationMessage.setPerson2(staff.getShortName(), staff.getRFIDHex(), false);
                                    if (stationMessage.getStateMask()[1] == 0)
                                    {
                                        stationMessage.getStateMask()[1] = 3;
                                    }
                                } else
                                {
                                    stationMessage.setPerson2("", "", false);
                                }
                            }
                            break;
                        }
                        case 2:
                        {
                            if (stationMessage.getStateMask()[i] == 0)
                            {
                                if (staff != null)
                                {
                                    stationMessage.setPerson3(staff.getShortName(), staff.getRFIDHex(), false);
                                    if (stationMessage.getStateMask()[2] == 0)
                                    {
                                        stationMessage.getStateMask()[2] = 3;
                                    }
                                } else
                                {
                                    stationMessage.setPerson3("", "", false);
                                }
                            }
                            break;
                        }
                        case 3:
                        {
                            if (stationMessage.getStateMask()[i] == 0)
                            {
                                if (staff != null)
                                {
                                    stationMessage.setPerson4(staff.getShortName(), staff.getRFIDHex(), false);
                                    if (stationMessage.getStateMask()[3] == 0)
                                    {
                                        stationMessage.getStateMask()[3] = 3;
                                    }
                                } else
                                {
                                    stationMessage.setPerson4("", "", false);
                                }
                            }
                            break;
                        }
                        case 4:
                        {
                            if (stationMessage.getStateMask()[i] == 0)
                            {
                                if (staff != null)
                                {
                                    stationMessage.setPerson5(staff.getShortName(), staff.getRFIDHex(), false);
                                    if (stationMessage.getStateMask()[4] == 0)
                                    {
                                        stationMessage.getStateMask()[4] = 3;
                                    }
                                } else
                                {
                                    stationMessage.setPerson5("", "", false);
                                }
                            }
                            break;
                        }
                    }
                }
                // Blanks every slot at or above the number of logged-in staff, whatever its state;
                // with two staff logged in, persons 3, 4 and 5 are set to empty strings.
                if (sessionStaffLoggedIn.size() < 5)
                {
                    stationMessage.setPerson5("", "", false);
                    if (stationMessage.getStateMask()[4] == 0)
                    {

                    }
                }
                if (sessionStaffLoggedIn.size() < 4)
                {
                    stationMessage.setPerson4("", "", false);
                    if (stationMessage.getStateMask()[3] == 0)
                    {

                    }
                }
                if (sessionStaffLoggedIn.size() < 3)
                {
                    stationMessage.setPerson3("", "", false);

                    if (stationMessage.getStateMask()[2] == 0)
                    {

                    }
                }
                if (sessionStaffLoggedIn.size() < 2)
                {
                    stationMessage.setPerson2("", "", false);
                    if (stationMessage.getStateMask()[1] == 0)
                    {

                    }
                }
                if (sessionStaffLoggedIn.size() < 1)
                {
                    stationMessage.setPerson1("", "", false);
                    if (stationMessage.getStateMask()[0] == 0)
                    {

                    }
                }

                //remap the state masks depending on whether this station sent the UID
                if (!stationThatSentUID)
                {
                    // On other stations, states 1 and 2 become 3 and 4 and negatives become
                    // positive; e.g. [-1, 0, 3, 1, 2] becomes [1, 0, 3, 3, 4].
                    int[] stateMask = stationMessage.getStateMask();
                    for (int j = 0; j < stateMask.length; j++)
                    {
                        int i = stateMask[j];
                        if (i == 1)
                        {
                            stateMask[j] = 3;
                        } else if (i == 2)
                        {
                            stateMask[j] = 4;
                        }
                        if (i < 0)
                        {
                            stateMask[j] = Math.abs(i);
                        }
                    }
                    stationMessage.setStateMask(stateMask);
                } else
                {
                    // On the sending station the map runs the other way: 3 and 4 become 1 and 2, 0
                    // is kept and negatives become positive; e.g. [-1, 0, 3, 1, 2] becomes [1, 0,
                    // 1, 1, 2].
                    int[] stateMask = stationMessage.getStateMask();
                    for (int j = 0; j < stateMask.length; j++)
                    {
                        int i = stateMask[j];
                        if (i == 0)
                        {
                            //no change
                        } else if (i == 3)
                        {
                            stateMask[j] = 1;
                        } else if (i == 4)
                        {
                            stateMask[j] = 2;
                        }
                        if (i < 0)
                        {
                            stateMask[j] = Math.abs(i);
                        }
                    }
                    stationMessage.setStateMask(stateMask);
                }

                // The incoming message is reused for every station, so comPort and txMessage are
                // overwritten each time and must be set before that station's publish serializes
                // the message.
                message.getData().put("comPort", comPort);
                message.getData().put("txMessage", stationMessage);
                log.info("Final Station [" + stationNumber + "] LIO - " + stationMessage.generateMessage());
                addPriorityMessagePublisher.publish(writeValueAsString(message));
            }
        } catch (Exception pse)
        {
            // Covers failures from decoding, the server search, processEntry and both station
            // passes; stations published before the failure have already gone out.
            log.error("cannot process UID", pse);
            // Replaces the whole data map with an immutable toast payload, so nothing from the
            // earlier processing is carried on the toast.
            message.setData(Map.of("success", "false",
                    "header", "UID Processing Failed",
                    "body", " UID Failed - " + pse.getMessage()));
            toastsUpdatePublisher.publish(writeValueAsString(message));

            // A separate message scoped to the system farm, shed and session carries the
            // log-out-all request.
            UWEServerMessage serverMessage = new UWEServerMessage();
            serverMessage.setFarmId(getSystemFarmId());
            serverMessage.setPackshedId(getSystemPackingShedId());
            serverMessage.setPackingSessionId(getSystemPackingSessionId());
            // Uses the grader number from the acknowledgement, which is stationNumber plus one.
            serverMessage.getData().put("graderNumber", stationNumber + 1);
            try
            {
                // Resolves the grader to its server and then to that server's COM port through the
                // shed's maps; the inner catch only logs, so a failure here never escapes perform.
                Integer getGrader = packingShed.getGradersServerLocation().get(stationNumber + 1);
                Integer comPort = packingShed.getServerComPortsMap().get(getGrader);
                serverMessage.getData().put("comPort", comPort);
                logOutAllFromSingleGrader.publish(writeValueAsString(serverMessage));
            } catch (Throwable e)
            {
                log.error("Cannot log out all from single grader", e);
            }
        }
    }

    /**
     * Turns one tag read in one slot into the log-in/out messages that result from it. It mutates
     * the shared template and the action's server message, and it returns either a list of
     * results, a list with one error event for an unknown tag, the template alone if the clocking
     * decision throws, or an empty list when no case matches.
     */
    private List<LogInOutGraderMessage> processEntry(LogInOutGraderMessage newMessage, String hex, String timeString, int slotNumber, int stationNumber) throws JsonProcessingException
    {
        // Works on the action's current server message, not on the message passed to perform; the
        // keys written below go onto this message, which the clocking decision and each sub-action
        // are also given.
        UWEServerMessage message = getServerMessage();
        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());


        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        PackingStaff staff = staffService.getStaffByHex(hex);

        // The same template is relabelled on each call, so after all five slots it carries the
        // last slot processed.
        newMessage.setGraderNumber(stationNumber + 1);
        newMessage.setSlotPosition(slotNumber);

        List<LogInOutGraderMessage> output = new ArrayList<>();
        // A tag that does not resolve to any staff member is logged, reported as an error event
        // with state -1, and stored in the station slot as staff ID -1.
        if (staff == null)
        {
            // BigInteger throws on a hex string that is not valid base-16. That exception
            // propagates to the catch in perform.
            log.error("No staff found for tag, cannot allocate an unknown staff id - " + hex + " / " + new BigInteger(hex, 16));
            // The -1 state is later made positive by the remap in perform, e.g. -1 becomes 1.
            output.add(newMessage.addEvent("ERROR-TAG", hex, -1));
            Station<?> station = packingSession.getStation(stationNumber);
            if (station == null)
            {
                System.out.println("Station not attached to the session?");
            } else
            {
                station.putStaffMemberIntoSlot(packingSession.getId(), -1, slotNumber);
            }
            return output;
        }
        // The reader time has no date, so it is placed on today's date by getTime.
        LocalDateTime time = getTime(timeString);

        Station station = packingSession.getStation(stationNumber);

        // The timesheet only carries station, staff number and a UTC start time, and it is passed
        // to the sub-actions as a JSON string under "timeSheet".
        PackingStaffTimesheet staffTimesheet = new PackingStaffTimesheet();
        staffTimesheet.setStationNumber(stationNumber);
        staffTimesheet.setStaffMemberNumber(staff.getStaffID());
        OffsetDateTime offsetDateTime = QueryBuilderSCD.convertToUTCDateTime(time);
        staffTimesheet.setStartDateTime(offsetDateTime);

        // staffPosition and uidPosition both hold the slot number (0 to 4) of this tag in the
        // acknowledgement.
        message.getData().put("staffPosition", slotNumber);
        message.getData().put("uidPosition", slotNumber);
        message.getData().put("staffId", staff.getId());
        message.getData().put("staffNumber", staff.getStaffID());
        message.getData().put("stationNumber", stationNumber);
        // receivedTime is the UTC start time in ISO date-time form, e.g. 2023-style date then
        // T07:15:00Z for a "0715" read at a zero offset.
        message.getData().put("receivedTime", staffTimesheet.getStartDateTime().format(DateTimeFormatter.ISO_DATE_TIME));
        message.getData().put("timeSheet", writeValueAsString(staffTimesheet));

        // The decision action gets the same server message before checkActionToPerform runs, so it
        // sees the keys written above.
        DetermineClockingEventAction determineClockingEventAction = IGuiceContext.get(DetermineClockingEventAction.class);
        determineClockingEventAction.setServerMessage(message);
        //Determine what to do
        try
        {

            // Each case adds the grader messages that match the decided clocking event; the two
            // "Notify" variants are handled exactly like their plain forms.
            switch (determineClockingEventAction.checkActionToPerform(message, staff, staff.getStaffID(), stationNumber, offsetDateTime))
            {
                // A duplicate clock event only rebuilds the log-in message for this slot and
                // requests no new clock-in.
                case DuplicateClockAction:
                {
                    output.add(lioClockIn(staff, stationNumber, slotNumber));
                    break;
                }
                // The clock-in request runs first and its returned messages come before this
                // slot's own log-in message in the output.
                case ClockInAndNotify:
                case ClockIn:
                {
                    //1. Request Clock In
                    output.addAll(requestClockIn(staff));
                    //2. Build the grader log in message
                    output.add(lioClockIn(staff, stationNumber, slotNumber));
                    break;
                }
                // A duplicate clock-in yields a log-out message for the station and requests no
                // clock-out.
                case DuplicateClockInAction:
                {
                    output.add(lioClockOut(staff, stationNumber));
                    break;
                }
                // The log-out message is built before the clock-out request runs, and the request
                // adds nothing to the output.
                case ClockOutAndNotify:
                case ClockOut:
                {
                    //1. Build the grader log out message
                    output.add(lioClockOut(staff, stationNumber));
                    //2. Request Clock Out
                    requestClockOut(staff);
                    break;
                }
                // Any other decision leaves output empty, so the tag produces no grader message.
                default:
                {
                    //do nothing
                }
            }
        } catch (Exception e)
        {
            // A failure in the decision or a sub-action is logged and the bare template is
            // returned, which keeps the slot's grader and position but carries no event from this
            // tag.
            log.error("Cannot process timesheet event from UID - ", e);
            log.warn("Entry cannot be processed - " + hex + " / " + timeString + " / " + stationNumber);
            return List.of(newMessage);
        }

        return output;
    }

    /**
     * Parses "HHmm" or "HHmmss" into a time on today's date from the system clock. For example,
     * "0715" gives 07:15:00 and "071530" gives 07:15:30, and because hours are added to midnight,
     * "2500" rolls over to 01:00 tomorrow.
     */
    private LocalDateTime getTime(String timeString)
    {
        // A string shorter than four characters throws here; any length other than six ignores
        // characters after the minutes.
        String hour = timeString.substring(0, 2);
        String minute = timeString.substring(2, 4);
        String second = "00";
        boolean withSeconds = false;
        if (timeString.length() == 6)
        {
            second = (timeString.substring(4, 6));
            withSeconds = true;
        }
        LocalDate day = LocalDate.now();
        LocalDateTime timeOfDay = day.atStartOfDay()
                .plusHours(Long.parseLong(hour))
                .plusMinutes(Long.parseLong(minute))
                .plusSeconds(Long.parseLong(second));
        return timeOfDay;
    }

    /**
     * Runs the clock-in request action on the shared server message and returns the log-in/out
     * messages it collected.
     */
    private List<LogInOutGraderMessage> requestClockIn(PackingStaff staff) throws Exception
    {
        // The flag is written onto the shared message before the action is bound and performed, so
        // the action sees it.
        getServerMessage().getData().put("returnLIOs", "true");
        RequestClockInAction requestClockInAction = IGuiceContext.get(RequestClockInAction.class);
        requestClockInAction.setServerMessage(getServerMessage());
        requestClockInAction.setStaffAction(StaffAction.ClockIn);
        requestClockInAction.perform(getServerMessage());

        return requestClockInAction.getReturnLIOs();
    }

    /**
     * Gets a clock-in action from Guice, binds it to the shared server message, and asks it for
     * the log-in message for this staff number, station and slot.
     */
    private LogInOutGraderMessage lioClockIn(PackingStaff staff, int stationNumber, int uidPosition) throws Exception
    {
        za.co.pelbeto.staff.server.actions.clockin.ClockInAction requestClockInAction = IGuiceContext.get(za.co.pelbeto.staff.server.actions.clockin.ClockInAction.class);
        requestClockInAction.setServerMessage(getServerMessage());
        requestClockInAction.setStaffAction(StaffAction.ClockIn);
        return requestClockInAction.getLogInLio(getServerMessage(), stationNumber, staff.getStaffID(), uidPosition, false, false);
    }

    /**
     * Gets a clock-out action from Guice and asks it for the station's log-out message for this
     * staff number; unlike log-in, no slot is passed.
     */
    private LogInOutGraderMessage lioClockOut(PackingStaff staff, int stationNumber) throws Exception
    {
        ClockOutAction requestClockInAction = IGuiceContext.get(ClockOutAction.class);
        requestClockInAction.setServerMessage(getServerMessage());
        requestClockInAction.setStaffAction(StaffAction.ClockOut);
        return requestClockInAction.getLogOutLio(getServerMessage(), stationNumber, staff.getStaffID(), false, false);
    }

    /**
     * Runs the clock-out request action on the shared server message; anything it produces is not
     * returned, so it adds no grader message to processEntry's output.
     */
    private void requestClockOut(PackingStaff staff) throws Exception
    {
        RequestClockOutAction requestClockInAction = IGuiceContext.get(RequestClockOutAction.class);
        requestClockInAction.setServerMessage(getServerMessage());
        requestClockInAction.setStaffAction(StaffAction.RequestClockOut);
        requestClockInAction.perform(getServerMessage());

    }
}
