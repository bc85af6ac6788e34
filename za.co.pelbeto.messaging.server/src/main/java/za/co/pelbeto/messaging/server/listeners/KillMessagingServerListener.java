/*
 * Ends the messaging process on request. The body is parsed as a server message. Only when its
 * data has a "restart" key does the listener disconnect every com port connection the queue loader
 * holds and then call System.exit(0).
 */
package za.co.pelbeto.messaging.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import io.vertx.rabbitmq.RabbitMQMessage;

import lombok.extern.java.Log;

import org.jboss.logmanager.Level;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.server.senders.ComPortQueueLoader;

@Log
@QueueDefinition(value = "ShutdownMessagingServer", options = @QueueOptions(fetchCount = 1, autoAck = true))
public class KillMessagingServerListener
		implements QueueConsumer

{

	@Override
	public void consume(RabbitMQMessage incomingMessage)
	{
		try
		{
			UWEServerMessage serverMessage = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
					.readValue(incomingMessage.body()
							.toString(), UWEServerMessage.class);
			if (serverMessage.getData()
					.containsKey("restart"))
			{
				ComPortQueueLoader.getServers()
						.forEach((integer, comPortConnection) -> {
							// If one disconnect throws, the loop stops and the exit is skipped;
							// the catch below logs the error and the process keeps running.
							comPortConnection.disconnect();
						});
				System.exit(0);
			}
		} catch (Throwable e)
		{
			log.log(Level.SEVERE, "Unable to close messaging server", e);
		}
	}

}
