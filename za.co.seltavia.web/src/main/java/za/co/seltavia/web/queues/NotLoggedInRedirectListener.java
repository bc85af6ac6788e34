/*
 * Handles "LoginStateCheckUpdate" messages by sending the message's socket a redirect reaction to
 * the "pathRoute" in its data. Messages without pathRoute send nothing.
 */
package za.co.seltavia.web.queues;

import com.google.inject.Inject;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.dradetor.rabbit.QueueDefinition;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.ajax.AjaxResponseReaction;
import com.jwebmp.core.base.ajax.ReactionType;

import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("LoginStateCheckUpdate")
public class NotLoggedInRedirectListener
		extends DefaultWebListener<NotLoggedInRedirectListener>
{
	@Inject
	private IGuicedWebSocket webSocket;

	@Override
	public void consume(UWEServerMessage message)
	{
		// A non-String pathRoute throws a ClassCastException here, which DefaultWebListener logs.
		String url = (String) message.getData()
		                             .get("pathRoute");

		if (url != null)
		{
			webSocket.broadcastMessage(message.getSocketId(), new AjaxResponse().addReaction(new AjaxResponseReaction(url, ReactionType.RedirectUrl))
			                                                                    .toJson());
		}
	}
}
