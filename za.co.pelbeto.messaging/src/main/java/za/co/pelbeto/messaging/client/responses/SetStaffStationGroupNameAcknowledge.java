/*
 * Receive-side ACK10 reply whose constructor accepts a SetTableMessage command, passing it and the
 * reply text to AckMessage.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.staff.SetTableMessage;

@ReceiveMessageDefinition(ServerCommands.ACK10)
public class SetStaffStationGroupNameAcknowledge extends AckMessage<SetStaffStationGroupNameAcknowledge>
{

	public SetStaffStationGroupNameAcknowledge(String message,
	                                           SetTableMessage command)
	{
		super(message, command);
		// Option 10 matches ACK10 in the annotation and getCommand; keep them equal.
		setOption(10);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK10;
	}

}
