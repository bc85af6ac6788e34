/*
 * Receive-side ACK5 reply for a SetWeightLimits command, extending RxMessage directly; ACK5 is
 * also declared by two other acknowledgement classes.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetWeightLimits;

@ReceiveMessageDefinition(ServerCommands.ACK5)
public class SetWeightLimitsAcknowledge extends RxMessage<SetWeightLimitsAcknowledge>
{

	/**
	 * Builds an instance with no reply text or linked command, for code in this package only.
	 */
	SetWeightLimitsAcknowledge()
	{
		//No config
	}

	public SetWeightLimitsAcknowledge(String message, SetWeightLimits command)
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
