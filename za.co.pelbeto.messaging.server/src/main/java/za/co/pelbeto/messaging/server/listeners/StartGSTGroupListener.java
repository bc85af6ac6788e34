package za.co.pelbeto.messaging.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import lombok.Generated;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.server.TaskManager;
import za.co.pelbeto.messaging.server.senders.ServerSweepTimer;
import za.co.pelbeto.server.services.IPackingSessionService;

@QueueDefinition(value = "RequestGSTStartTaskGroup",
        options = @QueueOptions(fetchCount = 1))
public class StartGSTGroupListener extends DefaultListener
{
    @Generated
    private static final Logger log = LogManager.getLogger(StartGSTGroupListener.class);

    @Inject
    @Named("StartTaskGroup")
    private QueuePublisher startTaskGroupPublisher;

    @Override
    public void consume(UWEServerMessage message) throws JsonProcessingException
    {
        IPackingSessionService<?> packingSessionService = IGuiceContext.get(IPackingSessionService.class);
        //Run something only if all the previous tasks are completed
        if (!TaskManager.get()
                        .isCompleted() || !(boolean) packingSessionService.isSessionStarted(getSystemPackingSessionId())
                                                                          .result())
        {
            if (TaskManager.get()
                           .isGst())
            {
                if (!(boolean) packingSessionService.isSessionStarted(getSystemPackingSessionId())
                                                    .result())
                {
                    log.debug("Session hasn't started yet - skipping GST");
                } else
                {
                    log.debug("GST sweep appears to already be running");
                }
            }
            log.warn("Task manager not completed, stopping current sweep.");
            return;
        }

        log.debug("Task manager completed - Starting a new GST Run");

        ServerSweepTimer sweepTimer = IGuiceContext.get(ServerSweepTimer.class);
        TaskGroupRequest<?> gstSweepTaskGroup = sweepTimer.getGSTSweepTaskGroup();
        message.getData()
               .put("taskGroup", gstSweepTaskGroup);

        startTaskGroupPublisher.publish(writeValueAsString(message));
    }
}
