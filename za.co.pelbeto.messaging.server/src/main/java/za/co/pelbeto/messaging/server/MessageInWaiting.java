/*
 * Wraps one outbound TxMessage and sends it to a serial port on a Vert.x periodic timer, resending
 * on each tick until the message is marked received, its retries run out, or the port is
 * unavailable. start() builds a future whose promise, held in handler, is completed or failed by
 * stopTimer(). The success and failure callbacks move the wrapper to success or failed in
 * TaskManager, acknowledge or expire the paired RxMessage, and complete the promise that start()
 * returns. A completion callback publishes grader data to the FarmUpdate queue. The returned
 * future fails only when txMessage is null, because errored messages still complete it.
 */
package za.co.pelbeto.messaging.server;

import com.google.inject.Key;
import com.google.inject.name.Names;
import com.dradetor.cerial.CerialPortConnection;
import com.dradetor.cerial.enumerations.ComPortStatus;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import io.vertx.core.Future;
import io.vertx.core.Promise;
import io.vertx.core.Vertx;
import io.vertx.core.WorkerExecutor;

import java.time.LocalDateTime;
import java.util.EnumSet;
import java.util.Objects;
import java.util.UUID;

import lombok.Data;
import lombok.ToString;
import lombok.extern.java.Log;

import org.jboss.logmanager.Level;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.messaging.client.Pause5Seconds;
import za.co.pelbeto.messaging.client.abstractions.MessageStatus;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.server.senders.ComPortQueueLoader;

@Log
@Data
@ToString(of = "txMessage")
public class MessageInWaiting implements IUWESystem
{
	/**
	 * A random identity is the only input to equals and hashCode, so two wrappers of the same
	 * TxMessage are never equal.
	 */
	private final UUID uuid = UUID.randomUUID();
	private TxMessage<?, ?> txMessage;
	private RxMessage<?> rxMessage;
	//Guards port writes across all waiting messages
	private static final Object[] lock = new Object[0];
	/**
	 * Holds the Vert.x timer id, and each stopping path cancels it before calling stopTimer.
	 */
	private long triggerSendId;

	private Future<MessageInWaiting> result;
	/**
	 * Stays null until start() runs, and while it is null stopTimer only adjusts the counts.
	 */
	private Promise<MessageInWaiting> handler;

	public MessageInWaiting(TxMessage<?, ?> txMessage)
	{
		this.txMessage = txMessage;
		this.rxMessage = txMessage.simulateResponse();
	}

