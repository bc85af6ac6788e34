/*
 * Receive-side ACK20 reply for a SetSerialNumberHardware command, built on AckMessage with the
 * reply text and the command it answers.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetSerialNumberHardware;

@ReceiveMessageDefinition(ServerCommands.ACK20)
public class SetSerialNumberHardwareAcknowledge extends AckMessage<SetSerialNumberHardwareAcknowledge>
{
	public SetSerialNumberHardwareAcknowledge(String message,
	                                      SetSerialNumberHardware command)
	{
		super(message, command);
		// Option 20 is shared with SetSerialNumberAcknowledge, matching the ACK20 code both
		// return.
		setOption(20);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK20;
	}

}
