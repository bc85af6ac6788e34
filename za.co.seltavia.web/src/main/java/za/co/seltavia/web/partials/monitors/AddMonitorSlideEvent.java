/*
 * Queues an add-slide request for one monitor. onClick builds a web socket message from the Ajax
 * call and wraps it in a FarmIdentifiableAction tagged AddMonitorSlideAction. It puts the monitor
 * id into the message data and publishes the serialised action on the FarmUpdate queue.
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
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;

public class AddMonitorSlideEvent
		extends ClickAdapter<AddMonitorSlideEvent> implements IUWESystem
{
	@Inject
	@Named("FarmUpdate")
	private QueuePublisher farmUpdateQueue;

	public AddMonitorSlideEvent()
	{
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		var webSocketMessage = UWEFormDataService.getWebSocketMessage(call);
		var fia = new FarmIdentifiableAction<>(webSocketMessage);
		fia.setFarmAction(FarmAction.AddMonitorSlideAction);
		// The monitorid attribute is bound to monitor.id on the Add Slide button in
		// MonitorsActionRow.
		webSocketMessage.getData().put("monitorId", call.getAttribute("monitorid"));
		farmUpdateQueue.publish(writeValueAsString(fia));
	}
}
