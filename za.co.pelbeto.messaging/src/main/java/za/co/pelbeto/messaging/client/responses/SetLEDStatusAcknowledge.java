/*
 * Receive-side ACK38 reply for a SetLEDStatus command; it hands the reply text and the sent
 * command to AckMessage and records option 38.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetLEDStatus;

@ReceiveMessageDefinition(ServerCommands.ACK38)
public class SetLEDStatusAcknowledge extends AckMessage<SetLEDStatusAcknowledge>
{

	public SetLEDStatusAcknowledge(String message,
	                               SetLEDStatus command)
	{
		super(message, command);
		// Keep this number in step with ACK38 in the annotation and getCommand.
		setOption(38);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK38;
	}

}
