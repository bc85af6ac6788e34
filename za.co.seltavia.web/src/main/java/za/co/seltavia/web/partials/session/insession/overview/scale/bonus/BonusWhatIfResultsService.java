/*
 * Data service uwe-scale-bonus-whatif-staff-service. It has no publisher, and its getData returns
 * null without sending anything.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.bonus;

import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.session.timesheets.create.SessionTimeSheetCreateService;

@NgDataService("uwe-scale-bonus-whatif-staff-service")
public class BonusWhatIfResultsService
        extends UWEFormDataService<SessionTimeSheetCreateService>
        implements INgDataService<SessionTimeSheetCreateService>
{

    /**
     * Ignores both call and response, so a request to this service leaves no message on any queue.
     */
    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        return null;
    }
}
