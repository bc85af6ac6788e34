/*
 * Handles a click by taking the socket message carried in the AJAX call and publishing it to the
 * queue named RetryTaskGroup; TasksModal attaches it to its Retry button.
 */
package za.co.seltavia.web.partials.tasks;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

public class RetryTaskGroupEvent
        extends ClickAdapter<RetryTaskGroupEvent>
{
	@Inject
	@Named("RetryTaskGroup")
	private QueuePublisher retryTaskGroup;

	public void onClick(AjaxCall call, AjaxResponse response)
	{
		var serverMessage = UWEFormDataService.getWebSocketMessage(call);
		// The message is turned into a string by the form data service before publishing, and
		// nothing is written to the response.
		retryTaskGroup.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
	}
}
