/*
 * Click handler that forwards a click's form data to a message queue. onClick turns the Ajax call
 * into a UWEServerMessage, serialises it back to a string and publishes it on the queue injected
 * as ConfigureSession. It adds no fields and leaves the response untouched.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class ConfigureSessionEvent extends ClickAdapter<ConfigureSessionEvent>
{
	@Inject
	@Named("ConfigureSession")
	private QueuePublisher configureSession;

	public ConfigureSessionEvent()
	{
		//Nothing needed
	}

	/**
	 * Passes the host to ClickAdapter so the click is bound to that component.
	 */
	public ConfigureSessionEvent(IComponentHierarchyBase<?, ?> hostComponent)
	{
		super(hostComponent);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(call);
		configureSession.publish(UWEFormDataService.getWebSocketMessageString(message));
	}
}
