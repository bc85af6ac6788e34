/*
 * Handles "LoginRedirectUpdate" messages that carry a "pathRoute". It sends that message's socket
 * a redirect reaction to the route. The same response copies the current farm, packing shed and
 * packing session IDs from IUWESystem into the browser's local storage.
 */
package za.co.seltavia.web.queues;

import com.google.inject.Inject;
import com.dradetor.guicedservlets.websockets.options.CallScopeProperties;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.dradetor.rabbit.QueueDefinition;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.ajax.AjaxResponseReaction;
import com.jwebmp.core.base.ajax.ReactionType;

import java.util.UUID;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("LoginRedirectUpdate")
public class LoginRedirectListener
		extends DefaultWebListener<LoginRedirectListener> implements IUWESystem
{
	@Inject
	private IGuicedWebSocket webSocket;
	@Inject
	private CallScopeProperties properties;

	@Override
	public void consume(UWEServerMessage message)
	{
		// The cast requires pathRoute to be a String; any other type throws, and the base class
		// logs it.
		String url = (String) message.getData().get("pathRoute");

		if (url != null)
		{
			AjaxResponse<?> response = new AjaxResponse().addReaction(new AjaxResponseReaction(url, ReactionType.RedirectUrl));
			// The IDs nest. The shed is stored only when a farm exists, and the session only when
			// a shed exists. For example, a farm with no shed stores viewFarmId alone.
			UUID viewFarmId = getSystemFarmId();
			if (viewFarmId != null)
			{
				response.getLocalStorage().put("viewFarmId", "" + viewFarmId);
				UUID viewPackingShedId = getSystemPackingShedId();
				if (viewPackingShedId != null)
				{
					response.getLocalStorage().put("viewPackingShedId", "" + viewPackingShedId);
					UUID viewPackingSessionId = getSystemPackingSessionId();
					if (viewPackingSessionId != null)
						response.getLocalStorage().put("viewPackingSessionId", "" + viewPackingSessionId);
				}
			}
			webSocket.broadcastMessage(message.getSocketId(), response.toJson());
		}
	}
}
