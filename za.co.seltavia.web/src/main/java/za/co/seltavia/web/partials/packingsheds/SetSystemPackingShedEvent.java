/*
 * Click handler that publishes a websocket message naming a farm and a packing shed on the
 * SetSystemPackingShed queue.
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

public class SetSystemPackingShedEvent
		extends ClickAdapter<SetSystemPackingShedEvent>
{
	@Inject
	@Named("SetSystemPackingShed")
	private QueuePublisher setSystemPackingShed;

	public SetSystemPackingShedEvent()
	{

	}

	public SetSystemPackingShedEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Both ids come from the clicked element's farmid and packingshedid attributes. A missing
		// attribute fails on toString and a non-UUID value fails in UUID.fromString, either way
		// before anything is published.
		String farmId = call.getAttributes().get("farmid")
		                    .toString();
		String packingShedId = call.getAttributes()
		                           .get("packingshedid")
		                           .toString();

		setSystemPackingShed.publish(
				UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
                .setFarmId(UUID.fromString(farmId))
                .setPackshedId(UUID.fromString(packingShedId))));
	}
}
