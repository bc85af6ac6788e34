/*
 * Handles the server side of the grader style form through message queues instead of returning
 * data directly. getData asks for the grader's current data by publishing a request on the
 * GraderToWeb queue. receiveData handles a submitted form: it publishes the update on the
 * GraderUpdateStyle queue and pushes a success toast back to the caller's browser group over the
 * web socket. Both methods build their payload from the incoming AjaxCall through the shared
 * UWEFormDataService helpers.
 */
package za.co.seltavia.web.partials.graders.operations.style;

import com.google.common.base.Strings;
import com.dradetor.guicedservlets.websockets.options.CallScopeProperties;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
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
import za.co.seltavia.web.partials.graders.GraderDataType;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService(value = "grader-service")
@NgComponentReference(GraderDataType.class)
public class GraderStyleService extends UWEFormDataService<GraderStyleService> implements INgDataService<GraderStyleService> {

    /**
     * Queue used to request grader data for the web side; getData writes to it.
     */
    @Inject
    @Named("GraderToWeb")
    private QueuePublisher graderToWeb;

    /**
     * Queue that carries style updates; receiveData writes to it, as does StartGraderStyleEvent.
     */
    @Inject
    @Named("GraderUpdateStyle")
    private QueuePublisher graderUpdateStyle;

    @Inject
    private IGuicedWebSocket webSocket;

    @Inject
    private CallScopeProperties properties;

    /**
     * The result reaches the page later through the queue rather than from this method, which
     * always returns null. The graderId parameter is copied into the message only when it is
     * present and not empty, and the call's history is attached as JSON under "state".
     */
    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response) {
        UWEServerMessage serverMessge = getWebSocketMessage(call);
        if (!Strings.isNullOrEmpty(call.getParameters().get("graderId"))) {
            serverMessge.getData().put("graderId", call.getParameters().get("graderId"));
        }
        graderToWeb.publish(getWebSocketMessageString(serverMessge.addData("state", writeValueAsString(call.getHistory()))));
        return null;
    }

    @Override
    public void receiveData(AjaxCall<?> call, AjaxResponse<?> response) {
        // The update is queued before the toast is sent, so the user is told the style is being
        // created only after the request has been handed off.
        graderUpdateStyle.publish(getWebSocketMessageString(getWebSocketMessage(call)));
        AjaxResponse<?> toastUpdate = new AjaxResponse<>();
        toastUpdate.addDataResponse("toasts-service", new DynamicData()
                .addData(new ToastInfo()
                        .setHeader("Grader Style Updating")
                        .setBody("The grader style is being created, Please wait....")
                        .setClassname("bg-success")
                        .setAutohide(true)));
        // The toast goes only to the web socket group named by the RequestContextId call-scope
        // property. That property must be set, or the toString call on the missing value throws
        // NullPointerException.
        webSocket.broadcastMessage(properties.getProperties()
                                             .get("RequestContextId")
                                             .toString(), toastUpdate.toJson());
    }
}
