/*
 * Reads the "task" entry of a MoveToFailed server message as a map and converts it into a
 * TxMessage with the shared object mapper. A conversion failure propagates to the base class,
 * which logs it.
 */
package za.co.pelbeto.messaging.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import java.util.Map;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

@QueueDefinition(value = "MoveToFailed", options = @QueueOptions(fetchCount = 1))
public class MoveToFailedListener
		extends DefaultListener
{

	@Override
	public void consume(UWEServerMessage message)
			throws Exception
	{
		Map<String, Object> map = (Map<String, Object>) message.getData()
				.get("task");
		TxMessage<?, ?> txMessage = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
				.convertValue(map, TxMessage.class);
		//TODO do something with this
	}
}
