/*
 * Handles the Set All Images button on the materials screen. It converts the click call into the
 * standard websocket message and publishes it, with nothing added, to the UploadAllMaterials
 * queue. The injected publisher must be in place before onClick runs.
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

public class SetAndUploadAllMaterialsEvent extends ClickAdapter<SetAndUploadAllMaterialsEvent>
{
	@Inject
	@Named("UploadAllMaterials")
	private QueuePublisher uploadAllMaterials;

	public SetAndUploadAllMaterialsEvent()
	{
		//Nothing needed
	}

	public SetAndUploadAllMaterialsEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);
		uploadAllMaterials.publish(UWEFormDataService.getWebSocketMessageString(webSocketMessage));
	}
}
