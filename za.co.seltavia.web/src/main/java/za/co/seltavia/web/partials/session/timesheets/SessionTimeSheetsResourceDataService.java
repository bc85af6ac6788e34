/*
 * Angular data service that answers a data request by publishing a request for the session's
 * station resources on a queue instead of returning them.
 */
package za.co.seltavia.web.partials.session.timesheets;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * fetchOnCreate is false, so creating the service does not itself trigger getData.
 */
@NgDataService(value = "session-timesheets-resource-data-service", fetchOnCreate = false)
public class SessionTimeSheetsResourceDataService implements INgDataService<SessionTimeSheetsResourceDataService> {

  @Inject
  @Named("StaffTimeSheetsResourcesListDataFetch")
  private QueuePublisher staffTimeSheetsResourcesListDataFetch;

  @Override
  public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> ajaxResponse) {
    UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
    serverMessage.getData().put("listener-name", "sessionTimesheetsResources");
    staffTimeSheetsResourcesListDataFetch.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
    return null;
  }
}
