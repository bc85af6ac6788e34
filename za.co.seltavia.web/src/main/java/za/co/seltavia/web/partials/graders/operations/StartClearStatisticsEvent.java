/*
 * On click, publishes a message through the publisher injected under the name
 * GraderClearStatisticsTask. The message comes from UWEFormDataService for the call, plus one
 * entry naming the target graders, and is serialised before publish. The Clear Statistics button
 * on the grader configure form attaches this handler.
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

public class StartClearStatisticsEvent
		extends ClickAdapter<StartClearStatisticsEvent>
{
	public StartClearStatisticsEvent()
	{
		//Nothing needed in default constructor
	}

	@Inject
	@Named("GraderClearStatisticsTask")
	private QueuePublisher graderClearStatisticsTask;

	@SuppressWarnings("unused")
	public StartClearStatisticsEvent(IComponentHierarchyBase<?, ?> component)
	{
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
		// Only the first match is sent. For example, graderNumber 2 together with a
		// selectedgraders attribute publishes graderNumber 2 alone. If the call has neither
		// parameter nor the attribute, no message goes out and the response is left as it was.
		if (call.getParameters()
		        .containsKey("graderId"))
		{
			graderClearStatisticsTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                               .addData("graderId", call.getParameters()
			                                                                                                                                 .get("graderId"))));
		}
		else if (call.getParameters()
		             .containsKey("graderNumber"))
		{
			// The parameter value goes into the message unchanged.
			graderClearStatisticsTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                               .addData("graderNumber", call.getParameters()
			                                                                                                                                     .get("graderNumber"))));
		}
		else if (call.getAttributes()
		             .containsKey("selectedgraders"))
		{
			// The attribute name is lowercase here, but the message key is selectedGraders.
			// toString supplies the text the page placed in the attribute.
			String graderString = call.getAttributes()
			                          .get("selectedgraders")
			                          .toString();
			graderClearStatisticsTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                               .addData("selectedGraders", graderString)));
		}
	}
}
