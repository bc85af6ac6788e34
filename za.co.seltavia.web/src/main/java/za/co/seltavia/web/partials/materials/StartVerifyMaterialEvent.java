/*
 * Turns a click into a queued verification request for one material. onClick reads attributes from
 * the Ajax call, adds the material id under the key materialId to the web socket message built
 * from the call, and publishes the message string on the VerifyMaterial queue.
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

public class StartVerifyMaterialEvent extends ClickAdapter<StartVerifyMaterialEvent>
{
	@Inject
	@Named("VerifyMaterial")
	private QueuePublisher verifyMaterial;

	public StartVerifyMaterialEvent()
	{
		//Nothing needed
	}

	public StartVerifyMaterialEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		var materialId = call.getAttributes().get("materialid");
		var farmId = call.getAttributes().get("farmid");
		// The material id is converted with toString directly, so the clicked element must carry a
		// materialid attribute.
		verifyMaterial.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call).addData("materialId", materialId.toString())));
	}
}
