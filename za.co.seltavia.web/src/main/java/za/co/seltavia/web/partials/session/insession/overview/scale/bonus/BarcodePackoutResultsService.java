/*
 * Angular data service uwe-barcode-packout-service that forwards each data request to a message
 * queue instead of answering it. getData turns the incoming AjaxCall into a web-socket message
 * string with the inherited helpers, publishes it and returns null. Unlike the bonus services
 * beside it, it also enables buffering through buffer and bufferTime.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.bonus;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.session.timesheets.create.SessionTimeSheetCreateService;

@NgDataService("uwe-barcode-packout-service")
public class BarcodePackoutResultsService
        extends UWEFormDataService<SessionTimeSheetCreateService>
        implements INgDataService<SessionTimeSheetCreateService>
{
    @Inject
    @Named("SendBarcodePackoutResultsToWebListener")
    private QueuePublisher sendBarcodePackoutResultsToWebListener;

    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // No listener-name is added here, unlike the chart components; the message carries only
        // what the call supplies.
        var webMessage = getWebSocketMessage(call);
        sendBarcodePackoutResultsToWebListener.publish(getWebSocketMessageString(webMessage));
        return null;
    }

    public boolean buffer()
    {
        // Turns on buffering for this service; bufferTime supplies the value of 100 that goes with
        // it.
        return true;
    }

    public int bufferTime()
    {
        return 100;
    }
}
