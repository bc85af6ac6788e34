/*
 * Feeds the session lines table indirectly. getData publishes the call's websocket message to the
 * queue named SessionLinesListDataFetch and returns no data, so the rows arrive later through the
 * SessionLinesListWebUpdates service.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * With fetchOnCreate off, creating the service sends no request; the queue message goes out only
 * when getData is called.
 */
@NgDataService(value = "SessionLinesListWebUpdates", fetchOnCreate = false)
@NgComponentReference(SessionLineListDataType.class)
public class SessionLineListDataService
        implements INgDataService<SessionLineListDataService>
{
    @Inject
    @Named("SessionLinesListDataFetch")
    private QueuePublisher sessionLinesListDataFetch;

    @Override
    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);

        sessionLinesListDataFetch.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));

        return null;//null to fetch later
    }
}
