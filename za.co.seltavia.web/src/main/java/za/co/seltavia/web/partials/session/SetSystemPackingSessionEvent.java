/*
 * A click handler that reads farm, packing-shed and packing-session ids from the AJAX call's
 * attributes and parses each as a UUID. It sets them on the websocket message that
 * UWEFormDataService builds from the call, then publishes the serialized message to the queue. The
 * publisher is field-injected, so onClick only works on an instance created by the injector.
 */
package za.co.seltavia.web.partials.session;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.UUID;

import za.co.seltavia.web.partials.UWEFormDataService;

public class SetSystemPackingSessionEvent
		extends ClickAdapter<SetSystemPackingSessionEvent>
{
	@Inject
	@Named("SetSystemPackingSession")
	private QueuePublisher setSystemPackingSession;

	/**
	 * Constructs this element as the base component
	 */
	public SetSystemPackingSessionEvent()
	{
	}

	/**
	 * Constructs this element with the given component
	 *
	 * @param component
	 * 		The component to apply for
	 */
	public SetSystemPackingSessionEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> ajaxResponse)
	{
		// Attribute keys are lowercase ("farmid", "packingshedid", "packingsessionid"). If a key
		// is missing, toString() throws NullPointerException. A malformed id makes UUID.fromString
		// throw IllegalArgumentException, so nothing is published unless all three ids parse.
		String farmId = call.getAttributes()
		                    .get("farmid")
		                    .toString();
		String packingShedId = call.getAttributes()
		                           .get("packingshedid")
		                           .toString();
		String packingSessionId = call.getAttributes()
		                              .get("packingsessionid")
		                              .toString();

		// Setters chain on the message, which is serialized once with all three ids set and then
		// published.
		setSystemPackingSession.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
		                                                                                               .setFarmId(UUID.fromString(farmId))
		                                                                                               .setPackshedId(UUID.fromString(packingShedId))
		                                                                                               .setPackingSessionId(UUID.fromString(packingSessionId))));
	}
}
