/*
 * Receive-side ACK28 reply for a SetLoraRFPower command; the class name differs from the command
 * name, but the constructor accepts only that command type.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.lora.SetLoraRFPower;

@ReceiveMessageDefinition(ServerCommands.ACK28)
public class SetRFPowerAcknowledge extends AckMessage<SetRFPowerAcknowledge>
{
	public SetRFPowerAcknowledge(String message, SetLoraRFPower command)
	{
		super(message, command);
		// Option 28 mirrors the ACK28 code returned by getCommand.
		setOption(28);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK28;
	}

}
