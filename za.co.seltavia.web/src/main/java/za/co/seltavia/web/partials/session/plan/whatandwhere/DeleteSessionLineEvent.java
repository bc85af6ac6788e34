/*
 * Click handler that asks for a session line to be removed: it copies the lineid attribute from
 * the click into the session message as sessionLineId and publishes the message to the
 * DeleteLineListener queue.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class DeleteSessionLineEvent extends ClickAdapter<DeleteSessionLineEvent>
{
	private static final Logger	log	= Logger.getLogger(DeleteSessionLineEvent.class.getName());
	
	@Inject
	@Named("DeleteLineListener")
	private QueuePublisher	deleteLineListener;
	
	public DeleteSessionLineEvent()
	{
	}
	
	public DeleteSessionLineEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}
	
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(call);
		try
		{
			message.getData()
			       .put("sessionLineId", call.getAttribute("lineid"));
		}
		catch (Throwable e)
		{
			log.log(Level.SEVERE, "Unable to get line data", e);
		}
		// This runs after the try, so the request is published even if adding the id failed, and
		// the id goes on exactly as read, unchecked.
		deleteLineListener.publish(UWEFormDataService.getWebSocketMessageString(message));
	}
}
