/*
 * Base for queue consumers that decodes each RabbitMQ message body as JSON into a
 * UWEServerMessage, using the injector's default ObjectMapper. It then hands the result to the
 * subclass's consume(UWEServerMessage). Any exception from parsing or from the subclass is logged
 * as a warning with the raw message and goes no further.
 */
package za.co.seltavia.web.queues;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;

import io.vertx.rabbitmq.RabbitMQMessage;

import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public abstract class DefaultWebListener<J extends DefaultWebListener<J>>
		implements QueueConsumer, IUWESystem
{
	private static final Logger log = Logger.getLogger(DefaultWebListener.class.getName());

	@Override
	public void consume(RabbitMQMessage message)
	{
		try
		{
			ObjectMapper mapper = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
			UWEServerMessage msg = mapper.readValue(message.body()
			                                               .toString(), UWEServerMessage.class);
			consume(msg);
		}
		catch (Exception e)
		{
			log.log(Level.WARNING, "General Exception in message consumption - " + message + " \n\n ", e);
		}
	}

	/**
	 * Subclasses may throw; the wrapper above logs it instead of passing it on.
	 */
	public abstract void consume(UWEServerMessage message) throws Exception;
}
