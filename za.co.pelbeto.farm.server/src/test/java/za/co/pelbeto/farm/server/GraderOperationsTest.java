/*
 * Sets up one farm once for all tests, with a server of two graders on com port 46, and keeps its
 * id, shed and ids string in static fields that every test reads. Each simulation, online-check
 * and restart queue must yield a StartTaskGroup whose single message targets port 46 and starts
 * with the expected frame. ResetAllChecksumsAction must drop only the selected grader's checksum.
 * SetGraderStatus replies must move grader 2 between Idle and Offline. Sixty queued
 * AddSimMonitorsFarmAction updates must show in the queue-status reply until they drain to zero.
 */
package za.co.pelbeto.farm.server;

import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.GraderStatus;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.images.SetFileTransfer;
import za.co.pelbeto.messaging.client.images.SetFileTransferAcknowledge;
import za.co.pelbeto.messaging.client.packinstructions.SavePackInstructionSingleCommand;
import za.co.pelbeto.messaging.client.responses.SavePackInstructionSingleCommandAcknowledge;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * The grader screen's operations as the web sends them: the simulation, online-check and restart
 * buttons as task groups for the messaging server, reset-all-checksums on the farm, and a
 * grader's status set from its reply.
 */
class GraderOperationsTest
{
    private static UUID farmId;
    private static PackingShed<?> shed;
    private static String ids;

