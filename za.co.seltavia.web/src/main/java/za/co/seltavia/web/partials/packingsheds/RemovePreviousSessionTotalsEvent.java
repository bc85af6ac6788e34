/*
 * Click handler that asks the back end to remove totals carried from an earlier packing session
 * into a later one. It builds a session action naming the target and previous session ids and
 * publishes it as JSON on the SessionUpdate queue.
 */
package za.co.seltavia.web.partials.packingsheds;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.UUID;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.PackingSessionIdentifiableAction;
import za.co.pelbeto.constants.actions.SessionAction;

public class RemovePreviousSessionTotalsEvent
		extends ClickAdapter<RemovePreviousSessionTotalsEvent>
		implements IUWESystem
{
	@Inject
	@Named("SessionUpdate")
	private QueuePublisher sessionUpdate;

	public RemovePreviousSessionTotalsEvent()
	{

	}

	public RemovePreviousSessionTotalsEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}



	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The farm comes from the system setting, not from the clicked element, and is turned back
		// into a UUID below.
		String farmId = getSystemFarmId().toString();
		String sessionFrom = call.getAttribute("sessionfrom");
		String sessionTo = call.getAttribute("sessionto");

		PackingSessionIdentifiableAction sia = new PackingSessionIdentifiableAction(
				UWEFormDataService.getWebSocketMessage(call)
                .setFarmId(UUID.fromString(farmId)));
		sia.setSessionAction(SessionAction.RemoveTotalValuesFromLastSessionAction);

		// UUID.fromString throws if the sessionto attribute is missing or malformed, so nothing is
		// published then; sessionfrom travels as an unchecked string.
		sia.getServerMessage().setPackingSessionId(UUID.fromString(sessionTo));
		sia.getServerMessage().addData("oldSessionId", sessionFrom);

		sessionUpdate.publish(IUWESystem.writeValueAsStringStatic(sia));
	}
}
