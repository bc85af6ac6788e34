/*
 * Binds the ACK27 reply to a SetDeviceModeEnabled request to its own AckMessage type; acknowledge
 * is left to AckMessage.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetDeviceModeEnabled;

@ReceiveMessageDefinition(ServerCommands.ACK27)
public class SetDeviceModeAcknowledge extends AckMessage<SetDeviceModeAcknowledge>
{
    /**
     * Does not set an option, unlike the public constructor.
     */
    SetDeviceModeAcknowledge()
    {
        //Default constructor
    }

    /**
     * Option 27 matches ACK27, and SetDeviceModeDisabledAcknowledge uses the same command and
     * option.
     */
    public SetDeviceModeAcknowledge(String message, SetDeviceModeEnabled txMessage)
    {
        super(message, txMessage);
        setOption(27);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.ACK27;
    }
}
