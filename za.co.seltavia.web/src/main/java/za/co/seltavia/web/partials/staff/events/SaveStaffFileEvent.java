/*
 * Handles a click by publishing the message built from the call, serialised as JSON, on the
 * "SaveAllStaff" queue. It adds no fields and uses no action wrapper.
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

@SuppressWarnings("Duplicates")
public class SaveStaffFileEvent extends ClickAdapter<SaveStaffFileEvent> implements IUWESystem
{
	/**
	 * Publisher injected by the name "SaveAllStaff".
	 */
	@Inject
	@Named("SaveAllStaff")
	private QueuePublisher saveAllStaff;

	public SaveStaffFileEvent()
	{

	}

	public SaveStaffFileEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessge = UWEFormDataService.getWebSocketMessage(call);
		// The bare server message is published, not a StaffIdentifiableAction, so the receiver
		// gets no action field.
		saveAllStaff.publish(writeValueAsString(serverMessge));
	}
}
