/*
 * Drives the monitors screen and the dashboard settings through FarmUpdate farm actions, then
 * reads the results back from the stored shed and the list replies. The main test relies on its
 * order: it adds two monitors, adds slides, saves the renamed list, configures a slide and the
 * shed default, and then fetches both lists. farmAction builds the FarmUpdate envelope, and
 * storedMonitors reads the kept monitors. The reset test runs only where a display is available,
 * because it replaces the monitors with this host's screens.
 */
package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfEnvironmentVariable;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.dashboards.DashboardConfig;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Monitor;
import za.co.pelbeto.client.packshed.PackingShed;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * The monitors screen and the dashboards as the web drives them: monitors added, slid, saved and
 * configured through FarmUpdate, kept on the stored shed and listed back; the dashboard settings
 * the graphs ask for; and the reset, which finds the monitors on this host's screens.
 */
class MonitorsTest
{
    /**
     * The DataToWebClient queue is taken once before any test waits on web replies.
     */
    @BeforeAll
    static void startServer()
    {
        start();
        take("DataToWebClient");
    }

    /**
     * Puts the data, serialised to JSON, under serverMessage.data next to the ids, with the action
     * name as farmAction.
     */
    private static String farmAction(String action, String ids, Object data)
    {
        return "{\"farmAction\":\"" + action + "\",\"serverMessage\":{" + ids + ",\"data\":" + json(data) + "}}";
    }

    private static List<Monitor> storedMonitors(UUID farmId)
    {
        return storedFarm(farmId).getSystemPackingShed()
                                 .getMonitors()
                                 .getMonitors();
    }

    /**
     * Later steps use monitor positions 0 and 1, which rely on the two adds producing monitors
     * numbered 1 and 2.
     */
    @Test
    void monitorsAreAddedSlidSavedConfiguredAndListed()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        UUID farmId = farm.getId();
        PackingShed<?> shed = farm.getSystemPackingShed();
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\",\"socketId\":\"monitors-socket\"";

        publish("FarmUpdate", farmAction("AddSimMonitorsFarmAction", ids, Map.of()));
        publish("FarmUpdate", farmAction("AddSimMonitorsFarmAction", ids, Map.of()));
        List<Monitor> monitors = await("two remote monitors", () -> storedMonitors(farmId), m -> m.size() == 2);
        // Monitors are numbered in the order they are added, starting at 1, and each added monitor
        // is remote.
        assertEquals(List.of(1, 2), monitors.stream()
                                            .map(Monitor::getMonitorNumber)
                                            .toList());
        assertTrue(monitors.get(1)
                           .isRemote());

        // A slide for monitor 2, and one for a monitor the shed does not have.
        publish("FarmUpdate", farmAction("AddMonitorSlideAction", ids, Map.of("monitorId", UUID.randomUUID()
                                                                                               .toString())));
        publish("FarmUpdate", farmAction("AddMonitorSlideAction", ids, Map.of("monitorId", monitors.get(1)
                                                                                                   .getId()
                                                                                                   .toString())));
        DashboardConfig slide = await("the slide on monitor 2", () -> storedMonitors(farmId).get(1)
                                                                                            .getSlideshow(), s -> s.size() == 1).get(0);
        // The new slide takes its monitor's number (2) and defaults to type "Scales".
        assertEquals(2, slide.getMonitorNumber());
        assertEquals("Scales", slide.getType());
        assertTrue(storedMonitors(farmId).get(0)
                                         .getSlideshow()
                                         .isEmpty());

        // Save all, as the screen shows them: monitor 1 renamed.
        monitors = storedMonitors(farmId);
        monitors.get(0)
                .setMonitorName("Packing line screen");
        publish("FarmUpdate", farmAction("UpdateMonitorsAction", ids, Map.of("monitors", monitors)));
        await("the renamed monitor", () -> storedMonitors(farmId).get(0)
                                                                 .getMonitorName(), "Packing line screen"::equals);

        // The slide form saves the slide's settings; a form for no slide is the shed's default.
        publish("FarmUpdate", farmAction("DashboardConfigAction", ids, Map.of("id", slide.getId()
                                                                                       .toString(), "type", "Barcode", "startStation", 5, "endStation", 9)));
        publish("FarmUpdate", farmAction("DashboardConfigAction", ids, Map.of("packedColour", "#123456")));
        DashboardConfig saved = await("the configured slide", () -> storedMonitors(farmId).get(1)
                                                                                          .getSlideshow()
                                                                                          .get(0), s -> "Barcode".equals(s.getType()));
        // The start station is saved, and the slide keeps monitor number 2 even though the form
        // did not send it.
        assertEquals(5, saved.getStartStation());
        assertEquals(2, saved.getMonitorNumber());
        await("the shed's default", () -> storedFarm(farmId).getSystemPackingShed()
                                                           .getDefaultConfig()
                                                           .getPackedColour(), "#123456"::equals);

        // The queue is taken again before the list fetch.
        take("DataToWebClient");
        publish("MonitorsListDataFetch", "{" + ids + ",\"data\":{}}");
        // The list reply holds both monitors, with the renamed one first.
        awaitMessage("DataToWebClient", toWeb("MonitorsListWebUpdates", rows -> ((List<?>) rows).size() == 2 && "Packing line screen".equals(((Map<?, ?>) ((List<?>) rows).get(0)).get("monitorName"))));
        publish("DashboardConfigDataFetch", "{" + ids + ",\"data\":{}}");
        // The dashboard config reply comes under dashboard-config-service and carries the shed
        // default's packedColour.
        awaitMessage("DataToWebClient", toWeb("dashboard-config-service", config -> "#123456".equals(((Map<?, ?>) config).get("packedColour"))));
    }

    /**
     * Needs a display (under Xvfb: xvfb-run): the monitors are this host's screens.
     */
    @Test
    @EnabledIfEnvironmentVariable(named = "DISPLAY", matches = ".+")
    void resetFindsTheMonitorsOnThisHostsScreens()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        UUID farmId = farm.getId();
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + farm.getSystemPackingShed()
                                                                           .getId() + "\"";
        publish("FarmUpdate", farmAction("AddSimMonitorsFarmAction", ids, Map.of()));
        await("the remote monitor", () -> storedMonitors(farmId), m -> m.size() == 1 && m.get(0)
                                                                                         .isRemote());
        // The reset replaces the one remote monitor with non-remote monitors that have a positive
        // width.
        publish("FarmUpdate", farmAction("ResetMonitorsFarmAction", ids, Map.of()));
        List<Monitor> screens = await("this host's screens", () -> storedMonitors(farmId), m -> !m.isEmpty() && !m.get(0)
                                                                                                                .isRemote());
        assertTrue(screens.get(0)
                          .getMonitorXWidth() > 0);
    }
}
