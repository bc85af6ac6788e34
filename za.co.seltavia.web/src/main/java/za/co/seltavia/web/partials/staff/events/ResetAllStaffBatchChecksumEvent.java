/*
 * Handles a click by publishing a StaffIdentifiableAction marked ResetAllStaffBatchChecksums on
 * the "StaffUpdate" queue. It adds no staff identifier to the message, unlike the single-member
 * events.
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

public class ResetAllStaffBatchChecksumEvent extends ClickAdapter<ResetAllStaffBatchChecksumEvent> implements IUWESystem
{
	/**
	 * Despite its field name, this publisher is injected by the name "StaffUpdate".
	 */
	@Inject
	@Named("StaffUpdate")
	private QueuePublisher staffTimeSheetUpdates;

	public ResetAllStaffBatchChecksumEvent()
	{

	}

	public ResetAllStaffBatchChecksumEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Wraps the message built from the call unchanged; the action alone selects what the
		// receiver does.
		StaffIdentifiableAction<?> fia = new StaffIdentifiableAction(UWEFormDataService.getWebSocketMessage(call));
		fia.setStaffAction(StaffAction.ResetAllStaffBatchChecksums);
		staffTimeSheetUpdates.publish(writeValueAsString(fia));
	}
}
