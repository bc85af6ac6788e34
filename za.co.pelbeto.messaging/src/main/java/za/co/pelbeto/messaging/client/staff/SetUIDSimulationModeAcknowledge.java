/*
 * Represents the ACK41 reply to a SetUIDSimulationMode command, created with option 41; a
 * package-private no-argument constructor also creates it without a sent message.
 */
package za.co.pelbeto.messaging.client.staff;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

@ReceiveMessageDefinition(ServerCommands.ACK41)
public class SetUIDSimulationModeAcknowledge extends RxMessage<SetUIDSimulationModeAcknowledge>
{
	SetUIDSimulationModeAcknowledge()
	{
	}

	public SetUIDSimulationModeAcknowledge(String message, SetUIDSimulationMode txMessage)
	{
		super(message, txMessage);
		setOption(41);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK41;
	}
}
