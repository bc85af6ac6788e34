/*
 * Turns each raw grader reply into a typed RxMessage and completes the transmit message waiting
 * for it. The body is plain text rather than JSON: a port, then "||", then a frame wrapped in *
 * and #. The frame starts with a three-letter command, a three-digit grader number and a two-digit
 * option. The reply class comes first from the task manager's waiting messages, with the static
 * command map as a fallback. A matched waiting entry receives the reply and its completion state,
 * and its timer is stopped.
 */
package za.co.pelbeto.messaging.server.listeners;

import com.google.common.base.Strings;
import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import io.vertx.rabbitmq.RabbitMQMessage;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Optional;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.messaging.client.MessageDefinitions;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.server.MessageInWaiting;
import za.co.pelbeto.messaging.server.TaskManager;

/**
 * This is the primary entry point for messages to be processed into responses
 *
 */
@QueueDefinition(value = "MessageReceived", options = @QueueOptions(fetchCount = 1, consumerCount = 1))
@Log
public class GraderMessageReceiverListener
		implements QueueConsumer,
				   IUWESystem
{

	@Override
	public void consume(RabbitMQMessage incomingMessage)
	{
		LocalDateTime startTime = LocalDateTime.now();
		RxMessage<?> receivingType = null;
		try
		{

			String[] messageParts = incomingMessage.body()
					.toString()
					.split("\\|\\|");
			// A body without "||" gives one part, so reading the second part throws, and the outer
			// catch logs it.
			String comPortString = messageParts[0];
			String rawMessage = messageParts[1];

			if (Strings.isNullOrEmpty(rawMessage))
			{
				return;
			}
			// A badly framed message is only logged. Parsing continues, and the first and last
			// characters are still removed.
			if (!rawMessage.startsWith("*") || !rawMessage.endsWith("#"))
			{
				log.log(Level.SEVERE, "Invalid message received - Does not start with * or end with # - " + rawMessage + " / " + comPortString);
			}
			rawMessage = rawMessage.substring(1);
			rawMessage = rawMessage.substring(0, rawMessage.length() - 1);
			// A frame shorter than eight characters cannot hold command, grader and option, so the
			// reply is dropped.
			if (rawMessage.length() < 8)
			{
				return;
			}
			String sCommand = rawMessage.substring(0, 3);
			String sGrader = rawMessage.substring(3, 6);
			String sOption = rawMessage.substring(6, 8);
			String searchCommand = sCommand;
			boolean errorAck = false;
			// ERR replies are handled as ACKs, and errorAck later records the transmit message as
			// not completed.
			if ("ERR".equals(sCommand))
			{
				errorAck = true;
				sCommand = "ACK";
			}
			if ("ACK".equals(sCommand))
			{
				// The ACK lookup key takes the option number without leading zeros. For example,
				// frame ACK00702 gives grader 007, option 02 and key ACK2. A non-numeric option
				// throws here, outside the inner try, so the outer catch logs it.
				searchCommand = sCommand + Integer.parseInt(sOption);
			}
			try
			{
				// An unknown code throws IllegalArgumentException and is logged below as a
				// warning. A non-numeric grader number does the same, because
				// NumberFormatException is a subclass.
				ServerCommands command = ServerCommands.valueOf(searchCommand);

				// The map keeps one reply class per code; a code two replies share (ACK23: staff
				// register and tare) is built as the reply its grader's waiting message expects.
				Class<? extends RxMessage<?>> aClass = (Class) TaskManager.get()
						.getWaitingMessagesRaw()
						.stream()
						.map(MessageInWaiting::getRxMessage)
						.filter(waiting -> waiting.getCommand() == command && Integer.valueOf(sGrader).equals(waiting.getGraderNumber()))
						.<Class<?>>map(Object::getClass)
						.findFirst()
						.orElse(MessageDefinitions.clientCommandsMap.get(command));
				// When neither source gives a class, the reply is ignored without a log entry.
				if (aClass != null)
				{
					Constructor<?> c = null;
					// The last declared two-argument constructor wins. If there is none, c stays
					// null, and the resulting NullPointerException is logged by the catch-all
					// below.
					for (Constructor<?> declaredConstructor : aClass.getDeclaredConstructors())
					{
						if (declaredConstructor.getParameterCount() == 2)
						{
							c = declaredConstructor;
						}
					}
					receivingType = (RxMessage<?>) c.newInstance(rawMessage, null);
					receivingType.setCommand(command);
					receivingType.setGraderNumber(Integer.parseInt(sGrader));
					receivingType.setComPort(Integer.valueOf(comPortString.trim()));
					receivingType.setOption(sOption);
					receivingType.deconstructMessage(rawMessage);

					receivingType.getId();
					// A reply with no matching waiting entry is built but otherwise discarded.
					Optional<MessageInWaiting> foundMessage = TaskManager.get()
							.findWaitingMessage(receivingType);
					if (foundMessage.isPresent())
					{
						foundMessage.get()
								.setRxMessage(receivingType);
						// An ERR reply still ends the wait, but it sets completed to false on the
						// transmit message.
						foundMessage.get()
								.getTxMessage()
								.setCompleted(!errorAck);
						foundMessage.get()
								.stopTimer();
					}
				}
			} catch (IllegalArgumentException e)
			{
				log.log(Level.WARNING, "Invalid message received - " + rawMessage + " - " + e.getMessage());
			} catch (InstantiationException | IllegalAccessException | InvocationTargetException e)
			{
				log.log(Level.SEVERE, "Unable to create message RxMessage and types ", e);
			} catch (Throwable T)
			{
				log.log(Level.SEVERE, "Severe in listening thread!", T);
			}
		} catch (Throwable T)
		{
			log.log(Level.SEVERE, "Unable to work on messaging sending queue!", T);
		} finally
		{
			// Runs on every path, including the early returns, and logs the elapsed milliseconds
			// at finest level.
			LocalDateTime endTime = LocalDateTime.now();
			log.finest("Time to process message received - " + Duration.between(startTime, endTime).toMillis() + " - " + receivingType);
		}

	}

}
