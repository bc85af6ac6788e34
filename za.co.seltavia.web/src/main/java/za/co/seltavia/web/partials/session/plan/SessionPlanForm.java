/*
 * Bootstrap form component session-plan-form, named sessionPlanForm, whose data reaches it through
 * SessionPlanProvider and so from session-plan-data-service as a PackingSessionPlanDataType.
 */
package za.co.seltavia.web.partials.session.plan;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.plugins.bootstrap.forms.BSForm;

@NgComponent("session-plan-form")
public class SessionPlanForm extends BSForm<SessionPlanForm> implements INgComponent<SessionPlanForm> {
	public SessionPlanForm() {
		super("sessionPlanForm", new SessionPlanProvider());
	}
}
