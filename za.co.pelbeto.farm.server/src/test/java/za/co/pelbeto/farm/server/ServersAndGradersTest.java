package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * Grader servers and graders as the web's screens drive them: a server created with its graders
 * and handed to the messaging server, listed, a grader maintenance task and a grader setting sent
 * as task groups, and the server deleted.
 */
class ServersAndGradersTest
{
    @BeforeAll
    static void startServer()
    {
        start();
        for (String queue : List.of("DataToWebClient", "RegisterComPort", "StartTaskGroup", "RedirectUpdate", "StopServer"))
        {
            take(queue);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> taskMessages(Map<String, Object> startTaskGroup)
    {
        Map<String, Object> taskGroup = (Map<String, Object>) data(startTaskGroup).get("taskGroup");
        return List.copyOf(((Map<String, Map<String, Object>>) taskGroup.get("taskMessages")).values());
    }

    @Test
    void createListTaskAndDeleteAServer()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        UUID farmId = farm.getId();
        PackingShed<?> shed = farm.getSystemPackingShed();
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\",\"socketId\":\"grader-socket\"";
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":1,\"graderCount\":2,\"connection\":{\"comPort\":42,\"baudRate\":\"9600\"}}}}");

        // The messaging server is handed the server to open, with graders 2 and 3.
        Map<String, Object> register = awaitMessage("RegisterComPort", message -> farmId.toString()
                                                                                        .equals(message.get("farmId")));
        Map<?, ?> server = (Map<?, ?>) data(register).get("server");
        assertEquals(42, ((Map<?, ?>) server.get("connection")).get("comPort"));
        assertEquals(List.of("2", "3"), List.copyOf(((Map<?, ?>) server.get("gradersMap")).keySet()));
        Server stored = await("the kept server", () -> storedFarm(farmId).getSystemPackingShed()
                                                                          .getServer(1), s -> s.getGraders()
                                                                                               .size() == 2);
        assertEquals(42, stored.getConnection()
                               .getComPort());

        publish("GradersListDataFetch", "{" + ids + ",\"data\":{}}");
        awaitMessage("DataToWebClient", toWeb("GradersListWebUpdates", rows -> ((List<?>) rows).size() == 2 && Integer.valueOf(1)
                                                                                                                       .equals(((Map<?, ?>) ((List<?>) rows).get(0)).get("stationNumber"))));

        // A maintenance task on the picked grader: the web goes to the task screen, the messaging
        // server gets one clear for grader 3 on the server's port.
        publish("GraderClearStatisticsTask", "{" + ids + ",\"data\":{\"selectedGraders\":\"[{\\\"graderNumber\\\":3,\\\"selected\\\":true},{\\\"graderNumber\\\":2,\\\"selected\\\":false}]\"}}");
        List<Map<String, Object>> clear = taskMessages(awaitMessage("StartTaskGroup", message -> farmId.toString()
                                                                                                         .equals(message.get("farmId"))));
        assertEquals(1, clear.size());
        assertEquals(3, clear.get(0)
                             .get("graderNumber"));
        assertEquals(42, clear.get(0)
                              .get("comPort"));
        assertEquals("graders/configure/tasks", data(awaitMessage("RedirectUpdate", message -> "grader-socket".equals(message.get("socketId")))).get("pathRoute"));

        // A setting from the weights form goes to the form's grader and stays on it (its message
        // has no reply, so it is kept when sent).
        publish("GraderUpdateWeights", "{" + ids + ",\"data\":{\"graderNumber\":2,\"standardWeight1\":\"12.5\"}}");
        List<Map<String, Object>> weights = taskMessages(awaitMessage("StartTaskGroup", message -> farmId.toString()
                                                                                                           .equals(message.get("farmId"))));
        assertEquals(12.5, weights.get(0)
                                  .get("weight1"));
        await("the kept weight", () -> storedFarm(farmId).getSystemPackingShed()
                                                          .getGrader(2)
                                                          .getStandardWeight1(), weight -> weight == 12.5);

        publish("DeleteServer", "{" + ids + ",\"data\":{\"serverNumber\":1}}");
        assertEquals(42, data(awaitMessage("StopServer", message -> farmId.toString()
                                                                          .equals(message.get("farmId")))).get("comPort"));
        await("the server gone", () -> storedFarm(farmId).getSystemPackingShed()
                                                          .getServers(), List::isEmpty);
    }
}
