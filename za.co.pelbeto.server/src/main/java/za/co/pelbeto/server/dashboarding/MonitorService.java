/*
 * Rebuilds a shared MonitorsList from the local screen devices. resetMonitors empties the caller's
 * list first. It then adds one Monitor for each full-screen-capable device, in the order the
 * graphics environment reports them. Each Monitor gets a fresh random id, a number parsed from the
 * device ID, its real X and width, and a start X that places the monitors end to end.
 */
package za.co.pelbeto.server.dashboarding;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.util.UUID;

import za.co.pelbeto.client.graders.Monitor;
import za.co.pelbeto.client.graders.MonitorsList;

public class MonitorService {

    public void resetMonitors(MonitorsList monitors) {
        monitors.getMonitors().clear();
        GraphicsEnvironment ge =
                GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] screenDevices = ge.getScreenDevices();
        // Running left edge for the next added monitor: it starts at zero and grows by each added
        // monitor's width.
        double currentX = 0.0;
        boolean currentXTracked = false;
        for (GraphicsDevice screenDevice : screenDevices) {
            Rectangle bounds = screenDevice.getDefaultConfiguration().getBounds();
            // Devices without full-screen support are only logged, so they get no Monitor and add
            // no width to the running edge.
            if (screenDevice.isFullScreenSupported()) {
                System.out.println("full screen yes");
                // The monitor number is the device ID's trailing number: "\Display2" (Windows)
                // gives 2, ":0.1" (X11 screen 1) gives 1.
                int monitorNum = Integer.parseInt(screenDevice.getIDstring().replaceAll(".*\\D", ""));
                System.out.println("monitor : " + monitorNum);
                // Only the first negative-X device moves the running edge. For a left screen at X
                // -1920 and width 1920, then a screen at X 0, the start positions are -1920 and 0,
                // and the edge ends at the second screen's width.
                if (bounds.getX() < 0 && !currentXTracked) {
                    currentX = bounds.getX();
                    currentXTracked = true;
                }
                Monitor monitor = new Monitor();
                monitor.setId(UUID.randomUUID());
                monitor.setMonitorName("Display " + monitorNum);
                monitor.setMonitorNumber(monitorNum);
                monitor.setMonitorXPosition(bounds.getX());
                monitor.setMonitorXWidth(bounds.getWidth());
                monitor.setMonitorStartXPosition(currentX);
                System.out.println("monitor added : " + monitorNum + " / " + monitor.getMonitorStartXPosition() + " / " + monitor.getMonitorXPosition() + " / " + monitor.getMonitorXWidth());
                currentX += monitor.getMonitorXWidth();
                monitors.getMonitors().add(monitor);
            } else {
                System.out.println("full screen no");
            }
        }
    }
}
