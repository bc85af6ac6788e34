/*
 * Applies a grader server port status change and then sends the shed's server rows to the
 * ServerStatusListWebUpdates group. The server is located with DeleteServerListener.findServer.
 * The newStatus text must exactly name a ComPortStatus constant.
 */
package za.co.pelbeto.farm.server.actions.servers;

import com.dradetor.cerial.enumerations.ComPortStatus;
import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * A grader server's port changed status (data.serverNumber, data.newStatus): the shed's server
 * shows it, and every servers status display is refreshed.
 */
@QueueDefinition("ComPortStatusUpdate")
public class ComPortStatusUpdateListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        Server server = packingShed == null ? null : DeleteServerListener.findServer(packingShed, message);
        // Needs a found server, a connection and a newStatus; without any of them only the refresh
        // runs.
        if (server != null && server.getConnection() != null && message.getData()
                                                                       .get("newStatus") != null)
        {
            // Enum valueOf is exact and case-sensitive; unmatched text throws
            // IllegalArgumentException before the refresh below is sent.
            server.getConnection()
                  .setComPortStatus(ComPortStatus.valueOf(message.getData()
                                                                 .get("newStatus")
                                                                 .toString()), true);
        }
        // Built fresh, so the reply carries only the farm, the shed and the group flag.
        UWEServerMessage group = new UWEServerMessage().setFarmId(message.getFarmId())
                                                       .setPackshedId(message.getPackshedId())
                                                       .setSendToGroup(true);
        // The rows come from ServersListListener.serverRows, resolved from the same farm and shed
        // ids.
        sendToWeb(group, "ServerStatusListWebUpdates", ServersListListener.serverRows(this, group));
    }
}
