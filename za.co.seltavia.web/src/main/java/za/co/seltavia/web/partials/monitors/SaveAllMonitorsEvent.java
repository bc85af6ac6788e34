/*
 * Click handler for the save button. It parses the monitors JSON attribute into Monitor objects,
 * links each slide's DashboardConfig back to its monitor, and stores the list in the socket
 * message data. It then publishes the message as an UpdateMonitorsAction on the FarmUpdate queue.
 */
package za.co.seltavia.web.partials.monitors;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.client.dashboards.DashboardConfig;
import za.co.pelbeto.client.graders.Monitor;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class SaveAllMonitorsEvent
		extends ClickAdapter<SaveAllMonitorsEvent> implements IUWESystem
{
	@Inject
	@Named("FarmUpdate")
	private QueuePublisher farmUpdateListener;


	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		System.out.println("Save Monitors Event");
		
		UWEServerMessage webSocketMessage= UWEFormDataService.getWebSocketMessage(call);
		
		try
		{
			// Holds the JSON produced by the save button's allMonitors.monitor | json binding.
			var monitorsString = call.getAttribute("monitors");
			List<Monitor> monitors = IJsonRepresentation.getObjectMapper().readerFor(new TypeReference<List<Monitor>>()
			{
			}).readValue(monitorsString);
			// Each slideshow config is pointed back at the monitor that holds it before the list
			// is stored. An empty list skips both loops and is still published.
			for (Monitor monitor : monitors)
			{
				for (DashboardConfig dashboardConfig : monitor.getSlideshow())
				{
					dashboardConfig.setMonitor(monitor);
				}
			}
			webSocketMessage.getData().put("monitors", monitors);
		}
		catch (JsonProcessingException e)
		{
			// Malformed JSON ends the click here, so nothing is published.
			throw new RuntimeException(e);
		}
		FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(webSocketMessage);
		fia.setFarmAction(FarmAction.UpdateMonitorsAction);
		farmUpdateListener.publish(writeValueAsString(fia));
	}
}
