package za.co.pelbeto.farm.server.actions.servers;

import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * The servers with their port status for the top bar (data service ServerStatusListWebUpdates).
 */
@QueueDefinition("ServerStatusListDataFetch")
public class ServerStatusListListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        sendToWeb(message, "ServerStatusListWebUpdates", ServersListListener.serverRows(this, message));
    }
}
