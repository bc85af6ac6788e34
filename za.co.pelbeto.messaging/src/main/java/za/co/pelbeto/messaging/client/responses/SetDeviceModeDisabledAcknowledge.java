/*
 * Binds the ACK27 reply to a SetDeviceModeDisabled request to its own AckMessage type, sharing
 * command and option 27 with SetDeviceModeAcknowledge.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetDeviceModeDisabled;

@ReceiveMessageDefinition(ServerCommands.ACK27)
public class SetDeviceModeDisabledAcknowledge extends AckMessage<SetDeviceModeDisabledAcknowledge>
{
    /**
     * This is the only constructor, so creating an instance needs the sent request.
     */
    public SetDeviceModeDisabledAcknowledge(String message, SetDeviceModeDisabled txMessage)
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
