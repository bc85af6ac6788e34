/*
 * Base for queue listeners whose bodies are JSON server messages. The raw body is read as text,
 * parsed by the shared object mapper into a UWEServerMessage, and passed to the subclass's
 * consume. Both system lookups use one fixed system name.
 */
package za.co.pelbeto.messaging.server.listeners;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;

import io.vertx.rabbitmq.RabbitMQMessage;

import java.util.UUID;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@Log
public abstract class DefaultListener
		implements QueueConsumer,
		           IUWESystem
{

	@Override
	public void consume(RabbitMQMessage message)
	{
		// Catching Throwable means no parse or subclass failure escapes to the queue consumer;
		// each failure is only logged as severe.
		try
		{
			String contents = message.body()
					.toString();
			UWEServerMessage serverMessage = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
					.readValue(contents, UWEServerMessage.class);
			consume(serverMessage);
		} catch (Throwable e)
		{
			log.log(Level.SEVERE, "Unable to work on message incoming", e);
		}
	}

	/**
	 * Subclasses may throw; the wrapping consume catches and logs any failure.
	 */
	public abstract void consume(UWEServerMessage message) throws Exception;

	@Override
	public ISystems<?, ?> getSystem()
	{
		return IActivityMasterService.getISystem("Grader Craft System");
	}

	@Override
	public UUID getIdentityToken()
	{
		return IActivityMasterService.getISystemToken("Grader Craft System");
	}
}
