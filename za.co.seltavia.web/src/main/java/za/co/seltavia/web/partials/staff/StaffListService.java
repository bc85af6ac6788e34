/*
 * Handles staff list requests by passing them on to a message queue instead of answering directly.
 * getData wraps the incoming call as a server message and publishes it through the LoadStaffToWeb
 * publisher; data sent back by the client is ignored.
 */
package za.co.seltavia.web.partials.staff;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("staff-list-service")
@NgComponentReference(StaffDataType.class)
public class StaffListService
		extends UWEFormDataService<StaffListService>
		implements INgDataService<StaffListService>
{
	/**
	 * The publisher is injected by the name LoadStaffToWeb, so getData depends on a binding under
	 * exactly that name.
	 */
	@Inject
	@Named("LoadStaffToWeb")
	private QueuePublisher loadStaffToWeb;

	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage webSocketMessage = getWebSocketMessage(call);

		// The message is published as a string, so the queue receives the serialised form of the
		// wrapped call.
		loadStaffToWeb.publish(getWebSocketMessageString(webSocketMessage));

		// The response carries no staff rows from this call.
		return null;
	}

	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		/*Do nothing*/
	}
}
