/*
 * Publishes one grader message per click to the GraderStartUID5MinuteSimulationTask publisher.
 * onClick tests three keys in order: the graderId parameter, the graderNumber parameter and the
 * selectedgraders attribute. It adds the first one present to the message built from the call,
 * serializes the message through UWEFormDataService and publishes it. If none of the keys is
 * present, the click has no effect.
 */
package za.co.seltavia.web.partials.graders.operations;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

/**
 * Click handler for Start UID 5 Minute Simulation. It publishes to the publisher named
 * GraderStartUID5MinuteSimulationTask.
 */
public class StartUID5MinuteSimulationEvent
		extends ClickAdapter<StartUID5MinuteSimulationEvent>
{
	@Inject
	@Named("GraderStartUID5MinuteSimulationTask")
	private QueuePublisher graderStartUID5MinuteSimulationTask;

	public StartUID5MinuteSimulationEvent()
	{
	}

	/**
	 * Passes the component up to ClickAdapter so that this handler is attached to that component's
	 * click.
	 */
	@SuppressWarnings("unused")
	public StartUID5MinuteSimulationEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The branches run in a fixed order and only one of them publishes. For example, a call
		// with both graderId and graderNumber sends graderId alone.
		if (call.getParameters()
		        .containsKey("graderId"))
		{
			graderStartUID5MinuteSimulationTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                                          .addData("graderId", call.getParameters()
			                                                                                                                                            .get("graderId"))));
		}
		else if (call.getParameters()
		             .containsKey("graderNumber"))
		{
			graderStartUID5MinuteSimulationTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                                          .addData("graderNumber", call.getParameters()
			                                                                                                                                                .get("graderNumber"))));
		}
		else if (call.getAttributes()
		             .containsKey("selectedgraders"))
		{
			// The selected graders come from the call attributes. Their string form is added under
			// selectedGraders, a different key from the lowercase attribute name that was read.
			String graderString = call.getAttributes()
			                          .get("selectedgraders")
			                          .toString();
			graderStartUID5MinuteSimulationTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                                          .addData("selectedGraders", graderString)));
		}
	}
}
