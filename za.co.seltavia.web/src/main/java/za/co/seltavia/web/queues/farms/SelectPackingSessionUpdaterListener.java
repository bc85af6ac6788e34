/*
 * Handles a SelectPackingSession message. When a session id is present, it is stored in client
 * local storage by a websocket push, and the enriched message is forwarded to DataToWebClient.
 * Every message then goes to SessionCurrentMetaDataListener. Finally the message is rewritten as a
 * successful redirect to /sessions and published to RedirectUpdate. This order matters because the
 * last step replaces the data map.
 */
package za.co.seltavia.web.queues.farms;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxResponse;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Map;

import za.co.seltavia.web.queues.DefaultWebListener;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("SelectPackingSession")
public class SelectPackingSessionUpdaterListener extends DefaultWebListener<SelectPackingSessionUpdaterListener>
{

	@Inject
	private IGuicedWebSocket webSocket;

	@Inject
	@Named("DataToWebClient")
	private QueuePublisher dataToWebClientPublisher;

	@Inject
	@Named("SessionCurrentMetaDataListener")
	private QueuePublisher sessionCurrentMetaDataPublisher;

	@Inject
	@Named("RedirectUpdate")
	private QueuePublisher redirectUpdatePublisher;

	@Override
	public void consume(UWEServerMessage mm) throws JsonProcessingException
	{
		if (mm.getPackingSessionId() != null)
		{
			String packingSessionSelected = mm.getPackingSessionId()
			                                  .toString();
			AjaxResponse<?> ajaxResponse = new AjaxResponse();
			ajaxResponse.getLocalStorage()
			            .put("viewPackingSessionId", packingSessionSelected);


			// Group messages target the group name and others target the socket id. A
			// listener-name entry in the data map overrides both.
			String socketName = mm.isSendToGroup() ? mm.getGroupName() : mm.getSocketId();
			if (socketName == null && mm.isSendToGroup())
			{

			}
			if (mm.getData()
			      .containsKey("listener-name"))
			{
				socketName = mm.getData()
				               .get("listener-name")
				               .toString();
			}
			// If no target resolves, the websocket push is skipped, but the forwarding below still
			// runs.
			if (socketName != null)
			{
				webSocket.broadcastMessage(socketName, ajaxResponse.toJson());
			}

			// This requires a mutable data map. The response is embedded so that the
			// DataToWebClient publish carries the same local-storage update.
			mm.getData()
			  .put("data", ajaxResponse);

			dataToWebClientPublisher.publish(writeValueAsString(mm));
		}
		// This runs outside the session-id check, so messages without a session id reach this
		// queue too.
		sessionCurrentMetaDataPublisher.publish(writeValueAsString(mm));

		mm.setSuccess(true);
		// Map.of builds an immutable map that replaces the earlier data, so only the redirect
		// route reaches RedirectUpdate.
		mm.setData(Map.of("pathRoute", "/sessions"));

		redirectUpdatePublisher.publish(writeValueAsString(mm));
	}

}
