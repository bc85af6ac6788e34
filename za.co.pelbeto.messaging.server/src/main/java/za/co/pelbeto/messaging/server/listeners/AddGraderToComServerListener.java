/*
 * Handles AddGraderToSweep messages. It reads the com port and grader number from the parsed
 * server message's data and registers that grader with the sweep timer taken from the injection
 * context.
 */
package za.co.pelbeto.messaging.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import java.util.Map;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.server.senders.ServerSweepTimer;

/**
 * This message will add a current grader to the sweep timer
 */
@QueueDefinition(value = "AddGraderToSweep",
		options = @QueueOptions(fetchCount = 1))
public class AddGraderToComServerListener
		extends DefaultListener
{

	@Override
	public void consume(UWEServerMessage message)
	{
		Map<String, Object> data = message.getData();
		// A missing or non-integer value fails this cast or unboxing. The base class logs the
		// error, and no grader is added.
		int comPort = (Integer) data.get("comPort");
		int graderNumber = (Integer) data.get("graderNumber");
		IGuiceContext.get(ServerSweepTimer.class).addGrader(graderNumber, comPort);
	}
}
