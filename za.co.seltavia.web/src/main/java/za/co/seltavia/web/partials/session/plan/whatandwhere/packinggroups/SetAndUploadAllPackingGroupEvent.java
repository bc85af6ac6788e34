/*
 * A server-side click handler that forwards a form's web-socket message to a queue. In onClick,
 * UWEFormDataService extracts the message from the incoming AJAX call and turns it back into a
 * string, which is then published unchanged on the queue publisher injected under the name
 * SetPackingGroups. The AJAX response is left untouched.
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

public class SetAndUploadAllPackingGroupEvent
		extends ClickAdapter<SetAndUploadAllPackingGroupEvent>
{
	private static final Logger log = Logger.getLogger(SetAndUploadAllPackingGroupEvent.class.getName());

	@Inject
	@Named("SetPackingGroups")
	private QueuePublisher setPackingGroups;

	public SetAndUploadAllPackingGroupEvent()
	{
	}

	/**
	 * Attaches the event to the given component; the no-argument constructor is used when there is
	 * no component to pass.
	 */
	public SetAndUploadAllPackingGroupEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> ajaxResponse)
	{
		UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
		setPackingGroups.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
	}
}
