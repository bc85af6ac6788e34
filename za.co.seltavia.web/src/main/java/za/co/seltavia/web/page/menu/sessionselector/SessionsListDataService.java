/*
 * Angular data service named SessionsListWebUpdates, typed as PackingSessionMetaDataDataType. When
 * data is requested it forwards the incoming websocket message to the SessionsListToWebListener
 * queue, then returns null, so it sends no DynamicData itself.
 */
package za.co.seltavia.web.page.menu.sessionselector;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgDataTypeReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.session.PackingSessionMetaDataDataType;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * This name matches the websocket group string that SessionSelectorDropDown joins.
 */
@NgDataService("SessionsListWebUpdates")
@NgDataTypeReference(PackingSessionMetaDataDataType.class)
public class SessionsListDataService
		implements INgDataService<SessionsListDataService>
{
	@Inject
	@Named("SessionsListToWebListener")
	private QueuePublisher sessionsListToWebListener;

	@Override
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);
		// The parsed message is turned back into a string so that publish receives it as text.
		String message = UWEFormDataService.getWebSocketMessageString(webSocketMessage);
		sessionsListToWebListener.publish(message);
		return null;
	}
}
