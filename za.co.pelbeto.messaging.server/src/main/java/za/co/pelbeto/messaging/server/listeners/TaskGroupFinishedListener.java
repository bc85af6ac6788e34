/*
 * Handles TaskGroupCompleted messages, and each one first triggers a TaskManager broadcast. If no
 * user task is running and the manager is in GST mode, the received message is serialized and
 * republished unchanged to RequestGSTStartTaskGroup, so GST task groups restart one after another.
 * If a user task is running, or the manager is not in GST mode, the broadcast is the only effect.
 */
package za.co.pelbeto.messaging.server.listeners;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import lombok.extern.log4j.Log4j2;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.server.TaskManager;

@QueueDefinition(value = "TaskGroupCompleted",
        options = @QueueOptions(
                fetchCount = 1))
@Log4j2
public class TaskGroupFinishedListener
        extends DefaultListener
{

    /**
     * Carries the restart request; the same publisher name is injected into
     * TaskGroupUnpauseListener.
     */
    @Inject
    @Named("RequestGSTStartTaskGroup")
    private QueuePublisher requestGSTStartTaskGroup;


    @Override
    public void consume(UWEServerMessage message)
    {
        //finished, broadcast a refresh message
        TaskManager.get()
                   .broadcast();
        // only act when no user task is running
        if (!TaskManager.get()
                        .isRunningUserTask())
        {
            if (TaskManager.get()
                           .isGst())
            {
                //finished, if running an automatic refresh, then re-trigger it
                log.debug("GST Task group finished, requesting GST to start again");
                TaskManager.get()
                           .setRunningUserTask(false);
                requestGSTStartTaskGroup.publish(writeValueAsString(message));
            }
            else
            {
                log.warn("User Task Completed, Not GST, Not requesting a restart");
            }
        }
    }
}
