/*
 * Click handler for the reset button. It wraps the socket message in a farm action marked
 * ResetMonitorsFarmAction and publishes it on the FarmUpdate queue, which SaveAllMonitorsEvent
 * also uses with a different action.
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
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class ResetMonitorsEvent
		extends ClickAdapter<ResetMonitorsEvent> implements IUWESystem
{
	
	@Inject
	@Named("FarmUpdate")
	private QueuePublisher farmUpdateQueue;
	
	
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		System.out.println("Reset Monitors");
		
		UWEServerMessage webSocketMessage= UWEFormDataService.getWebSocketMessage(call);
		
		FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(webSocketMessage);
		// Both reset and save go to FarmUpdate, so this action type is what tells a reset apart
		// from a save.
		fia.setFarmAction(FarmAction.ResetMonitorsFarmAction);
		
		farmUpdateQueue.publish(writeValueAsString(fia));
	}
}
