/*
 * Binds the ACK23 reply to a SetTareWasteWeight request to its own AckMessage type, with
 * acknowledge left to AckMessage.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetTareWasteWeight;

@ReceiveMessageDefinition(ServerCommands.ACK23)
public class SetGraderTareWeightAcknowledge extends AckMessage<SetGraderTareWeightAcknowledge>
{
    /**
     * This is the only constructor, so creating an instance needs the request; option 23 matches
     * ACK23.
     */
    public SetGraderTareWeightAcknowledge(String message, SetTareWasteWeight txMessage)
    {
        super(message, txMessage);
        setOption(23);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.ACK23;
    }
}
