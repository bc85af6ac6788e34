/*
 * Handles the ACK24 reply to a grader log-in or log-out and, once the base acknowledgement has
 * run, publishes the reply's JSON form to the queue named LIOAcknowledged.
 */
package za.co.pelbeto.messaging.client.staff;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

@ReceiveMessageDefinition(ServerCommands.ACK24)
public class LogInOutGraderMessageAcknowledge extends RxMessage<LogInOutGraderMessageAcknowledge>
{
	@SuppressWarnings("CdiInjectionPointsInspection")
	@Inject
	@Named(value = "LIOAcknowledged")
	@JsonIgnore
	private QueuePublisher lioAcknowledgedPublisher;

	LogInOutGraderMessageAcknowledge()
	{

	}

	public LogInOutGraderMessageAcknowledge(String message, TxMessage<?,LogInOutGraderMessageAcknowledge> txMessage)
	{
		super(message, txMessage);
		setOption(24);
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK24;
	}

	@Override
	public boolean acknowledge(TxMessage<?,?> txMessage, String message) throws Exception
	{
		super.acknowledge(txMessage,message);
		// Instances built with a plain constructor have no injected publisher, so the Guice
		// context fills the field on first use.
		if (lioAcknowledgedPublisher == null)
		{
			IGuiceContext.instance()
			             .inject()
			             .injectMembers(this);
		}
		lioAcknowledgedPublisher.publish(toJson());
		// Returns true whenever publishing completes; an exception from the base call or from the
		// publish reaches the caller instead.
		return true;
	}
}
