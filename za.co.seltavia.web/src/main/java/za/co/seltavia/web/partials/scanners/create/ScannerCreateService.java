/*
 * Server side of the scanner-create data service, with fetchOnCreate false so the client does no
 * fetch on creation. getData publishes the call's websocket message to the queue injected as
 * "ScannerToWebListener" and returns no data. receiveData takes the submitted "data" map from the
 * call, copies it under "scanner" in a websocket message, and publishes it to
 * "RegisterScannerComPort". It then makes the response redirect to /scanners and adds a toast
 * entry for the client's toasts service.
 */
package za.co.seltavia.web.partials.scanners.create;

import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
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

import java.util.HashMap;
import java.util.Map;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.servers.ServerConnectionDataType;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService(value = "uwe-scanner-create-service", fetchOnCreate = false)
@NgComponentReference(ServerConnectionDataType.class)
public class ScannerCreateService extends UWEFormDataService<ScannerCreateService> implements INgDataService<ScannerCreateService>
{
    /**
     * Receives the message sent whenever getData is called.
     */
    @Inject
    @Named("ScannerToWebListener")
    private QueuePublisher scannerToWebListener;

    /**
     * Receives the scanner registration built in receiveData.
     */
    @Inject
    @Named("RegisterScannerComPort")
    private QueuePublisher registerScannerComPort;

    /**
     * Gets the data for the call
     */
    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // The message is published as a side effect; returning null gives the client no data for
        // this service.
        UWEServerMessage websocketMessage = getWebSocketMessage(call);

        scannerToWebListener.publish(getWebSocketMessageString(websocketMessage));
        return null;
    }

    @Override
    public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // The cast is unchecked. If the call has no "data" field, datas is null and the HashMap
        // copy below throws NullPointerException before anything is published.
        Map<String,Object> datas = (Map<String, Object>) call.getUnknownFields().get("data");
        UWEServerMessage webSocketMessage = getWebSocketMessage(call);
        // Copying into a new HashMap makes the message hold its own map under "scanner", separate
        // from the call's field map.
        webSocketMessage.getData().put("scanner",new HashMap<>(datas));
        registerScannerComPort.publish(getWebSocketMessageString(webSocketMessage));

        // Once registration is published, the submitter's reply redirects to /scanners.
        response.addReaction(new AjaxResponseReaction("/scanners", ReactionType.RedirectUrl));

        // The toast goes out in the same response as the redirect, with autohide set.
        response.addDataResponse("toasts-service",
                (IJsonRepresentation) new DynamicData()
                        .addData(new ToastInfo()
                                .setHeader("Scanner Creating")
                                .setBody("The scanner is being created, Please wait....")
                                .setAutohide(true)
                        ));
    }
}
