package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.config.IUWESystem;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * Farms as the web's farm screens drive them: create (with a shed and its first session), list,
 * make the system farm, and read back as stored.
 */
class FarmsTest
{
    @BeforeAll
    static void startServer()
    {
        start();
        take("DataToWebClient");
        take("SelectFarm");
    }

    @Test
    void createListSelectAndKeepAFarm()
    {
        String name = unique("Farm");
        Farm<?> farm = createFarm(name, true);
        UUID farmId = farm.getId();
        PackingShed<?> shed = farm.getSystemPackingShed();
        UUID sessionId = shed.getCurrentSessionMetaData()
                             .getPackingSessionId();
        assertEquals("Shed " + name, shed.getName());

        // Ticked as the system farm: the web is told to view it, and every program reads it as the
        // system farm with its shed and session.
        Map<String, Object> selected = awaitMessage("SelectFarm", message -> farmId.toString()
                                                                                     .equals(message.get("farmId")));
        assertEquals("test-socket", selected.get("socketId"));
        IUWESystem system = new IUWESystem()
        {
        };
        await("the system farm", system::getSystemFarmId, farmId::equals);
        assertEquals(shed.getId(), system.getSystemPackingShedId());
        assertEquals(sessionId, system.getSystemPackingSessionId());

        // The farm list the farms table asks for (no socket: the screen's group).
        publish("FarmListDataFetch", "{\"data\":{}}");
        Map<String, Object> list = awaitMessage("DataToWebClient", toWeb("FarmListWebUpdates", rows -> ((List<?>) rows).stream()
                                                                                                                    .anyMatch(row -> name.equals(((Map<?, ?>) row).get("name")))));
        assertTrue((Boolean) list.get("sendToGroup"));
        Map<?, ?> row = ((List<?>) data(list).get("data")).stream()
                                                          .map(Map.class::cast)
                                                          .filter(r -> name.equals(r.get("name")))
                                                          .findFirst()
                                                          .orElseThrow();
        assertEquals(1, row.get("shedCount"));
        assertEquals(true, row.get("system"));

        // Kept: read back from the database as a restarted server does.
        Farm<?> stored = await("the stored farm", () -> storedFarm(farmId), f -> f.isSystem() && f.getSystemPackingShed() != null && f.getSystemPackingShed()
                                                                                                                                      .getCurrentSessionMetaData() != null);
        assertEquals(name, stored.getName());
        assertTrue(stored.isSystem());
        assertEquals(shed.getId(), stored.getSystemPackingShed()
                                         .getId());
        assertEquals(sessionId, stored.getSystemPackingShed()
                                      .getCurrentSessionMetaData()
                                      .getPackingSessionId());
    }

    @Test
    void aFarmWithoutAShedNameIsRefused()
    {
        String name = unique("Farm");
        publish("CreateFarm", "{\"socketId\":\"refused-socket\",\"data\":{\"farmName\":\"" + name + "\"}}");
        Map<String, Object> toast = awaitMessage("ToastsUpdate", message -> "refused-socket".equals(message.get("socketId")));
        assertEquals(false, toast.get("success"));
        assertFalse(farmNames().contains(name));
    }
}
