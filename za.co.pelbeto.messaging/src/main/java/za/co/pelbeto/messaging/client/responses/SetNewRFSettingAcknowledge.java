/*
 * Receive-side ACK35 reply for a SetNewRFSetting command, holding the raw reply text and the
 * command it answers through AckMessage.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetNewRFSetting;

@ReceiveMessageDefinition(ServerCommands.ACK35)
public class SetNewRFSettingAcknowledge extends AckMessage<SetNewRFSettingAcknowledge>
{

	public SetNewRFSettingAcknowledge(String message,
	                                  SetNewRFSetting command)
	{
		super(message, command);
		// Keep option 35 equal to the numeric part of ACK35, as in the sibling acknowledgements.
		setOption(35);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK35;
	}

}
