/*
 * Receive-side ACK20 reply for a SetSerialNumber command, passing the reply text and sent command
 * to AckMessage.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetSerialNumber;

/**
 * ACK20 is also declared by SetSerialNumberHardwareAcknowledge; only the constructor's command
 * type separates the two.
 */
@ReceiveMessageDefinition(ServerCommands.ACK20)
public class SetSerialNumberAcknowledge extends AckMessage<SetSerialNumberAcknowledge>
{
	public SetSerialNumberAcknowledge(String message, SetSerialNumber command)
	{
		super(message, command);
		setOption(20);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK20;
	}

}
