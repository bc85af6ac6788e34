// Stand-in for com.dradetor.rabbit: a consumer of the queue its class's @QueueDefinition names.
package com.dradetor.rabbit;

import io.vertx.rabbitmq.RabbitMQMessage;

import java.util.UUID;

public interface QueueConsumer
{
	/**
	 * Called on a worker thread with each message of the queue; the message is acked after it returns.
	 */
	void consume(RabbitMQMessage message);

	default UUID getIdentityToken()
	{
		return null;
	}

	default Object getSystem()
	{
		return null;
	}
}
