// Stand-in for com.dradetor.rabbit: the program's one RabbitMQ client (vertx-rabbitmq-client). On each connection it
// declares the program's exchange and calls the OnQueueExchangeDeclared providers; it sends what the publishers publish.
package com.dradetor.rabbit.implementations;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.implementations.def.OnQueueExchangeDeclared;
import io.vertx.core.Future;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.rabbitmq.RabbitMQClient;
import lombok.extern.java.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.logging.Level;

@Log
public final class RabbitMQConnection
{
	/**
	 * How long a publish off the Vert.x threads waits for the message to reach the broker.
	 */
	public static final long PUBLISH_WAIT_SECONDS = 30;

	private static Future<RabbitMQClient> client;
	private static String exchange;
	/**
	 * Every publish runs after the one before it, so messages keep the order they were published in.
	 */
	private static Future<Void> lastPublish = Future.succeededFuture();
	/**
	 * Queues declared by publishing; only touched inside the publish chain, one publish at a time.
	 */
	private static final Map<String, Future<Void>> declaredQueues = new HashMap<>();

	private RabbitMQConnection()
	{
	}

	/**
	 * The connected client; the first call (or the first after a failed start) connects.
	 */
	public static synchronized Future<RabbitMQClient> client()
	{
		if (client == null || client.failed())
		{
			Vertx vertx = IGuiceContext.get(Vertx.class);
			exchange = BootOptions.exchange();
			RabbitMQClient rabbit = RabbitMQClient.create(vertx, BootOptions.connectionOptions());
			rabbit.addConnectionEstablishedCallback(promise -> rabbit.exchangeDeclare(exchange, "direct", true, false)
			                                                         .compose(v -> vertx.executeBlocking(() -> {
				                                                         for (OnQueueExchangeDeclared declared : ServiceLoader.load(OnQueueExchangeDeclared.class))
				                                                         {
					                                                         IGuiceContext.get(declared.getClass())
					                                                                      .perform(rabbit, exchange);
				                                                         }
				                                                         return (Void) null;
			                                                         }))
			                                                         .onComplete(promise));
			client = rabbit.start()
			               .map(v -> rabbit)
			               .onSuccess(c -> log.info("Connected to RabbitMQ, exchange " + exchange))
			               .onFailure(e -> log.log(Level.SEVERE, "Cannot connect to RabbitMQ", e));
		}
		return client;
	}

	/**
	 * The exchange of this program (@QueueExchange of its boot class).
	 */
	public static synchronized String exchange()
	{
		if (exchange == null)
		{
			exchange = BootOptions.exchange();
		}
		return exchange;
	}

	/**
	 * Declares the queue as every program does: durable, shared, kept without consumers, no arguments.
	 */
	public static Future<Void> declareQueue(RabbitMQClient rabbit, String queue)
	{
		return rabbit.queueDeclare(queue, true, false, false)
		             .mapEmpty();
	}

	/**
	 * Sends the body to the queue through the default exchange, declaring the queue first (once) so the message waits
	 * there until a consumer takes it.
	 */
	public static synchronized Future<Void> publish(String queue, Buffer body)
	{
		Future<RabbitMQClient> connected = client();
		lastPublish = lastPublish.transform(previous -> connected.compose(rabbit -> declared(rabbit, queue).compose(v -> rabbit.basicPublish("", queue, body))));
		return lastPublish;
	}

	private static Future<Void> declared(RabbitMQClient rabbit, String queue)
	{
		Future<Void> declared = declaredQueues.get(queue);
		if (declared == null || declared.failed())
		{
			declared = declareQueue(rabbit, queue);
			declaredQueues.put(queue, declared);
		}
		return declared;
	}
}
