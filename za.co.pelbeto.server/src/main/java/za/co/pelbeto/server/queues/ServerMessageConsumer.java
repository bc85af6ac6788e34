/*
 * Base for queue consumers of server messages: subclasses implement process, while consume decodes
 * each message as JSON.
 */
package za.co.pelbeto.server.queues;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;

import io.vertx.rabbitmq.RabbitMQMessage;

import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A queue consumer that reads server messages and hands them to {@link #process(UWEServerMessage)}
 */
@Log
public abstract class ServerMessageConsumer  implements QueueConsumer
{
	

	/**
	 * The consumer
	 *
	 * @param message
	 */
	@Override
	public void consume(RabbitMQMessage message)
	{
		try
		{
			// The body is decoded with the object mapper bound in the Guice context under the
			// default key.
			var um = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
							.readValue(message.body().toString(), UWEServerMessage.class);
			process(um);
		}
		catch (Throwable T)
		{
			// A failure in decoding or in process is only logged, so it does not reach the caller.
			log.log(Level.SEVERE, "Cannot process server message in consumer", T);
		}
	}
	
	public abstract void process(UWEServerMessage um);
}
