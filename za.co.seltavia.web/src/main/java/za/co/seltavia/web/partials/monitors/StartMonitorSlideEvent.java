/*
 * Click handler that copies the monitor, its number and a start position from the call's
 * attributes into the socket message and publishes it. It is the single-monitor counterpart of
 * StartAllMonitorsEvent.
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
 * Starts the slideshow on one monitor through StartDashboardListener on the PelbeTo-Dashboards
 * exchange.
 */
public class StartMonitorSlideEvent
		extends ClickAdapter<StartMonitorSlideEvent> implements IUWESystem
{
	@Inject
	@Named("StartDashboardListener")
	@QueueDefinition(value = "StartDashboardListener", exchange = "PelbeTo-Dashboards")
	private QueuePublisher startDashboardListener;

	
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		System.out.println("Start Monitor Slide Event");
		UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);

		webSocketMessage.getData().put("monitor", call.getAttribute("monitor"));
		webSocketMessage.getData().put("monitorNumber", call.getAttribute("monitornumber"));
		// The value is read as monitorstartposition in lower case and stored as
		// monitorStartPosition. It is passed on as the raw attribute value, without parsing.
		webSocketMessage.getData().put("monitorStartPosition", call.getAttribute("monitorstartposition"));
		// Publishing happens only after all three entries are in the data map.
		startDashboardListener.publish(writeValueAsString(webSocketMessage));
	}
}
