/*
 * Handles the per-row reset click from the materials table. It builds the websocket message from
 * the call and copies the clicked element's materialid attribute into the message data under the
 * key materialId. It then publishes the result to the ResetMaterialChecksum queue.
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

public class ResetGradersMaterialsChecksumsEvent extends ClickAdapter<ResetGradersMaterialsChecksumsEvent>
{
	@Inject
	@Named("ResetMaterialChecksum")
	private QueuePublisher resetMaterialChecksum;

	public ResetGradersMaterialsChecksumsEvent()
	{
		//Nothing needed
	}

	public ResetGradersMaterialsChecksumsEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);

		// The attribute name is the lower-case materialid bound in the table row. Its value is
		// passed on as read, with no check.
		Object attribute = call.getAttributes()
		                       .get("materialid");
		webSocketMessage.getData()
		                .put("materialId", attribute);

		resetMaterialChecksum.publish(UWEFormDataService.getWebSocketMessageString(webSocketMessage));

	}
}
