package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.packinstructions.GetProductionStatisticsAcknowledgeImpl;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;
import static za.co.pelbeto.farm.server.SessionTesting.*;

/**
 * A grader's statistics replies during a started session, as the messaging server publishes them
 * on XstReceivedGetMeasurements: each product and the waste that moved becomes a measurement unit
 * of the difference from the station's running values, sent to the measurements server
 * (ProcessNewMeasurement).
 */
class ScaleMeasurementsTest
{
    @BeforeAll
    static void startServer()
    {
        start();
        take("ProcessNewMeasurement");
    }

    @Test
    void statisticsRepliesBecomeUnitsOfTheDifference()
    {
        Line line = lineWithInstruction();
        take("RequestGSTStartTaskGroup");
        publish("StartSession", "{" + line.ids() + ",\"data\":{}}");
        // The start has reset the running values once it asks the messaging server for its sweep.
        awaitMessage("RequestGSTStartTaskGroup", request -> true);
        IUWESystem system = new IUWESystem()
        {
        };
        system.resetStationRunningCounts();
        system.resetStationRunningTotals();

        publish("XstReceivedGetMeasurements", reply(line, 12, 1.5, 2, 0.4));
        List<Map<String, Object>> units = units(2);
        assertEquals(List.of(12, 2), units.stream()
                                         .map(unit -> unit.get("count"))
                                         .toList());
        assertEquals(1.5, units.getFirst()
                               .get("kgs"));
        assertEquals(1, units.getFirst()
                             .get("packInstructionFileNumber"));
        assertEquals(Boolean.TRUE, units.getLast()
                                        .get("waste"));

        publish("XstReceivedGetMeasurements", reply(line, 18, 2.25, 2, 0.4));
        Map<String, Object> unit = units(1).getFirst();
        assertEquals(6, unit.get("count"));
        assertEquals(0.75, unit.get("kgs"));
        assertEquals(18, unit.get("runningCount"));
    }

    /**
     * The reply of grader 2 (station 1) with product 0 and waste figures, as the messaging server
     * sends it on.
     */
    private static String reply(Line line, int count, double total, int wasteCount, double wasteTotal)
    {
        GetProductionStatisticsAcknowledgeImpl reply = new GetProductionStatisticsAcknowledgeImpl();
        reply.setGraderNumber(2);
        reply.setProduct0Count(count)
             .setProduct0Total(total);
        reply.setWasteCount(wasteCount)
             .setWasteTotal(wasteTotal);
        UWEServerMessage message = new UWEServerMessage().setFarmId(line.farmId())
                                                         .setPackingSessionId(line.sessionId());
        message.getData()
               .put("message", reply);
        message.getData()
               .put("graderNumber", 2);
        return json(message);
    }

    /**
     * The next units sent to the measurements server.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> units(int count)
    {
        List<Map<String, Object>> units = new ArrayList<>();
        return await(count + " units", () -> {
            take("ProcessNewMeasurement").forEach(message -> units.add((Map<String, Object>) data(message).get("packingMeasurementUnit")));
            return units;
        }, found -> found.size() >= count);
    }
}
