/*
 * Handles the tasks modal's close click by taking the socket message from the AJAX call and
 * publishing it to the queue named UnpauseServer, serialised with the inherited
 * writeValueAsString.
 */
package za.co.seltavia.web.partials.tasks;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.config.IUWESystem;

public class UnpauseSweepTaskGroupEvent
		extends ClickAdapter<UnpauseSweepTaskGroupEvent>
		implements IUWESystem
{
	@Inject
	@Named("UnpauseServer")
	private QueuePublisher unpauseServerPublisher;

	public UnpauseSweepTaskGroupEvent()
	{
	}

	/**
	 * Binds the event to a given component through the base class constructor.
	 */
	public UnpauseSweepTaskGroupEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	/**
	 * Nothing is written to the response; the click only publishes.
	 */
	public void onClick(AjaxCall call, AjaxResponse response)
	{
		var serverMessage = UWEFormDataService.getWebSocketMessage(call);
		unpauseServerPublisher.publish(writeValueAsString(serverMessage));
	}
}
