/*
 * Angular component "finalized-session" that shows one of three session screens, chosen by the
 * "activeSessionScreenTab" value in sessionStorage. The sessionStorage and window getters let
 * template expressions reach those browser globals through "this".
 */
package za.co.seltavia.web.partials.session.finalized;

import com.google.inject.Inject;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethods;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import za.co.seltavia.web.partials.session.insession.SessionActiveScreen;
import za.co.seltavia.web.partials.session.insession.configure.SessionConfigureScreen;
import za.co.seltavia.web.partials.session.timesheets.SessionTimeSheetScreen;

@NgComponent("finalized-session")
@NgMethods({@NgMethod("public get sessionStorage() {\n" +
                              "\t\treturn sessionStorage;\n" +
                              "\t}"),
		@NgMethod("public get window() {\n" +
				          "\t\treturn window;\n" +
				          "\t}")})
@NgInput("sessionActiveNavs")
public class SessionFinalizedScreen extends DivSimple<SessionFinalizedScreen>
		implements INgComponent<SessionFinalizedScreen>
{

	// Guice calls this method when it injects the instance, which builds the three child screens.
	@Inject
	void initialize()
	{
		var inSession = new DivSimple<>();

		// sessionStorage holds strings, so the checks compare against '1', '2' and '3', the values
		// SessionActiveScreen's active setter writes. When nothing is stored, getItem returns null
		// and none of the three screens renders.
		inSession.add(new DivSimple<>().addAttribute("*ngIf", "this.sessionStorage.getItem('activeSessionScreenTab') == '1'")
		                               .add(new SessionActiveScreen()))
		         .add(new DivSimple<>().addAttribute("*ngIf", "this.sessionStorage.getItem('activeSessionScreenTab') == '2'")
		                               .add(new SessionTimeSheetScreen()))
		         .add(new DivSimple<>().addAttribute("*ngIf", "this.sessionStorage.getItem('activeSessionScreenTab') == '3'")
		                               .add(new SessionConfigureScreen()));
		add(inSession);
	}

}
