/*
 * Builds the server-side tree for the Angular "sessions" route page, and its annotations emit the
 * TypeScript fields, accessors and constructor call to sessionMetaData.checkData(). In the
 * browser, *ngIf expressions pick what shows from two pieces of state.
 * sessionMetaData.session.status selects the planning, in-session, finalized or "No session found"
 * block. The 'activeSessionScreenTab' entry in sessionStorage selects tab 1, 2 or 3 inside a
 * started session and which toolbar buttons appear. The generated active setter writes that entry
 * and activeValue together. methods() appends the timesheet dialog opener used by the add-entry
 * button.
 */
package za.co.seltavia.web.partials.session;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethods;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.inputs.InputRadioType;
import com.jwebmp.plugins.bootstrap.buttons.radio.BSRadioButtonGroup;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonSecondaryOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonWarningOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.List;

import za.co.seltavia.web.app.UWERoutingOutlet;
import za.co.seltavia.web.partials.DefaultPage;
import za.co.seltavia.web.partials.session.finalized.SessionFinalizedScreen;
import za.co.seltavia.web.partials.session.insession.SessionActiveScreen;
import za.co.seltavia.web.partials.session.insession.SessionNavPillButtons;
import za.co.seltavia.web.partials.session.insession.configure.SessionConfigureScreen;
import za.co.seltavia.web.partials.session.plan.SessionPlannning;
import za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.LogOutAllAndClockOutEvent;
import za.co.seltavia.web.partials.session.timesheets.SessionTimeSheetScreen;
import za.co.seltavia.web.partials.session.timesheets.create.SessionTimesheetMatModal;

/**
 * Angular template expressions resolve names against the component, so the sessionStorage and
 * window getters are what make "this.sessionStorage.getItem(...)" and "window.print()" in the
 * attributes below work. The active setter stores the tab as a string, for example 3 becomes "3",
 * which is why every tab check compares against quoted digits.
 */
@NgRoutable(path = "sessions")
@NgComponent("sessions")
@NgComponentReferences({@NgComponentReference(SessionMetaDataProvider.class),
		@NgComponentReference(SessionTimesheetMatModal.class)})
@NgImportReferences({@NgImportReference(value = "ViewChild", reference = "@angular/core"),
		@NgImportReference(value = "MatDialog", reference = "@angular/material/dialog")})
@NgFields({@NgField("@ViewChild(\"sessionActiveNavs\")\n" +
		"\tsessionActiveNavs : any;"),
		@NgField("activeValue : number = 1;")})
@NgMethods({@NgMethod("public get sessionStorage() {\n" +
		"\t\treturn sessionStorage;\n" +
		"\t}"),
		@NgMethod("public get window() {\n" +
				"\t\treturn window;\n" +
				"\t}"),
		@NgMethod("""
					public set active(value :number) {
						sessionStorage.setItem("activeSessionScreenTab",value + '');
						this.activeValue = value;
					}
				"""),
		@NgMethod("""
					get active() :number  {
						return this.activeValue;
					}
				""")})
