/*
 * Drives packing sheds through the farm server's queues as the web does, then checks the farm's
 * state and the messages the server sends back. Each test publishes JSON to a queue and polls with
 * await until the farm held by the server, or the stored farm, shows the change. It also waits
 * with awaitMessage for a matching reply on an outgoing queue. The server is started once for the
 * class, and each test makes its own uniquely named farm. The first test goes create, then list,
 * then make system, because each step needs the shed and session from the step before. The second
 * test registers a scanner through a FarmUpdate and removes it by calling the shed service
 * directly.
 */
package za.co.pelbeto.farm.server;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.client.IGuiceContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.IPackingShedService;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * Packing sheds as the web's shed screens drive them: create on the viewed farm (with its first
 * session), list, and make the farm's system shed.
 */
class PackingShedsTest
{
    /**
     * Runs once before any test: the server must be started before the two outgoing queues that
     * the tests later wait on are taken.
     */
    @BeforeAll
    static void startServer()
    {
        start();
        take("DataToWebClient");
        take("SelectPackingShed");
    }

    @Test
    void createListAndSelectAShed()
    {
        // The farm comes with a shed of its own, its system shed, before the test adds one.
        Farm<?> farm = createFarm(unique("Farm"), false);
        UUID farmId = farm.getId();
        // Kept so the end of the test can check that this first shed gave up the system role.
        UUID firstShed = farm.getSystemPackingShed()
                             .getId();
        String name = unique("Shed");
        // The farm and socket ids sit at the top of the message and the form's value sits under
        // data, the shape every web message here uses.
        publish("CreatePackingShed", "{\"farmId\":\"" + farmId + "\",\"socketId\":\"shed-socket\",\"data\":{\"packingShedName\":\"" + name + "\"}}");
        // The condition waits for the new shed's session as well as the shed itself. This lets the
        // later getCurrentSessionMetaData().getPackingSessionId() read a value rather than null.
        PackingShed<?> shed = await("the new shed with its session", () -> farm(farmId).getPackingShed(name),
                                    s -> s.getCurrentSessionMetaData() != null);
        // The farm's first shed stays its system shed.
        assertFalse(shed.isSystem());

        // Two rows are expected: the shed the farm was created with plus the new one.
        Map<String, Object> list = awaitMessage("DataToWebClient", toWeb("PackingShedListWebUpdates", rows -> ((List<?>) rows).size() == 2));
        // The new shed's row must carry its name, the farm id as text, and a sessionsCount of 1
        // for the session made with it.
        assertTrue(((List<?>) data(list).get("data")).stream()
                                                     .map(Map.class::cast)
                                                     .anyMatch(row -> name.equals(row.get("name")) && farmId.toString()
                                                                                                            .equals(row.get("farmId")) && Integer.valueOf(1)
                                                                                                                                                  .equals(row.get("sessionsCount"))));

        // packshedId names the shed to become the system shed; nothing else is sent under data.
        publish("SetSystemPackingShed", "{\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\",\"socketId\":\"shed-socket\",\"data\":{}}");
        // The reply is picked out by the new shed's id, because the test waits on the queue rather
        // than on the farm.
        Map<String, Object> selected = awaitMessage("SelectPackingShed", message -> shed.getId()
                                                                                        .toString()
                                                                                        .equals(message.get("packshedId")));
        // The reply goes back to the socket that asked, and it names the shed's current session.
        assertEquals("shed-socket", selected.get("socketId"));
        assertEquals(shed.getCurrentSessionMetaData()
                         .getPackingSessionId()
                         .toString(), selected.get("packingSessionId"));
        // The stored farm is polled until its system shed is the new one. The first shed is then
        // read from that same stored farm, so both flags come from one read.
        Farm<?> stored = await("the stored system shed", () -> storedFarm(farmId), f -> f.getSystemPackingShed() != null && shed.getId()
                                                                                                                                .equals(f.getSystemPackingShed()
                                                                                                                                         .getId()));
        assertFalse(stored.getPackingShed(firstShed)
                          .isSystem());
    }

    /**
     * A scanner the barcode server registered on the shed is removed through the shed service also
     * when the serial service holds no connection for its port.
     */
    @Test
    void aScannerWithoutAConnectionIsRemoved()
    {
        // Uses the shed the farm was created with; no scanner connection is opened by this test.
        Farm<?> farm = createFarm(unique("Farm"), false);
        UUID farmId = farm.getId();
        PackingShed<?> shed = farm.getSystemPackingShed();
        // What the barcode server publishes for a scanner port it registered.
        FarmIdentifiableAction<?> action = new FarmIdentifiableAction<>(new UWEServerMessage().setFarmId(farmId)
                                                                                              .setPackshedId(shed.getId())).setFarmAction(FarmAction.AddScannerAction);
        // Port 61 is what the later lookup and the removal both use; its status is sent as
        // Offline.
        action.addProperty("scanner", json(Map.of("comPort", 61, "comPortStatus", "Offline")));
        publish("FarmUpdate", json(action));
        // Waits until the shed held by the server lists a scanner on port 61 before removing it.
        PackingShed<?> held = await("the scanner on the shed", () -> farm(farmId).getSystemPackingShed(), s -> s.getScannerByComPort(61) != null);

        // Called straight on the service from the Guice context with the GraderSystem system and
        // token, not through a queue.
        IGuiceContext.get(IPackingShedService.class)
                     .removeScanner(farmId, held.getName(), held, 61, IActivityMasterService.getISystem("GraderSystem"),
                                    IActivityMasterService.getISystemToken("GraderSystem"));
        // The check is made on held, the same shed instance the wait returned, so the removal must
        // change that instance.
        assertNull(held.getScannerByComPort(61));
    }
}
