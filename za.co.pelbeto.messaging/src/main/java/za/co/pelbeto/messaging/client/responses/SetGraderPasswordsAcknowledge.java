/*
 * Binds the ACK12 reply to a SetGraderPasswords request to its own AckMessage type, with
 * acknowledge left to AckMessage.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetGraderPasswords;

@ReceiveMessageDefinition(ServerCommands.ACK12)
public class SetGraderPasswordsAcknowledge extends AckMessage<SetGraderPasswordsAcknowledge>
{
    /**
     * This is the only constructor, so creating an instance needs the request; option 12 matches
     * ACK12.
     */
    public SetGraderPasswordsAcknowledge(String message, SetGraderPasswords txMessage)
    {
        super(message, txMessage);
        setOption(12);
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.ACK12;
    }
}
