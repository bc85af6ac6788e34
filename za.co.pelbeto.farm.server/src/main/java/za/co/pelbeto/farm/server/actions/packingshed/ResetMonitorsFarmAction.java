package za.co.pelbeto.farm.server.actions.packingshed;

import com.dradetor.client.IGuiceContext;

import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.server.dashboarding.MonitorService;

/**
 * The monitors screen's reset: the shed's monitors are found again from this host's screens, and
 * every slide configuration goes with the old monitors.
 */
@FarmActionable(FarmAction.ResetMonitorsFarmAction)
public class ResetMonitorsFarmAction extends MonitorsAction<ResetMonitorsFarmAction>
{
    @Override
    protected boolean change(PackingShed<?> packingShed)
    {
        IGuiceContext.get(MonitorService.class)
                     .resetMonitors(packingShed.getMonitors());
        packingShed.getSlideshow()
                   .clear();
        packingShed.getDashboardConfigurations()
                   .clear();
        webReplies.sendToast(getServerMessage(), true, "Monitors Reset", packingShed.getMonitorCount() + " monitors found");
        return true;
    }
}
