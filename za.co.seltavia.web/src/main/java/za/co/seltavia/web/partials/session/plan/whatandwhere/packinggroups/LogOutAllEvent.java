/*
 * Click handler that logs everyone out of the graders without a clock-out step. It publishes the
 * call's form message, unchanged, on the LogOutAllFromGraders queue. That is the same queue
 * LogOutAllAndClockOutEvent uses before it sends its StaffUpdate message.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.logging.Logger;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class LogOutAllEvent extends ClickAdapter<LogOutAllEvent>
{
	private static final Logger log = Logger.getLogger(LogOutAllEvent.class.getName());
	@Inject
	@Named("LogOutAllFromGraders")
	private QueuePublisher logOutAllFromGraders;

	public LogOutAllEvent()
	{
		//Nothing needed
	}

	public LogOutAllEvent(IComponentHierarchyBase<?, ?> hostComponent)
	{
		super(hostComponent);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The message goes out as UWEFormDataService serialises it; nothing from session storage
		// or element attributes is added.
		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(call);
		logOutAllFromGraders.publish(UWEFormDataService.getWebSocketMessageString(message));
	}
}
