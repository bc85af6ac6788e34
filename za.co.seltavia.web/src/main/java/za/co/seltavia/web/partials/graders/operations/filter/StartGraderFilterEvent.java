/*
 * Handles the Save click on the server by publishing the form's filter value to the
 * GraderUpdateFilter queue together with the target graders. The target is the first match among a
 * graderId parameter, a graderNumber parameter and the selectedgraders attribute set by the form.
 * When none of these is present, nothing is published.
 */
package za.co.seltavia.web.partials.graders.operations.filter;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

public class StartGraderFilterEvent extends ClickAdapter<StartGraderFilterEvent>
{
	@Inject
	@Named("GraderUpdateFilter")
	private QueuePublisher graderUpdateFilter;

	/**
	 * The form creates the event with this no-argument constructor; the queue publisher arrives by
	 * field injection, not through the constructor.
	 */
	public StartGraderFilterEvent()
	{

	}

	public StartGraderFilterEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call));
		// graderId wins over graderNumber and selectedgraders when several are present. For
		// example, graderId=7 with selectedgraders also set publishes only the filter and
		// graderId=7.
		if (call.getParameters().containsKey("graderId"))
		{

			graderUpdateFilter.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call).addData("filter", call.getAttribute("filter"))
			                                                                                        .addData("graderId", call.getParameters()
			                                                                                                                          .get("graderId"))));
		}
		else if (call.getParameters().containsKey("graderNumber"))
		{

			graderUpdateFilter.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call).addData("filter", call.getAttribute("filter"))
			                                                                              .addData("graderNumber", call.getParameters()
			                                                                                                                    .get("graderNumber"))));
		}
		else if (call.getAttributes().containsKey("selectedgraders"))
		{
			// The attribute holds the JSON text produced by the form's json pipe and is forwarded
			// unparsed as selectedGraders.
			String graderString = call.getAttributes()
			                          .get("selectedgraders")
			                          .toString();
			graderUpdateFilter.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call).addData("filter", call.getAttribute("filter")).addData("selectedGraders", graderString)));
		}
	}


}
