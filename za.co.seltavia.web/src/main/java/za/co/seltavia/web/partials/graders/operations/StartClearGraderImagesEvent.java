/*
 * Handles a click by publishing one message string to the queue publisher injected under the name
 * ClearImages. UWEFormDataService builds the message from the call and adds one data entry naming
 * the target graders. getWebSocketMessageString then turns it into the text that is published.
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

public class StartClearGraderImagesEvent
		extends ClickAdapter<StartClearGraderImagesEvent>
{
	@Inject
	@Named("ClearImages")
	private QueuePublisher graderClearImagesTask;

	public StartClearGraderImagesEvent()
	{
		//Nothing needed in default constructor
	}

	@SuppressWarnings("unused")
	public StartClearGraderImagesEvent(IComponentHierarchyBase<?, ?> component)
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
		// Only the first matching source is sent. A call carrying both graderNumber 4 and a
		// selectedgraders attribute publishes just graderNumber 4. A call with none of the three
		// publishes nothing and leaves the response untouched.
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
			graderClearImagesTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                             .addData("graderNumber", call.getParameters()
			                                                                                                                                   .get("graderNumber"))));
		}
		else if (call.getAttributes()
		             .containsKey("selectedgraders"))
		{
			// Read under the lowercase name, but sent under the camel-case key selectedGraders.
			// toString passes on whatever text the page put in the attribute.
			String graderString = call.getAttributes()
			                          .get("selectedgraders")
			                          .toString();
			graderClearImagesTask.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                                             .addData("selectedGraders", graderString)));
		}
	}
}
