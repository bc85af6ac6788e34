/*
 * Data service behind the packing-shed create form. getData returns an empty DynamicData, so the
 * form starts with no values. receiveData forwards the submitted message, built from the call, to
 * the CreatePackingShed queue. It then attaches a toast to the response saying creation is under
 * way.
 */
package za.co.seltavia.web.partials.packingsheds;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;
import com.jwebmp.plugins.bootstrap.toasts.ToastInfo;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

@NgDataService("packing-sheds-create-service")
@NgComponentReference(PackingShedDataType.class)
public class PackingShedsCreateService extends UWEFormDataService<PackingShedsCreateService> implements INgDataService<PackingShedsCreateService>
{

    @Inject
    @Named("CreatePackingShed")
    private QueuePublisher createPackingShed;

    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        return new DynamicData();
    }

    @Override
    public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // The message is published before the toast is added, so the user only hears that creation
        // started after the request has been handed to the queue.
        createPackingShed.publish(getWebSocketMessageString(getWebSocketMessage(call)));

        response.addDataResponse("toasts-service", new DynamicData()
                .addData(new ToastInfo().setHeader("Packing Shed Creating")
                                 .setBody("The shed is being created, Please wait....")
                                 .setAutohide(false)));
        // The toast is returned in the response, so only the requesting client receives it.
    }

}
