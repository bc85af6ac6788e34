/*
 * Acts as the client's fetch hook for the pack instruction list. On each data request it pulls the
 * websocket message out of the AJAX call, serialises it and publishes it to the queue named
 * PackInstructionsListDataFetch. The response itself carries no list data. The service name
 * matches the websocket group that PackInstructionsScreen joins.
 */
package za.co.seltavia.web.partials.packinstructions;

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

@NgDataService(value = "PackInstructionsListWebUpdates", fetchOnCreate = true)
@NgComponentReference(PackInstructionListDataType.class)
public class PackInstructionsListDataService
        implements INgDataService<PackInstructionsListDataService>
{

    @Inject
    @Named("PackInstructionsListDataFetch")
    private QueuePublisher packInstructionsListDataFetch;

    @Override
    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
        packInstructionsListDataFetch.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));

        // Returns no DynamicData, so the fetch response adds nothing to the list.
        return null;
    }

}
