/*
 * Receive-side ACK27 reply for a SetPackInstructionImages command; it hands the reply text and
 * that command to AckMessage and records option 27.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.packinstructions.SetPackInstructionImages;

@ReceiveMessageDefinition(ServerCommands.ACK27)
public class SetPackInstructionImagesAcknowledge extends AckMessage<SetPackInstructionImagesAcknowledge>
{

	public SetPackInstructionImagesAcknowledge(String message,
	                                       SetPackInstructionImages command)
	{
		super(message, command);
		// Option 27 matches ACK27 in the annotation and getCommand; change all three together.
		setOption(27);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK27;
	}

}
