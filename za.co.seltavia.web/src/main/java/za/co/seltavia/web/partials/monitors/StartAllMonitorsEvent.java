/*
 * Click handler that forwards the socket message, with no monitor data added, to the
 * StartAllMonitorsEventListener queue. It logs a line once the publish call returns.
 */
package za.co.seltavia.web.partials.monitors;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class StartAllMonitorsEvent
		extends ClickAdapter<StartAllMonitorsEvent> implements IUWESystem
{
	/**
	 * This publisher is bound only by name, without the QueueDefinition naming an exchange that
	 * the single-monitor events carry.
	 */
	@Inject
	@Named("StartAllMonitorsEventListener")
	private QueuePublisher startAllMonitorsEventListener;


	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		System.out.println("Start All Monitors Event");
		UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);

		startAllMonitorsEventListener.publish(writeValueAsString(webSocketMessage));
		System.out.println("Sent start all monitors request");
	}
}
