/*
 * Checks the exact frames the messaging server writes for a clock-in tag swipe and for clearing
 * one image location. Each request is published for a farm with a two-grader server. The frames
 * helper then waits for that farm's next StartTaskGroup and rebuilds the frame text of every task
 * message. The test asserts the frame count and each frame's leading text.
 */
package za.co.pelbeto.farm.server;

import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.UUID;

import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * The frames the messaging server writes for enable clock-in (a tag swipe with its tag) and for
 * clearing one image location (the image form's file on the form's grader).
 */
class GraderTagAndImageFramesTest
{
    @BeforeAll
    static void startServer()
    {
        start();
        take("StartTaskGroup");
    }

    /**
     * The taskGroup in the message data is converted to a TaskGroupRequest with the shared
     * ObjectMapper, and generateMessage then yields each frame as it would be sent. Each call
     * consumes the next matching group, so calls must follow the publishes in order.
     */
    private static List<String> frames(UUID farmId)
    {
        TaskGroupRequest<?> group = IJsonRepresentation.getObjectMapper()
                                                       .convertValue(data(awaitMessage("StartTaskGroup", message -> farmId.toString()
                                                                                                                          .equals(message.get("farmId")))).get("taskGroup"),
                                                                     TaskGroupRequest.class);
        return group.getTaskMessages()
                    .values()
                    .stream()
                    .map(TxMessage::generateMessage)
                    .toList();
    }

    @Test
    void tagSwipeCarriesItsTagAndClearImageLocationItsFileToItsGrader()
    {
        UUID farmId = createFarm(unique("Farm"), false).getId();
        PackingShed<?> shed = farm(farmId).getSystemPackingShed();
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\"";
        // A graderCount of 2 on server 1 gives graders that include number 3, whose id the clear
        // request needs.
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":1,\"graderCount\":2,\"connection\":{\"comPort\":47}}}}");
        UUID grader3 = await("the graders", () -> farm(farmId).getSystemPackingShed()
                                                              .getGrader(3), g -> true).getId();

        // Clock-in is asked for grader 2 only, so exactly one frame is expected.
        publish("GraderEnableClockInTask", "{" + ids + ",\"data\":{\"graderNumber\":\"2\"}}");
        List<String> tag = frames(farmId);
        assertEquals(1, tag.size());
        assertTrue(tag.get(0)
                      .startsWith("*TAG00202" + "00000000" + "00000000"), tag.get(0));

        // The image form sends the grader it shows, with the file number under "filter".
        publish("GraderClearImageLocation", "{" + ids + ",\"data\":{\"grader\":{\"id\":\"" + grader3 + "\",\"graderNumber\":3,\"filter\":7}}}");
        List<String> clear = frames(farmId);
        // Only grader 3, the form's grader, gets a frame even though the server has two graders.
        assertEquals(1, clear.size(), "only the form's grader");
        assertTrue(clear.get(0)
                        .startsWith("*CLS00315" + "00000000" + "00000007"), clear.get(0));
    }
}
