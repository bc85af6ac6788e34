/*
 * Handles a click on a scanner's delete action. It reads the comport attribute from the call and
 * puts it as an integer under comPort in the websocket message built from that call. It then
 * publishes the serialized message on the DeleteScanner queue.
 */
package za.co.seltavia.web.partials.scanners;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class DeleteScannerClickEvent
		extends ClickAdapter<DeleteScannerClickEvent>
{
	@Inject
	@Named("DeleteScanner")
	private QueuePublisher deleteScannerPublisher;

	public DeleteScannerClickEvent()
	{
		//Element constructor
	}

	public DeleteScannerClickEvent(IComponentHierarchyBase<?, ?> base)
	{
		super(base);
	}

	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The table binds this attribute through [attr.comport]. If the value is null or not
		// numeric, Integer.valueOf throws a NumberFormatException and nothing is published.
		var comPort = call.getAttribute("comport");
		UWEServerMessage wm = UWEFormDataService.getWebSocketMessage(call);
		wm.getData()
		  .put("comPort", Integer.valueOf(comPort));
		deleteScannerPublisher.publish(UWEFormDataService.getWebSocketMessageString(wm));
	}
}
