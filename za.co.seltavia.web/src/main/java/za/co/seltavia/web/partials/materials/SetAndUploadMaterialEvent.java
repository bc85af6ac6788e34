/*
 * Turns a click into a queued upload request for one material. The handler builds a web socket
 * message from the Ajax call, adds the clicked element's material id, and publishes the message
 * text on the UploadMaterial queue.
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

public class SetAndUploadMaterialEvent extends ClickAdapter<SetAndUploadMaterialEvent>
{
	/**
	 * Injected by name. The no-argument constructor sets nothing, so onClick depends on this
	 * injection having happened.
	 */
	@Inject
	@Named("UploadMaterial")
	private QueuePublisher uploadMaterial;

	public SetAndUploadMaterialEvent()
	{
		//Nothing needed
	}

	public SetAndUploadMaterialEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		var materialId = call.getAttributes().get("materialid");
		// The attribute value is converted with toString directly, so the clicked element must
		// carry a materialid attribute.
		uploadMaterial.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call).addData("materialId", materialId.toString())));
	}
}
