package za.co.seltavia.web.partials.farms;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.UUID;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class SetSystemFarmEvent
		extends ClickAdapter<SetSystemFarmEvent>
{
	/**
	 * Named queue that onClick publishes the chosen farm to.
	 */
	@Inject
	@Named("SetSystemFarm")
	private QueuePublisher setSystemFarm;

	/**
	 * Constructs a new Set System Farm Event
	 */
	public SetSystemFarmEvent()
	{
	}

	/**
	 * Constructs a new Set System Farm Event with the given component
	 *
	 * @param component
	 * 		The component
	 */
	public SetSystemFarmEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	/**
	 * Publishes the farm ID that was clicked on to be the current selected farm
	 */
	@Override
	@SuppressWarnings("Duplicates")
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);
		// "farmid" comes from the [attr.farmid] binding on the table's action icon. A missing
		// attribute throws NullPointerException. A non-UUID value makes UUID.fromString throw
		// before anything is published.
		String farmId = call.getAttributes().get("farmid")
				                .toString();
		// The id is sent twice: as the message's farm id and as a "farmId" data entry.
		setSystemFarm.publish(UWEFormDataService.getWebSocketMessageString(webSocketMessage
				                                                                   .setFarmId(UUID.fromString(farmId))
				                                                                   .addData("farmId", farmId.toString())));
	}
}
