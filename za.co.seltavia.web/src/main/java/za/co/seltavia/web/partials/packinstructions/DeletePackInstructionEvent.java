/*
 * Click handler that publishes a delete request for one pack instruction on the
 * DeletePackInstruction queue. The id is wrapped in the standard websocket message built from the
 * call.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class DeletePackInstructionEvent
		extends ClickAdapter<DeletePackInstructionEvent>
{
	@Inject
	@Named("DeletePackInstruction")
	private QueuePublisher deletePackInstructionPublisher;

	public DeletePackInstructionEvent()
	{

	}

	public DeletePackInstructionEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(call);
		// The id comes from the element's lower-case packinstructionid attribute, which the
		// table's delete icon binds, and is stored unconverted under packInstructionId; it is not
		// checked for presence or format here.
		Object packinstructionid = call.getAttributes()
		                               .get("packinstructionid");
		message.getData()
		       .put("packInstructionId", packinstructionid);

		deletePackInstructionPublisher.publish(UWEFormDataService.getWebSocketMessageString(message));
	}
}
