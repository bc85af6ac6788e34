/*
 * Deletes a grader server from a shed and has its port stopped. The farm, shed and server are
 * looked up in turn, and the server lookup goes through findServer, which
 * ServerPropertiesToWebListener also uses. If any lookup fails, a failure toast is sent and
 * nothing changes. Otherwise the server's grader locations are dropped, the server is removed and
 * the farm is saved. A stop request is then published only if the server had a connection,
 * followed by a success toast and a servers-list refresh for the group.
 */
package za.co.pelbeto.farm.server.actions.servers;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Deletes a grader server (data.serverid, else data.serverNumber or data.comPort) from the shed
 * with its graders, and has the messaging server close its port (StopServer).
 */
@QueueDefinition("DeleteServer")
public class DeleteServerListener extends DefaultFarmListener
{
    /**
     * Publishes the port-stop request; used only when the deleted server has a connection.
     */
    @Inject
    @Named("StopServer")
    private QueuePublisher stopServerPublisher;

    /**
     * Publishes the request that rebuilds the servers table after a deletion.
     */
    @Inject
    @Named("ServersListDataFetch")
    private QueuePublisher serversListDataFetchPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        // Each lookup runs only if the one before it found something, so a missing farm or shed
        // also ends with server null and the failure toast.
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        Server server = packingShed == null ? null : findServer(packingShed, message);
        if (server == null)
        {
            sendToast(message, false, "Server Not Deleted", "No such server on the packing shed");
            return;
        }
        // The shed's grader location map is keyed by grader number; the entry for each of this
        // server's graders is removed before the server itself goes.
        for (Grader grader : server.getGraders())
        {
            packingShed.getGradersServerLocation()
                       .remove(grader.getGraderNumber());
        }
        packingShed.removeServer(server);
        // The farm is saved before the stop request is published, so the removal is stored even if
        // publishing fails.
        saveFarm(farm);
        if (server.getConnection() != null)
        {
            // The stop message is a copy of the delete request with the server's com port added
            // under comPort.
            UWEServerMessage stop = message.copy();
            stop.getData()
                .put("comPort", server.getConnection()
                                      .getComPort());
            stopServerPublisher.publish(writeValueAsString(stop));
        }
        sendToast(message, true, "Server Deleted", "Server " + server.getServerNumber() + " has been deleted");
        // A new message carrying only the farm and shed ids is marked for the group rather than
        // answering the requesting socket alone.
        serversListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                       .setPackshedId(packingShed.getId())
                                                                                       .setSendToGroup(true)));
    }

    /**
     * Tries three keys in order of precedence: serverid (lowercase first, then serverId), then
     * serverNumber, then comPort. For example, {serverid: "", serverNumber: "3"} skips the blank
     * id and returns server 3. An id that is not a UUID string throws IllegalArgumentException,
     * and a non-integer number or port throws NumberFormatException.
     */
    static Server findServer(PackingShed<?> packingShed, UWEServerMessage message)
    {
        Object serverId = message.getData()
                                 .get("serverid") != null ? message.getData()
                                                                   .get("serverid") : message.getData()
                                                                                             .get("serverId");
        if (serverId != null && !serverId.toString()
                                         .isBlank())
        {
            return packingShed.getServer(UUID.fromString(serverId.toString()));
        }
        if (message.getData()
                   .get("serverNumber") != null)
        {
            return packingShed.getServer(Integer.parseInt(message.getData()
                                                                 .get("serverNumber")
                                                                 .toString()));
        }
        if (message.getData()
                   .get("comPort") != null)
        {
            // The comPort value goes to the getServer overload with true as its second argument,
            // not the by-number lookup above.
            return packingShed.getServer(Integer.parseInt(message.getData()
                                                                 .get("comPort")
                                                                 .toString()), true);
        }
        // None of the three keys was given.
        return null;
    }
}
