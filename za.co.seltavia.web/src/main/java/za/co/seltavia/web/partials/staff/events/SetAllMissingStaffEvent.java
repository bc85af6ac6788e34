/*
 * Handles a click by publishing the message built from the call, unchanged and serialised as JSON,
 * on the "SetAllMissingStaff" queue.
 */
package za.co.seltavia.web.partials.staff.events;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class SetAllMissingStaffEvent extends ClickAdapter<SetAllMissingStaffEvent> implements IUWESystem
{


	/**
	 * Publisher injected by the name "SetAllMissingStaff".
	 */
	@Inject
	@Named("SetAllMissingStaff")
	private QueuePublisher setAllMissingStaff;

    public SetAllMissingStaffEvent()
	{

	}

	public SetAllMissingStaffEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessge = UWEFormDataService.getWebSocketMessage(call);
		// No staff identifier is added, so the message targets no single member.
		setAllMissingStaff.publish(writeValueAsString(serverMessge));
	}
}
