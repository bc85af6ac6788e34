/*
 * Handles a start-server click: reads the comport attribute from the call, adds it as an integer
 * to the call's websocket message and publishes that message on the StartServer queue.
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

public class StartServerClickEvent extends ClickAdapter<StartServerClickEvent>
{
	@Inject
	@Named("StartServer")
	private QueuePublisher startServerPublisher;

	public StartServerClickEvent()
	{
		//Nothing Needed
	}

	public StartServerClickEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}


	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		String serverId = call.getAttribute("serverid");
		String comPort = call.getAttribute("comport");
		UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);
		// Integer.valueOf throws NumberFormatException when comport is absent or not a whole
		// number, so nothing is published in that case; for example "3" is sent as 3.
		webSocketMessage.getData().put("comPort", Integer.valueOf(comPort));
		startServerPublisher.publish(UWEFormDataService.getWebSocketMessageString(webSocketMessage));
	}
}
