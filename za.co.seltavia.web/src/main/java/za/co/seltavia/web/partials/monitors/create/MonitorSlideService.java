/*
 * Relays monitor-slide requests from the browser to message queues and tells the browser what
 * happens next. getData builds a server message from the call, copies in the staffId and
 * staffNumber parameters when the caller supplied them, adds the serialized call history as
 * "state", and publishes the result on the StaffToWeb queue. receiveData wraps the submitted
 * message in a farm action marked as a dashboard config action and publishes it to the FarmUpdate
 * queue. It then uses the web socket to push a redirect to /monitors and a success toast to the
 * calling request context.
 */
package za.co.seltavia.web.partials.monitors.create;

import com.google.common.base.Strings;
import com.dradetor.guicedservlets.websockets.options.CallScopeProperties;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.ajax.AjaxResponseReaction;
import com.jwebmp.core.base.ajax.ReactionType;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;
import com.jwebmp.plugins.bootstrap.toasts.ToastInfo;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.staff.StaffDataType;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("monitor-slide-service")
@NgComponentReference(StaffDataType.class)
public class MonitorSlideService extends UWEFormDataService<MonitorSlideService> implements INgDataService<MonitorSlideService>
{
    @Inject
    @Named("FarmUpdate")
    private QueuePublisher farmUpdateQueue;
    @Inject
    @Named("StaffToWeb")
    private QueuePublisher staffToWebQueue;
    @Inject
    private CallScopeProperties properties;
    @Inject
    private IGuicedWebSocket webSocket;

    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // Guava's isNullOrEmpty skips both absent and blank parameters, so the message carries a
        // staff key only when the caller actually sent a value for it.
        UWEServerMessage serverMessge = getWebSocketMessage(call);
        if (!Strings.isNullOrEmpty(call.getParameters()
                                                .get("staffId")))
        {
            serverMessge.getData()
                        .put("staffId", call.getParameters()
                                            .get("staffId"));
        }
        if (!Strings.isNullOrEmpty(call.getParameters()
                                                .get("staffNumber")))
        {
            serverMessge.getData()
                        .put("staffNumber", call.getParameters()
                                                .get("staffNumber"));
        }
        // addData puts "state" on the same message whose data map already holds any staff keys, so
        // a single publish carries all of them.
        staffToWebQueue.publish(getWebSocketMessageString(serverMessge.addData("state", writeValueAsString(call.getHistory()))));
        // No data is returned directly from this call. The only output of getData is the queue
        // message above.
        return null;

    }

    @Override
    public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        UWEServerMessage serverMessage = getWebSocketMessage(call);


        // The farm action is built from the whole incoming message, and its action type is set
        // before it is serialized on the next publish.
        FarmIdentifiableAction<?> fia = new FarmIdentifiableAction<>(serverMessage);
        fia.setFarmAction(FarmAction.DashboardConfigAction);

        farmUpdateQueue.publish(writeValueAsString(fia));

        // Both broadcasts address the context id read from the call-scope properties. That entry
        // must be present, because its value is converted with toString.
        webSocket.broadcastMessage(properties.getProperties().get("RequestContextId").toString(),
                new AjaxResponse<>().addReaction(new AjaxResponseReaction("/monitors", ReactionType.RedirectUrl))
                                    .toJson());

        AjaxResponse<?> toastUpdate = new AjaxResponse<>();
        // The toast travels as a data response keyed "toasts-service" in a separate broadcast from
        // the redirect. It auto-hides, unlike the packing-shed creation toast.
        toastUpdate.addDataResponse("toasts-service", new DynamicData()
                .addData(new ToastInfo().setHeader("Dashboard Config is being Updated")
                                 .setBody("Config is being updated...")
                                 .setClassname("bg-success")
                                 .setAutohide(true)));
        webSocket.broadcastMessage(properties.getProperties().get("RequestContextId").toString(), toastUpdate.toJson());

    }

}
