/*
 * Forwards a client request for pack instruction data onto a message queue instead of answering it
 * in the AJAX response. getData takes the web socket message built from the call, adds the
 * packInstructionId request parameter to its data, serialises it and publishes it on the injected
 * publisher.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.select;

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
import za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.PackingGroupDataType;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService(value = "GetPackInstructionWebUpdates", fetchOnCreate = false)
@NgComponentReference(PackingGroupDataType.class)
public class PackInstructionDataService
        implements INgDataService<PackInstructionDataService>
{
   
    @Inject
    @Named("SessionLinesPackingGroupDataFetch")
    private QueuePublisher sessionLinesPackingGroupDataFetch;
    
    public PackInstructionDataService()
    {
    
    }
    
    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
    
        // The identifier is copied as given from the call's parameters, with no parsing or
        // checking.
        serverMessage.getData()
                     .put("packInstructionId", call.getParameters()
                                                   .get("packInstructionId"));
        
        sessionLinesPackingGroupDataFetch.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
    
        // The response carries no data of its own. The published message is the call's only
        // effect.
        return null;
    }
}
