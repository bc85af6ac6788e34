/*
 * Handles a SelectPackingShed message by pushing the chosen packshed id to web clients under
 * viewPackingShedId in local storage. It then forwards the unchanged message to
 * SessionsListToWebListener.
 */
package za.co.seltavia.web.queues.farms;

import com.google.common.base.Strings;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxResponse;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.queues.DefaultWebListener;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("SelectPackingShed")
public class SelectPackingShedUpdaterListener extends DefaultWebListener<SelectPackingShedUpdaterListener>
{
	@Inject
	private IGuicedWebSocket webSocket;

	@Inject
	@Named("SessionsListToWebListener")
	private QueuePublisher sessionsListToWebListenerPublisher;

	@Override
	public void consume(UWEServerMessage mm)
	{
		// A null packshed id throws here, before any push or forward.
		String packingShedSelected = mm.getPackshedId()
		                               .toString();
		AjaxResponse<?> ajaxResponse = new AjaxResponse();
		ajaxResponse.getLocalStorage()
		            .put("viewPackingShedId", packingShedSelected);

		// Routing matches farm selection: socket id, then group name, then Everyone, so exactly
		// one broadcast happens.
		if (!Strings.isNullOrEmpty(mm.getSocketId()))
		{
			webSocket.broadcastMessage(mm.getSocketId(), ajaxResponse.toJson());
		}
		else if (!Strings.isNullOrEmpty(mm.getGroupName()))
		{
			webSocket.broadcastMessage(mm.getGroupName(), ajaxResponse.toJson());
		}
		else
		{
			webSocket.broadcastMessage("Everyone", ajaxResponse.toJson());
		}

		// The forward runs after the broadcast whichever target was chosen, and it uses the
		// original message.
		sessionsListToWebListenerPublisher.publish(writeValueAsString(mm));
	}

}
