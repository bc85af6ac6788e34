/*
 * Consumes CancelTaskGroup messages and halts task processing. For each com port the TaskManager
 * reports, it finds the TimedComPortSender bound under that port's sending queue name and tells it
 * to stop running. It then clears the running-user-task flag and stops the TaskManager.
 */
package za.co.pelbeto.messaging.server.listeners;

import com.google.inject.Key;
import com.google.inject.name.Names;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import lombok.extern.java.Log;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.server.TaskManager;
import za.co.pelbeto.messaging.server.implementations.GraderMessagingModule;
import za.co.pelbeto.messaging.server.senders.TimedComPortSender;

@QueueDefinition(value = "CancelTaskGroup",
        options = @QueueOptions(
                fetchCount = 1))
@Log
public class StopTaskGroupListener
        extends DefaultListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        log.config("Stopping Groups from GST");
        //first stop the com port senders
        for (int comPort : TaskManager.get().getTaskComPorts())
        {

            // Looks up the sender bound under this port's sending queue name.
            TimedComPortSender timedComPortSender = IGuiceContext.get(Key.get(TimedComPortSender.class, Names.named(GraderMessagingModule.getComPortSendingQueueName(comPort))));

            // The null check skips any port whose lookup yields no sender, and the loop goes on to
            // the next port.
            if (timedComPortSender != null) timedComPortSender.setRun(false);
        }
        // With the flag cleared, the next TaskGroupCompleted message takes the branch that can
        // request a GST restart.
        TaskManager.get().setRunningUserTask(false);
        TaskManager.get().stop();
    }
}
