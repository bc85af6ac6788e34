package za.co.pelbeto.farm.server.actions.farm;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.implementations.RabbitMQConnection;

import java.util.concurrent.TimeUnit;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.web.dto.FarmQueueStatsDTO;

/**
 * The top bar's farm queue status (data service FarmQueueStatusWebUpdates): how many farm actions
 * wait on this server's FarmUpdate queue, with the counts the top bar marks it busy, delayed and
 * overloaded from.
 */
@QueueDefinition("FarmQueueStatusToWebListener")
public class FarmQueueStatusToWebListener extends DefaultFarmListener
{
    /**
     * The waiting count from which the top bar shows the queue as busy; warning and severe are the
     * status's own (50 and 100).
     */
    static final int DisplayCount = 10;

    @Override
    public void consume(UWEServerMessage message) throws Exception
    {
        long waiting = RabbitMQConnection.client()
                                         .compose(rabbit -> rabbit.messageCount("FarmUpdate"))
                                         .toCompletionStage()
                                         .toCompletableFuture()
                                         .get(RabbitMQConnection.PUBLISH_WAIT_SECONDS, TimeUnit.SECONDS);
        sendToWeb(message, UWEWebSocketGroups.FarmQueueStatusWebUpdates.toString(), new FarmQueueStatsDTO().setDisplayCount(DisplayCount)
                                                                                                           .setCurrentCount((int) waiting));
    }
}
