/*
 * Receive-side ACK14 reply for a SetWeightFilter command, built on AckMessage with the raw reply
 * text and the command it answers.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetWeightFilter;

@ReceiveMessageDefinition(ServerCommands.ACK14)
public class SetWeightFilterAcknowledge extends AckMessage<SetWeightFilterAcknowledge>
{

	public SetWeightFilterAcknowledge(String message, SetWeightFilter command)
	{
		super(message, command);
		// Keep option 14 in step with ACK14 in the annotation and getCommand.
		setOption(14);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK14;
	}

}
