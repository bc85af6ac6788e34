/*
 * Handles a click by publishing one member's identifiers on the "SetMissingBatchStaff" queue. It
 * copies the clicked component's `staffid` and `staffnumber` attributes into the message data as
 * strings before publishing.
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

public class SetMissingStaffBatchEvent extends ClickAdapter<SetMissingStaffBatchEvent> implements IUWESystem
{
	/**
	 * Despite its field name, this publisher is injected by the name "SetMissingBatchStaff".
	 */
	@Inject
	@Named("SetMissingBatchStaff")
	private QueuePublisher setAllMissingStaff;

	public SetMissingStaffBatchEvent()
	{

	}

	public SetMissingStaffBatchEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Both attributes must be present: `toString()` on a missing value throws a
		// NullPointerException before anything is published.
		String staffId = call.getAttributes()
				.get("staffid")
				.toString();
		String staffNumber = call.getAttributes()
				.get("staffnumber")
				.toString();
		UWEServerMessage serverMessge = UWEFormDataService.getWebSocketMessage(call);

		serverMessge.getData()
				.put("staffId", staffId);
		serverMessge.getData()
				.put("staffNumber", staffNumber);
		setAllMissingStaff.publish(writeValueAsString(serverMessge));
	}
}
