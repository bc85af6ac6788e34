/*
 * Registers the data service "uwe-scale-packout-service". Rather than answering a request itself,
 * it forwards each request to a message queue: getData reads the UWEServerMessage from the call,
 * publishes its string form and returns null. buffer() and bufferTime() turn on buffering for this
 * service.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.bonus;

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
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("uwe-scale-packout-service")
public class ScalePackoutResultsService
		extends UWEFormDataService<SessionTimeSheetCreateService>
		implements INgDataService<SessionTimeSheetCreateService>
{
	/**
	 * Injected by name, so a QueuePublisher must be bound under
	 * "SendScalePackoutResultsToWebListener" for this service to be created.
	 */
	@Inject
	@Named("SendScalePackoutResultsToWebListener")
	private QueuePublisher sendScalePackoutResultsToWebListener;

	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage message = getWebSocketMessage(call);
		sendScalePackoutResultsToWebListener.publish(getWebSocketMessageString(message));
		return null;
	}

	/**
	 * Buffering is always enabled, and bufferTime() hands the fixed value 100 to the data-service
	 * mechanism unchanged.
	 */
	public boolean buffer()
	{
		return true;
	}

	public int bufferTime()
	{
		return 100;
	}
}
