// Stand-in for com.dradetor.rabbit: at start (sort order 40) connects, declares a queue for every @QueueDefinition
// QueueConsumer class in the scan, binds it to the program's exchange and starts its consumers.
package com.dradetor.rabbit.implementations;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.IGuicePostStartup;
import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import io.github.classgraph.ClassInfo;
import io.vertx.core.Future;
import io.vertx.core.Vertx;
import io.vertx.core.WorkerExecutor;
import io.vertx.rabbitmq.RabbitMQClient;
import io.vertx.rabbitmq.RabbitMQMessage;
import jakarta.inject.Inject;
import lombok.extern.java.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

@Log
public class RabbitMQPostStartup implements IGuicePostStartup<RabbitMQPostStartup>
{
	@Inject
	private Vertx vertx;

	@Override
	public List<Future<Boolean>> postLoad()
	{
		List<Class<? extends QueueConsumer>> consumers = consumerClasses();
		return List.of(RabbitMQConnection.client()
		                                 .compose(rabbit -> startConsumers(rabbit, consumers))
		                                 .map(true));
	}

	@Override
	public Integer sortOrder()
	{
		return 40;
	}

	/**
	 * Concrete QueueConsumer classes carrying a class-level @QueueDefinition in the scan.
	 */
	@SuppressWarnings("unchecked")
	private static List<Class<? extends QueueConsumer>> consumerClasses()
	{
		List<Class<? extends QueueConsumer>> out = new ArrayList<>();
		for (ClassInfo classInfo : IGuiceContext.instance()
		                                        .getScanResult()
		                                        .getClassesWithAnnotation(QueueDefinition.class.getName()))
		{
			if (classInfo.isAbstract() || classInfo.isInterface())
			{
				continue;
			}
			Class<?> type = classInfo.loadClass();
			if (QueueConsumer.class.isAssignableFrom(type) && type.isAnnotationPresent(QueueDefinition.class))
			{
				out.add((Class<? extends QueueConsumer>) type);
			}
		}
		return out;
	}

	private Future<Void> startConsumers(RabbitMQClient rabbit, List<Class<? extends QueueConsumer>> consumers)
	{
		int workers = 0;
		for (Class<? extends QueueConsumer> type : consumers)
		{
			workers += consumerCount(type.getAnnotation(QueueDefinition.class)
			                             .options());
		}
		WorkerExecutor executor = vertx.createSharedWorkerExecutor("rabbit-consumers", Math.max(1, workers), 1, TimeUnit.HOURS);
		String exchange = RabbitMQConnection.exchange();
		Future<Void> started = Future.succeededFuture();
		for (Class<? extends QueueConsumer> type : consumers)
		{
			QueueDefinition definition = type.getAnnotation(QueueDefinition.class);
			String queue = definition.value();
			QueueOptions options = definition.options();
			Future<Void> queueStarted = started.compose(v -> RabbitMQConnection.declareQueue(rabbit, queue))
			                                   .compose(v -> rabbit.queueBind(queue, exchange, queue));
			for (int i = 0; i < consumerCount(options); i++)
			{
				queueStarted = queueStarted.compose(v -> {
					QueueConsumer consumer = IGuiceContext.get(type);
					return rabbit.basicQos(Math.max(1, options.fetchCount()), false)
					             .compose(q -> rabbit.basicConsumer(queue, new io.vertx.rabbitmq.QueueOptions().setAutoAck(options.autoAck())))
					             .map(rabbitConsumer -> new ConsumerRunner(rabbit, executor, consumer, options.autoAck(), queue).attach(rabbitConsumer));
				});
			}
			// A consumer that cannot start is logged; the other queues still start.
			started = queueStarted.onSuccess(v -> log.config("Consuming queue " + queue + " with " + type.getName()))
			                      .recover(e -> {
				                      log.log(Level.SEVERE, "Cannot start consumer " + type.getName() + " of queue " + queue, e);
				                      return Future.succeededFuture();
			                      });
		}
		return started;
	}

	private static int consumerCount(QueueOptions options)
	{
		return options.singleConsumer() ? 1 : Math.max(1, options.consumerCount());
	}

	/**
	 * Hands one consumer's messages, one after the other, to a worker thread and acks each after it is consumed.
	 */
	private static final class ConsumerRunner
	{
		private final RabbitMQClient rabbit;
		private final WorkerExecutor executor;
		private final QueueConsumer consumer;
		private final boolean autoAck;
		private final String queue;
		/**
		 * Only touched on the consumer's event loop.
		 */
		private Future<Void> last = Future.succeededFuture();

		private ConsumerRunner(RabbitMQClient rabbit, WorkerExecutor executor, QueueConsumer consumer, boolean autoAck, String queue)
		{
			this.rabbit = rabbit;
			this.executor = executor;
			this.consumer = consumer;
			this.autoAck = autoAck;
			this.queue = queue;
		}

		private Void attach(io.vertx.rabbitmq.RabbitMQConsumer rabbitConsumer)
		{
			rabbitConsumer.exceptionHandler(e -> log.log(Level.SEVERE, "Consumer of queue " + queue + " failed", e));
			rabbitConsumer.handler(message -> last = last.transform(previous -> executor.executeBlocking(() -> consume(message), false))
			                                             .compose(v -> autoAck ? Future.succeededFuture() : rabbit.basicAck(message.envelope()
			                                                                                                                   .getDeliveryTag(), false))
			                                             .onFailure(e -> log.log(Level.SEVERE, "Cannot ack a message of queue " + queue, e)));
			return null;
		}

		private Void consume(RabbitMQMessage message)
		{
			try
			{
				consumer.consume(message);
			}
			catch (Throwable e)
			{
				log.log(Level.SEVERE, "Consumer " + consumer.getClass()
				                                         .getName() + " of queue " + queue + " failed", e);
			}
			return null;
		}
	}
}
