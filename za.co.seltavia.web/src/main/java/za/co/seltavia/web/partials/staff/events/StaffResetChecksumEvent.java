/*
 * Handles a click on a staff element. It reads the clicked staff id from the Ajax call and wraps
 * it in a staff action set to reset that member's checksums. The serialized action is then
 * published to the StaffUpdate queue.
 */
package za.co.seltavia.web.partials.staff.events;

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
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.enumerations.StaffAction;

public class StaffResetChecksumEvent
		extends ClickAdapter<StaffResetChecksumEvent>
		implements IUWESystem
{
	@Inject
	@Named("StaffUpdate")
	private QueuePublisher staffUpdateQueue;

	public StaffResetChecksumEvent()
	{

	}

	public StaffResetChecksumEvent(IComponentHierarchyBase<?, ?> component)
	{
		super((IComponentHierarchyBase) component);
	}

	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The staffid attribute must be present and hold a UUID string. A missing value fails at
		// toString and a malformed one makes UUID.fromString throw, so nothing is published.
		UUID staffId = UUID.fromString(call.getAttributes()
		                                   .get("staffid")
		                                   .toString());


		StaffIdentifiableAction<?> fia = new StaffIdentifiableAction<>(
				UWEFormDataService.getWebSocketMessage(call)
		                  .addData("staffId", "" + staffId));
		fia.setStaffAction(StaffAction.ResetStaffChecksums);

		staffUpdateQueue.publish(writeValueAsString(fia));
	}


}
