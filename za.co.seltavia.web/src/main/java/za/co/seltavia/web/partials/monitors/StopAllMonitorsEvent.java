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
 * Handles the stop button on MonitorsScreen. It publishes the socket message unchanged to
 * StopAllDashboardsListener on the PelbeTo-Dashboards exchange, and adds no monitor data.
 */
public class StopAllMonitorsEvent
		extends ClickAdapter<StopAllMonitorsEvent> implements IUWESystem
{
	@Inject
	@Named("StopAllDashboardsListener")
	@QueueDefinition(value = "StopAllDashboardsListener", exchange = "PelbeTo-Dashboards")
	private QueuePublisher stopAllDashboardsListener;

	
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		System.out.println("Stop Monitors Event");
		UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);
		stopAllDashboardsListener.publish(writeValueAsString(webSocketMessage));
	}
}
