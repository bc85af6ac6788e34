/*
 * Angular component plan-session: a div that holds the what-and-where planning step.
 */
package za.co.seltavia.web.partials.session.plan;

import com.google.inject.Inject;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import za.co.seltavia.web.partials.session.plan.whatandwhere.SessionPlanWhatAndWhere;

@NgComponent("plan-session")
public class SessionPlannning extends DivSimple<SessionPlannning> implements INgComponent<SessionPlannning>
{
	/**
	 * Runs when Guice injects members after construction; an instance built with plain new never
	 * gets this ID or child.
	 */
	@Inject
	void initialize()
	{
		setID("plan-session");
		add(new SessionPlanWhatAndWhere());
	}
}
