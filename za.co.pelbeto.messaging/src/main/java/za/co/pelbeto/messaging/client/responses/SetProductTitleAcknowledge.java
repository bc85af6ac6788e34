/*
 * Receive-side ACK5 reply for a SetProductTitle command, built on RxMessage directly, with a
 * package-only empty constructor as well as the one taking reply text.
 */
package za.co.pelbeto.messaging.client.responses;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.SetProductTitle;

@ReceiveMessageDefinition(ServerCommands.ACK5)
public class SetProductTitleAcknowledge extends RxMessage<SetProductTitleAcknowledge>
{

	/**
	 * Builds an instance with no reply text or linked command, for code in this package only.
	 */
	SetProductTitleAcknowledge()
	{
		//No config
	}

	public SetProductTitleAcknowledge(String message,
	                                  SetProductTitle command)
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
