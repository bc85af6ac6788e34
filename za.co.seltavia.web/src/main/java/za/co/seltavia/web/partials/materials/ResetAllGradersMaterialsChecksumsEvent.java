/*
 * Handles a click that asks for every material checksum to be reset. It turns the incoming call
 * into the standard websocket message and publishes it, with nothing added, to the
 * ResetAllMaterialChecksum queue. Unlike the single-row reset, no material id is attached, so the
 * message holds only what getWebSocketMessage takes from the call.
 */
package za.co.seltavia.web.partials.materials;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class ResetAllGradersMaterialsChecksumsEvent extends ClickAdapter<ResetAllGradersMaterialsChecksumsEvent>
{
	@Inject
	@Named("ResetAllMaterialChecksum")
	private QueuePublisher resetAllMaterialChecksum;

	public ResetAllGradersMaterialsChecksumsEvent()
	{
		//Nothing needed
	}

	public ResetAllGradersMaterialsChecksumsEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);

		resetAllMaterialChecksum.publish(UWEFormDataService.getWebSocketMessageString(webSocketMessage));
	}
}
