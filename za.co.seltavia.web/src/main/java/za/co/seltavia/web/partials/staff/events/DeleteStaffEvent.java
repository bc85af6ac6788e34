/*
 * Handles a click that deletes one staff member. It takes the message built from the call and
 * copies the clicked component's `staffid` and `staffnumber` attributes into its data. It then
 * wraps the message in a StaffIdentifiableAction marked DeleteStaff and publishes it as JSON on
 * the "StaffUpdate" queue.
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
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;

public class DeleteStaffEvent extends ClickAdapter<DeleteStaffEvent> implements IUWESystem
{
	/**
	 * Publisher for the "StaffUpdate" queue, shared by name with the checksum-reset events.
	 */
	@Inject
	@Named("StaffUpdate")
	private QueuePublisher staffUpdate;


	public DeleteStaffEvent()
	{

	}

	public DeleteStaffEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessge = UWEFormDataService.getWebSocketMessage(call);
		// The lower-case attribute names read from the call are stored under the camel-case keys
		// `staffId` and `staffNumber`.
		serverMessge.getData()
				.put("staffId", call.getAttribute("staffid"));
		serverMessge.getData()
				.put("staffNumber", call.getAttribute("staffnumber"));
		StaffIdentifiableAction<?> fia = new StaffIdentifiableAction(serverMessge);
		fia.setStaffAction(StaffAction.DeleteStaff);
		staffUpdate.publish(writeValueAsString(fia));
	}
}
