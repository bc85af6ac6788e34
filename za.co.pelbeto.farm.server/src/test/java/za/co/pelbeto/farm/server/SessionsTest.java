/*
 * Drives a session through the queues the web pages publish on, and checks both the in-memory
 * objects and the replies on DataToWebClient. The first test builds a farm, adds a server with two
 * graders, lists the session and adds a line, an instruction and a packing group. It then starts
 * and finalizes the session and checks the stored shed for a new current session. Its steps depend
 * on the ones before: the line needs the graders, and the group needs the instruction's id. The
 * second test puts three session metadata entries directly on FarmUpdate and checks the listing's
 * order and size.
 */
package za.co.pelbeto.farm.server;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.client.IGuiceContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.PackingSessionStatus;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.ISessionLineService;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * A session as the web's session pages drive it: listed and shown, a line with a station per
 * picked grader, a packing group on the line, started, and finalized into the next session.
 */
class SessionsTest
{
    @BeforeAll
    static void startServer()
    {
        start();
        // Takes whatever already reached DataToWebClient before any test publishes, so later waits
        // on that queue see this class's own traffic.
        take("DataToWebClient");
    }

    /**
     * Fetches the live session from the injected service on every call, so repeated waits observe
     * its latest state.
     */
    private static PackingSession<?> session(UUID sessionId)
    {
        IPackingSessionService<?> sessions = IGuiceContext.get(IPackingSessionService.class);
        return sessions.getSession(sessionId);
    }

