/*
 * Replaces a shed's monitors wholesale with the list in the message's monitors data. The shed's
 * monitor list and slideshow are cleared and rebuilt from the incoming monitors, so any monitor or
 * slide left out of the message is dropped. Each slide is tagged with its monitor and also added
 * to the shed's slideshow, which keeps the two lists in step.
 */
package za.co.pelbeto.farm.server.actions.packingshed;

import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import java.util.List;

import za.co.pelbeto.client.dashboards.DashboardConfig;
import za.co.pelbeto.client.graders.Monitor;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.farm.server.FarmActionable;

/**
 * The monitors screen's save-all (data.monitors, every monitor with its slideshow as the screen
 * shows them): the shed's monitors and its slideshow become those.
 */
@FarmActionable(FarmAction.UpdateMonitorsAction)
public class UpdateMonitorsAction extends MonitorsAction<UpdateMonitorsAction>
{
    @Override
    protected boolean change(PackingShed<?> packingShed)
    {
        Object saved = getServerMessage().getData()
                                         .get("monitors");
        if (saved == null)
        {
            // No monitors key means no change, and false stops the base action from saving or
            // broadcasting. An empty list, by contrast, clears every monitor.
            return false;
        }
        List<Monitor> monitors = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                              .convertValue(saved, new TypeReference<List<Monitor>>() {});
        packingShed.getMonitors()
                   .getMonitors()
                   .clear();
        packingShed.getSlideshow()
                   .clear();
        for (Monitor monitor : monitors)
        {
            for (DashboardConfig slide : monitor.getSlideshow())
            {
                // Each slide is tagged with the monitor that carried it, so the shed-level
                // slideshow can tell which screen shows it.
                slide.setMonitor(monitor);
                packingShed.getSlideshow()
                           .add(slide);
            }
            packingShed.getMonitors()
                       .getMonitors()
                       .add(monitor);
        }
        // The toast goes out before the base action stores the farm.
        webReplies.sendToast(getServerMessage(), true, "Monitors Saved", monitors.size() + " monitors saved");
        return true;
    }
}
