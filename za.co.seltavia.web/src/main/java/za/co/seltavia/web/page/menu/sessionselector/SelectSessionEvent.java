/*
 * Handles session selection on the server. When the clicked element sent a packingsessionid
 * attribute, it puts that ID into the incoming server message and publishes the message as a
 * string to the SelectPackingSession queue. It also stores the ID in the browser's local storage.
 */
package za.co.seltavia.web.page.menu.sessionselector;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.UUID;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class SelectSessionEvent
		extends ClickAdapter<SelectSessionEvent>
		implements IUWESystem
{
	@Inject
	@Named("SelectPackingSession")
	private QueuePublisher selectPackingSessionPublisher;

	public SelectSessionEvent()
	{
	}

	public SelectSessionEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);

		// Without the attribute the click does nothing; a value that is not a UUID makes
		// UUID.fromString throw IllegalArgumentException before anything is published.
		if (call.getAttributes()
		        .containsKey("packingsessionid"))
		{
			String packingsessionid = call.getAttribute("packingsessionid");
			serverMessage.setPackingSessionId(UUID.fromString(packingsessionid));
			selectPackingSessionPublisher.publish(writeValueAsString(serverMessage));
			// This is the same viewPackingSessionId key that the dropdown's client-side click
			// handler writes.
			response.getLocalStorage()
			        .put("viewPackingSessionId", packingsessionid);
		}
	}

}
