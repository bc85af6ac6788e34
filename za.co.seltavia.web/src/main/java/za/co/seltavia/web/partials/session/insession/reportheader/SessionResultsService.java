/*
 * Angular data service "uwe-session-result-service" that handles a data request by forwarding the
 * incoming websocket message to the queue publisher named "SendSessionResultsToWebListener". It
 * returns nothing in the response itself. Requests are buffered for the time given by bufferTime.
 */
package za.co.seltavia.web.partials.session.insession.reportheader;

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
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("uwe-session-result-service")
public class SessionResultsService
		extends UWEFormDataService<SessionTimeSheetCreateService>
		implements INgDataService<SessionTimeSheetCreateService>
{
    private @Inject
    @Named("SendSessionResultsToWebListener")
    QueuePublisher sendSessionResultsToWebListener;

    @Override
    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> ar)
    {
        // The message is read from the call, turned back into a string and published; returning
        // null puts no data into this AJAX response.
        UWEServerMessage message = getWebSocketMessage(call);
        sendSessionResultsToWebListener.publish(getWebSocketMessageString(message));
        return null;
    }

    @Override
    public boolean buffer()
    {
        // Turning buffering on makes the value from bufferTime() take effect.
        return true;
    }

    @Override
    public int bufferTime()
    {
        return 1000;
    }
}
