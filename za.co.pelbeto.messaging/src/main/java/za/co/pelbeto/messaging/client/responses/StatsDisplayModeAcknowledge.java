/*
 * Acknowledgement for ACK34, built from the received reply text and the SetStatsDisplayMode
 * command it answers, with its option fixed at 34.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetStatsDisplayMode;

/**
 * getCommand returns ACK34, which is the command this class is registered for, with option 34.
 */
@ReceiveMessageDefinition(ServerCommands.ACK34)
public class StatsDisplayModeAcknowledge extends AckMessage<StatsDisplayModeAcknowledge>
{

	public StatsDisplayModeAcknowledge(String message,
	                                   SetStatsDisplayMode command)
	{
		super(message, command);
		// Change this number together with ACK34 in the annotation and getCommand, so all three
		// stay equal.
		setOption(34);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK34;
	}

}
