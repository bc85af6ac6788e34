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

/**
 * Queues a request to add remote monitors to a farm. onClick builds a web socket message from the
 * Ajax call and wraps it in a FarmIdentifiableAction tagged AddSimMonitorsFarmAction. It then
 * publishes the serialised action on the FarmUpdate queue, printing a line to standard output
 * first.
 */
public class AddRemoteMonitorEvent
		extends ClickAdapter<AddRemoteMonitorEvent> implements IUWESystem
{
	@Inject
	@Named("FarmUpdate")
	private QueuePublisher farmUpdateQueue;

	public AddRemoteMonitorEvent()
	{
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		System.out.println("Remote Monitors");
		var webSocketMessage = UWEFormDataService.getWebSocketMessage(call);
		var fia = new FarmIdentifiableAction<>(webSocketMessage);
		// No extra attributes are read here; the action carries only what the message built from
		// the call already holds.
		fia.setFarmAction(FarmAction.AddSimMonitorsFarmAction);
		farmUpdateQueue.publish(writeValueAsString(fia));
	}
}
