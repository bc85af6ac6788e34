/*
 * Handles a click by publishing one message to the GraderStartUID15MinuteSimulationTask publisher.
 * UWEFormDataService builds the message from the call. onClick then adds a grader selector to it,
 * and the selector is graderId, graderNumber or selectedgraders, whichever it finds first in that
 * order. The message is converted to a string before it is published. A call that carries none of
 * these keys publishes nothing and leaves the response untouched.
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
 * Click handler for Start UID 15 Minute Simulation. It publishes to the publisher named
 * GraderStartUID15MinuteSimulationTask.
 */
public class StartUID15MinuteSimulationEvent
		extends ClickAdapter<StartUID15MinuteSimulationEvent>
{
	@Inject
	@Named("GraderStartUID15MinuteSimulationTask")
	private QueuePublisher graderStartUID15MinuteSimulationTask;

	public StartUID15MinuteSimulationEvent()
	{
	}

	/**
	 * Lets the event be built around a component; ClickAdapter receives the component and attaches
	 * the click to it.
	 */
	@SuppressWarnings("unused")
	public StartUID15MinuteSimulationEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Parameters are checked before attributes, and graderId before graderNumber, so a call
		// carrying both parameters sends only graderId.
		if (call.getParameters()
		        .containsKey("graderId"))
		{
			graderStartUID15MinuteSimulationTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                                          .addData("graderId", call.getParameters()
			                                                                                                                                            .get("graderId"))));
		}
		else if (call.getParameters()
		             .containsKey("graderNumber"))
		{
			graderStartUID15MinuteSimulationTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                                          .addData("graderNumber", call.getParameters()
			                                                                                                                                                .get("graderNumber"))));
		}
		else if (call.getAttributes()
		             .containsKey("selectedgraders"))
		{
			// This branch reads the attribute map, not the parameter map. The value is turned into
			// a string and published as selectedGraders, whose spelling differs from the attribute
			// key.
			String graderString = call.getAttributes()
			                          .get("selectedgraders")
			                          .toString();
			graderStartUID15MinuteSimulationTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                                          .addData("selectedGraders", graderString)));
		}
	}
}
