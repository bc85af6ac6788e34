/*
 * Drives the session plan screen's data through the farm server: the lines list, the roll over
 * steps, and a finalized session in the sessions list. It also covers blocks shared by packing
 * groups. Most tests publish web messages built from ids(farm) and then wait with toWebOf for the
 * matching DataToWebClient update or poll the farm until it changes. The last test instead calls
 * the block and packing group services directly from the Guice context with the GraderSystem
 * system and token, then checks the farm's own blocks. Every test creates its own farm, whose
 * system shed comes with a current session that the ids point at. The server is started once for
 * the class.
 */
package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.client.IGuiceContext;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.Block;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSessionCompletedSteps;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.IBlockService;
import za.co.pelbeto.server.services.IPackingGroupService;
import za.co.pelbeto.server.services.IPackingSessionService;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * The session plan screen as the web reads it: the lines list, the roll over, and a finalized
 * session in the sessions list.
 */
class SessionPlanTest
{
    /**
     * Started once; DataToWebClient is taken after start because three of the tests wait on it
     * through toWebOf.
     */
    @BeforeAll
    static void startServer()
    {
        start();
        take("DataToWebClient");
    }

    /**
     * Builds the id fields every message here starts with: the farm, its system shed and that
     * shed's current session. It needs the shed to have a current session, or getPackingSessionId
     * is called on null.
     */
    private static String ids(Farm<?> farm)
    {
        PackingShed<?> shed = farm.getSystemPackingShed();
        return "\"farmId\":\"" + farm.getId() + "\",\"packshedId\":\"" + shed.getId() + "\",\"packingSessionId\":\"" + shed.getCurrentSessionMetaData()
                                                                                                                          .getPackingSessionId() + "\"";
    }

    /**
     * Narrows a wait on DataToWebClient to this farm's messages for the named listener whose rows
     * pass the predicate. Updates for other tests' farms can be on the same queue.
     */
    private static Map<String, Object> toWebOf(Farm<?> farm, String listenerName, java.util.function.Predicate<Object> rows)
    {
        return awaitMessage("DataToWebClient", message -> farm.getId()
                                                              .toString()
                                                              .equals(message.get("farmId")) && toWeb(listenerName, rows).test(message));
    }

