/*
 * Publishes a grader message on click, using the publisher injected under the name
 * GraderClearImagesTask. UWEFormDataService builds a message from the call with one added entry
 * that identifies the target graders, then serialises it to a string for publish. Nothing is
 * written to the AjaxResponse.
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

public class StartClearImagesEvent
		extends ClickAdapter<StartClearImagesEvent>
{
	@Inject
	@Named("GraderClearImagesTask")
	private QueuePublisher graderClearImagesTask;

	public StartClearImagesEvent()
	{
		//Nothing needed in default constructor
	}

	@SuppressWarnings("unused")
	public StartClearImagesEvent(IComponentHierarchyBase<?, ?> component)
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
		// Checks run in a fixed order and stop at the first hit. For example, graderId 7 plus
		// graderNumber 2 sends only graderId 7. If no parameter or attribute matches, the click
		// does nothing.
		if (call.getParameters()
		        .containsKey("graderId"))
		{
			graderClearImagesTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                             .addData("graderId", call.getParameters()
			                                                                                                                               .get("graderId"))));
		}
		else if (call.getParameters()
		             .containsKey("graderNumber"))
		{
			// The value goes into the message exactly as retrieved, without parsing or range
			// checks.
			graderClearImagesTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                             .addData("graderNumber", call.getParameters()
			                                                                                                                                   .get("graderNumber"))));
		}
		else if (call.getAttributes()
		             .containsKey("selectedgraders"))
		{
			// The lowercase attribute name is read here, while the outgoing key is
			// selectedGraders. The attribute value is turned into text with toString before
			// sending.
			String graderString = call.getAttributes()
			                          .get("selectedgraders")
			                          .toString();
			graderClearImagesTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                             .addData("selectedGraders", graderString)));
		}
	}
}
