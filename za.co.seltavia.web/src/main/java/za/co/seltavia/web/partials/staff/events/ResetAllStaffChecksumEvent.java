/*
 * Handles a click by publishing a StaffIdentifiableAction marked ResetAllStaffChecksums on the
 * "StaffUpdate" queue. No staff identifier is added, so the message names no single member.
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

public class ResetAllStaffChecksumEvent extends ClickAdapter<ResetAllStaffChecksumEvent> implements IUWESystem
{
	/**
	 * Despite its field name, this publisher is injected by the name "StaffUpdate".
	 */
	@Inject
	@Named("StaffUpdate")
	private QueuePublisher staffTimeSheetUpdates;

	public ResetAllStaffChecksumEvent()
	{

	}

	public ResetAllStaffChecksumEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		StaffIdentifiableAction<?> fia = new StaffIdentifiableAction(UWEFormDataService.getWebSocketMessage(call));
		fia.setStaffAction(StaffAction.ResetAllStaffChecksums);
		staffTimeSheetUpdates.publish(writeValueAsString(fia));
	}
}
