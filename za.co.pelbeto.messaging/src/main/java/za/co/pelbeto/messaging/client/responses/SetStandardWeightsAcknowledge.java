/*
 * Receive-side ACK17 reply for a SetStandardizedWeights command; the class name differs from the
 * command name, but only that type is accepted.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.packinstructions.SetStandardizedWeights;

@ReceiveMessageDefinition(ServerCommands.ACK17)
public class SetStandardWeightsAcknowledge extends AckMessage<SetStandardWeightsAcknowledge>
{

	public SetStandardWeightsAcknowledge(String message,
	                                     SetStandardizedWeights command)
	{
		super(message, command);
		// Option 17 mirrors the ACK17 code returned by getCommand.
		setOption(17);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK17;
	}

}
