/*
 * Saves one dashboard configuration, sent as message data, into a packing shed. The data is mapped
 * to a DashboardConfig with defaults applied, and every monitor slide with the same id is replaced
 * by it. If any slide matched, the shed's slideshow swaps its entry of that id for the new one;
 * otherwise the configuration becomes the shed default. In both cases the shed's saved
 * configurations keep one entry of that id, the new one.
 */
package za.co.pelbeto.farm.server.actions.packingshed;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import java.util.List;

import za.co.pelbeto.client.dashboards.DashboardConfig;
import za.co.pelbeto.client.graders.Monitor;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.farm.server.FarmActionable;

/**
 * The slide form's save (the form's settings as data): the shed keeps the configuration by id; the
 * slide of that id on a monitor takes it, and a configuration that is no monitor's slide becomes
 * the shed's default, which new slides start from.
 */
@FarmActionable(FarmAction.DashboardConfigAction)
public class DashboardConfigAction extends MonitorsAction<DashboardConfigAction>
{
    @Override
    protected boolean change(PackingShed<?> packingShed)
    {
        DashboardConfig config = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                              .convertValue(getServerMessage().getData(), DashboardConfig.class)
                                              .applyDefaults();
        boolean onMonitor = false;
        for (Monitor monitor : packingShed.getMonitors()
                                          .getMonitors())
        {
            List<DashboardConfig> slideshow = monitor.getSlideshow();
            for (int i = 0; i < slideshow.size(); i++)
            {
                // Slides are matched by id only, so the configuration must carry an id.
                if (config.getId()
                          .equals(slideshow.get(i)
                                           .getId()))
                {
                    // The matching slide is replaced, not merged, so fields left out of the form
                    // take their applyDefaults values rather than the old slide's.
                    slideshow.set(i, config.setMonitor(monitor));
                    onMonitor = true;
                }
            }
        }
        if (onMonitor)
        {
            // Removing before adding keeps a single slideshow entry per id.
            packingShed.getSlideshow()
                       .removeIf(slide -> config.getId()
                                                .equals(slide.getId()));
            packingShed.getSlideshow()
                       .add(config);
        }
        else
        {
            packingShed.setDefaultConfig(config);
        }
        packingShed.getDashboardConfigurations()
                   .removeIf(saved -> config.getId()
                                            .equals(saved.getId()));
        packingShed.getDashboardConfigurations()
                   .add(config);
        // Always reports a change, so the base action stores the farm and broadcasts the monitors
        // list.
        return true;
    }
}
