/*
 * Answers a MonitorsListDataFetch message with the shed's monitors, each with its slideshow, on
 * the MonitorsListWebUpdates channel. The monitor-changing actions broadcast on that same channel
 * after they save.
 */
package za.co.pelbeto.farm.server.actions.packingshed;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * The shed's monitors with their slideshows (data service MonitorsListWebUpdates).
 */
@QueueDefinition("MonitorsListDataFetch")
public class MonitorsListListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        // Unlike the dashboard configuration fetch, a missing farm or shed still gets a reply, an
        // empty list, so the requester always receives an answer.
        sendToWeb(message, UWEWebSocketGroups.MonitorsListWebUpdates.toString(), packingShed == null ? List.of() : packingShed.getMonitors()
                                                                                                                            .getMonitors());
    }
}
