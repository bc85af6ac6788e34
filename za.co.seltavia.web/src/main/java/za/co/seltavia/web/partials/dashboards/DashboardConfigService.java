/*
 * Answers the dashboard config data request by forwarding it to a message queue instead of
 * building data. getData takes the web socket message out of the AJAX call, turns it into a string
 * and publishes it on the injected publisher.
 */
package za.co.seltavia.web.partials.dashboards;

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

@NgDataService ("dashboard-config-service")
public class DashboardConfigService extends UWEFormDataService<SessionTimeSheetCreateService> implements INgDataService<SessionTimeSheetCreateService>
{
	// The publisher is picked by the name DashboardConfigDataFetch. It must be injected before
	// getData runs, or the publish call fails on a null reference.
	@Inject
	@Named ("DashboardConfigDataFetch")
	private QueuePublisher dashboardConfigDataFetch;
	
	public DashboardConfigService()
	{
	
	}
	
	@Override
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessage = getWebSocketMessage(call);
		dashboardConfigDataFetch.publish(getWebSocketMessageString(serverMessage));
		// Returns null, so this call itself sends no data back to the client.
		return null;
	}
}
