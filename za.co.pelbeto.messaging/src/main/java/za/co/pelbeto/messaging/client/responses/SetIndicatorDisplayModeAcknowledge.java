/*
 * Receive-side ACK9 reply tied to the SetIndicatorDisplayMode command that was sent; the
 * constructor passes the raw reply text and that command to AckMessage.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetIndicatorDisplayMode;

@ReceiveMessageDefinition(ServerCommands.ACK9)
public class SetIndicatorDisplayModeAcknowledge extends AckMessage<SetIndicatorDisplayModeAcknowledge>
{

	public SetIndicatorDisplayModeAcknowledge(String message,
	                                          SetIndicatorDisplayMode command)
	{
		super(message, command);
		// Option 9 matches the ACK9 code returned by getCommand, so change the two together.
		setOption(9);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK9;
	}

}
