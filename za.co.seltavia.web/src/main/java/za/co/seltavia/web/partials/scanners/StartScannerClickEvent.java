/*
 * Handles a click that starts a scanner on a COM port. It reads the "comport" attribute from the
 * AJAX call and parses it to an int. It stores that number under "comPort" in the call's websocket
 * message, then publishes the message string to the queue injected as "StartScannerComPort".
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

public class StartScannerClickEvent extends ClickAdapter<StartScannerClickEvent>
{
    /**
     * The queue name decides which listener receives the start request.
     */
    @Inject
    @Named("StartScannerComPort")
    private QueuePublisher startScannerComPort;

    public StartScannerClickEvent()
    {
    }

    public StartScannerClickEvent(IComponentHierarchyBase<?, ?> component)
    {
        super(component);
    }

    public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // The attribute comes from the clicked element, so every start button must carry a
        // "comport" attribute.
        String comPort = call.getAttribute("comport");
        UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);
        // Integer.parseInt turns "3" into 3, so the port is sent as a number. A missing or
        // non-numeric attribute throws NumberFormatException, and nothing is published.
        webSocketMessage.getData().put("comPort", Integer.parseInt(comPort));
        startScannerComPort.publish(UWEFormDataService.getWebSocketMessageString(webSocketMessage));
    }
}
