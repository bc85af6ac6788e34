/*
 * Handles a click by reading the clicked component's `staffnumber` and adding it to the message as
 * `staffNumber`. It wraps the result in a StaffIdentifiableAction marked ResetStaffChecksums and
 * publishes it on the "StaffUpdate" queue.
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
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.enumerations.StaffAction;

public class StaffResetBatchChecksumEvent extends ClickAdapter<StaffResetBatchChecksumEvent> implements IUWESystem
{
	@Inject
	@Named("StaffUpdate")
	private QueuePublisher staffUpdateQueue;

	public StaffResetBatchChecksumEvent()
	{

	}

	public StaffResetBatchChecksumEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}


	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The value is parsed as an integer and turned back into a string, so "0042" is sent as
		// "42". A missing attribute throws a NullPointerException, and a non-numeric one throws a
		// NumberFormatException, before publishing.
		Integer staffNumber = Integer.valueOf(call.getAttributes().get("staffnumber").toString());
		StaffIdentifiableAction<?> fia = new StaffIdentifiableAction(UWEFormDataService.getWebSocketMessage(call).addData("staffNumber", staffNumber + ""));
		fia.setStaffAction(StaffAction.ResetStaffChecksums);
		staffUpdateQueue.publish(writeValueAsString(fia));
	}
}
