/*
 * Handles the Save click on the grader display form by publishing a display-update message to the
 * GraderUpdateDisplay queue. The target is chosen from the first of these that the call has: a
 * graderNumber parameter, a graderId parameter, or a selectedgraders attribute. Nothing is
 * published when none of them is present.
 */
package za.co.seltavia.web.partials.graders.operations.display;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

public class StartGraderDisplayEvent
		extends ClickAdapter<StartGraderDisplayEvent>
{
	@Inject
	@Named("GraderUpdateDisplay")
	private QueuePublisher graderUpdateDisplay;

	public StartGraderDisplayEvent()
	{
	}

	public StartGraderDisplayEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// graderNumber takes precedence, so a call with both graderNumber and graderId sends only
		// the number, along with the display attribute.
		if(call.getParameters().containsKey("graderNumber"))
		{
			graderUpdateDisplay.publish(UWEFormDataService.getWebSocketMessageString(
					UWEFormDataService.getWebSocketMessage(call)
							.addData("display",call.getAttribute("display"))
							.addData("graderNumber",
									call.getParameters()
											.get("graderNumber"))
			));
		}
		else if(call.getParameters().containsKey("graderId"))
		{
			graderUpdateDisplay.publish(UWEFormDataService.getWebSocketMessageString(
					UWEFormDataService.getWebSocketMessage(call)
							.addData("display",call.getAttribute("display"))
							.addData("graderId",
									call.getParameters()
											.get("graderId"))
			));
		}
		else
				if(call.getAttributes().containsKey("selectedgraders"))
				{
					// The selected graders are sent as one string, and this branch adds no display
					// value to the message.
					var graderString = call.getAttributes().get("selectedgraders").toString();
					graderUpdateDisplay.publish(UWEFormDataService.getWebSocketMessageString(
							UWEFormDataService.getWebSocketMessage(call)
									.addData("selectedGraders",
											graderString
									)
					));
				}
	}
}
