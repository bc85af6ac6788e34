/*
 * Lets a queue message shut the staff server down. Messages are acknowledged automatically on
 * delivery. Any message whose data holds a restart key, whatever its value, ends the JVM with
 * status zero.
 */
package za.co.pelbeto.staff.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import io.vertx.rabbitmq.RabbitMQMessage;

import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * Exits the process when a message with a restart entry arrives
 */
@QueueDefinition(value = "KillStaffServerListener", options = @QueueOptions(autoAck = true))
public class KillStaffServerListener implements QueueConsumer
{
	@Override
	public void consume(RabbitMQMessage rabbitMessage)
	{
		try
		{
			//Get the body as a UWEServer Message
			UWEServerMessage serverMessage = IGuiceContext
					                                 .get(ObjectBinderKeys.DefaultObjectMapper)
					                                 .readValue(rabbitMessage.body()
					                                                         .toString(), UWEServerMessage.class);

			if (serverMessage.getData()
			                 .containsKey("restart"))
			{
				System.exit(0);
			}
		}
		catch (Throwable e)
		{
			// Parse errors and missing data are printed, and the process keeps running. No farm
			// scope is entered here, unlike in the staff listeners.
			e.printStackTrace();
		}
	}
}
