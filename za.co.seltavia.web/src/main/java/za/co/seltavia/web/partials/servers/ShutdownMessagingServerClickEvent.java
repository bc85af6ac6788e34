/*
 * Handles the restart button: on click it takes the websocket message carried by the call, adds a
 * restart entry and publishes it as a string on the ShutdownMessagingServer queue.
 */
package za.co.seltavia.web.partials.servers;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class ShutdownMessagingServerClickEvent extends ClickAdapter<ShutdownMessagingServerClickEvent>
{
	@Inject
	@Named("ShutdownMessagingServer")
	private  QueuePublisher shutdownMessagingServer;

	/**
	 * No-argument form used when the event is attached to a button after construction, as
	 * ServersScreen does.
	 */
	public ShutdownMessagingServerClickEvent()
	{
		//Nothing Needed
	}

	public ShutdownMessagingServerClickEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}


	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);
		// Only the presence of the restart key is set; its value is an empty string.
		webSocketMessage.getData().put("restart", "");
		shutdownMessagingServer.publish(UWEFormDataService.getWebSocketMessageString(webSocketMessage));
	}
}
