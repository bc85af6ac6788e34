/*
 * Handles AddPriorityMessage messages for a com port. The shared object mapper rebuilds the
 * transmit message from its map form. The message is handed to the task manager, with the flag set
 * to true, but only when a timed sender is registered for that port.
 */
package za.co.pelbeto.messaging.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import java.util.Map;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.server.TaskManager;
import za.co.pelbeto.messaging.server.senders.TimedComPortSender;

@QueueDefinition(value = "AddPriorityMessage", options = @QueueOptions(fetchCount = 1, singleConsumer = true))
public class AddPriorityMessageListener
		extends DefaultListener
{

	@Override
	public void consume(UWEServerMessage message)
	{
		Map<String, Object> data = message.getData();
		int comPort = (Integer) data.get("comPort");
		Map<String, Object> messageMap = (Map<String, Object>) data.get("txMessage");
		// The target port comes from the data's "comPort" entry, not from the rebuilt message.
		TxMessage<?, ?> txMessage = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
				.convertValue(messageMap, TxMessage.class);

		// When no timed sender exists for the port, the message is dropped without a log entry.
		if (TimedComPortSender.senders.containsKey(comPort))
		{
			TaskManager.get()
					.addMessage(txMessage, true);
		}
	}
}
