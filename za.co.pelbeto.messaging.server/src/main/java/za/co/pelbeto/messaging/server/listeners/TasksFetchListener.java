/*
 * Answers every TasksFetch message with a TaskManager broadcast; the message body is never read.
 */
package za.co.pelbeto.messaging.server.listeners;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.server.TaskManager;

@QueueDefinition(
        value = "TasksFetch",
        options = @QueueOptions(
                fetchCount = 1))
public class TasksFetchListener
        extends DefaultListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        TaskManager.get().broadcast();
    }
}