    @Test
    void planLinesAndGroupsThenStartAndFinalizeASession()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        UUID farmId = farm.getId();
        PackingShed<?> shed = farm.getSystemPackingShed();
        // The shed already has a current session when the farm is created, and every message below
        // targets that session's id.
        UUID sessionId = shed.getCurrentSessionMetaData()
                             .getPackingSessionId();
        // These three ids go into every message below, each followed by its own data.
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\",\"packingSessionId\":\"" + sessionId + "\"";
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":1,\"graderCount\":2,\"connection\":{\"comPort\":41}}}}");
        // Two graders are requested on server 1, and the line below is only created once both
        // exist.
        await("the server's graders", () -> shed.getAllGraders(), graders -> graders.size() == 2);

        publish("SessionsListToWebListener", "{" + ids + ",\"socketId\":\"session-socket\",\"data\":{}}");
        // The listing must hold exactly one row, and that row's packingSessionId must be this
        // shed's current session.
        awaitMessage("DataToWebClient", toWeb("SessionsListWebUpdates", rows -> ((List<?>) rows).size() == 1 && sessionId.toString()
                                                                                                                       .equals(((Map<?, ?>) ((List<?>) rows).get(0)).get("packingSessionId"))));
        publish("SessionCurrentMetaDataListener", "{" + ids + ",\"sendToGroup\":true,\"groupName\":\"session-metadata-data-service\",\"data\":{}}");
        // A newly created session reports PackingSessionPlanned before anything is started.
        awaitMessage("DataToWebClient", toWeb("session-metadata-data-service", metaData -> "PackingSessionPlanned".equals(((Map<?, ?>) metaData).get("status"))));

        // A line on the first grader (grader 2 serves station 1), as the line event sends it.
        UUID lineId = UUID.randomUUID();
        // The test picks the line id itself so the line can be looked up by it afterwards.
        publish("CreateLineListener", "{" + ids + ",\"socketId\":\"session-socket\",\"data\":{\"line\":{\"id\":\"" + lineId + "\",\"name\":\"Line A\"},"
                                      + "\"selectedGraders\":[{\"graderNumber\":2,\"selected\":true}]}}");
        // The wait ends only when the line has a station 1, which selecting grader 2 produces.
        SessionLine line = await("the line", () -> session(sessionId).getLine(lineId), l -> l.getStation(1) != null);
        assertEquals(2, line.getStation(1)
                            .getGraderNumber());
        // The station is stored under the line, where the line's stations (and the session's
        // timesheets) are read from.
        Set<Station> storedStations = await("the line's stored stations", () -> IGuiceContext.get(ISessionLineService.class)
                                                                        .getAllLineGraders(farm.getName(), farm, shed.getName(), shed, line,
                                                                                           IActivityMasterService.getISystem("GraderSystem"),
                                                                                           IActivityMasterService.getISystemToken("GraderSystem")),
                                    stations -> stations.size() == 1 && stations.iterator()
                                                                                .next() != null);
        // The stored station carries the same grader number 2 as the live one, so the two reads
        // agree.
        assertEquals(2, storedStations.iterator()
                                      .next()
                                      .getGraderNumber());
        // One line row must be sent to the web once the line exists.
        awaitMessage("DataToWebClient", toWeb("SessionLinesListWebUpdates", rows -> ((List<?>) rows).size() == 1));

        // A packing group of one instruction on the line.
        publish("CreatePackInstruction", "{" + ids + ",\"socketId\":\"session-socket\",\"data\":{\"name\":\"Punnet\",\"description\":\"125g\",\"unitWeight\":0.125}}");
        // The first instruction of a new farm is read back as number 1; the predicate accepts
        // whatever is returned.
        PackInstruction instruction = await("the instruction", () -> farm(farmId).getPackInstruction(1), pi -> true);
        // packingGroup is a JSON string nested inside the message JSON, hence the doubled escapes;
        // it places the instruction's id under instruction1.
        publish("CreatePackingGroup", "{" + ids + ",\"socketId\":\"session-socket\",\"data\":{\"sessionLineId\":\"" + lineId + "\","
                                      + "\"packingGroup\":\"{\\\"instruction1\\\":{\\\"id\\\":\\\"" + instruction.getId() + "\\\"}}\"}}");
        UUID groupId = await("the line's group", () -> session(sessionId).getLine(lineId)
                                                                         .getStation(1)
                                                                         .getPackInstructionGroupID(), id -> true);
        // Position 0 of the group must map to file number 1, the instruction made above.
        assertEquals(1, farm(farmId).getPackInstructionGroup(groupId)
                                    .getPackInstructionFileNumberForPosition(0));

        // Start is published only after the group exists, and each status wait must pass before
        // the next command is sent.
        publish("StartSession", "{" + ids + ",\"socketId\":\"session-socket\",\"data\":{}}");
        await("the started session", () -> session(sessionId).getStatus(), PackingSessionStatus.PackingSessionStarted::equals);

        publish("FinalizeSession", "{" + ids + ",\"socketId\":\"session-socket\",\"data\":{}}");
        await("the finalized session", () -> session(sessionId).getStatus(), PackingSessionStatus.PackingSessionFinalized::equals);
        // After finalizing, the stored shed must hold two metadata entries, and its current
        // session id must differ from the one just finalized.
        PackingShed<?> stored = await("the next session, kept", () -> storedFarm(farmId).getSystemPackingShed(),
                                      s -> s.getPackingSessionMetaData()
                                            .size() == 2 && !sessionId.equals(s.getCurrentSessionMetaData()
                                                                               .getPackingSessionId()));
        // The new current session begins planned, while the old one stays on the shed marked
        // finalized.
        assertEquals(PackingSessionStatus.PackingSessionPlanned, stored.getCurrentSessionMetaData()
                                                                      .getStatus());
        assertTrue(stored.getPackingSessionMetaData(sessionId)
                         .isFinalized());
    }

    /**
     * Sessions put on a shed are listed newest season first, and two sessions with the same season,
     * planning date and name are both kept.
     */
    @Test
    void sessionsAreListedNewestSeasonFirstAndSessionsWithEqualKeysAreBothKept()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        UUID farmId = farm.getId();
        PackingShed<?> shed = farm.getSystemPackingShed();
        // Only the farm and shed ids are set, and each of the three actions below is built from
        // this one message.
        UWEServerMessage serverMessage = new UWEServerMessage().setFarmId(farmId)
                                                               .setPackshedId(shed.getId());
        // All three entries share this planning date; first and second also share season and name,
        // so only their ids tell them apart.
        OffsetDateTime planned = OffsetDateTime.parse("2024-03-01T08:00:00Z");
        UUID first = UUID.randomUUID();
        UUID second = UUID.randomUUID();
        UUID later = UUID.randomUUID();
        for (PackingSessionMetaData metaData : List.of(new PackingSessionMetaData().setPackingSessionId(first)
                                                                                  .setPackingSessionSeason(2024)
                                                                                  .setPackingSessionPlanningDate(planned)
                                                                                  .setPackingSessionName("Morning"),
                                                       new PackingSessionMetaData().setPackingSessionId(second)
                                                                                  .setPackingSessionSeason(2024)
                                                                                  .setPackingSessionPlanningDate(planned)
                                                                                  .setPackingSessionName("Morning"),
                                                       new PackingSessionMetaData().setPackingSessionId(later)
                                                                                  .setPackingSessionSeason(2026)
                                                                                  .setPackingSessionPlanningDate(planned)
                                                                                  .setPackingSessionName("Morning")))
        {
            // What PackingSessionService publishes for a session it adds to a shed.
            FarmIdentifiableAction<?> action = new FarmIdentifiableAction<>(serverMessage).setFarmAction(FarmAction.AddPackingSessionToPackingShedAction);
            // The metadata is serialised to JSON as the packingSessionMetaData property before the
            // whole action is published on FarmUpdate.
            action.addProperty("packingSessionMetaData", json(metaData));
            publish("FarmUpdate", json(action));
        }
        // Only the last of the three is awaited before the listing is requested.
        await("the later session on the shed", () -> farm(farmId).getSystemPackingShed()
                                                                 .getPackingSessionMetaData(later), metaData -> true);

        publish("SessionsListToWebListener", "{\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\",\"socketId\":\"session-socket\",\"data\":{}}");
        // Matching on farmId keeps replies for other tests' farms out; the data list of the first
        // matching SessionsListWebUpdates message is used.
        List<?> rows = (List<?>) data(awaitMessage("DataToWebClient", message -> farmId.toString()
                                                                                       .equals(message.get("farmId")) && toWeb("SessionsListWebUpdates", list -> true).test(message))).get("data");
        List<?> listed = rows.stream()
                             .map(row -> ((Map<?, ?>) row).get("packingSessionId"))
                             .toList();
        // Season 2026 is newer than 2024, so the later session must be the first row.
        assertEquals(later.toString(), listed.get(0));
        assertTrue(listed.containsAll(List.of(first.toString(), second.toString())), "both sessions of equal keys are listed: " + listed);
        // Four rows means the shed's own current session plus the three added, with neither
        // equal-key entry dropped.
        assertEquals(4, listed.size());
    }
}
