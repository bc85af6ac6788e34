/*
 * Builds the Angular component "session-selector-dropdown": a button showing the current session's
 * name and a scrolling list with one entry per session from the packingSessions provider. After
 * the view initialises it calls packingSessions.checkData(), and it joins the
 * SessionsListWebUpdates websocket group. Clicking an entry stores the session ID in the browser's
 * local storage and sends a SelectSessionEvent to the server.
 */
package za.co.seltavia.web.page.menu.sessionselector;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.Button;
import com.jwebmp.plugins.bootstrap.dropdown.BSDropDown;
import com.jwebmp.plugins.bootstrap.dropdown.parts.BSDropDownItem;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.session.SessionMetaDataProvider;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;

@NgComponent("session-selector-dropdown")
@NgComponentReferences({
		@NgComponentReference(SessionsListProvider.class),
		@NgComponentReference(SessionMetaDataProvider.class),
		@NgComponentReference(AppProvider.class)
})
@NgField("public selectedSession? : SessionsListProvider;")
@NgAfterViewInit("this.packingSessions.checkData();")
@NgMethod("protected readonly window = window;")
public class SessionSelectorDropDown
		extends BSDropDown<SessionSelectorDropDown>
		implements INgComponent<SessionSelectorDropDown>
{
	public SessionSelectorDropDown()
	{
		WebSocketGroupsDirective.addGroup(this, UWEWebSocketGroups.SessionsListWebUpdates.toString());

		Button button = getDropDownButton().addClass("nav-link dropdown-toggle waves-effect waves-light")
		                                   .setText("<strong class='font-18'>{{sessionMetaData.session.packingSessionName}}</strong>");
		button.add(FontAwesome.icon(FontAwesome5ProIcons.chevron_circle_down)
		                      .addClass("mx-1"));

		BSDropDownItem<?> bsDropDownItem = getDropDownMenu().addItem("{{packingSession.reportName}}");
		bsDropDownItem.setTag("a");
		// *ngFor repeats this single server-built anchor for each entry of
		// packingSessions.packingSessions, using the variable name declared on
		// SessionsListProvider.
		bsDropDownItem.addAttribute("*ngFor", "let packingSession of packingSessions.packingSessions");
		// The ID is bound as a DOM attribute so that SelectSessionEvent can read it back as
		// packingsessionid from the call's attributes.
		bsDropDownItem.addAttribute("[attr.packingsessionid]", "packingSession.packingSessionId");
		bsDropDownItem.addAttribute("(click)", "window.localStorage.setItem('viewPackingSessionId',packingSession.packingSessionId)");
		bsDropDownItem.addStyle("cursor", "pointer");
		bsDropDownItem.addEvent(new SelectSessionEvent());
		getDropDownMenu().add(bsDropDownItem);

		// With a 300px cap and automatic vertical overflow, long session lists scroll inside the
		// menu.
		getDropDownMenu()
				.addStyle("max-height", "300px")
				.addStyle("overflow-y", "auto");
	}
}
