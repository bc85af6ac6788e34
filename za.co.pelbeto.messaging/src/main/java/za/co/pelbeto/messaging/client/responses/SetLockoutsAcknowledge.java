/*
 * Receive-side ACK5 reply for a SetLockouts command, built on AckMessage with the raw reply text
 * and the command it answers.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetLockouts;

/**
 * ACK5 is also declared by SetProductTitleAcknowledge and SetWeightLimitsAcknowledge, so the
 * command type alone does not single out this class.
 */
@ReceiveMessageDefinition(ServerCommands.ACK5)
public class SetLockoutsAcknowledge extends AckMessage<SetLockoutsAcknowledge>
{

	public SetLockoutsAcknowledge(String message,
	                                      SetLockouts command)
	{
		super(message, command);
		setOption(5);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK5;
	}

}