    @BeforeAll
    static void startServer()
    {
        start();
        // The queues this class reads are emptied first, so leftover messages cannot be taken as
        // replies to these tests.
        for (String queue : List.of("StartTaskGroup", "RegisterComPort", "RedirectUpdate", "ToastsUpdate"))
        {
            take(queue);
        }
        Farm<?> farm = createFarm(unique("Farm"), false);
        farmId = farm.getId();
        shed = farm.getSystemPackingShed();
        ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\",\"socketId\":\"operations-socket\"";
        // This server's two graders are the ones the tests below address as graders 2 and 3.
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":1,\"graderCount\":2,\"connection\":{\"comPort\":46}}}}");
        // The stored farm is awaited so that the graders are written before any test reads the
        // farm back from the database.
        await("the graders", () -> storedFarm(farmId).getSystemPackingShed()
                                                     .getAllGraders(), graders -> graders.size() == 2);
    }

    @Test
    void simulationOnlineCheckAndRestartButtonsSendTheirFrames()
    {
        // Grader 3, the second on server 1: the swap simulation gives it the server's staff (1 to 5)
        // instead of its own (6 to 10).
        Map<String, String> frames = Map.of("GraderOnlineChecksTask", "*ONL00300",
                                            "GraderRestartTask", "*RST00300",
                                            "GraderStartSimulationTask", "*SSM003000000010000000001",
                                            "GraderStopSimulationTask", "*SSM003000000000000000000",
                                            "GraderStartUIDSimulationTask", "*SUS0030100100006000700080009001000000000#",
                                            "GraderStopUIDSimulationTask", "*SUS003000010",
                                            "GraderStartUIDTagSimulationTask", "*SUS003020010",
                                            "GraderStartUIDStaffSwapSimulationTask", "*SUS0030100100001000200030004000500000000#",
                                            "GraderStartUID5MinuteSimulationTask", "*SUS003010300",
                                            "GraderStartUID15MinuteSimulationTask", "*SUS003010900");
        // Queues are sent one at a time and each answer is awaited before the next. Because
        // awaitMessage drops other messages it takes, having a single request in flight keeps each
        // frame paired with its queue.
        frames.forEach((queue, frame) -> {
            publish(queue, "{" + ids + ",\"data\":{\"graderNumber\":\"3\"}}");
            Map<String, Object> start = awaitMessage("StartTaskGroup", message -> farmId.toString()
                                                                                        .equals(message.get("farmId")));
            Map<?, ?> taskGroup = (Map<?, ?>) data(start).get("taskGroup");
            // taskMessages is a map, so its values are copied into a list to check there is
            // exactly one and to read it.
            List<?> messages = List.copyOf(((Map<?, ?>) taskGroup.get("taskMessages")).values());
            assertEquals(1, messages.size(), queue);
            TxMessage<?, ?> message = IJsonRepresentation.getObjectMapper()
                                                         .convertValue(messages.get(0), TxMessage.class);
            // 46 is the com port of the server created in startServer.
            assertEquals(46, message.getComPort(), queue);
            // startsWith leaves anything the generated frame adds after the expected text
            // unchecked.
            assertTrue(message.generateMessage()
                              .startsWith(frame), queue + " sent " + message.generateMessage());
        });
    }

    @Test
    void resetAllChecksumsForgetsWhatTheNamedGradersHold()
    {
        // The new instruction is read back as file index 1, the index the faked save
        // acknowledgements below name.
        publish("CreatePackInstruction", "{" + ids + ",\"data\":{\"name\":\"Punnet\",\"description\":\"\"}}");
        await("the instruction", () -> farm(farmId).getPackInstruction(1), pi -> true);
        for (int graderNumber : new int[]{2, 3})
        {
            // Each pass fakes the messaging server's acknowledgement that one grader saved file
            // index 1 with checksum 1234.
            SavePackInstructionSingleCommand request = new SavePackInstructionSingleCommand().setFileIndex(1)
                                                                                             .setExpectedChecksum(1234);
            UWEServerMessage saved = new UWEServerMessage().setFarmId(farmId)
                                                           .setPackshedId(shed.getId());
            saved.getData()
                 .put("message", new SavePackInstructionSingleCommandAcknowledge(null, request).setGraderNumber(graderNumber)
                                                                                            .setContentString2("1234"));
            saved.getData()
                 .put("originatingMessage", request);
            publish("SavePackInstructionSuccess", json(saved));
        }
        await("the instruction on graders 2 and 3", () -> storedFarm(farmId).getPackInstruction(1)
                                                                            .getGraderChecksums(), checksums -> checksums.size() == 2);

        // selectedGraders is a JSON array inside a string, and only grader 3 is selected in it.
        publish("FarmUpdate", "{\"farmAction\":\"ResetAllChecksumsAction\",\"serverMessage\":{" + ids + ",\"data\":{\"selectedGraders\":\"[{\\\"graderNumber\\\":3,\\\"selected\\\":true}]\"}}}");
        // The expected map is grader 2 to 1234, the only entry left once grader 3's is dropped.
        assertEquals(Map.of(2, 1234), await("grader 3 holding nothing", () -> storedFarm(farmId).getPackInstruction(1)
                                                                                                 .getGraderChecksums(), checksums -> checksums.size() == 1));
    }

    @Test
    void aGradersReplySetsItsStatus()
    {
        // A grader made by CreateServer is read as Offline here, the state the reply below
        // changes.
        assertEquals(GraderStatus.Offline, farm(farmId).getSystemPackingShed()
                                                       .getGrader(2)
                                                       .getStatus());
        UWEServerMessage reply = new UWEServerMessage().setFarmId(farmId)
                                                       .setPackshedId(shed.getId());
        reply.getData()
             .put("message", new SetFileTransferAcknowledge(null, new SetFileTransfer()).setGraderNumber(2));
        // This reply carries no status field, and the grader becomes Idle.
        publish("SetGraderStatus", json(reply));
        await("grader 2 idle", () -> storedFarm(farmId).getSystemPackingShed()
                                                       .getGrader(2)
                                                       .getStatus(), GraderStatus.Idle::equals);
        // The same reply, now with status Offline, sets the grader back to Offline.
        reply.getData()
             .put("status", "Offline");
        publish("SetGraderStatus", json(reply));
        await("grader 2 offline", () -> storedFarm(farmId).getSystemPackingShed()
                                                          .getGrader(2)
                                                          .getStatus(), GraderStatus.Offline::equals);
    }

    @Test
    void theTopBarsFarmQueueStatusFollowsTheWaitingFarmActions()
    {
        take("DataToWebClient");
        // Sixty updates are queued at once so that some are still waiting when the status is asked
        // for.
        for (int i = 0; i < 60; i++)
        {
            publish("FarmUpdate", "{\"farmAction\":\"AddSimMonitorsFarmAction\",\"serverMessage\":{" + ids + ",\"data\":{}}}");
        }
        publish("FarmQueueStatusToWebListener", "{" + ids + ",\"data\":{\"firstTime\":\"true\"}}");
        Map<?, ?> busy = (Map<?, ?>) data(awaitMessage("DataToWebClient", toWeb("FarmQueueStatusWebUpdates", status -> true))).get("data");
        assertTrue((Integer) busy.get("currentCount") > 0, "nothing waiting: " + busy);
        // The three thresholds are compared as one map, so a failure shows all of them together.
        assertEquals(Map.of("displayCount", 10, "warningCount", 50, "severeCount", 100), Map.of("displayCount", busy.get("displayCount"), "warningCount", busy.get("warningCount"), "severeCount", busy.get("severeCount")));
        // Each poll asks for the status again and reads the newest reply, and it stops once
        // currentCount is 0.
        await("the queue drained", () -> {
            publish("FarmQueueStatusToWebListener", "{" + ids + ",\"data\":{}}");
            return (Map<?, ?>) data(awaitMessage("DataToWebClient", toWeb("FarmQueueStatusWebUpdates", status -> true))).get("data");
        }, status -> Integer.valueOf(0)
                            .equals(status.get("currentCount")));
    }
}
