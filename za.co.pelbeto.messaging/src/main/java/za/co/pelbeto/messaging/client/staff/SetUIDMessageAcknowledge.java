/*
 * Represents the ACK43 reply to the TAG commands, built from the reply text and the sent message
 * with option 43; all acknowledgement handling comes from AckMessage.
 */
package za.co.pelbeto.messaging.client.staff;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

@ReceiveMessageDefinition(ServerCommands.ACK43)
public class SetUIDMessageAcknowledge extends AckMessage<SetUIDMessageAcknowledge>
{
	public SetUIDMessageAcknowledge(String message, TxMessage<?, SetUIDMessageAcknowledge> txMessage)
	{
		super(message, txMessage);
		setOption(43);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK43;
	}
}
