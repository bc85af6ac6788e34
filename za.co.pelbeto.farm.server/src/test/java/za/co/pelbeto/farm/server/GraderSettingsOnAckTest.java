/*
 * Checks that a grader's display mode and waste tare are stored only once the grader's
 * acknowledgement comes back through FarmUpdate, not when the task group carrying them starts. The
 * test creates a farm with a one-grader server and publishes two display changes. It waits for the
 * task group carrying the second change and asserts that the live grader still has mode 0. It then
 * replays both acknowledgements through the acknowledged helper and waits for the stored grader to
 * show mode 3 and tare 12.5. Starting the server, publishing and waiting all go through the static
 * helpers in FarmServerTesting.
 */
package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.UUID;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.graders.SetStatsDisplayMode;
import za.co.pelbeto.messaging.client.graders.SetTareWasteWeight;
import za.co.pelbeto.messaging.client.responses.SetGraderTareWeightAcknowledge;
import za.co.pelbeto.messaging.client.responses.StatsDisplayModeAcknowledge;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * A grader's display mode and waste tare are kept when the grader acknowledges them (the messaging
 * server's UpdateGraderAction for the reply), not when their task group starts.
 */
class GraderSettingsOnAckTest
{
    /**
     * Runs once for the class: the server is started and the StartTaskGroup queue is taken before
     * the test waits on it.
     */
    @BeforeAll
    static void startServer()
    {
        start();
        take("StartTaskGroup");
    }

    @Test
    void displayModeAndTareAreKeptWhenTheGraderAcknowledges() throws Exception
    {
        UUID farmId = createFarm(unique("Farm"), false).getId();
        UUID shedId = farm(farmId).getSystemPackingShed()
                                  .getId();
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shedId + "\"";
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":1,\"graderCount\":1,\"connection\":{\"comPort\":46}}}}");
        // The single grader of server 1 is looked up as number 2, and the predicate accepts
        // whichever grader is returned.
        await("the grader", () -> farm(farmId).getSystemPackingShed()
                                              .getGrader(2), g -> true);
        // The second group starts once the first request is done with.
        publish("GraderUpdateDisplay", "{" + ids + ",\"data\":{\"graderNumber\":\"2\",\"display\":\"3\"}}");
        // Waiting for the group that carries statMode 4 shows that both requests were handled in
        // order before the stored mode is checked.
        publish("GraderUpdateDisplay", "{" + ids + ",\"data\":{\"graderNumber\":\"2\",\"display\":\"4\"}}");
        awaitMessage("StartTaskGroup", message -> farmId.toString()
                                                       .equals(message.get("farmId")) && json(message).contains("\"statMode\":4"));
        // Read from the live farm: the mode is still 0 because sending the request alone does not
        // set it.
        assertEquals(0, farm(farmId).getSystemPackingShed()
                                    .getGrader(2)
                                    .getStatsDisplayMode(), "kept before the grader acknowledged");

        // The acknowledgement carries mode 3, so the stored value comes from the acknowledged
        // message rather than from the last request (4).
        acknowledged(new SetStatsDisplayMode().setStatMode(3), new StatsDisplayModeAcknowledge(null, null), farmId, shedId);
        acknowledged(new SetTareWasteWeight().setTareWeight(12.5), new SetGraderTareWeightAcknowledge(null, null), farmId, shedId);
        // storedFarm reads the kept state, and the wait ends only when both acknowledged values
        // are there together.
        Grader grader = await("the acknowledged settings", () -> storedFarm(farmId).getSystemPackingShed()
                                                                                  .getGrader(2), g -> g.getStatsDisplayMode() == 3 && g.getWasteTare() == 12.5);
        assertNotNull(grader);
    }

    /**
     * The grader's reply as the messaging server acknowledges it and hands it to the farm.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void acknowledged(TxMessage<?, ?> sent, RxMessage<?> reply, UUID farmId, UUID shedId) throws Exception
    {
        // Both sides carry grader 2 so that the update targets the grader awaited above.
        sent.setGraderNumber(2);
        reply.setGraderNumber(2);
        // The reply's option is padded to two digits inside the frame text that the reply
        // acknowledges.
        reply.acknowledge(sent, String.format("ACK002%02d0000000000000000120000261217", reply.getOption()));
        UWEServerMessage update = reply.getGraderUpdateServerMessage()
                                       .setFarmId(farmId)
                                       .setPackshedId(shedId);
        // graderNumber is added as the string "2", the same form the publish requests use.
        update.getData()
              .put("graderNumber", "2");
        // The update is wrapped as an UpdateGraderAction and published on FarmUpdate, the path the
        // messaging server hands replies to the farm on.
        FarmIdentifiableAction<?> action = new FarmIdentifiableAction(update);
        action.setFarmAction(FarmAction.UpdateGraderAction);
        publish("FarmUpdate", json(action));
    }
}
