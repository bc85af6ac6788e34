/*
 * Click handler that asks for a packing group to be created. It builds a UWEServerMessage from the
 * call, adds the current session line and the clicked packing group, and resets the line state
 * kept in session storage. It then publishes the message on the CreatePackingGroup queue.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.logging.Logger;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class CreatePackingGroupEvent extends ClickAdapter<CreatePackingGroupEvent>
{
	private static final Logger log = Logger.getLogger(CreatePackingGroupEvent.class.getName());
	@Inject
	@Named("CreatePackingGroup")
	private QueuePublisher createPackingGroup;

	public CreatePackingGroupEvent()
	{
		//Nothing needed
	}

	public CreatePackingGroupEvent(IComponentHierarchyBase<?, ?> hostComponent)
	{
		super(hostComponent);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{

		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(call);
		// The line comes from the browser's session storage key lineId, while the group comes from
		// the clicked element's packinggroup attribute.
		message.getData().put("sessionLineId", call.getSessionStorage().get("lineId"));
		message.getData().put("packingGroup", call.getAttribute("packinggroup"));
		// Clearing lineId and setting noReload to "false" means the next
		// SessionLinesPackingGroupWebUpdates fetch is not skipped.
		response.getSessionStorage().put("lineId", "");
		response.getSessionStorage().put("noReload","false");
		createPackingGroup.publish(UWEFormDataService.getWebSocketMessageString(message));
	}
}
