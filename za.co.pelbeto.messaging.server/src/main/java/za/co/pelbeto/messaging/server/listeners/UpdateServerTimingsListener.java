/*
 * Applies new timing properties to one com port. The port number and a property map are read from
 * the message data, and the map is converted into UWEGraderConnectionProperties with the default
 * object mapper. The result is stored through ComPortQueueLoader, and the message is then
 * republished on FarmUpdate as a FarmIdentifiableAction tagged UpdatePropertiesServerAction.
 */
package za.co.pelbeto.messaging.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Map;

import lombok.extern.java.Log;

import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;
import za.co.pelbeto.messaging.server.senders.ComPortQueueLoader;

@QueueDefinition(
        value = "UpdateServerTimings",
        options = @QueueOptions(
                fetchCount = 1))
@Log
public class UpdateServerTimingsListener
        extends DefaultListener
{

    @Inject
    @Named("FarmUpdate")
    private QueuePublisher farmUpdatePublisher;

    @Override
    public void consume(UWEServerMessage message) throws JsonProcessingException
    {
        var data = (Map) message.getData();
        // The data must hold an Integer comPort, for example comPort 3 with a properties map. A
        // missing value fails the unboxing with a NullPointerException, and a Long or String value
        // fails with a ClassCastException.
        var comPort = (int) data.get("comPort");
        var props = (Map<String, Object>) data.get("properties");

        ComPortQueueLoader queueLoader = IGuiceContext.get(ComPortQueueLoader.class);
        UWEGraderConnectionProperties<?> properties = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).convertValue(props, UWEGraderConnectionProperties.class);
        // Replaces any timings already stored for the port. The loader keeps them in a static map,
        // so every instance sees the change.
        queueLoader.setPortTimings(comPort, properties);
        log.config("Updated com port [" + comPort + "] timings");
        FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(message);
        fia.setFarmAction(FarmAction.UpdatePropertiesServerAction);
        farmUpdatePublisher.publish(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).writeValueAsString(fia));
    }
}
