/*
 * Click handler with the same flow as ConfigureSessionEvent, except that it publishes the
 * unchanged form message on the queue named ConfigureEntireSession rather than ConfigureSession.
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

public class OneClickConfigureSessionEvent extends ClickAdapter<OneClickConfigureSessionEvent>
{
	/**
	 * Although the field is called configureSession, it is bound to the ConfigureEntireSession
	 * queue.
	 */
	@Inject
	@Named("ConfigureEntireSession")
	private QueuePublisher configureSession;

	public OneClickConfigureSessionEvent()
	{
		//Nothing needed
	}

	public OneClickConfigureSessionEvent(IComponentHierarchyBase<?, ?> hostComponent)
	{
		super(hostComponent);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// No session storage values are attached, so the handler relies only on the form data
		// carried by the call.
		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(call);
		configureSession.publish(UWEFormDataService.getWebSocketMessageString(message));
	}
}
