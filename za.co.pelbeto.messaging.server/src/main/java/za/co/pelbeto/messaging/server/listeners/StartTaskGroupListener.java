package za.co.pelbeto.messaging.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Generated;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.server.TaskManager;
import za.co.pelbeto.messaging.server.TypeMappings;
import za.co.pelbeto.messaging.server.internal.TaskGroup;

@QueueDefinition(value = "StartTaskGroup",
        options = @QueueOptions(fetchCount = 1,
                singleConsumer = true
        ))
public class StartTaskGroupListener extends DefaultListener
{
    @Generated
    private static final Logger log = LogManager.getLogger(StartTaskGroupListener.class);

    private boolean isAcceptable(TaskGroupRequest<?> group)
    {
        boolean runningGst = TaskManager.get()
                                        .isGst();
        boolean startGst = group.isGstSweep();
        if (runningGst && startGst)
        {
            if (TaskManager.get()
                           .isCompleted())
            {
                return true;
            }
            return false;
        }
        if (!runningGst && startGst)
        {
            if (TaskManager.get()
                           .isCompleted())
            {
                return true;
            }
            return false;
        }
        if (runningGst && !startGst)
        {
            TaskManager.get()
                       .stop();
            return true;
        }
        if (!TaskManager.get()
                        .isCompleted() && !group.isGstSweep())
        {
            log.warn("Ignoring Start Group Request until task is finished or cancelled.");
            return false;
        }
        if (group.isGstSweep() && TaskManager.get()
                                             .isRunningUserTask())
        {
            log.warn("Ignoring GST Request as a user request is running");
            return false;
        }
        if (!group.isGstSweep())
        {
            TaskManager.get()
                       .setRunningUserTask(true);
            TaskManager.get()
                       .setGst(false);
            return true;
        } else
        {
            TaskManager.get()
                       .setRunningUserTask(false);
            TaskManager.get()
                       .setGst(true);
            return true;
        }
    }

    @Override
    public synchronized void consume(UWEServerMessage message) throws JsonProcessingException
    {
        Map<String, Object> data = message.getData();

        TaskManager.get()
                   .broadcastEmpty();

        Map<String, Object> groupData = (Map<String, Object>) data.get("taskGroup");
        TaskGroupRequest<?> group = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                 .convertValue(groupData, TaskGroupRequest.class);
        if (!isAcceptable(group))
        {
            log.warn("GST Group is not acceptable for execution");
            return;
        }
        log.debug("Stopping current tasks for new task group - " + group.getTitle());
        TaskManager.get()
                   .clear();

        TaskManager.get()
                   .setGst(group.isGstSweep());
        TaskManager.get()
                   .setRunningUserTask(!group.isGstSweep());
        TaskManager.get()
                   .setCompleted(false);

        Map<Integer, TaskGroup> portGroups = new HashMap<>();

        for (Integer port : group.getPorts())
        {
            TaskGroupRequest<?> portRequest = TypeMappings.INSTANCE.cloneRequest(group);
            portRequest.clear();

            List<TxMessage<?, ?>> values = new ArrayList<>(group.getTaskMessages()
                                                                .values());
            values.sort(Comparator.comparing(TxMessage::getSendOrder));
            for (int i = 0; i < values.size(); i++)
            {
                TxMessage<?, ?> value = values.get(i);
                if (value.getComPort()
                         .equals(port))
                {
                    value.setSendOrder(i);
                    portRequest.addMessage(value, false);
                }
            }
            TaskGroup newGroup = TypeMappings.INSTANCE.toTaskGroup(portRequest);
            newGroup.setTitle(group.getTitle());
            newGroup.setComPort(port);
            portGroups.put(port, newGroup);
        }

        startGroups(portGroups);
    }

    public void startGroups(Map<Integer, TaskGroup> portGroups)
    {
        for (Map.Entry<Integer, TaskGroup> entry : portGroups.entrySet())
        {
            Integer port = entry.getKey();
            TaskGroup taskGroup = entry.getValue();
            List<TxMessage<?, ?>> taskMessagesForPort = new ArrayList<>(taskGroup.getTaskMessages()
                                                                                 .values());
            taskMessagesForPort.sort(Comparator.comparing(TxMessage::getSendOrder));

            TaskManager.get()
                       .setTitle(taskGroup.getTitle());
            for (TxMessage<?, ?> txMessage : taskMessagesForPort)
            {
                TaskManager.get()
                           .addMessage(txMessage);
            }
            log.debug("Registered Group - " + taskGroup.getTitle() + " on port " + port + ".");
        }
        TaskManager.get()
                   .start();

    }
}
