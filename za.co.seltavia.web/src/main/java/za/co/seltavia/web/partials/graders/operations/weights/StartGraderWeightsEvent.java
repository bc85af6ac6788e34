/*
 * Server-side click handler for the Save button that publishes a weights update request to the
 * GraderUpdateWeights queue, tagged with whichever grader identifier the call carries.
 */
package za.co.seltavia.web.partials.graders.operations.weights;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

public class StartGraderWeightsEvent
		extends ClickAdapter<StartGraderWeightsEvent>
{
	@Inject
	@Named("GraderUpdateWeights")
	private QueuePublisher graderUpdateWeights;

	public StartGraderWeightsEvent()
	{
	}

	public StartGraderWeightsEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Only the first match is sent: graderId wins over graderNumber, which wins over the
		// selectedgraders attribute. A call with graderId 7 and graderNumber 3 publishes only
		// graderId 7, and a call with none of them publishes nothing.
		if(call.getParameters().containsKey("graderId"))
		{
			graderUpdateWeights.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call).addData("graderId", call.getParameters().get("graderId"))));
		}
		else if (call.getParameters().containsKey("graderNumber"))
		{
			graderUpdateWeights.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call).addData("graderNumber", call.getParameters().get("graderNumber"))));
		}
		else  if (call.getAttributes().containsKey("selectedgraders"))
		{
			// The attribute is read as selectedgraders but sent under the key selectedGraders.
			String graderString = call.getAttributes().get("selectedgraders").toString();
			graderUpdateWeights.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call).addData("selectedGraders", graderString)));
		}
	}
}
