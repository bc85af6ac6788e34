/*
 * Receive-side ACK32 reply for a SetMenuMode command; the constructor passes the reply text and
 * command to AckMessage and sets option 32.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetMenuMode;

@ReceiveMessageDefinition(ServerCommands.ACK32)
public class SetMenuModeAcknowledge extends AckMessage<SetMenuModeAcknowledge>
{

	public SetMenuModeAcknowledge(String message, SetMenuMode command)
	{
		super(message, command);
		// Option 32 mirrors the ACK32 code from getCommand and the class annotation.
		setOption(32);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK32;
	}

}
