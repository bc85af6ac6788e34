/*
 * Turns a click into a single message on the GraderStopSimulationTask publisher. onClick looks for
 * the graderId parameter, then the graderNumber parameter, then the selectedgraders attribute. It
 * adds the first one it finds to a message built from the call, converts the message to a string
 * via UWEFormDataService and publishes it. If the call has none of them, no message goes out.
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
 * Click handler for Stop Simulation. It publishes to the publisher named GraderStopSimulationTask.
 */
public class StopSimulationEvent
		extends ClickAdapter<StopSimulationEvent>
{
	@Inject
	@Named("GraderStopSimulationTask")
	private QueuePublisher graderStopSimulationTask;

	public StopSimulationEvent()
	{
	}

	/**
	 * Gives the component to ClickAdapter, which attaches this click handler to it.
	 */
	@SuppressWarnings("unused")
	public StopSimulationEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The branch order sets priority. graderId beats graderNumber, which beats the
		// selectedgraders attribute, and at most one message is published.
		if (call.getParameters()
		        .containsKey("graderId"))
		{
			graderStopSimulationTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                               .addData("graderId", call.getParameters()
			                                                                                                                                 .get("graderId"))));
		}
		else if (call.getParameters()
		             .containsKey("graderNumber"))
		{
			graderStopSimulationTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                               .addData("graderNumber", call.getParameters()
			                                                                                                                                     .get("graderNumber"))));
		}
		else if (call.getAttributes()
		             .containsKey("selectedgraders"))
		{
			// Here the selection is read from attributes rather than parameters. It is sent as a
			// string under selectedGraders, whose casing differs from the key read.
			String graderString = call.getAttributes()
			                          .get("selectedgraders")
			                          .toString();
			graderStopSimulationTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                               .addData("selectedGraders", graderString)));
		}
	}
}
