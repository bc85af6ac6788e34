/*
 * Angular data service for pack-instruction session results. getData computes no results: it wraps
 * the Ajax call in a websocket message, publishes it to the named queue and returns null. buffer
 * and bufferTime return fixed values, true and 1000.
 */
package za.co.seltavia.web.partials.session.insession.reportheader;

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

@NgDataService("uwe-pack-instruction-session-result-service")
public class PackInstructionSessionResultsService
		extends UWEFormDataService<SessionTimeSheetCreateService>
		implements INgDataService<SessionTimeSheetCreateService>
{
	@Inject
	@Named("SendPackInstructionsSessionResultsToWebListener")
	private QueuePublisher sendPackInstructionsSessionResultsToWebListener;

	@Override
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessage = getWebSocketMessage(call);
		sendPackInstructionsSessionResultsToWebListener.publish(getWebSocketMessageString(serverMessage));
		// Null puts no data in this response; only the publish carries the request onward.
		return null;
	}

	public boolean buffer()
	{
		return true;
	}

	public int bufferTime()
	{
		return 1000;
	}
}
