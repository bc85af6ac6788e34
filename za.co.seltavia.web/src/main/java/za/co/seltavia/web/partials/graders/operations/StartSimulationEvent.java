/*
 * Turns a click into one message for the GraderStartSimulationTask queue publisher. onClick checks
 * the call for a grader selector in a fixed order. It adds the first selector it finds to a
 * message that UWEFormDataService builds from the call, turns that message into a string and
 * publishes it. If the call holds none of the three selectors, nothing is sent.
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
 * Click handler for Start Simulation. It publishes to the publisher named
 * GraderStartSimulationTask.
 */
public class StartSimulationEvent
		extends ClickAdapter<StartSimulationEvent>
{
	@Inject
	@Named("GraderStartSimulationTask")
	private QueuePublisher graderStartSimulationTask;

	public StartSimulationEvent()
	{
	}

	/**
	 * Hands the component to ClickAdapter, which ties this handler to it.
	 */
	@SuppressWarnings("unused")
	public StartSimulationEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// A graderId parameter takes precedence over graderNumber and selectedgraders, and only
		// the first matching branch publishes, so one click yields at most one message.
		if (call.getParameters()
		        .containsKey("graderId"))
		{
			graderStartSimulationTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                                .addData("graderId", call.getParameters()
			                                                                                                                                  .get("graderId"))));
		}
		else if (call.getParameters()
		             .containsKey("graderNumber"))
		{
			graderStartSimulationTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                                .addData("graderNumber", call.getParameters()
			                                                                                                                                      .get("graderNumber"))));
		}
		else if (call.getAttributes()
		             .containsKey("selectedgraders"))
		{
			// The selection is read from the call's attributes rather than its parameters, and it
			// is sent under the key selectedGraders with a capital G.
			String graderString = call.getAttributes()
			                          .get("selectedgraders")
			                          .toString();
			graderStartSimulationTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                                .addData("selectedGraders", graderString)));
		}
	}
}
