/*
 * Adds a slide to one monitor of the shed: it finds the monitor whose id matches data.monitorId,
 * copies the shed's default dashboard config into a new slide, and appends it to both the
 * monitor's slideshow and the shed's slideshow. change returns false when no monitor matches and
 * true after the slide is added.
 */
package za.co.pelbeto.farm.server.actions.packingshed;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import java.util.UUID;

import za.co.pelbeto.client.dashboards.DashboardConfig;
import za.co.pelbeto.client.graders.Monitor;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.farm.server.FarmActionable;

/**
 * A monitor's add-slide (data.monitorId): a new slide with the shed's default dashboard settings at
 * the end of the monitor's slideshow.
 */
@FarmActionable(FarmAction.AddMonitorSlideAction)
public class AddMonitorSlideAction extends MonitorsAction<AddMonitorSlideAction>
{
    @Override
    protected boolean change(PackingShed<?> packingShed)
    {
        Object monitorId = getServerMessage().getData()
                                             .get("monitorId");
        // Ids are compared as strings, so data.monitorId can arrive as a UUID or as its text; a
        // null id matches no monitor.
        Monitor monitor = packingShed.getMonitors()
                                     .getMonitors()
                                     .stream()
                                     .filter(m -> monitorId != null && monitorId.toString()
                                                                                .equals(String.valueOf(m.getId())))
                                     .findFirst()
                                     .orElse(null);
        if (monitor == null)
        {
            return false;
        }
        // convertValue builds a new DashboardConfig from the shed default, so the slide does not
        // share the default's object. Its order is the monitor's current slide count: a monitor
        // with 3 slides gets order 3.
        DashboardConfig slide = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                             .convertValue(packingShed.getDefaultConfig(), DashboardConfig.class)
                                             .setId(UUID.randomUUID())
                                             .setOrder(monitor.getSlideshow()
                                                              .size())
                                             .setMonitor(monitor);
        monitor.getSlideshow()
               .add(slide);
        // The same slide object is added to the shed's slideshow as well, so both lists hold it.
        packingShed.getSlideshow()
                   .add(slide);
        return true;
    }
}