    @Test
    void linesListCountsLoggedInStaffAndNamesAnInstructionInEveryRow()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        String ids = ids(farm);
        // One server with two graders on port 48; the loop below uses grader numbers 2 and 3.
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":1,\"graderCount\":2,\"connection\":{\"comPort\":48}}}}");
        // Lines pick graders by number, so both graders must exist before any line is created.
        await("the server's graders", () -> farm.getSystemPackingShed()
                                                .getAllGraders(), graders -> graders.size() == 2);
        publish("CreatePackInstruction", "{" + ids + ",\"data\":{\"name\":\"Punnet\",\"unitWeight\":0.125}}");
        // The farm's first pack instruction is numbered 1.
        PackInstruction instruction = await("the instruction", () -> farm(farm.getId()).getPackInstruction(1), pi -> true);
        UUID sessionId = farm.getSystemPackingShed()
                             .getCurrentSessionMetaData()
                             .getPackingSessionId();
        // One line per grader, each on its own station: grader 2 gives station 1 and grader 3
        // gives station 2.
        for (int grader = 2; grader <= 3; grader++)
        {
            int station = grader - 1;
            UUID lineId = UUID.randomUUID();
            publish("CreateLineListener", "{" + ids + ",\"data\":{\"line\":{\"id\":\"" + lineId + "\",\"name\":\"Line " + grader + "\"},"
                                          + "\"selectedGraders\":[{\"graderNumber\":" + grader + ",\"selected\":true}]}}");
            // The group is aimed at the line by its id, so the wait holds until the session's line
            // exists with its station.
            await("the line", () -> IGuiceContext.get(IPackingSessionService.class)
                                                 .getSession(sessionId)
                                                 .getLine(lineId), line -> line.getStation(station) != null);
            // instruction1 names the instruction by its id; each line gets one group, so each row
            // should name one instruction.
            publish("CreatePackingGroup", "{" + ids + ",\"data\":{\"sessionLineId\":\"" + lineId + "\",\"packingGroup\":{\"instruction1\":{\"id\":\"" + instruction.getId() + "\"}}}}");
        }
        // Lists sent before the groups land can show empty instructions. The wait holds out for
        // two rows that each name at least one instruction.
        List<?> rows = (List<?>) data(toWebOf(farm, "SessionLinesListWebUpdates", list -> ((List<?>) list).size() == 2 && ((List<?>) list).stream()
                                                                                                                                .allMatch(row -> !((List<?>) ((Map<?, ?>) row).get("instructions")).isEmpty()))).get("data");
        for (Object row : rows)
        {
            Map<?, ?> line = (Map<?, ?>) row;
            // An instruction entry may come as a map with a name or as a plain value; either way
            // it must read Punnet.
            Object shown = ((List<?>) line.get("instructions")).get(0);
            assertEquals("Punnet", shown instanceof Map<?, ?> fields ? fields.get("name") : shown);
            // No staff are logged in on this farm, so the first station of each line counts 0.
            assertEquals(0, ((Map<?, ?>) ((List<?>) line.get("stations")).get(0)).get("staffCountAtStation"));
        }
    }

    @Test
    void rollOverMarksEveryStepDone()
    {
        // Uses the session that the farm's system shed was created with.
        Farm<?> farm = createFarm(unique("Farm"), false);
        PackingShed<?> shed = farm.getSystemPackingShed();
        // What RollOverSessionEvent publishes: four actions on one message, each flag added as it goes.
        UWEServerMessage serverMessage = new UWEServerMessage().setFarmId(farm.getId())
                                                               .setPackshedId(shed.getId())
                                                               .setPackingSessionId(shed.getCurrentSessionMetaData()
                                                                                        .getPackingSessionId());
        // doneGroups is put before any step and has no action of its own, so the final check shows
        // it is kept from the data.
        serverMessage.getData()
                     .put("doneGroups", "true");
        // Maps each step's action to the flag it adds to the shared message data.
        Map<FarmAction, String> steps = Map.of(FarmAction.SessionMetaDataDoneLines, "doneLines", FarmAction.SessionMetaDataDoneStaff, "doneStaff",
                                               FarmAction.SessionMetaDataDoneUnallocated, "doneUnallocated", FarmAction.SessionMetaDataDoneConfigurePackingshed,
                                               "donePackshed");
        // Each pass adds its flag to the one shared message before publishing, so the flags build
        // up. For example, the third publish, DoneUnallocated, carries doneGroups, doneLines,
        // doneStaff and doneUnallocated.
        for (FarmAction step : List.of(FarmAction.SessionMetaDataDoneLines, FarmAction.SessionMetaDataDoneStaff, FarmAction.SessionMetaDataDoneUnallocated,
                                       FarmAction.SessionMetaDataDoneConfigurePackingshed))
        {
            FarmIdentifiableAction<?> action = new FarmIdentifiableAction<>(serverMessage).setFarmAction(step);
            serverMessage.getData()
                         .put(steps.get(step), "true");
            publish("FarmUpdate", json(action));
        }
        // Waits on donePackshed, the flag sent last, before checking the ones sent earlier.
        PackingSessionCompletedSteps done = await("the steps done", () -> storedFarm(farm.getId()).getSystemPackingShed()
                                                                                                  .getCurrentSessionMetaData()
                                                                                                  .getSteps(), s -> s.isDonePackshed());
        assertTrue(done.isDoneLines() && done.isDoneStaff() && done.isDoneUnallocated());
        assertTrue(done.isDoneGroups());
    }

    @Test
    void aFinalizedSessionReadsAsFinalizedInTheList()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        String ids = ids(farm);
        // Kept as text to match the packingSessionId field of the list rows and to look the
        // metadata up later.
        String sessionId = farm.getSystemPackingShed()
                               .getCurrentSessionMetaData()
                               .getPackingSessionId()
                               .toString();
        // The session must leave planning before it is finalized, so the finalize is only sent
        // after the wait below.
        publish("StartSession", "{" + ids + ",\"data\":{}}");
        await("the started session", () -> farm(farm.getId()).getSystemPackingShed()
                                                             .getPackingSessionMetaData(UUID.fromString(sessionId)), metaData -> !metaData.isPlanning());
        publish("FinalizeSession", "{" + ids + ",\"data\":{}}");
        // Waits for the finalized flag before asking for the list, so the row should already read
        // finalized.
        await("the finalized session", () -> farm(farm.getId()).getSystemPackingShed()
                                                               .getPackingSessionMetaData(UUID.fromString(sessionId)), metaData -> metaData.isFinalized());
        publish("SessionsListToWebListener", "{" + ids + ",\"data\":{}}");
        // Waits for a list of two rows, then picks the finalized session's row by its id.
        Map<?, ?> row = ((List<?>) data(toWebOf(farm, "SessionsListWebUpdates", list -> ((List<?>) list).size() == 2)).get("data")).stream()
                                                                                                                              .map(r -> (Map<?, ?>) r)
                                                                                                                              .filter(r -> sessionId.equals(r.get("packingSessionId")))
                                                                                                                              .findFirst()
                                                                                                                              .orElseThrow();
        assertEquals("PackingSessionFinalized", row.get("status"));
    }

    /**
     * A block made the default of two new packing groups, through the service that the packing
     * form's groups are created with, is held by its farm once.
     */
    @Test
    void aBlockThatIsTheDefaultOfTwoGroupsIsHeldByItsFarmOnce()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        // Block 7 is made through the block service for this farm, outside the queues.
        Block block = IGuiceContext.get(IBlockService.class)
                                   .createBlock(farm.getName(), farm, "7", new Block().setBlockNumber("7"), IActivityMasterService.getISystem("GraderSystem"),
                                                IActivityMasterService.getISystemToken("GraderSystem"));
        for (String name : List.of("Block 7 early", "Block 7 late"))
        {
            // Each group gets a fresh id and creation date, with the block as its default, before
            // it is created.
            PackInstructionGroup group = new PackInstructionGroup();
            group.setId(UUID.randomUUID());
            group.setCreatedDate(LocalDateTime.now());
            group.setDefaultBlock(block);
            IGuiceContext.get(IPackingGroupService.class)
                         .createPackGroup(farm.getName(), farm, name, group.setName(name), IActivityMasterService.getISystem("GraderSystem"),
                                          IActivityMasterService.getISystemToken("GraderSystem"));
            // Waits until the block lists this group, checked with contains, before the next group
            // is made.
            await("the group on the block", () -> block.getGroups(), groups -> groups.contains(group));
        }
        // The group's callback registers the block right after the block takes the group.
        sleep(1000);
        // Counted by identity (==), so the same block instance must appear once among the farm's
        // blocks even though two groups named it.
        assertEquals(1, farm.getBlocks()
                            .stream()
                            .filter(held -> held == block)
                            .count());
    }
}
