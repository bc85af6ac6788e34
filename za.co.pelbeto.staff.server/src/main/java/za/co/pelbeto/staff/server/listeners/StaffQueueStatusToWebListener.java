package za.co.pelbeto.staff.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.rabbit.implementations.RabbitMQConnection;

import io.vertx.rabbitmq.RabbitMQMessage;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.web.dto.FarmQueueStatsDTO;

/**
 * The top bar's staff queue status (data service StaffQueueStatusWebUpdates): how many staff
 * actions wait on this server's StaffUpdate queue, with the counts the top bar marks it busy,
 * delayed and overloaded from. It needs no farm, so it is not a DefaultStaffListener.
 */
@Log
@QueueDefinition("StaffQueueStatusToWebListener")
public class StaffQueueStatusToWebListener implements QueueConsumer, IUWESystem
{
	/**
	 * The waiting count from which the top bar shows the queue as busy; warning and severe are the
	 * status's own (50 and 100).
	 */
	static final int DisplayCount = 10;

	@Inject
	@Named("DataToWebClient")
	private QueuePublisher dataToWebClientPublisher;

	@Override
	public void consume(RabbitMQMessage rabbitMessage)
	{
		try
		{
			UWEServerMessage serverMessage = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
			                                              .readValue(rabbitMessage.body()
			                                                                      .toString(), UWEServerMessage.class);
			long waiting = RabbitMQConnection.client()
			                                 .compose(rabbit -> rabbit.messageCount("StaffUpdate"))
			                                 .toCompletionStage()
			                                 .toCompletableFuture()
			                                 .get(RabbitMQConnection.PUBLISH_WAIT_SECONDS, TimeUnit.SECONDS);
			serverMessage.setSuccess(true);
			serverMessage.setData(new HashMap<>());
			serverMessage.getData()
			             .put("listener-name", UWEWebSocketGroups.StaffQueueStatusWebUpdates.toString());
			serverMessage.getData()
			             .put("data", new FarmQueueStatsDTO().setDisplayCount(DisplayCount)
			                                                 .setCurrentCount((int) waiting));
			dataToWebClientPublisher.publish(writeValueAsString(serverMessage));
		}
		catch (Throwable e)
		{
			log.log(Level.SEVERE, "Unable to send the staff queue status", e);
		}
	}
}
