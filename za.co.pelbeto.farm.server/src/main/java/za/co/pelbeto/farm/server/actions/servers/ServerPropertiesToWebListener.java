/*
 * Sends one grader server's connection properties to the server properties form. The server is
 * found with DeleteServerListener.findServer, so serverid/serverId, then serverNumber, then
 * comPort apply in that order.
 */
package za.co.pelbeto.farm.server.actions.servers;

import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Sends a server's message timings (data.serverId, else data.comPort) to the server properties form
 * (data service uwe-server-properties-service).
 */
@QueueDefinition("ServerPropertiesToWeb")
public class ServerPropertiesToWebListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        // An unknown farm, shed or server ends with no reply and no toast.
        Server server = packingShed == null ? null : DeleteServerListener.findServer(packingShed, message);
        if (server == null)
        {
            return;
        }
        sendToWeb(message, "uwe-server-properties-service", server.getProperties());
    }
}
