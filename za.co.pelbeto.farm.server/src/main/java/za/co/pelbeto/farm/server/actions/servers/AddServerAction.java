/*
 * Stores a grader server that the messaging server reports after registering its port. The server
 * is read as JSON from the server property. If the shed already holds a server with that number,
 * its graders are carried onto the incoming one. The server is then added to the shed under its
 * connection's com port, the farm is stored, and a servers list refresh is published for the
 * shed's group.
 */
package za.co.pelbeto.farm.server.actions.servers;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;

/**
 * The messaging server registered a grader server's port (property server): the shed keeps the
 * registered server, its connection and timings, under its number.
 */
@FarmActionable(FarmAction.AddServerAction)
public class AddServerAction extends DefaultFarmAction<AddServerAction>
{
    @Inject
    @Named("ServersListDataFetch")
    private QueuePublisher serversListDataFetchPublisher;

    @Override
    public void perform() throws Exception
    {
        Farm<?> farm = getFarm();
        PackingShed<?> packingShed = getPackingShed(farm);
        // Without a shed, nothing is parsed or stored.
        if (packingShed == null)
        {
            return;
        }
        Server server = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                     .readValue(getPropertyString("server"), Server.class);
        // The lookup is by server number, not by port, so a server re-registered on a new port
        // still inherits its graders.
        Server existing = packingShed.getServer(server.getServerNumber());
        if (existing != null)
        {
            // Graders keep what the farm knows of them (enabled, settings); the port brings the rest.
            for (Grader grader : existing.getGraders())
            {
                // The existing grader objects are added as they are, so the state the farm keeps
                // on them survives the re-registration.
                server.addGrader(grader, packingShed);
            }
        }
        // The server JSON must include a connection; its com port is the key passed to addServer.
        packingShed.addServer(server, server.getConnection()
                                            .getComPort());
        saveFarm(farm);
        // The refresh carries only the farm id, the shed id and the group flag.
        serversListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                       .setPackshedId(packingShed.getId())
                                                                                       .setSendToGroup(true)));
    }
}
