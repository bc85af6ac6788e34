/*
 * On click, publishes a message through the publisher injected under the name
 * GraderOneClickTagSetupTask. UWEFormDataService builds the message from the call and adds one
 * entry naming the target graders; it is serialised to a string before publish. The Setup For Tags
 * button on the grader configure form attaches this handler. Nothing is written back to the
 * AjaxResponse.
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

public class StartOneClickTagInEvent
		extends ClickAdapter<StartOneClickTagInEvent>
{
	@Inject
	@Named("GraderOneClickTagSetupTask")
	private QueuePublisher graderOneClickTagSetupTask;

	public StartOneClickTagInEvent()
	{
		//Nothing needed in default constructor
	}

	@SuppressWarnings("unused")
	public StartOneClickTagInEvent(IComponentHierarchyBase<?, ?> component)
	{
		// Passes the component to ClickAdapter, which ties this handler to that component.
		super(component);
	}

	/**
	 * On Click event.
	 * Publishes for the graderId or graderNumber parameter, otherwise for the selectedgraders attribute.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Stops at the first source found. For example, a call with graderId 9 and a
		// selectedgraders attribute sends only graderId 9. A call with none of the three publishes
		// nothing.
		if (call.getParameters()
		        .containsKey("graderId"))
		{
			graderOneClickTagSetupTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                                   .addData("graderId", call.getParameters()
			                                                                                                                                     .get("graderId"))));
		}
		else if (call.getParameters()
		             .containsKey("graderNumber"))
		{
			// The graderNumber value is added as retrieved, with no parsing or checking.
			graderOneClickTagSetupTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                                   .addData("graderNumber", call.getParameters()
			                                                                                                                                         .get(
					                                                                                                                                         "graderNumber"))));
		}
		else if (call.getAttributes()
		             .containsKey("selectedgraders"))
		{
			// Read under the lowercase attribute name. The value is converted with toString, so
			// the JSON text set by the button binding is passed along as a string.
			String graderString = call.getAttributes()
			                          .get("selectedgraders")
			                          .toString();
			// The outgoing key is selectedGraders in camel case, unlike the lowercase attribute
			// name read just above.
			graderOneClickTagSetupTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                                   .addData("selectedGraders", graderString)));
		}
	}
}
