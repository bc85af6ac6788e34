/*
 * Fakes the messaging server's acknowledgements and checks how each one changes the farm's graders
 * and pack instruction 1. Online and offline replies set grader 2 to Idle and Offline. A
 * statistics clear moves grader 3's last cleared time forward. A saved instruction records grader
 * 2's checksum, and a pack-instruction clear removes it. The second test saves an older checksum
 * and then the current one through savedOnGrader2, and checks that the missing-grader count goes
 * from 1 to 0.
 */
package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.GraderStatus;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.ClearPackInstructions;
import za.co.pelbeto.messaging.client.graders.ClearStatistics;
import za.co.pelbeto.messaging.client.graders.OnlineCheck;
import za.co.pelbeto.messaging.client.packinstructions.SavePackInstructionSingleCommand;
import za.co.pelbeto.messaging.client.responses.ClearStatisticsAcknowledge;
import za.co.pelbeto.messaging.client.responses.SavePackInstructionSingleCommandAcknowledge;
import za.co.pelbeto.messaging.client.responses.UnitOnlineAcknowledge;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * Grader replies as the messaging server's acknowledgements publish them: online and offline, a
 * statistics clear, a saved pack instruction and a pack instruction clear, kept on the system
 * farm's
 * graders and instructions.
 */
class GraderRepliesTest
{
    @BeforeAll
    static void startServer()
    {
        start();
    }

    @Test
    void repliesAreKeptOnTheSystemFarm()
    {
        // The farm is made the system farm because these acknowledgements act on the system farm,
        // which is awaited before any of them is sent.
        Farm<?> farm = createFarm(unique("Farm"), true);
        UUID farmId = farm.getId();
        PackingShed<?> shed = farm.getSystemPackingShed();
        // The acknowledgements address the system farm.
        await("the system farm", () -> new IUWESystem()
        {
        }.getSystemFarmId(), farmId::equals);
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\"";
        // Server 1 gets two graders, and the replies below name graders 2 and 3.
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":1,\"graderCount\":2,\"connection\":{\"comPort\":44}}}}");
        await("the graders", () -> shed.getAllGraders(), graders -> graders.size() == 2);

        UWEServerMessage online = new UWEServerMessage().setFarmId(farmId)
                                                        .setPackshedId(shed.getId());
        online.getData()
              .put("message", new UnitOnlineAcknowledge(null, new OnlineCheck()).setGraderNumber(2));
        publish("UnitOnline", json(online));
        await("grader 2 online", () -> farm(farmId).getSystemPackingShed()
                                                   .getGrader(2)
                                                   .getStatus(), GraderStatus.Idle::equals);
        // The same message is reused, so only the queue it is published to decides that the grader
        // goes offline.
        publish("UnitOffline", json(online));
        await("grader 2 offline", () -> farm(farmId).getSystemPackingShed()
                                                    .getGrader(2)
                                                    .getStatus(), GraderStatus.Offline::equals);

        // before is read from the in-memory grader ahead of the clear, so isAfter shows that a
        // newer time was stored.
        LocalDateTime before = shed.getGrader(3)
                                   .getLastClearedTime();
        // This acknowledgement is published bare, with no UWEServerMessage around it and no farm
        // ids.
        publish("ClearStatisticsSuccess", json(new ClearStatisticsAcknowledge(null, new ClearStatistics<>()).setGraderNumber(3)));
        await("grader 3 cleared", () -> storedFarm(farmId).getSystemPackingShed()
                                                          .getGrader(3)
                                                          .getLastClearedTime(), cleared -> cleared.isAfter(before));

