/*
 * Binds the ACK16 reply to a SetAutoZeroTracking request to its own AckMessage type; acknowledge
 * is left to AckMessage.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetAutoZeroTracking;

@ReceiveMessageDefinition(ServerCommands.ACK16)
public class SetAutoZeroTrackingAcknowledge extends AckMessage<SetAutoZeroTrackingAcknowledge>
{
    /**
     * Does not set an option, unlike the public constructor.
     */
    SetAutoZeroTrackingAcknowledge()
    {
        //Default constructor
    }

    public SetAutoZeroTrackingAcknowledge(String message, SetAutoZeroTracking txMessage)
    {
        super(message, txMessage);
        // Option 16 matches the ACK16 command this class is registered for.
        setOption(16);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.ACK16;
    }
}
