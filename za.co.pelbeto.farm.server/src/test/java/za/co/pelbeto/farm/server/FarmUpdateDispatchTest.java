/*
 * Drives one farm through a fixed sequence of FarmUpdate actions and checks each effect.
 * AddServerAction registers a server whose graders map holds grader 2. An action named None
 * follows, then UpdateGraderAction disables grader 2, then four SessionMetaDataDone actions mark
 * plan steps. Each step waits on the farm before the next check, so a timeout names the step that
 * did not happen. Grader 2 ending up disabled after the None action shows that an unhandled action
 * does not block the ones queued after it.
 */
package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.GraderStatus;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSessionCompletedSteps;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * FarmUpdate as the web and the other servers send it: each farm action reaches the class
 * registered for it, and an action without one does not stop the ones after it.
 */
class FarmUpdateDispatchTest
{
    @BeforeAll
    static void startServer()
    {
        start();
    }

    @Test
    void farmActionsReachTheirHandlers()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        UUID farmId = farm.getId();
        PackingShed<?> shed = farm.getSystemPackingShed();
        // ids is spliced into every serverMessage below, and its packingSessionId is the session
        // that was current when the farm was created.
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\",\"packingSessionId\":\"" + shed.getCurrentSessionMetaData()
                                                                                                                             .getPackingSessionId() + "\"";
        // The messaging server registered a port (AddServerAction carries the server as JSON).
        String server = "{\\\"serverNumber\\\":1,\\\"connection\\\":{\\\"comPort\\\":45},\\\"gradersMap\\\":{\\\"2\\\":{\\\"graderNumber\\\":2}}}";
        // The server goes in as a string property, so its quotes are escaped once for Java and
        // once more for the outer JSON.
        publish("FarmUpdate", "{\"farmAction\":\"AddServerAction\",\"properties\":{\"server\":\"" + server + "\"},\"serverMessage\":{" + ids + ",\"data\":{}}}");
        await("the registered server", () -> farm(farmId).getSystemPackingShed()
                                                         .getGrader(2), grader -> true);

        // An action nobody handles, then the web's disable-grader event.
        publish("FarmUpdate", "{\"farmAction\":\"None\",\"serverMessage\":{" + ids + ",\"data\":{}}}");
        publish("FarmUpdate", "{\"farmAction\":\"UpdateGraderAction\",\"serverMessage\":{" + ids + ",\"data\":{\"graderNumber\":2,\"enabled\":\"false\"}}}");
        // Waiting on the stored farm shows the change was written; the in-memory farm is then
        // checked for the Disabled status.
        await("grader 2 disabled", () -> storedFarm(farmId).getSystemPackingShed()
                                                           .getGrader(2), grader -> !grader.isEnabled());
        assertEquals(GraderStatus.Disabled, farm(farmId).getSystemPackingShed()
                                                        .getGrader(2)
                                                        .getStatus());

        // The web's roll over marks the plan steps done.
        for (String step : new String[]{"SessionMetaDataDoneLines", "SessionMetaDataDoneStaff", "SessionMetaDataDoneUnallocated", "SessionMetaDataDoneConfigurePackingshed"})
        {
            publish("FarmUpdate", "{\"farmAction\":\"" + step + "\",\"serverMessage\":{" + ids + ",\"data\":{}}}");
        }
        // The wait ends once the packing shed step reads done. Lines must also be done, while
        // groups, which were never sent, must stay not done.
        PackingSessionCompletedSteps steps = await("the steps done", () -> storedFarm(farmId).getSystemPackingShed()
                                                                                             .getCurrentSessionMetaData()
                                                                                             .getSteps(), s -> s.isDonePackshed());
        assertTrue(steps.isDoneLines());
        assertFalse(steps.isDoneGroups());
    }
}
