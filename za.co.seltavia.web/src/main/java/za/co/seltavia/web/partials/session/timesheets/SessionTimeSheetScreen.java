/*
 * Angular component that places the session timesheet calendar on the page, wrapping it in two
 * divs whose *ngIf conditions on app.scaleOrBarcode complement each other.
 */
package za.co.seltavia.web.partials.session.timesheets;

import com.google.inject.Inject;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import za.co.seltavia.web.AppProvider;

@NgComponent("session-timesheet-screen")
@NgComponentReference(AppProvider.class)
public class SessionTimeSheetScreen extends DivSimple<SessionTimeSheetScreen> implements INgComponent<SessionTimeSheetScreen> {

	@Inject
	public void initialize() {
		// One condition tests == 'Scale' and the other != 'Scale', so exactly one of the two
		// calendar instances renders for any value.
		add(new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode == 'Scale'").add(new SessionTimeSheets()));
		add(new DivSimple().addAttribute("*ngIf","app.scaleOrBarcode != 'Scale'").add(new SessionTimeSheets()));
	}

}
