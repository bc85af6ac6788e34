/*
 * Serves the barcode setup form by forwarding each call's websocket message to a queue instead of
 * answering it directly. Loads go to the BarcodeSetupDataFetch publisher and saves go to the
 * FarmUpdate publisher, so results reach the client asynchronously and not in the AJAX response.
 */
package za.co.seltavia.web.partials.barcodes;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.session.timesheets.create.SessionTimeSheetCreateService;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("barcode-setup-service")
public class BarcodeSetupService extends UWEFormDataService<SessionTimeSheetCreateService> implements INgDataService<SessionTimeSheetCreateService>
{
	@Inject
	@Named("BarcodeSetupDataFetch")
	private QueuePublisher barcodeSetupDataFetch;

	@Inject
	@Named("FarmUpdate")
	private QueuePublisher farmUpdateQueue;

	/**
	 * Publishes the serialized incoming message and returns null, leaving any data to come back
	 * later through the queue.
	 */
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessage = getWebSocketMessage(call);

		// The data is fetched asynchronously through the queue, nothing is returned directly
		barcodeSetupDataFetch.publish(getWebSocketMessageString(serverMessage));

		return null;
	}

	/**
	 * Wraps the message in a FarmIdentifiableAction tagged BarcodeSetupAction, serializes it with
	 * writeValueAsString and publishes it to the farm update queue.
	 */
	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		System.out.println("received template update request");

		UWEServerMessage serverMessage = getWebSocketMessage(call);
		FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(serverMessage);
		fia.setFarmAction(FarmAction.BarcodeSetupAction);

		farmUpdateQueue.publish(writeValueAsString(fia));
	}
}
