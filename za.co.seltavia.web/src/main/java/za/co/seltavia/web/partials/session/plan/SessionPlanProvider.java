/*
 * Binds session-plan-data-service to PackingSessionPlanDataType for components that use this
 * provider, exposing the data under the variable name session and the reference name data.
 */
package za.co.seltavia.web.partials.session.plan;

import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;

@NgServiceProvider(variableName = "session", referenceName = "data", value = SessionPlanDataService.class, dataType = PackingSessionPlanDataType.class)
public class SessionPlanProvider implements INgServiceProvider<SessionPlanProvider> {
}
