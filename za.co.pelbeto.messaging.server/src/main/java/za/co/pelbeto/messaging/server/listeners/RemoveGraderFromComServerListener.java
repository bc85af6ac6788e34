/*
 * Takes each RemoveGraderFromSweep message, fetched one at a time, and drops the grader number it
 * carries from the sweep timer that the injection context supplies.
 */
package za.co.pelbeto.messaging.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import java.util.Map;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.server.senders.ServerSweepTimer;

@QueueDefinition(value = "RemoveGraderFromSweep",
        options = @QueueOptions(fetchCount = 1
        ))
public class RemoveGraderFromComServerListener extends DefaultListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Map<String, Object> data = message.getData();
        // A missing graderNumber fails on unboxing, so the sender must always include it.
        int graderNumber = (int) data.get("graderNumber");
        IGuiceContext.get(ServerSweepTimer.class).removeGrader(graderNumber);
    }
}
