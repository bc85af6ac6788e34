/*
 * Sends transmit messages for one com port. Before each call sends its own message, it drains a
 * queue of priority messages. processTxMessage registers each queued message with TaskManager and
 * sends it with ignorePriority set, so the queue is not drained again. It then moves the given
 * message to trying, marks it InProgress, and runs it through runWithTimeout. It completes its
 * future with the waiting message whether that run succeeded or failed. A run flag, cleared by
 * stopping, makes every call return an empty result at once.
 */
package za.co.pelbeto.messaging.server.senders;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.dradetor.client.IGuiceContext;

import io.vertx.core.Future;
import io.vertx.core.Promise;
import io.vertx.core.Vertx;
import io.vertx.core.WorkerExecutor;

import jakarta.inject.Inject;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.Getter;
import lombok.extern.log4j.Log4j2;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.messaging.client.abstractions.MessageStatus;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.server.MessageInWaiting;
import za.co.pelbeto.messaging.server.TaskManager;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE,
		getterVisibility = JsonAutoDetect.Visibility.ANY,
		setterVisibility = JsonAutoDetect.Visibility.ANY)
@Log4j2
public class TimedComPortSender
		implements IUWESystem
{
	/**
	 * Shared registry of senders by com port, filled by setComPort; the first sender registered
	 * for a port keeps the entry.
	 */
	public static final Map<Integer, TimedComPortSender> senders = new HashMap<>();
	@Getter
	private        AtomicBoolean run                             = new AtomicBoolean(true);
	@Getter
	private        boolean       stopCurrentTask;
	@Getter
	private int                  comPort;
	@Inject
	private Vertx                vertx;
	@Getter
	private Deque<TxMessage<?,?>> priority = new ArrayDeque<>();

	private WorkerExecutor executor;

	@Inject
	void config()
	{
		log.debug("Timed COM Port --- Injecting");
		// Creates a shared Vert.x worker pool of four threads, named from comPort as it stands
		// when injection runs.
		executor = vertx.createSharedWorkerExecutor("timed-com-sender-" + comPort,4);
	}

	public Future<Optional<MessageInWaiting>> processTxMessage(Optional<TxMessage<?,?>> txMessage)
	{
		return processTxMessage(txMessage,false);
	}

	public Future<Optional<MessageInWaiting>> processTxMessage(Optional<TxMessage<?,?>> txMessage,boolean ignorePriority)
	{
		// A stopped sender returns an already completed empty result and changes no message state.
		if(!run.get())
		{
			return Future.future(handler->{
				handler.complete(Optional.empty());
			});
		}
		Promise<Optional<MessageInWaiting>> promise = Promise.promise();
		if(!ignorePriority) {
			if (!priority.isEmpty()) {
				TxMessage<?, ?> priorityMessage = null;
				while ((priorityMessage = priority.poll()) != null) {
					log.info("Processing Priority Message - " + priorityMessage.generateId());
					TaskManager.get().addMessage(priorityMessage);
					// The returned future is not awaited. Priority messages are started before the
					// given one but may finish in any order.
					processTxMessage(Optional.of(priorityMessage), true);
				}
			}
		}
		// Checked after draining, so queued priority messages are still sent when no message is
		// given.
		if (txMessage.isEmpty())
		{
			//Message was gone
			log.error("Couldn't find Message in Waiting");
			return Future.future(handler->{
				handler.complete(Optional.empty());
			});
		}
		TxMessage<?,?> message = txMessage.get();
		try
		{
			// An empty result from TaskManager completes the promise with empty at once, and
			// nothing is run.
			Optional<MessageInWaiting> optional = TaskManager.get().moveToTrying(message);
			if (optional.isPresent())
			{
				message.setMessageStatus(MessageStatus.InProgress);
				TaskManager.get().broadcast();
				MessageInWaiting miw = optional.get();
				// An errored message completes too (callers read isErrored), so the port's next
				// message is still sent.
				runWithTimeout(miw).onComplete(result->{
					promise.complete(Optional.of(miw));
				});
			}
			else
			{
				promise.complete(Optional.empty());
			}
			TaskManager.get().broadcast();
		}
		catch (Throwable T)
		{
			// The throwable is logged, not rethrown.
			log.error("Exception in processing tx message!", T);
		}
		return promise.future();
	}

	public Future<Void> runWithTimeout(MessageInWaiting miw)
	{
		Promise<Void> promise = Promise.promise();
		// Uses the Vertx instance from the Guice context. The blocking callable returns true at
		// once, and the promise is completed only from the runner's callback.
		IGuiceContext.get(Vertx.class).executeBlocking(()->{
			Future<MessageInWaiting> runner  = miw.start(executor);

			runner.onComplete(res->{
				if(res.succeeded())
				{
					// A run that succeeds but leaves its message marked errored still fails the
					// promise.
					if(res.result().getTxMessage().isErrored())
						promise.fail("No Message");
					else
						promise.complete();
				}else
				{
					// A failed run marks the message both errored and completed, so readers see it
					// as finished.
					miw.getTxMessage().setErrored(true);
					miw.getTxMessage().setCompleted(true);
					promise.fail(res.cause());
				}
			});
			return true;
		});

		return promise.future();
	}

	public TimedComPortSender setStopCurrentTask(boolean stopCurrentTask)
	{
		this.stopCurrentTask = stopCurrentTask;
		if (stopCurrentTask)
		{
			// Setting stopCurrentTask to false does not set run back to true.
			run.set(false);
		}
		return this;
	}

	public TimedComPortSender setRun(boolean run)
	{
		this.run.set(run);
		// setRun(true) leaves run true and stopCurrentTask false. setRun(false) clears run, then
		// sets stopCurrentTask to true, which clears run again.
		setStopCurrentTask(!run);
		return this;
	}

	public TimedComPortSender setComPort(int comPort)
	{
		this.comPort = comPort;
		// Because of putIfAbsent, giving this sender a new port leaves any earlier port still
		// mapped to it. A second sender for a taken port is not registered.
		senders.putIfAbsent(comPort, this);
		return this;
	}



}
