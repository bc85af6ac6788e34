/*
 * Starts a session when its component is clicked. It builds a message from the call, publishes it
 * on the StartSession queue, and then queues session storage writes on the response that reset the
 * client's screen tabs and input mode.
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

public class StartSessionEvent extends ClickAdapter<StartSessionEvent>
{
	private static final Logger log = Logger.getLogger(StartSessionEvent.class.getName());

	@Inject
	@Named ("StartSession")
	private QueuePublisher startSession;

	public StartSessionEvent()
	{
	}

	public StartSessionEvent(IComponentHierarchyBase<?, ?> component)
	{
		// The raw cast drops the component's type parameters so it fits the superclass
		// constructor.
		super((IComponentHierarchyBase) component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(call);
		startSession.publish(UWEFormDataService.getWebSocketMessageString(message));
		// Each screen's tab is set back to "1" and capture mode to Scale.
		response.getSessionStorage()
		        .put("activeSessionScreenTab", "1");
		response.getSessionStorage()
		        .put("packoutTopScreenTab", "1");
		response.getSessionStorage()
		        .put("overviewSessionScreenTab", "1");
		response.getSessionStorage()
		        .put("scaleOrBarcode", "Scale");


	}
}
