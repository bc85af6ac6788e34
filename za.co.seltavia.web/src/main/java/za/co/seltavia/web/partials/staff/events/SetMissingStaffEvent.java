/*
 * Handles a click by publishing one member's `staffId`, taken from the clicked component's
 * `staffid` attribute, on the "SetMissingStaff" queue.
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

public class SetMissingStaffEvent extends ClickAdapter<SetMissingStaffEvent> implements IUWESystem
{
	/**
	 * Publisher injected by the name "SetMissingStaff".
	 */
	@Inject
	@Named("SetMissingStaff")
	private QueuePublisher setMissingStaff;

	public SetMissingStaffEvent()
	{

	}

	public SetMissingStaffEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The `staffid` attribute must be present, or `toString()` throws a NullPointerException
		// and nothing is published.
		String staffId = call.getAttributes()
				.get("staffid")
				.toString();
		UWEServerMessage serverMessge = UWEFormDataService.getWebSocketMessage(call);

		serverMessge.getData()
				.put("staffId", staffId);
		setMissingStaff.publish(writeValueAsString(serverMessge));
	}
}
