/*
 * Registers the client data service named session-plan-data-service, which SessionPlanProvider
 * binds to PackingSessionPlanDataType.
 */
package za.co.seltavia.web.partials.session.plan;

import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

@NgDataService("session-plan-data-service")
public class SessionPlanDataService implements INgDataService<SessionPlanDataService>
{
	
	/**
	 * Returns null for every call, so callers get no DynamicData from this service.
	 */
	@Override
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		
		return null;
	}
}
