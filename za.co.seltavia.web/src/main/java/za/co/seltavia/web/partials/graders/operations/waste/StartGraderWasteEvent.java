/*
 * Server-side click handler for the waste Save button that publishes one waste tare update to the
 * GraderUpdateWasteTare queue. It picks its target by precedence: a graderId parameter, else a
 * graderNumber parameter, else a selectedgraders attribute. When none is present, nothing is
 * published.
 */
package za.co.seltavia.web.partials.graders.operations.waste;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

public class StartGraderWasteEvent
		extends ClickAdapter<StartGraderWasteEvent>
{
	@Inject
	@Named("GraderUpdateWasteTare")
	private QueuePublisher graderUpdateWasteTare;

	/**
	 * Constructs a new event for the grader
	 */
	public StartGraderWasteEvent()
	{
	}

	/**
	 * Constructs the event for the given component
	 */
	public StartGraderWasteEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}


	/**
	 * Publishes a waste tare update for the given grader, grader number or selected graders
	 */
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Only the first matching branch runs: a call with both graderId and graderNumber
		// publishes just the graderId message, with the waste attribute from the button.
		if (call.getParameters()
		        .containsKey("graderId"))
		{
			graderUpdateWasteTare.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
					.addData("waste", call.getAttribute("waste"))
					.addData("graderId", call.getParameters()
					                                  .get("graderId"))));
		}
		else if (call.getParameters()
		             .containsKey("graderNumber"))
		{
			graderUpdateWasteTare.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
					.addData("waste", call.getAttribute("waste"))
					.addData("graderNumber", call.getParameters()
					                                      .get("graderNumber"))));
		}
		else if (call.getAttributes()
		             .containsKey("selectedgraders"))
		{
			// The selected graders are forwarded as the attribute's string form under
			// "selectedGraders", and unlike the other branches no waste value is added.
			String graderString = call.getAttributes()
			                          .get("selectedgraders")
			                          .toString();
			graderUpdateWasteTare.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
					                                                       .addData("selectedGraders", graderString)));
		}
	}
}
