/*
 * Builds a MenuData from a "MenuUpdate" message. The dashboard flag is set when the message has a
 * socket id and the call-scope properties contain "dashboard". showMenu and showTopBar are set
 * only when their keys are present in the data.
 */
package za.co.seltavia.web.queues;

import com.google.inject.Inject;
import com.dradetor.guicedservlets.websockets.options.CallScopeProperties;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.dradetor.rabbit.QueueDefinition;

import za.co.seltavia.web.page.menu.MenuData;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("MenuUpdate")
public class MenuUpdateListener
		extends DefaultWebListener<MenuUpdateListener>
{
	@Inject
	private CallScopeProperties properties;

	@Inject
	private IGuicedWebSocket webSocket;


	@Override
	public void consume(UWEServerMessage message)
	{
		MenuData md = new MenuData();

		if (message.getSocketId() != null && properties.getProperties().containsKey("dashboard"))
		{
			md.setDashboard(true);
		}
		if (message.getData().containsKey("showMenu"))
		{
			// Parsing the toString form accepts both Boolean true and the text "true"; any other
			// value yields false.
			md.setShowMenu(Boolean.parseBoolean(message.getData().getOrDefault("showMenu", "false").toString()));
		}
		if (message.getData().containsKey("showTopBar"))
		{
			md.setShowTopBar(Boolean.parseBoolean(message.getData().getOrDefault("showTopBar", "false").toString()));
		}


	}
}
