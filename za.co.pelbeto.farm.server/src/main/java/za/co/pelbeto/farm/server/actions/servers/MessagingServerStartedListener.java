/*
 * Answers the messaging server's start-up by publishing one StartAllServers message that holds all
 * of the shed's grader servers. Nothing is published when the farm or shed cannot be found or the
 * shed has no servers.
 */
package za.co.pelbeto.farm.server.actions.servers;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * The messaging server has started: it is handed the system shed's grader servers to register and
 * open (StartAllServers).
 */
@QueueDefinition("MessagingServerStarted")
public class MessagingServerStartedListener extends DefaultFarmListener
{
    @Inject
    @Named("StartAllServers")
    private QueuePublisher startAllServersPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        // With no servers there is nothing to start, so no message is sent at all.
        if (packingShed == null || packingShed.getServers()
                                              .isEmpty())
        {
            return;
        }
        // A fresh message carries only the farm and shed ids; it is not a copy of the incoming
        // one.
        UWEServerMessage start = new UWEServerMessage().setFarmId(farm.getId())
                                                       .setPackshedId(packingShed.getId());
        // The server list is serialized to a JSON string and stored as the value of data.servers,
        // so it travels as a string nested inside the outer JSON message.
        start.getData()
             .put("servers", writeValueAsString(packingShed.getServers()));
        startAllServersPublisher.publish(writeValueAsString(start));
    }
}