        publish("CreatePackInstruction", "{" + ids + ",\"data\":{\"name\":\"Punnet\",\"description\":\"\"}}");
        await("the instruction", () -> farm(farmId).getPackInstruction(1), pi -> true);
        SavePackInstructionSingleCommand request = new SavePackInstructionSingleCommand().setFileIndex(1)
                                                                                         .setExpectedChecksum(1234);
        UWEServerMessage saved = new UWEServerMessage().setFarmId(farmId)
                                                       .setPackshedId(shed.getId());
        saved.getData()
             .put("message", new SavePackInstructionSingleCommandAcknowledge(null, request).setGraderNumber(2)
                                                                                        .setContentString2("1234"));
        // originatingMessage carries the request, whose file index 1 and expected checksum 1234 go
        // with grader 2's reply.
        saved.getData()
             .put("originatingMessage", request);
        publish("SavePackInstructionSuccess", json(saved));
        await("the instruction on grader 2", () -> storedFarm(farmId).getPackInstruction(1)
                                                                     .getGraderChecksums(), checksums -> Integer.valueOf(1234)
                                                                                                                .equals(checksums.get(2)));

        // A ClearStatisticsAcknowledge built on a ClearPackInstructions request, published to the
        // pack-instruction clear queue.
        publish("ClearPackInstructionsSuccess", json(new ClearStatisticsAcknowledge(null, new ClearPackInstructions()).setGraderNumber(2)));
        await("grader 2 holding no instruction", () -> storedFarm(farmId).getPackInstruction(1)
                                                                         .getGraderChecksums(), Map::isEmpty);
    }

    /**
     * Publishes an acknowledgement that grader 2 saved file index 1, with the checksum set both as
     * the request's expected checksum and as the reply's content string.
     */
    private static void savedOnGrader2(UUID farmId, PackingShed<?> shed, int checksum)
    {
        SavePackInstructionSingleCommand request = new SavePackInstructionSingleCommand().setFileIndex(1)
                                                                                         .setExpectedChecksum(checksum);
        UWEServerMessage saved = new UWEServerMessage().setFarmId(farmId)
                                                       .setPackshedId(shed.getId());
        saved.getData()
             .put("message", new SavePackInstructionSingleCommandAcknowledge(null, request).setGraderNumber(2)
                                                                                        .setContentString2("" + checksum));
        saved.getData()
             .put("originatingMessage", request);
        publish("SavePackInstructionSuccess", json(saved));
    }

    /**
     * A grader that saved an older form of an instruction, then saves it as it now is, no longer
     * counts as missing it.
     */
    @Test
    void aGraderSavingTheCurrentInstructionNoLongerCountsAsMissing()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        UUID farmId = farm.getId();
        PackingShed<?> shed = farm.getSystemPackingShed();
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\"";
        // A single grader, so a missing count of 1 can only mean that grader.
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":1,\"graderCount\":1,\"connection\":{\"comPort\":49}}}}");
        await("the grader", () -> shed.getAllGraders(), graders -> graders.size() == 1);
        publish("CreatePackInstruction", "{" + ids + ",\"data\":{\"name\":\"Punnet\",\"description\":\"\"}}");
        // The instruction's checksum is awaited until it is set, because the saves below are
        // compared against it.
        int current = await("the instruction", () -> farm(farmId).getPackInstruction(1), pi -> pi.getChecksum() != null).getChecksum();
        // The instructions list the new instruction sends recounts the missing graders; it is
        // awaited so that it cannot recount them after the saves below.
        awaitMessage("DataToWebClient", message -> farmId.toString()
                                                         .equals(message.get("farmId")) && toWeb("PackInstructionsListWebUpdates", rows -> true).test(message));

        // current + 1 differs from the instruction's checksum, so this save counts grader 2 as
        // missing.
        savedOnGrader2(farmId, shed, current + 1);
        await("the older save counted as missing", () -> storedFarm(farmId).getPackInstruction(1), pi -> Integer.valueOf(current + 1)
                                                                                                             .equals(pi.getGraderChecksums()
                                                                                                                       .get(2)) && pi.getMissingGraders() == 1);
        savedOnGrader2(farmId, shed, current);
        // Only the checksum is awaited and the missing count is asserted afterwards, so a count
        // that was not recomputed fails instead of waiting.
        PackInstruction kept = await("the current save on grader 2", () -> storedFarm(farmId).getPackInstruction(1), pi -> Integer.valueOf(current)
                                                                                                                       .equals(pi.getGraderChecksums()
                                                                                                                                 .get(2)));
        assertEquals(0, kept.getMissingGraders());
    }
}
