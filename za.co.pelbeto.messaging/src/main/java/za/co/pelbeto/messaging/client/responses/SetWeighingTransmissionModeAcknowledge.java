/*
 * Receive-side ACK26 reply for a SetWeighingTransmissionMode command, handing the reply text and
 * the sent command to AckMessage.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetWeighingTransmissionMode;

@ReceiveMessageDefinition(ServerCommands.ACK26)
public class SetWeighingTransmissionModeAcknowledge extends AckMessage<SetWeighingTransmissionModeAcknowledge>
{

	public SetWeighingTransmissionModeAcknowledge(String message,
	                                              SetWeighingTransmissionMode txMessage)
	{
		super(message, txMessage);
		// Option 26 matches ACK26 in both the annotation and getCommand, as in the sibling
		// acknowledgements.
		setOption(26);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK26;
	}

}
