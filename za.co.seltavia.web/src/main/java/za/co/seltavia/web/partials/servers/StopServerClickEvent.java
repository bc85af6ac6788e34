/*
 * Handles a stop-server click the same way as the start handler, but publishes on the StopServer
 * queue. Only the COM port from the call is added to the websocket message before publishing.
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

public class StopServerClickEvent extends ClickAdapter<StopServerClickEvent>
{
	@Inject
	@Named("StopServer")
	private QueuePublisher stopServerPublisher;

	public StopServerClickEvent()
	{
		//Nothing Needed
	}

	public StopServerClickEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}


	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		String comPort = call.getAttribute("comport");
		UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);
		// A missing or non-numeric comport makes Integer.valueOf throw, so no stop message is
		// sent; for example "5" becomes 5.
		webSocketMessage.getData().put("comPort", Integer.valueOf(comPort));
		stopServerPublisher.publish(UWEFormDataService.getWebSocketMessageString(webSocketMessage));
	}
}
