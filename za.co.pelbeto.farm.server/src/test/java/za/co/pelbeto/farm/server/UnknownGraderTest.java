/*
 * Gives a shed one server with one grader, then asks that shed to clear statistics on grader 9.
 * The test waits for a failed toast on its own socket whose body names 9. It then checks that no
 * StartTaskGroup message taken since start carries this farm's id.
 */
package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * A grader operation for a grader number the shed does not have is refused with a toast, and no
 * task group is started.
 */
class UnknownGraderTest
{
    @BeforeAll
    static void startServer()
    {
        start();
        // Taking StartTaskGroup here, before the test, leaves the later take with only messages
        // sent during the test.
        take("StartTaskGroup");
    }

    @Test
    void anUnknownGraderGetsAToastAndNoTaskGroup()
    {
        UUID farmId = createFarm(unique("Farm"), false).getId();
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + farm(farmId).getSystemPackingShed()
                                                                                     .getId() + "\",\"socketId\":\"unknown-grader-socket\"";
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":1,\"graderCount\":1,\"connection\":{\"comPort\":48}}}}");
        // The server's grader is looked up as number 2, so the shed has it before the unknown
        // number is tried.
        await("the grader", () -> farm(farmId).getSystemPackingShed()
                                              .getGrader(2), g -> true);

        // The grader number is sent as the string "9", which the shed does not have.
        publish("GraderClearStatisticsTask", "{" + ids + ",\"data\":{\"graderNumber\":\"9\"}}");
        Map<String, Object> toast = awaitMessage("ToastsUpdate", message -> "unknown-grader-socket".equals(message.get("socketId"))
                                                                            && Boolean.FALSE.equals(message.get("success")));
        assertTrue(String.valueOf(data(toast).get("body"))
                         .contains("9"), String.valueOf(data(toast)));
        assertTrue(take("StartTaskGroup").stream()
                                         .noneMatch(message -> farmId.toString()
                                                                     .equals(message.get("farmId"))), "a task group was started");
    }
}
