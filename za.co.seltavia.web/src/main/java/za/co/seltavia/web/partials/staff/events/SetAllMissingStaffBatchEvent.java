/*
 * Handles a click by publishing the message built from the call, unchanged and serialised as JSON,
 * on the "SetAllBatchMissingStaff" queue.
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

public class SetAllMissingStaffBatchEvent extends ClickAdapter<SetAllMissingStaffBatchEvent> implements IUWESystem
{
	/**
	 * Publisher injected by the name "SetAllBatchMissingStaff".
	 */
	@Inject
	@Named("SetAllBatchMissingStaff")
	private QueuePublisher setAllBatchMissing;

    public SetAllMissingStaffBatchEvent()
	{

	}

	public SetAllMissingStaffBatchEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessge = UWEFormDataService.getWebSocketMessage(call);
		// No staff identifier is added, so the message targets no single member.
		setAllBatchMissing.publish(writeValueAsString(serverMessge));
	}
}
