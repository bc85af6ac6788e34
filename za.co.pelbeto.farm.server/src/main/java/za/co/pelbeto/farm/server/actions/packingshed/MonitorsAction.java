package za.co.pelbeto.farm.server.actions.packingshed;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;

/**
 * Base of the monitors screen's farm actions: the subclass changes the shed's monitors and slides,
 * the farm is stored and the monitors list goes to every monitors screen (group
 * MonitorsListWebUpdates).
 */
public abstract class MonitorsAction<J extends MonitorsAction<J>> extends DefaultFarmAction<J>
{
    /**
     * Changes the shed; false when there was nothing to change.
     */
    protected abstract boolean change(PackingShed<?> packingShed) throws Exception;

    @Override
    public void perform() throws Exception
    {
        Farm<?> farm = getFarm();
        PackingShed<?> packingShed = getPackingShed(farm);
        if (packingShed == null || !change(packingShed))
        {
            return;
        }
        saveFarm(farm);
        webReplies.sendToGroup(getServerMessage(), UWEWebSocketGroups.MonitorsListWebUpdates.toString(), packingShed.getMonitors()
                                                                                                                  .getMonitors());
    }
}
