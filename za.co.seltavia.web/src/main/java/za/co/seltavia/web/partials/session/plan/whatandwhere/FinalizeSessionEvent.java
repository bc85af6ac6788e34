/*
 * Click handler that forwards the session message from the click, unchanged, to the
 * FinalizeSession queue as a string; it adds no data of its own and leaves the response untouched.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.logging.Logger;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class FinalizeSessionEvent extends ClickAdapter<FinalizeSessionEvent>
{
	private static final Logger	log	= Logger.getLogger(FinalizeSessionEvent.class.getName());
	
	/**
	 * The named binding picks the FinalizeSession publisher; the field is filled only when the
	 * injector creates the handler, so one built with plain new has nothing to publish to.
	 */
	@Inject
	@Named("FinalizeSession")
	private QueuePublisher	finalizeSession;
	
	public FinalizeSessionEvent()
	{
	}
	
	public FinalizeSessionEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}
	
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(call);
		finalizeSession.publish(UWEFormDataService.getWebSocketMessageString(message));
		
	}
}
