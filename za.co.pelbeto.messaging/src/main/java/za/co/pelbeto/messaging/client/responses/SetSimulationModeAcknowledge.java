/*
 * Receive-side ACK36 reply for a SetSimulationMode command, extending RxMessage directly and
 * offering a package-only empty constructor beside the one taking the reply text.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetSimulationMode;

@ReceiveMessageDefinition(ServerCommands.ACK36)
public class SetSimulationModeAcknowledge extends RxMessage<SetSimulationModeAcknowledge>
{

	/**
	 * Builds an instance with no reply text or linked command; only code in this package can call
	 * it.
	 */
	SetSimulationModeAcknowledge()
	{
		//No config
	}

	public SetSimulationModeAcknowledge(String message,
	                                    SetSimulationMode command)
	{
		super(message, command);
		setOption(36);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK36;
	}

}
