/*
 * Server side of the pack instruction create form. Loading publishes a request on
 * PackInstructionToWeb carrying the optional instruction id and the serialised call history, and
 * returns no data directly. Submitting publishes the whole form message on CreatePackInstruction
 * and answers the submitter with a toast. Each method publishes only to its own queue.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.google.common.base.Strings;
import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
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
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("pack-instruction-create-service")
@NgComponentReference(value = PackInstructionDataType.class)
public class PackInstructionCreateService
        extends UWEFormDataService<PackInstructionCreateService>
        implements INgDataService<PackInstructionCreateService>
{
    @Inject
    @Named("PackInstructionToWeb")
    private QueuePublisher packInstructionToWeb;

    @Inject
    @Named("CreatePackInstruction")
    private QueuePublisher createPackInstruction;

    @Override
    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        UWEServerMessage serverMessge = UWEFormDataService.getWebSocketMessage(call);
        // isNullOrEmpty covers both an absent and a blank parameter, so the key is added only when
        // the parameter has content.
        if (!Strings.isNullOrEmpty(call.getParameters().get("packInstructionId")))
        {
            serverMessge.getData().put("packInstructionId", call.getParameters().get("packInstructionId"));
        }
        // The call history is written to JSON and attached as state before the message is
        // serialised and published.
        packInstructionToWeb.publish(UWEFormDataService.getWebSocketMessageString(serverMessge.addData("state", writeValueAsString(call.getHistory()))));

        return null;
    }

    @Override
    public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // The message is built from the call as it is, with no check of its fields before
        // publishing.
        createPackInstruction.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)));

        // The toast is added to the per-call response, so only the submitting user receives it.
        response.addDataResponse("toasts-service", (IJsonRepresentation) new DynamicData()
                .addData(new ToastInfo().setHeader("Pack Instruction Creating")
                        .setBody("The pack instruction is being created, Please wait....")
                        .setClassname("bg-success")
                        .setAutohide(true)));
    }
}
