/*
 * Builds the server-side model of an Angular component that lays out the session configuration
 * page: a session name form, a row of navigation and action buttons, the session line table and an
 * empty trailing row. The class annotations and methods() supply TypeScript members for the
 * generated component, including a readiness check on the session step flags, a helper that clears
 * a stored line id, and a dialog opener for the task group modal. Content is built only once Guice
 * runs the @Inject method initialize(), so the constructor leaves the element empty. Some buttons
 * raise server events; others navigate through relative router links.
 */
package za.co.seltavia.web.partials.session.insession.configure;

import com.google.inject.Inject;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethods;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Paragraph;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonDangerOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonSuccessOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonWarningOutline;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.List;

import za.co.seltavia.web.app.components.defaults.UWERouterLink;
import za.co.seltavia.web.partials.monitors.StartAllMonitorsEvent;
import za.co.seltavia.web.partials.monitors.StopAllMonitorsEvent;
import za.co.seltavia.web.partials.session.SessionMetaDataProvider;
import za.co.seltavia.web.partials.session.plan.whatandwhere.FinalizeSessionEvent;
import za.co.seltavia.web.partials.session.plan.whatandwhere.SessionLineTable;
import za.co.seltavia.web.partials.session.plan.whatandwhere.SessionNameForm;
import za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.SetAndUploadAllPackingGroupEvent;
import za.co.seltavia.web.partials.tasks.modals.TaskGroupSimpleModal;

/**
 * The first generated method returns true when any of the six step flags on
 * sessionMetaData.session.steps is falsy, and null only when all six are set. The second removes
 * the lineId key from window.sessionStorage. The MatDialog constructor parameter is what
 * openDialog in methods() uses as this.dialog.
 */
@NgComponent("session-configure-screen")
@NgMethods({@NgMethod("public isStartSessionReady()\n    {\n        if(!(this.sessionMetaData.session.steps.doneLines &&\n            this.sessionMetaData.session.steps.doneGroups  &&\n            this.sessionMetaData.session.steps.doneBonusStructure  &&\n            this.sessionMetaData.session.steps.donePackshed  &&\n            this.sessionMetaData.session.steps.doneStaff  &&\n            this.sessionMetaData.session.steps.doneUnallocated\n        ))\n            return true;\n        return null;\n    }")
        , @NgMethod("""
        public setAllGroupsPrep()
        {
            window.sessionStorage.removeItem("lineId");
        }""")})
@NgComponentReferences({@NgComponentReference(SessionMetaDataProvider.class),
        @NgComponentReference(TaskGroupSimpleModal.class)})
@NgImportReferences({@NgImportReference(value = "MatDialog", reference = "@angular/material/dialog"),
        @NgImportReference(value = "!moment", reference = "moment")})
@NgConstructorParameter("public dialog:MatDialog")
public class SessionConfigureScreen extends DivSimple<SessionConfigureScreen> implements INgComponent<SessionConfigureScreen>
{
	// Children are added in initialize(), which Guice invokes after construction as an @Inject
	// method, so an instance created with new outside the injector renders with no content.
	public SessionConfigureScreen()
	{

	}

	// Extends the inherited method list with openDialog, which opens TaskGroupSimpleModal at 800px
	// wide and 90% high, with disableClose set so clicking outside or pressing escape does not
	// dismiss it. The dialog receives an empty data object plus the values argument; the data
	// argument is not passed on, and the close subscription only logs.
	@Override
	public List<String> methods()
	{
		// Starts from the interface's default methods, so anything they contribute stays ahead of
		// openDialog in the returned list.
		List<String> l = INgComponent.super.methods();
		l.add("""
				openDialog(data: any, values: any): void {
				        this.dialog.open(TaskGroupSimpleModal, {
				            width: '800px',
				            height: '90%',
				            data: {
				                data: {},
				                values: values
				            },
				            disableClose: true,
				        }).afterClosed().subscribe(result => {
				            console.log('The dialog was closed');
				            if (result !== undefined) {
				                null
				            }
				        })
				        ;
				    }""");
		return l;
	}

