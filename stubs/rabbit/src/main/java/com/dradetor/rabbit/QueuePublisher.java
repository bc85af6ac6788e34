// Stand-in for com.dradetor.rabbit: publishes to one queue (bound as @Named("<queue>") QueuePublisher) through the
// default exchange, so the message reaches that queue's consumer in whichever program declares it.
package com.dradetor.rabbit;

import com.dradetor.rabbit.implementations.RabbitMQConnection;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import io.vertx.core.Context;
import io.vertx.core.Future;
import io.vertx.core.buffer.Buffer;
import lombok.extern.java.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;

@Log
public class QueuePublisher
{
	private final String queueName;

	public QueuePublisher(String queueName)
	{
		this.queueName = queueName;
	}

	/**
	 * Sends a String as it is and any other object as JSON. Off the Vert.x threads the call waits until the message
	 * is handed to the broker; on them it returns at once. Messages from one thread keep their order.
	 */
	public void publish(Object message)
	{
		String body;
		try
		{
			body = message instanceof String text ? text : IJsonRepresentation.getObjectMapper()
			                                                                  .writeValueAsString(message);
		}
		catch (Exception e)
		{
			log.log(Level.SEVERE, "Cannot write the message for queue " + queueName + " as JSON", e);
			return;
		}
		Future<Void> sent = RabbitMQConnection.publish(queueName, Buffer.buffer(body))
		                                      .onFailure(e -> log.log(Level.SEVERE, "Cannot publish to queue " + queueName, e));
		if (!Context.isOnVertxThread())
		{
			try
			{
				sent.toCompletionStage()
				    .toCompletableFuture()
				    .get(RabbitMQConnection.PUBLISH_WAIT_SECONDS, TimeUnit.SECONDS);
			}
			catch (InterruptedException e)
			{
				Thread.currentThread()
				      .interrupt();
			}
			catch (TimeoutException e)
			{
				log.warning("Publish to queue " + queueName + " not done after " + RabbitMQConnection.PUBLISH_WAIT_SECONDS + "s");
			}
			catch (ExecutionException e)
			{
				// already logged by onFailure
			}
		}
	}
}
