/*
 * Handles "RedirectUpdate" messages by sending a redirect reaction to "pathRoute". The reaction
 * goes to the message's own socket.
 */
package za.co.seltavia.web.queues;

import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.dradetor.rabbit.QueueDefinition;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.ajax.AjaxResponseReaction;
import com.jwebmp.core.base.ajax.ReactionType;

import jakarta.inject.Inject;

import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("RedirectUpdate")
public class RedirectListener
		extends DefaultWebListener<RedirectListener>
{
	@Inject
	private IGuicedWebSocket webSocket;

	@Override
	public void consume(UWEServerMessage message)
	{
		String url = (String) message.getData()
		                             .get("pathRoute");

		// Both the route and the socket id must be present. If either is null, the message is
		// dropped without a reply.
		if (url != null && message.getSocketId() != null)
		{
			webSocket.broadcastMessage(message.getSocketId(), new AjaxResponse().addReaction(new AjaxResponseReaction(url, ReactionType.RedirectUrl))
			                                                                    .toJson());
		}
	}
}
