/*
 * Data service uwe-scale-bonus-analysis-staff-service that answers no request itself. getData
 * builds a web-socket message from the AjaxCall with the inherited helpers, publishes its string
 * form on the scale bonus analysis staff queue and returns null. BonusAnalysisStaffResultsProvider
 * exposes this service to the client as staffResults.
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

@NgDataService("uwe-scale-bonus-analysis-staff-service")
public class BonusAnalysisResultsService
        extends UWEFormDataService<SessionTimeSheetCreateService>
        implements INgDataService<SessionTimeSheetCreateService>
{
    @Inject
    @Named("SendScaleBonusAnalysisStaffResultsToWebListener")
    private QueuePublisher sendScaleBonusAnalysisStaffResultsToWebListener;

    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // The message carries no extra keys, only what the inherited helper takes from the call.
        var webMessage = getWebSocketMessage(call);
        sendScaleBonusAnalysisStaffResultsToWebListener.publish(getWebSocketMessageString(webMessage));
        return null;
    }
}
