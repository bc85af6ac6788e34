/*
 * Publishes one message per click through the publisher injected under the name
 * GraderClearStatisticsForSessionTask. The message is built by UWEFormDataService from the call,
 * with the graderId parameter added, and serialised before publish.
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

public class StartClearStatisticsForSessionEvent
		extends ClickAdapter<StartClearStatisticsForSessionEvent>
{
	public StartClearStatisticsForSessionEvent()
	{
		//Nothing needed in default constructor
	}

	@Inject
	@Named("GraderClearStatisticsForSessionTask")
	private QueuePublisher graderClearStatisticsForSessionTask;

	@SuppressWarnings("unused")
	public StartClearStatisticsForSessionEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	/**
	 * On Click event.
	 * Publishes for the graderId parameter of the call.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// There is no branch: every click publishes, and the graderId value is whatever the
		// parameter lookup returns. A graderNumber parameter or a selectedgraders attribute on the
		// call is ignored.
		graderClearStatisticsForSessionTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
		                                                                                                          .addData("graderId", call.getParameters()
		                                                                                                                                            .get("graderId"))));
	}
}
