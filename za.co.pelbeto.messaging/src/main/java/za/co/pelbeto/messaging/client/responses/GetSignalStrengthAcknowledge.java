/*
 * Binds the RRS reply to a GetSignalStrength request to its own message type; acknowledge is left
 * to RxMessage.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.GetSignalStrength;

@ReceiveMessageDefinition(ServerCommands.RRS)
public class GetSignalStrengthAcknowledge extends RxMessage<GetSignalStrengthAcknowledge>
{
    /**
     * This package-private no-argument constructor exists alongside the public one below, which
     * needs the sent request.
     */
    GetSignalStrengthAcknowledge()
    {
        //Default constructor
    }

    /**
     * There is no setOption call here, unlike the ACK replies.
     */
    public GetSignalStrengthAcknowledge(String message, GetSignalStrength txMessage)
    {
        super(message, txMessage);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.RRS;
    }
}
