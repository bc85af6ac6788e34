/*
 * A server-side click handler that publishes one packing group to the queue publisher injected as
 * SetPackingGroup. It extracts the form's web-socket message from the AJAX call, adds the line id,
 * serialises the message again and publishes it, leaving the AJAX response untouched.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class SetAndUploadPackingGroupEvent
		extends ClickAdapter<SetAndUploadPackingGroupEvent>
{
	@Inject
	@Named("SetPackingGroup")
	private QueuePublisher setPackingGroup;

	public SetAndUploadPackingGroupEvent()
	{
	}

	public SetAndUploadPackingGroupEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> ajaxResponse)
	{
		UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
		// The line id is read from the call's lineid attribute rather than from the form data, and
		// is put into the message data under the key sessionLineId before the message is
		// serialised.
		serverMessage.getData()
		    .put("sessionLineId", call.getAttribute("lineid"));
		setPackingGroup.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
	}
}