	/**
	 * The first write happens one assignedDelay after start, not at once, because setPeriodic
	 * waits a full period before its first tick.
	 */
	public Future<MessageInWaiting> start(WorkerExecutor executor)
	{
		Promise<MessageInWaiting> promise = Promise.promise();

		result = Future.future(handler -> {
			this.handler = handler;
			// This is a one-element array so the timer lambda can increase it; it counts the
			// writes made so far.
			int[] retryCount = {0};
			txMessage.setMessageStatus(MessageStatus.InProgress);

			Vertx vertx = IGuiceContext.get(Vertx.class);
			triggerSendId = vertx.setPeriodic(getTxMessage().getAssignedDelay().intValue(), id -> {
				// The ordered flag makes the ticks run one after another, so two sends of this
				// message never overlap.
				executor.executeBlocking(() -> {
					getTxMessage().setWaitingForTimeout(true);
					if (getTxMessage().isReceived())
					{
						vertx.cancelTimer(triggerSendId);
						stopTimer();
						return null;
					}
					// With assignedRetry 3, the ticks write at counts 0, 1 and 2, and the fourth
					// tick sees 3 ≥ 3 and stops. The message is then marked received and is
					// errored unless alwaysSucceed is set.
					if (retryCount[0] >= getTxMessage().getAssignedRetry())
					{
						if (getTxMessage() instanceof Pause5Seconds)
						{
							System.out.println("here");
						}
						vertx.cancelTimer(triggerSendId);
						if (!getTxMessage().isAlwaysSucceed())
						{
							getTxMessage().setErrored(true);
						}
						getTxMessage().setReceived(true);
						stopTimer();
						return null;
					}
					var serverNumber = ComPortQueueLoader.getComPortToServerNumber().get(getTxMessage().getComPort());
					CerialPortConnection<? extends CerialPortConnection<?>> port = ComPortQueueLoader.getServers().get(getTxMessage().getComPort());
					// A missing port, or one in any of the five listed states, ends the message as
					// errored without writing anything.
					if (this.serialPortUnavailable(port, getTxMessage()))
					{
						txMessage.setReceived(true);
						txMessage.setErrored(true);
						vertx.cancelTimer(triggerSendId);
						stopTimer();
						return null;
					}
					getTxMessage().setCreatedOn(LocalDateTime.now());
					if (getTxMessage().isUpdateTimeStampsOnSend())
					{
						getTxMessage().setMessageDateString(MessageFormats.dateFormat.format(LocalDateTime.now()));
						getTxMessage().setMessageTimeString(MessageFormats.timeFormat.format(LocalDateTime.now()));
					}
					synchronized (lock)
					{
						port.write(getTxMessage().generateMessage(), new boolean[]{true});
					}
					// Each write sets tries and adds one to the completed count that TaskManager
					// broadcasts.
					retryCount[0]++;
					txMessage.setTries(retryCount[0]);
					TaskManager.get().broadcast();
					TaskManager.get().increaseCompletedCount(txMessage, 1);
					return null;
				}, true);
			});
		});


		result.onFailure(error -> {
			doOnFail(promise);
		});

		// Success can still carry an errored message, and unless alwaysSucceed is set that message
		// is sent through doOnFail.
		result.onSuccess(result -> {
			txMessage.setWaitingForTimeout(false);
			txMessage.setCompleted(true);
			if (result.getTxMessage().isErrored() && !result.getTxMessage().isAlwaysSucceed())
			{
				doOnFail(promise);
			}
			else
			{
				txMessage.setErrored(false);
				TaskManager.getInstance().moveToSuccess(this);
				try
				{
					// An always-succeed message (one to grader 255) is acknowledged only by a reply read off the port.
					if (result != null && (!result.getTxMessage().isAlwaysSucceed() || rxMessage.isFromServer()) && !result.getTxMessage().isErrored())
					{
						rxMessage.acknowledge(getTxMessage(), rxMessage.getMessage());
					}
					// This runs after acknowledge and overrides the status with IncorrectResponse,
					// while the finally block still completes the promise.
					if (result != null && !result.getTxMessage().isResponseAsExpected())
					{
						//Intercept if incorrect response code
						txMessage.setWaitingForTimeout(false);
						txMessage.setMessageStatus(MessageStatus.IncorrectResponse);
					}
				}
				catch (Exception e)
				{
					log.log(Level.SEVERE, "Error acknowledging message receive status", e);
				}
				finally
				{
					promise.complete(result);
				}
			}
		});

		// This runs on failure too, but then result() is null, so grader data is published only on
		// success and only when it holds more than one entry.
		result.onComplete(asyncResult -> {
			try
			{
				if (asyncResult != null && asyncResult.result() != null && asyncResult.result().getRxMessage().getGraderUpdateServerMessage().getData().size() > 1)
				{
					// The grader number is added only if it is absent, so an existing value is
					// kept.
					asyncResult.result().getRxMessage().getGraderUpdateServerMessage().addDataIfAbsent("graderNumber", getTxMessage().getGraderNumber() + "");
					asyncResult.result().getRxMessage().getGraderUpdateServerMessage()
							.setFarmId(getSystemFarmId())
							.setPackshedId(getSystemPackingShedId())
							.setPackingSessionId(getSystemPackingSessionId());

					FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(asyncResult.result().getRxMessage().getGraderUpdateServerMessage());
					fia.setFarmAction(FarmAction.UpdateGraderAction);
					QueuePublisher farmUpdatePublisher = IGuiceContext.get(Key.get(QueuePublisher.class, Names.named("FarmUpdate")));
					farmUpdatePublisher.publish(IUWESystem.writeValueAsStringStatic(fia));
				}
			}
			catch (Throwable throwable)
			{
				log.log(Level.SEVERE, "Cannot send grader updates", throwable);
				// A second call here is harmless to the handler, because tryFail and tryComplete
				// ignore an already finished promise.
				stopTimer();
			}
		});
		return promise.future();
	}

	/**
	 * The promise is completed with this rather than failed, so callers read the errored flag to
	 * tell the outcome.
	 */
	private void doOnFail(Promise<MessageInWaiting> promise)
	{
		if (txMessage != null)
		{
			txMessage.setWaitingForTimeout(false);
			txMessage.setCompleted(true);
			txMessage.setErrored(true);
			TaskManager.getInstance().moveToFailed(this);
			try
			{
				rxMessage.expire(txMessage);
			}
			catch (Exception e)
			{
				log.log(Level.SEVERE, "Error in message expiration", e);
			}
			finally
			{
				promise.complete(this);
			}
		}
		else
		{
			log.log(Level.SEVERE, "Message is null!");
			promise.fail("Message is null!");
		}
	}

	/**
	 * This tops up the completed count to the full retry budget. For example, with assignedRetry 5
	 * and 2 tries, tries becomes 5 and 3 is added. It then fails the handler if the message
	 * errored and completes it otherwise.
	 */
	public void stopTimer()
	{
		Vertx vertx = IGuiceContext.get(Vertx.class);
		txMessage.setWaitingForTimeout(false);
		var tries = getTxMessage().getAssignedRetry() - getTxMessage().getTries();
		if (tries > 0)
		{
			getTxMessage().setTries(getTxMessage().getAssignedRetry());
			TaskManager.get().increaseCompletedCount(txMessage, tries);
		}
		if (handler != null && getTxMessage().isErrored())
		{
			handler.tryFail("Call Error - " + getTxMessage().getComPort() + " - " + getTxMessage().getId());
		}
		else if (handler != null)
		{
			handler.tryComplete(this);
		}
	}

	private boolean serialPortUnavailable(CerialPortConnection<? extends CerialPortConnection<?>> comPort, TxMessage<?, ?> message)
	{
		if (comPort == null || EnumSet.of(ComPortStatus.GeneralException
				, ComPortStatus.Opening
				, ComPortStatus.Offline
				, ComPortStatus.InUse
				, ComPortStatus.Missing
		).contains(comPort.getComPortStatus()))
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null || getClass() != o.getClass()) return false;
		MessageInWaiting that = (MessageInWaiting) o;
		return Objects.equals(getUuid(), that.getUuid());
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(getUuid());
	}
}
