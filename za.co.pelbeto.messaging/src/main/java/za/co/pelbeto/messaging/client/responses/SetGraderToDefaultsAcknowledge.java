/*
 * Binds the ACK18 reply to a SetGraderToDefaults request to its own AckMessage type, with
 * acknowledge left to AckMessage.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetGraderToDefaults;

@ReceiveMessageDefinition(ServerCommands.ACK18)
public class SetGraderToDefaultsAcknowledge extends AckMessage<SetGraderToDefaultsAcknowledge>
{
    /**
     * This is the only constructor, so creating an instance needs the request; option 18 matches
     * ACK18.
     */
    public SetGraderToDefaultsAcknowledge(String message, SetGraderToDefaults txMessage)
    {
        super(message, txMessage);
        setOption(18);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.ACK18;
    }
}
