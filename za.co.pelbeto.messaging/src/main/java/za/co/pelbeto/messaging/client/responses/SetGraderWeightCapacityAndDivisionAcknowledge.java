/*
 * Receive-side message for the ACK29 reply to a SetGraderWeightCapacityAndDivision command; it
 * extends RxMessage directly, not AckMessage, and its option number matches the code it returns.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetGraderWeightCapacityAndDivision;

@ReceiveMessageDefinition(ServerCommands.ACK29)
public class SetGraderWeightCapacityAndDivisionAcknowledge
		extends RxMessage<SetGraderWeightCapacityAndDivisionAcknowledge>
{

	/**
	 * Builds an instance with no reply text or linked command; only code in this package can call
	 * it.
	 */
	SetGraderWeightCapacityAndDivisionAcknowledge()
	{
		//No config
	}

	public SetGraderWeightCapacityAndDivisionAcknowledge(String message,
	                                                     SetGraderWeightCapacityAndDivision command)
	{
		super(message, command);
		setOption(29);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK29;
	}
}
