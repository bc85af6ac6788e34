/*
 * Handles the ACK2 reply to a RecallPackInstructions request. It publishes a server message to the
 * SetScreenResponse queue carrying the system farm, packshed and session ids plus both this reply
 * and the original request.
 */
package za.co.pelbeto.messaging.client.responses;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.RecallPackInstructions;

@ReceiveMessageDefinition(ServerCommands.ACK2)
public class RecallPackInstructionsAcknowledge extends AckMessage<RecallPackInstructionsAcknowledge>
{
    /**
     * JsonIgnore keeps the publisher out of the JSON written for the server message, which embeds
     * this reply.
     */
    @Inject
    @JsonIgnore
    @Named("SetScreenResponse")
    private QueuePublisher setScreenResponsePublisher;

    RecallPackInstructionsAcknowledge()
    {
        //Default constructor
    }

    public RecallPackInstructionsAcknowledge(String message, RecallPackInstructions txMessage)
    {
        // Option 2 matches the ACK2 command.
        super(message, txMessage);
        setOption(2);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.ACK2;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean acknowledge(TxMessage<?, ?> txMessage, String clientID) throws Exception
    {
        super.acknowledge(txMessage, clientID);
        // The cast throws ClassCastException for any other request type, before anything is built
        // or published.
        RecallPackInstructions expected = (RecallPackInstructions) txMessage;
        UWEServerMessage serverMessage = new UWEServerMessage();
        serverMessage.setFarmId(getSystemFarmId());
        serverMessage.setPackshedId(getSystemPackingShedId());
        serverMessage.setPackingSessionId(getSystemPackingSessionId());

        serverMessage.getData()
                .put("message", this);
        // The request goes under originatingMessage so a consumer gets what was asked alongside
        // the reply.
        serverMessage.getData()
                .put("originatingMessage", txMessage);

        String json = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                .writeValueAsString(serverMessage);

        // Injects on demand when the instance was created without injection. The JSON is already
        // written by this point, so this order does not affect the payload.
        if (setScreenResponsePublisher == null)
        {
            IGuiceContext.instance()
                    .inject()
                    .injectMembers(this);
        }

        setScreenResponsePublisher.publish(json);

        return true;
    }
}
