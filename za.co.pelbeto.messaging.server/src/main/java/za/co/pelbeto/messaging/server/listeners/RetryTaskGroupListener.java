/*
 * Gathers the task manager's failed messages into a fresh task group and resets each one's
 * progress flags and send order. It then forwards the group to the StartTaskGroup queue inside the
 * incoming message.
 */
package za.co.pelbeto.messaging.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.server.TaskManager;
import za.co.pelbeto.messaging.server.internal.TaskGroup;

@QueueDefinition(value = "RetryTaskGroup",
        options = @QueueOptions(fetchCount = 1))
public class RetryTaskGroupListener extends DefaultListener
{
    @Inject
    @Named("StartTaskGroup")
    private QueuePublisher startTaskGroupPublisher;

    @Override
    public void consume(UWEServerMessage message) throws JsonProcessingException
    {
        TaskGroup newGroup = new TaskGroup();
        // Copying into a LinkedHashSet drops duplicate failed messages but keeps the task
        // manager's order.
        Set<TxMessage<?, ?>> failedMessages = new LinkedHashSet<>(TaskManager.get()
                                                                             .getFailedMessages());
        // With every send order zeroed, the stable sort keeps the set's order, and the loop then
        // numbers the messages 0, 1, 2 in that order.
        failedMessages.forEach(failedMessage -> failedMessage.setSendOrder(0));
        List<TxMessage<?, ?>> sorted = new ArrayList<>(failedMessages);
        sorted.sort(Comparator.comparing(TxMessage::getSendOrder));
        for (int i = 0; i < sorted.size(); i++)
        {
            TxMessage<?, ?> failedMessage = sorted.get(i);
            // Clearing the tries, error, received, timeout and in-progress flags lets the new
            // group start each message with no recorded attempts.
            failedMessage.setTries(0);
            failedMessage.setErrored(false);
            failedMessage.setReceived(false);
            failedMessage.setWaitingForTimeout(false);
            failedMessage.setInProgress(false);
            failedMessage.setSendOrder(i);
            newGroup.addMessage(failedMessage);
        }
        // The group travels under taskGroup in the original message, so the other data sent with
        // it reaches StartTaskGroup unchanged.
        message.getData()
               .put("taskGroup", newGroup);

        startTaskGroupPublisher.publish(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                     .writeValueAsString(message));
    }
}
