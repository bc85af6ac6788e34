/*
 * Extends DefaultWebListener to send a redirect reaction to the data's "pathRoute", addressed to
 * the message's socket id. Messages without a route are ignored.
 */
package za.co.seltavia.web.queues;

import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.ajax.AjaxResponseReaction;
import com.jwebmp.core.base.ajax.ReactionType;

import jakarta.inject.Inject;

import za.co.pelbeto.constants.actions.UWEServerMessage;

public class ReloadListener
		extends DefaultWebListener<ReloadListener>
{
	@Inject
	private IGuicedWebSocket webSocket;

	@Override
	public void consume(UWEServerMessage message)
	{
		String url = (String) message.getData()
		                             .get("pathRoute");

		if (url != null)
		{
			webSocket.broadcastMessage(message.getSocketId(), new AjaxResponse().addReaction(new AjaxResponseReaction(url, ReactionType.RedirectUrl))
			                                                                    .toJson());
		}
	}
}
