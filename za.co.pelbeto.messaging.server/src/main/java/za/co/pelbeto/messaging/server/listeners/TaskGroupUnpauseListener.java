/*
 * Handles UnpauseServer messages by stopping the TaskManager. It then forwards the received
 * message, serialized with the default object mapper, to RequestGSTStartTaskGroup.
 */
package za.co.pelbeto.messaging.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import lombok.extern.java.Log;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.server.TaskManager;

@QueueDefinition(value = "UnpauseServer",
        options = @QueueOptions(
                fetchCount = 1))
@Log
public class TaskGroupUnpauseListener
        extends DefaultListener
{

    @Inject
    @Named("RequestGSTStartTaskGroup")
    private QueuePublisher requestGSTStartTaskGroup;


    @Override
    public void consume(UWEServerMessage message)
    {
        log.fine("Task Group Screen Closed");
        TaskManager.get()
                   .stop();


        // The stop has already happened before this point. A failure to serialize or publish is
        // only printed, so the manager stays stopped and no restart is requested.
        try
        {
            requestGSTStartTaskGroup.publish(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).writeValueAsString(message));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
