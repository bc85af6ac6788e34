/*
 * Server side of the clear-image form. getData and receiveData each turn the Ajax call into a
 * UWEServerMessage and publish it on one of two named message queues. receiveData also pushes a
 * success toast to the caller over the websocket, using the call-scoped properties of the current
 * request.
 */
package za.co.seltavia.web.partials.graders.operations.images;

import com.google.common.base.Strings;
import com.dradetor.guicedservlets.websockets.options.CallScopeProperties;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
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
import za.co.seltavia.web.partials.graders.GraderDataType;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("grader-clear-image-service")
@NgComponentReference(GraderDataType.class)
public class GraderImageService extends UWEFormDataService<GraderImageService> implements INgDataService<GraderImageService>
{
    /**
     * getData publishes to this queue; receiveData uses graderClearImageLocation instead.
     */
    @Inject
    @Named("GraderToWeb")
    private QueuePublisher graderToWebQueue;
    @Inject
    @Named("GraderClearImageLocation")
    private QueuePublisher graderClearImageLocation;
    @Inject
    private IGuicedWebSocket webSocket;
    @Inject
    private CallScopeProperties properties;

    /**
     * Returns null, so the call yields no data in its own response and only publishes a message.
     */
    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        UWEServerMessage serverMessge = getWebSocketMessage(call);
        // graderId is copied into the message data only when the query parameter is present and
        // non-empty. If the id is absent, the message has no graderId key instead of holding null
        // or an empty string.
        if (!Strings.isNullOrEmpty(call.getParameters()
                                                .get("graderId")))
        {
            serverMessge.getData()
                        .put("graderId", call.getParameters().get("graderId"));
        }
        // The call history is serialised to JSON and added to the message as state before
        // publishing.
        graderToWebQueue.publish(getWebSocketMessageString(serverMessge.addData("state", writeValueAsString(call.getHistory()))));
        return null;
    }

    @Override
    public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // The clear request is queued first, so the toast below reports that the work has started,
        // not that it has finished.
        graderClearImageLocation.publish(getWebSocketMessageString(getWebSocketMessage(call)));
        AjaxResponse<?> toastUpdate = new AjaxResponse<>();
        toastUpdate.addDataResponse("toasts-service",
                                           (IJsonRepresentation) new DynamicData()
                                                   .addData(new ToastInfo().setHeader("Grader Image Formatting")
                                                                    .setBody("The grader image file number is being operated on, Please wait....")
                                                                    .setClassname("bg-success")
                                                                    .setAutohide(true)
                                                           )
                                   );

        // Sends to the websocket group named by the request's RequestContextId property. If that
        // property is missing, toString throws before anything is broadcast.
        webSocket.broadcastMessage(properties.getProperties()
                                                         .get("RequestContextId")
                                                         .toString(),
                toastUpdate.toJson()
                                  );
    }

}
