/*
 * Reshapes "TaskUpdates" messages for the browser and publishes them to "DataToWebClient", where
 * SendToWebClientListener forwards them. It takes the "tasks" map and replaces the data with
 * socketId, listener-name "TaskUpdates" and that map. It then marks the message as a successful
 * send to the "TaskWebUpdates" group.
 */
package za.co.seltavia.web.queues;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.HashMap;
import java.util.Map;

import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition(value = "TaskUpdates", options = @QueueOptions(consumerCount = 1))
public class TasksUpdateListener
		extends DefaultWebListener<TasksUpdateListener>
{
	@Inject
	@Named("DataToWebClient")
	private QueuePublisher dataToWebClientPublisher;

	@Override
	public void consume(UWEServerMessage message)
	{
		// A missing "tasks" key yields null, which is passed on as the data value.
		Map<String, Object> taskOutput = (Map<String, Object>) message.getData()
																	  .get("tasks");

		message.getData()
			   .remove("tasks");
		message.setSuccess(true);
		// Replacing the map drops every other key the incoming message carried.
		message.setData(new HashMap<>());
		message.getData().put("socketId", message.getSocketId());
		message.getData()
			   .put("listener-name", "TaskUpdates");
		message.getData()
			   .put("data", taskOutput);
		message.setSendToGroup(true);
		message.setGroupName("TaskWebUpdates");
		dataToWebClientPublisher.publish(writeValueAsString(message));
	}
}
