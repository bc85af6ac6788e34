/*
 * Handles a click on a server's delete control. It reads the serverid, comport and servernumber
 * attributes from the AJAX call and adds each one that is present to the call's UWEServerMessage.
 * It then publishes the message as a string on the queue injected under the name DeleteServer.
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

public class DeleteServerClickEvent
		extends ClickAdapter<DeleteServerClickEvent>
{
	@Inject
	@Named("DeleteServer")
	private QueuePublisher deleteServerPublisher;

	public DeleteServerClickEvent()
	{
	}

	public DeleteServerClickEvent(IComponentHierarchyBase<?, ?> component)
	{
		super((IComponentHierarchyBase)component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		String serverId = call.getAttribute("serverid");
		String comPort = call.getAttribute("comport");
		String serverNumber = call.getAttribute("servernumber");
		UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);

		if(serverId != null)
		{
			// Each attribute is added only when present. The com port and server number are parsed
			// with Integer.valueOf, so a value such as "COM3" throws NumberFormatException and
			// nothing is published.
			webSocketMessage.getData().put("serverid", (Object)serverId);
		}
		if(comPort != null)
		{
			webSocketMessage.getData().put("comPort", (Object)Integer.valueOf(comPort));
		}
		if(serverNumber != null)
		{
			webSocketMessage.getData().put("serverNumber", (Object)Integer.valueOf(serverNumber));
		}
		// Publishing happens even when all three attributes are missing; the message then goes out
		// without any of these keys added.
		this.deleteServerPublisher.publish(UWEFormDataService.getWebSocketMessageString(webSocketMessage));
	}
}