@NgConstructorParameter(value = "public dialog:MatDialog",onParent = true)
@NgConstructorBody("sessionMetaData.checkData()")
public class SessionPages
		extends DefaultPage<SessionPages>
		implements INgComponent<SessionPages>
{
	/**
	 * Sessions Active Pages
	 *
	 */
	public SessionPages()
	{
		// Registers this page with the "session-metadata-data-service" websocket group through
		// WebSocketGroupsDirective.
		WebSocketGroupsDirective.addGroup(this,"session-metadata-data-service");
		// While a session is only planned, the title-box pills, the scale/barcode choice and the
		// right-side toolbar are all hidden by the same status test.
		getPageTitleBoxLeftDiv().addAttribute("*ngIf","sessionMetaData.session.status != 'PackingSessionPlanned'");
		getPageTitleBoxLeftDiv().add(new SessionNavPillButtons());
		// CSS display: contents makes the wrapper generate no box of its own, so the two radio
		// groups lay out as direct children of the title box.
		DivSimple<?> scaleBarcodeDiv = (DivSimple<?>) new DivSimple()
				.addStyle("display", "contents");
		BSRadioButtonGroup<?> scaleChoice = new BSRadioButtonGroup();
		// The choice only appears on tab 1 or 2, and both groups repeat this condition.
		scaleChoice.addAttribute("*ngIf", "this.sessionStorage.getItem('activeSessionScreenTab') == '1' || this.sessionStorage.getItem('activeSessionScreenTab') == '2'");
		scaleChoice
				.addLabel("Scale")
				.addClass("btn btn-primary");
		// Both inputs bind app.scaleOrBarcode and share the group "scaleOrGroup", so selecting one
		// writes "Scale" or "Barcode" into that single model property.
		scaleChoice.getInput()
		           .addClass("btn-check")
		           .bind("app.scaleOrBarcode")
		           .setName("scaleAppType")
		           .setValue("Scale")
		           .setGroup("scaleOrGroup");

		BSRadioButtonGroup<?> barcodeChoice = new BSRadioButtonGroup();
		barcodeChoice.addAttribute("*ngIf", "this.sessionStorage.getItem('activeSessionScreenTab') == '1' || this.sessionStorage.getItem('activeSessionScreenTab') == '2'");
		barcodeChoice
				.addLabel("Barcode")
				.addClass("btn btn-primary");
		// Mirrors the scale input, differing only in its name and in the value "Barcode".
		barcodeChoice.getInput()
		             .bind("app.scaleOrBarcode")
		             .setName("barcodeAppType")
		             .addClass("btn-check")
		             .setValue("Barcode")
		             .setGroup("scaleOrGroup");

		scaleBarcodeDiv.addAttribute("*ngIf", "sessionMetaData.session.status != 'PackingSessionPlanned'");
		scaleBarcodeDiv.add(scaleChoice);
		scaleBarcodeDiv.add(barcodeChoice);

		getPageTitleBoxLeftDiv().add(scaleBarcodeDiv);

		// The status blocks match exact status strings. For example, status
		// 'PackingSessionStarted' with tab "3" stored renders only SessionConfigureScreen, and a
		// status outside the three matched values renders none of them.
		DivSimple<?> planningSession = (DivSimple<?>) new DivSimple()
				.addAttribute("*ngIf", "sessionMetaData.session.status == 'PackingSessionPlanned'");
		planningSession.add(new SessionPlannning());
		DivSimple<?> inSession = (DivSimple<?>) new DivSimple()
				.addAttribute("*ngIf", "sessionMetaData.session.status == 'PackingSessionStarted'");

		// Each tab wrapper checks sessionStorage, not activeValue, so only the tab whose number
		// was last stored through the setter is rendered.
		inSession.add(new DivSimple()
				.addAttribute("*ngIf", "this.sessionStorage.getItem('activeSessionScreenTab') == '1'")
				.add(new SessionActiveScreen()))
		         .add(new DivSimple()
				         .addAttribute("*ngIf", "this.sessionStorage.getItem('activeSessionScreenTab') == '2'")
				         .add(new SessionTimeSheetScreen()))
		         .add(new DivSimple()
				         .addAttribute("*ngIf", "this.sessionStorage.getItem('activeSessionScreenTab') == '3'")
				         .add(new SessionConfigureScreen()));

		DivSimple<?> finalizedSession = (DivSimple<?>) new DivSimple()
				.addAttribute("*ngIf", "sessionMetaData.session.status == 'PackingSessionFinalized'");
		finalizedSession.add(new SessionFinalizedScreen());
		// Shown when sessionMetaData.session is falsy.
		DivSimple<?> noSession = (DivSimple<?>) new DivSimple()
				.addAttribute("*ngIf", "!sessionMetaData.session");
		noSession.add("No session found");

		add(planningSession);
		add(inSession);
		add(finalizedSession);
		add(noSession);


		// Holds the action buttons below, each gated on the stored tab.
		getRightSide().addAttribute("*ngIf", "sessionMetaData.session.status != 'PackingSessionPlanned'");

		BSButtonSecondaryOutline<?> infoButton = new BSButtonSecondaryOutline<>();
		infoButton.addAttribute("title", "Session Information");
		infoButton.add(FontAwesome.icon(FontAwesome5ProIcons.info, FontAwesomeSizes.$2x, FontAwesomeStyles.Duotone));
		infoButton.addClass("mx-1");
		// Routes relative to the current route.
		infoButton.addAttribute("[routerLink]", "'timesheet/'");

		BSButtonPrimaryOutline<?> printOverviewReport = new BSButtonPrimaryOutline<>();
		printOverviewReport.addAttribute("*ngIf", "this.sessionStorage.getItem('activeSessionScreenTab') == '1'");
		printOverviewReport.addAttribute("title", "Print Report");
		printOverviewReport.add(FontAwesome.icon(FontAwesome5ProIcons.print_magnifying_glass, FontAwesomeSizes.$2x, FontAwesomeStyles.Duotone));
		printOverviewReport.addClass("mx-1");
		// Uses the window getter so the browser print dialog opens for the overview tab.
		printOverviewReport.addAttribute("(click)", "window.print()");
		getRightSide().add(printOverviewReport);

		BSButtonWarningOutline<?> logOutAllButton = new BSButtonWarningOutline<>();
		logOutAllButton.addAttribute("*ngIf", "this.sessionStorage.getItem('activeSessionScreenTab') == '2'");
		logOutAllButton.addAttribute("title", "Log out all and clear station timesheets ");
		logOutAllButton.add(FontAwesome.icon(FontAwesome5ProIcons.person_from_portal, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid));
		logOutAllButton.addClass("mx-1");
		// Only offered on the timesheet tab; the work happens in LogOutAllAndClockOutEvent when
		// the button is clicked.
		logOutAllButton.addEvent(new LogOutAllAndClockOutEvent());
		getRightSide().add(logOutAllButton);

		BSButtonPrimaryOutline<?> createTimeSheetEntryButton = new BSButtonPrimaryOutline<>();
		createTimeSheetEntryButton.addAttribute("*ngIf", "this.sessionStorage.getItem('activeSessionScreenTab') == '2'");
		createTimeSheetEntryButton.addAttribute("title", "Add A New Staff Entry");
		createTimeSheetEntryButton.add(FontAwesome.icon(FontAwesome5ProIcons.calendar_circle_plus, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid));
		createTimeSheetEntryButton.addClass("mx-1");
		// Opens the timesheet dialog with an empty object as its data. The handler needs an
		// openDialog method on the generated component, and methods() supplies the dialog's open
		// method.
		createTimeSheetEntryButton.addAttribute("(click)", "openDialog({},undefined)");
		getRightSide().add(createTimeSheetEntryButton);

		// setRenderTextBeforeChildren(false) places any button text after the icon child.
		BSButtonPrimaryOutline<?> createNewLineButton = new BSButtonPrimaryOutline<>().setRenderTextBeforeChildren(false);
		createNewLineButton.addAttribute("*ngIf", "this.sessionStorage.getItem('activeSessionScreenTab') == '3'");
		createNewLineButton.add(FontAwesome.icon(FontAwesome5ProIcons.plus, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid));
		createNewLineButton.addClass("mx-1");
		createNewLineButton.addAttribute("href", "#");
		// Navigates to the relative "create/" route, which appears in the routing outlet added at
		// the end of the page.
		createNewLineButton.addAttribute("[routerLink]", "['create/']");
		createNewLineButton.addAttribute("role", "button");
		createNewLineButton.addAttribute("type", "button");

		getRightSide().add(createNewLineButton);
		// Child routes such as "create/" render here, below the status blocks.
		add(new UWERoutingOutlet());
	}

	@Override
	protected String getTitle()
	{
		// A lone newline renders as whitespace, so the title box shows no visible title text.
		return "\n";
	}

	@Override
	public List<String> methods()
	{
		// The list from super.methods() must be mutable because the dialog opener is appended to
		// it directly.
		List<String> s = super.methods();
		// Renders SessionTimesheetMatModal's open method against this component, with "{}" as the
		// only non-null argument.
		s.add(new SessionTimesheetMatModal().renderOpenMethod(this, null, null, "{}", null));
		return s;
	}
}
