/*
 * Handles the ACK1 reply to a SavePackInstructions request by publishing this reply's own JSON to
 * the SavePackInstructionSuccess queue.
 */
package za.co.pelbeto.messaging.client.responses;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.packinstructions.SavePackInstructions;

@ReceiveMessageDefinition(ServerCommands.ACK1)
public class SavePackInstructionsAcknowledge extends AckMessage<SavePackInstructionsAcknowledge>
{
    /**
     * JsonIgnore keeps the publisher out of the toJson output that gets published.
     */
    @Inject
    @JsonIgnore
    @Named("SavePackInstructionSuccess")
    private QueuePublisher savePackInstructionSuccessPublisher;

    SavePackInstructionsAcknowledge()
    {
        //Default constructor
    }

    public SavePackInstructionsAcknowledge(String message, SavePackInstructions txMessage)
    {
        super(message, txMessage);
        // Option 1 matches the ACK1 command.
        setOption(1);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.ACK1;
    }

    @Override
    public boolean acknowledge(TxMessage<?, ?> txMessage, String clientID) throws Exception
    {
        super.acknowledge(txMessage, clientID);

        // Injects on demand when the instance was created without injection.
        if (savePackInstructionSuccessPublisher == null)
        {
            IGuiceContext.instance()
                    .inject()
                    .injectMembers(this);
        }
        // Publishes the bare reply, not the UWEServerMessage wrapper that
        // SavePackInstructionSingleCommandAcknowledge sends to a queue of the same name, so that
        // queue receives both shapes.
        savePackInstructionSuccessPublisher.publish(toJson());
        return true;
    }
}
