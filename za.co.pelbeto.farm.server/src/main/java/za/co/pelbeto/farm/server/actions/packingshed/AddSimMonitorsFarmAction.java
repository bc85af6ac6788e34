/*
 * Appends a remote monitor to the shed's monitor list, with a fresh id and the next monitor number
 * after the highest in use. change always returns true.
 */
package za.co.pelbeto.farm.server.actions.packingshed;

import java.util.List;
import java.util.UUID;

import za.co.pelbeto.client.graders.Monitor;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.farm.server.FarmActionable;

/**
 * The monitors screen's add-remote-monitor: one more monitor, numbered after the others, that is
 * shown on another machine rather than on this host's screens.
 */
@FarmActionable(FarmAction.AddSimMonitorsFarmAction)
public class AddSimMonitorsFarmAction extends MonitorsAction<AddSimMonitorsFarmAction>
{
    @Override
    protected boolean change(PackingShed<?> packingShed)
    {
        List<Monitor> monitors = packingShed.getMonitors()
                                            .getMonitors();
        // The number is the highest in use plus one: monitors 1, 2 and 5 give 6, and an empty list
        // gives 1, so gaps are never reused.
        int monitorNumber = monitors.stream()
                                    .mapToInt(Monitor::getMonitorNumber)
                                    .max()
                                    .orElse(0) + 1;
        Monitor monitor = new Monitor();
        monitor.setId(UUID.randomUUID());
        monitor.setMonitorNumber(monitorNumber);
        monitor.setMonitorName("Remote Display " + monitorNumber);
        monitor.setRemote(true);
        // The monitor is added straight to the list getMonitors returns; no other step registers
        // it here.
        monitors.add(monitor);
        return true;
    }
}
