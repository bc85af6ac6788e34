/*
 * Publishes a message on click through the publisher injected under the name
 * GraderClearSessionTask. The message is built by UWEFormDataService from the call, gains one
 * entry that names the target graders, and is sent as a string. The Clear Session button on the
 * grader configure form uses this handler.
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

public class StartClearSessionEvent
		extends ClickAdapter<StartClearSessionEvent>
{
	@Inject
	@Named("GraderClearSessionTask")
	private QueuePublisher graderClearSessionTask;

	public StartClearSessionEvent()
	{
	}

	@SuppressWarnings("unused")
	public StartClearSessionEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The graderId parameter wins over graderNumber, and both win over the selectedgraders
		// attribute. A call with only a selectedgraders attribute sends that attribute's text. A
		// call with none of the three sends nothing.
		if (call.getParameters()
		        .containsKey("graderId"))
		{
			graderClearSessionTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                             .addData("graderId", call.getParameters()
			                                                                                                                               .get("graderId"))));
		}
		else if (call.getParameters()
		             .containsKey("graderNumber"))
		{
			// The parameter value is copied into the message as retrieved, without parsing.
			graderClearSessionTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                             .addData("graderNumber", call.getParameters()
			                                                                                                                                   .get("graderNumber"))));
		}
		else if (call.getAttributes()
		             .containsKey("selectedgraders"))
		{
			// The lowercase attribute name is looked up, and its toString text travels under the
			// camel-case key selectedGraders.
			String graderString = call.getAttributes()
			                          .get("selectedgraders")
			                          .toString();
			graderClearSessionTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                             .addData("selectedGraders", graderString)));
		}
	}
}
