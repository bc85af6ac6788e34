/*
 * Handles the ACK19 reply to a SavePackInstructionSingleCommand. The reply's returned checksum is
 * first compared with the checksum the request expects. A server message holding the system farm,
 * packshed and session ids, this reply and the request is then serialised and published to the
 * SavePackInstructionSuccess queue, whether or not the checksums agree.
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
import za.co.pelbeto.messaging.client.packinstructions.SavePackInstructionSingleCommand;

@ReceiveMessageDefinition(ServerCommands.ACK19)
public class SavePackInstructionSingleCommandAcknowledge extends AckMessage<SavePackInstructionSingleCommandAcknowledge>
{
    /**
     * Excluded from JSON because this reply is embedded in the published server message.
     */
    @Inject
    @Named("SavePackInstructionSuccess")
    @JsonIgnore
    private QueuePublisher savePackInstructionSuccessPublisher;

    SavePackInstructionSingleCommandAcknowledge()
    {
        //Default constructor
    }

    public SavePackInstructionSingleCommandAcknowledge(String message, SavePackInstructionSingleCommand txMessage)
    {
        super(message, txMessage);
        // Option 19 matches the ACK19 command.
        setOption(19);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.ACK19;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean acknowledge(TxMessage<?, ?> txMessage, String clientID) throws Exception
    {
        super.acknowledge(txMessage, clientID);
        // Throws ClassCastException before any publishing if the request is some other type.
        SavePackInstructionSingleCommand expected = (SavePackInstructionSingleCommand) txMessage;
        UWEServerMessage serverMessage = new UWEServerMessage();
        serverMessage.setFarmId(getSystemFarmId());
        serverMessage.setPackshedId(getSystemPackingShedId());
        serverMessage.setPackingSessionId(getSystemPackingSessionId());

        serverMessage.getData()
                .put("message", this);
        serverMessage.getData()
                .put("originatingMessage", txMessage);

        // The second content string is read as a decimal integer. With an expected checksum of
        // 512, "512" leaves the flag as it was and "511" sets it false. The flag is never set back
        // to true here.
        if (!expected.getExpectedChecksum()
                .equals(Integer.valueOf(getContentString2())))
        {
            txMessage.setResponseAsExpected(false);
        }

        // Serialised after the checksum comparison, so the published request carries the mismatch
        // flag.
        String json = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                .writeValueAsString(serverMessage);
        // Injects on demand when the instance was built without injection.
        if (savePackInstructionSuccessPublisher == null)
        {
            IGuiceContext.instance()
                    .inject()
                    .injectMembers(this);
        }

        savePackInstructionSuccessPublisher.publish(json);
        return true;
    }
}
