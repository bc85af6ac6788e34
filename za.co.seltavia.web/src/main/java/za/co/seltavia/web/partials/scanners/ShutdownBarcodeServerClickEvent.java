/*
 * Handles the restart button click on the server. It takes the websocket message built from the
 * AJAX call, adds a "restart" entry to its data, and publishes the message's string form to the
 * queue publisher injected under the name "ShutdownBarcodeServer".
 */
package za.co.seltavia.web.partials.scanners;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class ShutdownBarcodeServerClickEvent
        extends ClickAdapter<ShutdownBarcodeServerClickEvent>
{
    /**
     * Named injection selects which queue the restart message goes to.
     */
    @Inject
    @Named("ShutdownBarcodeServer")
    private QueuePublisher shutdownBarcodeServerPublisher;

    public ShutdownBarcodeServerClickEvent()
    {
    }

    /**
     * Binds the event to the component it is attached to.
     */
    public ShutdownBarcodeServerClickEvent(IComponentHierarchyBase<?, ?> component)
    {
        super(component);
    }

    public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
    {
        UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);
        // Only the key is written here; the value is an empty string, and the rest of the data map
        // is whatever the helper built from the call.
        webSocketMessage.getData().put("restart","");
        shutdownBarcodeServerPublisher.publish(UWEFormDataService.getWebSocketMessageString(webSocketMessage));
    }
}
