/*
 * Click handler that turns the AJAX call into a server message, copies the clicked monitor's
 * identity into the message data, and publishes the serialized message on a queue.
 */
package za.co.seltavia.web.partials.monitors;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * Sends a preview request for a single monitor to the PreviewDashboardListener queue on the
 * PelbeTo-Dashboards exchange.
 */
public class PreviewMonitorSlideEvent
		extends ClickAdapter<PreviewMonitorSlideEvent> implements IUWESystem
{
	@Inject
	@Named("PreviewDashboardListener")
	@QueueDefinition(value = "PreviewDashboardListener", exchange = "PelbeTo-Dashboards")
	private QueuePublisher previewDashboardListener;

	
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		System.out.println("Preview Monitor Slide Event");
		UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);

		webSocketMessage.getData().put("monitor", call.getAttribute("monitor"));
		// The value is read under the lower-case key monitornumber but stored under monitorNumber
		// in the message data.
		webSocketMessage.getData().put("monitorNumber", call.getAttribute("monitornumber"));
		// The payload is the whole serialized message, including the two entries added above.
		previewDashboardListener.publish(writeValueAsString(webSocketMessage));
	}
}
