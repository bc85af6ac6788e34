/*
 * Click handler that asks for a new session line by publishing to the CreateLineListener queue. It
 * takes the session message from the click and parses the selectedgraders and line attributes from
 * JSON with the shared default ObjectMapper into a Grader list and a SessionLine. It stores these
 * in the message data as selectedGraders and line, then publishes the message as a string.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class CreateSessionLineEvent extends ClickAdapter<CreateSessionLineEvent>
{
	private static final Logger		log	= Logger.getLogger(CreateSessionLineEvent.class.getName());
	
	@Inject
	@Named("CreateLineListener")
	private QueuePublisher	createLineListener;
	
	public CreateSessionLineEvent()
	{
	}
	
	public CreateSessionLineEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(call);
		String selectedGraders = call.getAttribute("selectedgraders");
		// Graders are parsed first, so if that throws, line is never read; any failure is logged,
		// not reported back to the client.
		try
		{
			message.getData()
			       .put("selectedGraders",
			            IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
			                         .readValue(selectedGraders, new TypeReference<List<Grader>>() {}));
			message.getData()
			       .put("line",
			            IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
			                         .readValue(call.getAttribute("line"), new TypeReference<SessionLine>() {}));
		}
		catch (Throwable e)
		{
			log.log(Level.SEVERE, "Unable to get line data", e);
		}
		// Publishing sits outside the try, so the message goes out even when parsing failed,
		// carrying only what was added before the error.
		createLineListener.publish(UWEFormDataService.getWebSocketMessageString(message));
	}
}