	// Runs as a Guice method injection after the constructor; it registers the screen for a
	// websocket group and builds the whole page tree in one pass.
	@Inject
	public void initialize()
	{
		// Joins this component to the SessionLinesListWebUpdates websocket group so that updates
		// published to that group are delivered to this screen.
		WebSocketGroupsDirective.addGroup(this, "SessionLinesListWebUpdates");
		
		// Single wrapper for all page content; the form, button row, line table and trailing row
		// are added to it in that order, which is the order they appear on screen.
		DivSimple scrollable = new DivSimple<>();
		add(scrollable);
		
		
		//region Page Header Configuration
		DivSimple lineConfigRow = new DivSimple<>().addClass("row");
		// Inline flex keeps the header buttons, and the action buttons appended to this same row
		// further down, side by side on one line.
		lineConfigRow.addStyle("display:inline-flex");
		
		
		scrollable.add(new SessionNameForm());
		
		
		// Navigates to the relative route create/ through the Angular routerLink binding; href,
		// role and type are set so the element behaves as a button-styled link.
		BSButtonPrimaryOutline<?> createNewLineButton =
				new BSButtonPrimaryOutline<>().setRenderTextBeforeChildren(false)
				                              .addStyle("margin-left", "14px !important")
				                              .setName("createNewLineButton")
				                              .addAttribute("title", "Create a new Line")
				                              .addStyle("max-width", "80px")
				                              .addClass("mx-2")
				                              .add(FontAwesome.icon(FontAwesome5ProIcons.plus, FontAwesomeSizes.$2x,
				                                                    FontAwesomeStyles.Solid))
				                              .add(new Span("Create Line").addStyle("font-weight", "bolder"))
				                              .addAttribute("href", "#")
				                              .addAttribute("[routerLink]", "['create/']")
				                              .addAttribute("role", "button")
				                              .addAttribute("type", "button");
		lineConfigRow.add(createNewLineButton);
		// Raises SetAndUploadAllPackingGroupEvent on the server when clicked; unlike the other
		// navigation buttons, it carries no routerLink attribute of its own.
		BSButtonSuccessOutline<?> setAllLines =
				new BSButtonSuccessOutline<>().addEvent(new SetAndUploadAllPackingGroupEvent())
				                              .setRenderTextBeforeChildren(false)
				                              .setName("setAllLinesButton")
				                              .addAttribute("title", "Set All Lines")
				                              .addStyle("max-width", "80px")
				                              .addClass("mx-2")
				                              .add(FontAwesome.icon(FontAwesome5ProIcons.router, FontAwesomeSizes.$2x,
				                                                    FontAwesomeStyles.Solid))
				                              .add(new Span("Set All Lines").addStyle("font-weight", "bolder"))
				                              .addAttribute("href", "#")
				                              .addAttribute("role", "button")
				                              .addAttribute("type", "button");

		// The tasks/ route is attached through UWERouterLink.configureComponent, and whatever that
		// call returns is what enters the row.
		lineConfigRow.add(UWERouterLink.configureComponent(setAllLines,"tasks/"));

		// Carries both a (click) handler and a routerLink to packing/: the click also runs
		// setAllGroupsPrep, which removes lineId from session storage.
		BSButton<?> packingGroupAllLines = new BSButton<>().setRenderTextBeforeChildren(false)
		                                                   .addAttribute("title", "Set All Packing Group")
		                                                   .addStyle("max-width", "80px")
		                                                   .setName("setAllPackingGroup")
		                                                   .addClass("btn btn-outline-purple")
		                                                   .add(FontAwesome.icon(FontAwesome5ProIcons.boxes_stacked,
		                                                                         FontAwesomeSizes.$2x,
		                                                                         FontAwesomeStyles.Solid))
																		 .addClass("mx-2")
		                                                   .add(new Span("Set All Groups").addStyle("font-size",
		                                                                                            "bolder"))
		                                                   .addAttribute("(click)", "setAllGroupsPrep()")
		                                                   .addAttribute("href", "#")
		                                                   .addAttribute("[routerLink]", "['packing/']")
		                                                   .addAttribute("href", "#")
		                                                   .addAttribute("role", "button")
		                                                   .addAttribute("type", "button");
		lineConfigRow.add(packingGroupAllLines);
		
		// The row is placed here, between the name form and the line table, even though further
		// buttons are added to it afterwards.
		scrollable.add(lineConfigRow);
		//endregion
		scrollable.add(new SessionLineTable());
		//region Action Bar

		DivSimple row = new DivSimple().addClass("mt-2")
		                                           .addStyle("text-align", "center");

		// Routes to bonus/; it is added to the same header row as the buttons above rather than to
		// a separate action bar.
		BSButtonPrimaryOutline configureSession = new BSButtonPrimaryOutline<>().setRenderTextBeforeChildren(false)
				.addClass(BSColumnOptions.Col)
				.addAttribute("title", "Configure the Session")
				.addStyle("max-width", "100px")
				.addClass("mx-2 pt-2").add(FontAwesome.icon(FontAwesome5ProIcons.pen_to_square, FontAwesomeSizes.$2x,
						FontAwesomeStyles.Solid))
				.add(new Paragraph("Configure Session").addStyle("font-size","bolder"))
				.addAttribute("[routerLink]","['bonus/']")
				.addAttribute("href", "#")
				.addAttribute("role", "button")
				.addAttribute("type", "button");


		lineConfigRow.add(configureSession);
		// Raises StartAllMonitorsEvent on the server; it has no route attached, so clicking it
		// sends the event without navigating.
		lineConfigRow.add(new BSButtonSuccessOutline<>().addClass(BSColumnOptions.Col)
		                                               .add(FontAwesome.icon(FontAwesome5ProIcons.video_arrow_up_right,
		                                                                     FontAwesomeSizes.$2x,
		                                                                     FontAwesomeStyles.Solid))
		                                               .setName("startDashboardsButton")
		                                               .addEvent(new StartAllMonitorsEvent())
		                                               .addStyle("max-width", "100px")
		                                               .addClass("mx-2 pt-2")
		                                               .add(new Paragraph("Start Dashboards")));
		// Counterpart of the start button, raising StopAllMonitorsEvent instead.
		lineConfigRow.add(new BSButtonWarningOutline<>().addClass(BSColumnOptions.Col)
		                                                .add(FontAwesome.icon(FontAwesome5ProIcons.stop_circle,
		                                                                      FontAwesomeSizes.$2x,
		                                                                      FontAwesomeStyles.Solid))
		                                                .setName("stopDashboardsButton")
		                                                .addEvent(new StopAllMonitorsEvent())
		                                                .addStyle("max-width", "100px")
		                                                .addClass("mx-2 pt-2")
		                                                .add(new Paragraph("Stop All Dashboards")));
		// Raises FinalizeSessionEvent; the [confirm] binding and the confirmMessage attribute
		// supply a confirmation prompt warning that a finalized session can no longer be changed.
		lineConfigRow.add(new BSButtonDangerOutline<>()
		                          .addEvent(new FinalizeSessionEvent())
		                          .addClass(BSColumnOptions.Col)
		                          .addAttribute("[confirm]", "true")
		                          .addStyle("max-width", "100px")
		                          .addClass("ml-2 mx-2 pt-2")
		                          .addAttribute("confirmMessage", "You cannot change any information once a session is finalized. Are you sure you want finalize this session?")
		                          .add(FontAwesome.icon(FontAwesome5ProIcons.box_check,
		                                                FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
		                          .add(new Paragraph("Finalize Session").addStyle("font-size","bolder"))
		);
		
		// Empty row with a top margin, added last so it sits below the line table.
		BSRow maintenanceRow = (BSRow) new BSRow()
				.addClass("mt-3");
		scrollable.add(maintenanceRow);
	}
}
