/*
 * Answers a client data request for the staff queue status by forwarding the websocket message to
 * a queue rather than replying directly. The service is registered under the same name as the
 * websocket group that TopBarStaffStatus joins.
 */
package za.co.seltavia.web.page.menu;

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
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("StaffQueueStatusWebUpdates")
@NgDataTypeReference(TopBarFarmQueueStatusDataType.class)
public class TopBarStaffQueueStatusDataService
        implements INgDataService<TopBarStaffQueueStatusDataService> {

    @Inject
    @Named("StaffQueueStatusToWebListener")
    private QueuePublisher staffQueueStatusToWebListener;

    /**
     * Marks the incoming message with firstTime set to the string "true", publishes its serialised
     * form through the injected publisher and returns null, so the call itself carries no data
     * back. It assumes the message and its data map are present.
     */
    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response) {
        UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
        serverMessage.getData()
                     .put("firstTime", "true");
        staffQueueStatusToWebListener.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
        return null;
    }
}
