/*
 * Routed component shown at stationsactive under SessionPages, as the session-stationsactive
 * element.
 */
package za.co.seltavia.web.partials.session.plan.configurestations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import za.co.seltavia.web.partials.session.SessionPages;

@NgRoutable(parent = SessionPages.class, path = "stationsactive")
@NgComponent("session-stationsactive")
public class SessionPlanStationsActive extends DivSimple<SessionPlanStationsActive> implements INgComponent<SessionPlanStationsActive>
{
	/**
	 * The constructor builds all of the content, which is just the text Stations Active; nothing
	 * else is added or bound to data.
	 */
	public SessionPlanStationsActive()
	{
		add("Stations Active");
	}
}
