/*
 * Click handler that sends two messages built from the same call. First it sends the raw form
 * message to the LogOutAllFromGraders queue. Then it sends a StaffIdentifiableAction that wraps
 * that message with StaffAction.ClockOutEveryone to the StaffUpdate queue. The second publish
 * serialises with writeValueAsString from IUWESystem instead of the form-data serialiser.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups;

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

public class LogOutAllAndClockOutEvent extends ClickAdapter<LogOutAllAndClockOutEvent> implements IUWESystem
{
	@Inject
	@Named("LogOutAllFromGraders")
	private QueuePublisher logOutAllFromGraders;
	@Inject
	@Named("StaffUpdate")
	private QueuePublisher staffTimesheetUpdate;

	public LogOutAllAndClockOutEvent()
	{
		//Nothing needed
	}

	public LogOutAllAndClockOutEvent(IComponentHierarchyBase<?, ?> hostComponent)
	{
		super(hostComponent);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(call);
		// Published first, so if this call throws, the clock-out message below is never sent.
		logOutAllFromGraders.publish(UWEFormDataService.getWebSocketMessageString(message));
		StaffIdentifiableAction<?> action = new StaffIdentifiableAction<>(message);
		// The action type is the only thing added on top of the wrapped message.
		action.setStaffAction(StaffAction.ClockOutEveryone);
		staffTimesheetUpdate.publish(writeValueAsString(action));
	}
}
