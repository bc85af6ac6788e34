/*
 * Consumes "DataToWebClient" with a single consumer. It decodes each message and forwards the
 * data's "data" value as JSON over the websocket. The target name starts as the group name for
 * group sends, or the socket id otherwise. A "listener-name" in the data replaces it, prefixed
 * with the socket id for non-group sends. Errors are logged as severe.
 */
package za.co.seltavia.web.queues;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Strings;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;

import io.vertx.rabbitmq.RabbitMQMessage;

import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition(value = "DataToWebClient", options = @QueueOptions(consumerCount = 1))
public class SendToWebClientListener
		implements QueueConsumer, IUWESystem
{
	private static final Logger log = Logger.getLogger(SendToWebClientListener.class.getName());

	@Override
	public void consume(RabbitMQMessage message)
	{
		try
		{
			ObjectMapper mapper = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
			UWEServerMessage msg = mapper.readValue(message.body()
			                                               .toString(), UWEServerMessage.class);

			DynamicData dataRep = new DynamicData();
			Object objToWrite = msg.getData()
			                       .get("data");
			dataRep.addData(objToWrite);

			// A group send with no group name leaves this null until the fallbacks below.
			String socketName = msg.isSendToGroup() ? msg.getGroupName() : msg.getSocketId();
			if (socketName == null && msg.isSendToGroup())
			{
			}
			if (msg.getData()
			       .containsKey("listener-name"))
			{
				socketName = msg.getData()
				                .get("listener-name")
				                .toString();
				if (!msg.isSendToGroup() && !Strings.isNullOrEmpty(msg.getSocketId()))
				{  //Check for a socketID
					// For example, socket id "abc" with listener-name "TaskUpdates" targets
					// "abc.TaskUpdates". A group send targets "TaskUpdates" itself.
					socketName = msg.getSocketId() + '.' + socketName;
				}
			}
			// Last fallback to the raw socket id when neither a group name nor a listener name was
			// available.
			if (socketName == null)
			{
				if (msg.getSocketId() != null)
				{
					socketName = msg.getSocketId();
				}
			}
			if (socketName != null)
			{
				// Only messages with a listener-name are broadcast; without one, a resolved target
				// still sends nothing.
				if (msg.getData()
				       .containsKey("listener-name"))
				{
					try
					{
						String eventName = msg.getData()
						                      .get("listener-name")
						                      .toString();
						new AjaxResponse<>().addDataResponse(eventName, dataRep);

						IGuicedWebSocket webSocket = IGuiceContext.get(IGuicedWebSocket.class);
						// The payload is the serialized "data" value alone, not the wrapper
						// message.
						webSocket.broadcastMessage(socketName, writeValueAsString(objToWrite));
					}
					catch (Exception e)
					{
						log.log(Level.SEVERE, "Serialization error in processing message back", e);
					}

				}
			}
			else
			{
				log.severe("Socket name is null");
			}
		}
		catch (Exception e)
		{
			log.log(Level.SEVERE, "Error in processing message back", e);
		}
	}
}
