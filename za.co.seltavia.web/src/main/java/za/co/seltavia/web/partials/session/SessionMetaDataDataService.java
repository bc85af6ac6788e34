/*
 * Answers a client data request by forwarding it: it takes the websocket message from the call,
 * addresses it to a group and publishes it on the SessionCurrentMetaDataListener queue. It returns
 * null rather than any data.
 */
package za.co.seltavia.web.partials.session;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("session-metadata-data-service")
public class SessionMetaDataDataService implements INgDataService<SessionMetaDataDataService>
{
	@Inject
	@Named("SessionCurrentMetaDataListener")
	private QueuePublisher sessionCurrentMetaDataListener;

	@Override
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
		// The group name matches this service's @NgDataService name; with sendToGroup set, the
		// message is addressed to that group.
		serverMessage.setGroupName("session-metadata-data-service");
		serverMessage.setSendToGroup(true);

		sessionCurrentMetaDataListener.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));

		return null;
	}


}
