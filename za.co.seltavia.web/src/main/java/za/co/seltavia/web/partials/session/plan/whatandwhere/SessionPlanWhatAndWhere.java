/*
 * Builds the session plan screen as an Angular component described in Java. The constructor builds
 * the page top to bottom: a title row of four action buttons, two progress warnings, the session
 * name form, the session line table, four step alerts and a bottom row with the shed and start
 * buttons. Each alert's visibility, and the disabled state of the Set All Groups and Start My
 * Session buttons, are bound in the template to the sessionMetaData.session.steps flags. The
 * annotation strings add the client logic that reads those flags, and checkData is called on
 * construction. globalFields and methods add the jQuery declaration and the modal open method that
 * this generated client code relies on.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.functions.NgOnDestroy;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethods;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Paragraph;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.plugins.bootstrap.alerts.styles.BSAlertDanger;
import com.jwebmp.plugins.bootstrap.alerts.styles.BSAlertWarning;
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

import java.util.ArrayList;
import java.util.List;

import za.co.seltavia.web.partials.session.SessionMetaDataProvider;
import za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.OneClickConfigureSessionEvent;
import za.co.seltavia.web.partials.tasks.modals.TaskGroupSimpleModal;

/**
 * Session plan screen. The alerts and buttons depend on the sessionMetaData.session.steps flags.
 * isLinesDone, isGroupsDone and isStartSessionReady return true while a step is unfinished and
 * null once it is done, because they feed [attr.disabled]. Angular drops an attribute bound to
 * null, while false would still render a disabled attribute. setAllGroupsPrep clears the stored
 * "lineId" before routing to packing/. The title box is hidden after the view is created and shown
 * again on destroy. The window field lets the template reach window.sessionStorage.
 */
@NgComponent ("session-whatandwhere")
@NgImportReference (value = "MatDialog", reference = "@angular/material/dialog")
@NgComponentReferences ({
		                        // Needed because methods() adds TaskGroupSimpleModal's open
		                        // method, which the Set My Shed button calls as openDialog.
		                        @NgComponentReference (TaskGroupSimpleModal.class),
		                        @NgComponentReference (SessionMetaDataProvider.class)
                        })
@NgConstructorBody ("this.sessionMetaData.checkData();")
@NgMethods (value = {
		                    @NgMethod ("public setAllGroupsPrep()\n" +
		                               "{\n" +
		                               "    window.sessionStorage.removeItem(\"lineId\");\n" +
		                               "}"),
		                    @NgMethod ("public isStartSessionReady()\n" +
		                               "    {\n" +
		                               "        if(!(this.sessionMetaData.session.steps.doneLines &&\n" +
		                               "            this.sessionMetaData.session.steps.doneGroups  &&\n" +
		                               "            this.sessionMetaData.session.steps.doneBonusStructure  &&\n" +
		                               "            this.sessionMetaData.session.steps.donePackshed  &&\n" +
		                               "            this.sessionMetaData.session.steps.doneStaff  &&\n" +
		                               "            this.sessionMetaData.session.steps.doneUnallocated\n" +
		                               "        ))\n" +
		                               "            return true;\n" +
		                               "        return null;\n" +
		                               "    }"),
		                    @NgMethod ("public isLinesDone()\n" +
		                               "    {\n" +
		                               "        if(!(this.sessionMetaData.session.steps.doneLines\n" +
		                               "        ))\n" +
		                               "            return true;\n" +
		                               "        return null;\n" +
		                               "    }"),
		                    @NgMethod ("public isGroupsDone()\n" +
		                               "          {\n" +
		                               "              if(!(this.sessionMetaData.session.steps.doneGroups\n" +
		                               "              ))\n" +
		                               "                  return true;\n" +
		                               "              return null;\n" +
		                               "          }"),
		                    @NgMethod ("public showPageTitleBox()\n" +
		                               "    {\n" +
		                               "        $('.page-title-box').css('display','flex');\n" +
		                               "    }")
                    })
@NgAfterViewInit ("$('.page-title-box').css('display','none');")
@NgOnDestroy ("this.showPageTitleBox();")
@NgField ("protected readonly window = window;")
public class SessionPlanWhatAndWhere extends DivSimple<SessionPlanWhatAndWhere> implements INgComponent<SessionPlanWhatAndWhere>
{
	// Joins the "SessionLinesListWebUpdates" websocket group so messages sent to that group reach
	// this component.
	public SessionPlanWhatAndWhere()
	{
		// The group is registered on this component before any children are built, so it applies
		// to the component as a whole rather than to one row.
		WebSocketGroupsDirective.addGroup(this, "SessionLinesListWebUpdates");

		// Each of the four buttons added to this row carries col-2 and mx-1. On the twelve-column
		// Bootstrap grid they take 4 × 2 = 8 columns, which leaves room on the right.
		BSRow titleRow = new BSRow();

		// The router link is relative, so this opens the create/ child route of the current page.
		BSButtonPrimaryOutline<?> createNewLineButton =
				(BSButtonPrimaryOutline<?>) new BSButtonPrimaryOutline().setRenderTextBeforeChildren(false)
				                                                        .addStyle("margin-left", "14px !important")
				                                                        .setName("createNewLineButton")
				                                                        .addAttribute("title", "Create a new Line")
				                                                        .add(FontAwesome.icon(FontAwesome5ProIcons.plus, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				                                                        .add((GlobalChildren) new Span("Create Line").addStyle("font-weight", "bolder"))
				                                                        .addClass("mx-1 col-2")
				                                                        .addAttribute("href", "#")
				                                                        .addAttribute("[routerLink]", "['create/']")
				                                                        .addAttribute("role", "button")
				                                                        .addAttribute("type", "button");
		// Buttons render left to right in the order they are added. Create Line comes first and
		// has no disabled binding, so lines can be created at any step.
		titleRow.add(createNewLineButton);

		// Stays disabled until doneLines is set. The click handler clears "lineId" first, so the
		// packing/ route does not reuse a previously stored line.
		BSButton packingGroupAllLines =
				new BSButton().setRenderTextBeforeChildren(false)
				                         .addAttribute("title", "Set All Packing Group")
				                         .setName("setAllPackingGroup")
				                         .addClass("btn btn-outline-purple")
				                         .addAttribute("[attr.disabled]", "isLinesDone()")
				                         .add(FontAwesome.icon(FontAwesome5ProIcons.boxes_stacked, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				                         .add((GlobalChildren) new Span("Set All Groups").addStyle("font-weight", "bolder"))
				                         .addAttribute("(click)", "setAllGroupsPrep()")
				                         .addClass("mx-1 col-2")
				                         .addAttribute("href", "#")
				                         .addAttribute("[routerLink]", "['packing/',]")
				                         .addAttribute("href", "#")
				                         .addAttribute("role", "button")
				                         .addAttribute("type", "button");
		// The only title-row button with an [attr.disabled] binding. It is a plain BSButton, so
		// its outline style comes from the classes added by hand rather than from a style
		// subclass.
		titleRow.add(packingGroupAllLines);

		// Despite its variable name, this button only navigates to the relative bonus/ route. It
		// has no disabled binding, so it can be opened before lines or groups are done.
		BSButtonWarningOutline<?> configureBonus =
				(BSButtonWarningOutline<?>) new BSButtonWarningOutline().setRenderTextBeforeChildren(false)
				                                                        .setName("configureThisSessionButton")
				                                                        .addAttribute("title", "Configure this session")
				                                                        .add(FontAwesome.icon(FontAwesome5ProIcons.users_gear, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				                                                        .add((GlobalChildren) new Span("Configure").addStyle("font-weight", "bolder"))
				                                                        .addClass("mx-1 col-2")
				                                                        .addAttribute("[routerLink]", "['bonus/']")
				                                                        .addAttribute("href", "#")
				                                                        .addAttribute("role", "button")
				                                                        .addAttribute("type", "button");
		// Third in the row, between Set All Groups and Rollover.
		titleRow.add(configureBonus);

		// Uses the server-side RollOverSessionEvent instead of a route. The shed alert below
		// points users to this button to override the unset shed step.
		BSButtonDangerOutline<?> overrideConfigSession =
				(BSButtonDangerOutline<?>) new BSButtonDangerOutline().setRenderTextBeforeChildren(false)
				                                                      .addEvent(new RollOverSessionEvent())
				                                                      .setName("rolloverSessionButton")
				                                                      .addAttribute("title", "Rollover")
				                                                      .add(FontAwesome.icon(FontAwesome5ProIcons.crate_apple, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				                                                      .add((GlobalChildren) new Span("Rollover").addStyle("font-weight", "bolder"))
				                                                      .addClass("mx-1 col-2")
				                                                      .addAttribute("role", "button")
				                                                      .addAttribute("type", "button");
		// Last in the title row. Because it has no routerLink or href, clicking it has no effect
		// in the browser other than sending the server event.
		titleRow.add(overrideConfigSession);

		// The title row is added first, so the buttons sit above every alert and the session data
		// below.
		add(titleRow);

		// These warnings stay visible while the server is still creating unallocated and staff
		// entries. They disappear when doneUnallocated and doneStaff are set.
		add(new BSRow().add(((BSAlertWarning<?>) new BSAlertWarning().addClass(BSColumnOptions.Col)
		                                                             .add(FontAwesome.icon(FontAwesome5ProIcons.exclamation_circle, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
		                                                             .add(new Span("Please wait - The unallocated staff entries are being created for each station"))).setRenderTextBeforeChildren(false)
		                                                                                                                                                               .addAttribute("*ngIf", "!sessionMetaData.session.steps.doneUnallocated"))
		               .add(((BSAlertWarning<?>) new BSAlertWarning().addClass(BSColumnOptions.Col)
		                                                             .add(FontAwesome.icon(FontAwesome5ProIcons.exclamation_circle, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
		                                                             .add(new Span("Please wait - All staff on the farm are being assigned their time sheets"))).setRenderTextBeforeChildren(false)
		                                                                                                                                                                     .addAttribute("*ngIf", "!sessionMetaData.session.steps.doneStaff")));

		// The form gets its own row so it spans the full grid width between the warnings and the
		// table.
		BSRow sessionNameRow = new BSRow();
		// The form's own fields and submission are defined by SessionNameForm. This row only
		// places it on the page.
		sessionNameRow.add(new SessionNameForm());
		// Added after the warnings, so while the server is still building entries the form appears
		// below those messages.
		add(sessionNameRow);

		// The table is added directly to the component rather than wrapped in a BSRow like the
		// other sections.
		add(new SessionLineTable());



		// There is one alert per unfinished step. Together with the two warnings above, these
		// match the six flags that isStartSessionReady checks.
		add(new BSRow()
		            .add(((BSAlertDanger<?>) new BSAlertDanger().addClass(BSColumnOptions.Col)
		                                                        .add(FontAwesome.icon(FontAwesome5ProIcons.triangle_exclamation, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
		                                                        .add(new Span("Lines need to be allocated to the session"))).setRenderTextBeforeChildren(false)
		                                                                                                                    .addAttribute("*ngIf", "!sessionMetaData.session.steps.doneLines"))
		            .add(((BSAlertDanger<?>) new BSAlertDanger().addClass(BSColumnOptions.Col)
		                                                        .add(FontAwesome.icon(FontAwesome5ProIcons.triangle_exclamation, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
		                                                        .add(new Span("At least one line must be assigned a group"))).setRenderTextBeforeChildren(false)
		                                                                                                                     .addAttribute("*ngIf", "!sessionMetaData.session.steps.doneGroups"))
		            .add(((BSAlertDanger<?>) new BSAlertDanger().addClass(BSColumnOptions.Col)
		                                                        .add(FontAwesome.icon(FontAwesome5ProIcons.triangle_exclamation, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
		                                                        .add(new Span("The bonus structure must be set"))).setRenderTextBeforeChildren(false)
		                                                                                                          .addAttribute("*ngIf", "!sessionMetaData.session.steps.doneBonusStructure"))
		            .add(((BSAlertDanger<?>) new BSAlertDanger().addClass(BSColumnOptions.Col)
		                                                        .add(FontAwesome.icon(FontAwesome5ProIcons.triangle_exclamation, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
		                                                        .add(new Span("The shed must still be set. Override with the rollover button"))).setRenderTextBeforeChildren(false)
		                                                                                                                                        .addAttribute("*ngIf", "!sessionMetaData.session.steps.donePackshed")));

		// A single click does two things: the server gets OneClickConfigureSessionEvent, and the
		// client opens the task group modal with null arguments.
		BSButtonPrimaryOutline<?> setMyShedButton =
				(BSButtonPrimaryOutline<?>) ((BSButtonPrimaryOutline<?>) new BSButtonPrimaryOutline().addClass(BSColumnOptions.Col)
				                                                                                     .add(FontAwesome.icon(FontAwesome5ProIcons.warehouse_full, FontAwesomeSizes.$5x, FontAwesomeStyles.Duotone))
				                                                                                     .addEvent(new OneClickConfigureSessionEvent())).addAttribute("(click)", "openDialog(null,null)")
				                                                                                                                                    .setName("setMyShedButton")
				                                                                                                                                    .add(new Paragraph("Set My Shed"));

		// Disabled until all six step flags are true, and confirmation is asked before the server
		// event fires. The client click shows the title box again and sets activeSessionScreenTab
		// to "1", the same value StartSessionEvent writes.
		BSButtonSuccessOutline<?> startSessionButton =
				(BSButtonSuccessOutline<?>) ((BSButtonSuccessOutline<?>) new BSButtonSuccessOutline().addEvent(new StartSessionEvent())
				                                                                                     .addClass(BSColumnOptions.Col)
				                                                                                     .setName("startSessionButton")
				                                                                                     .addClass("{{(isStartSessionReady() ? 'btn-outline-secondary' : '')}}")
				                                                                                     .addAttribute("[confirm]", "true")
				                                                                                     .addAttribute("confirmMessage", "Do you agree that all the tasks have completed successfully, and that the right groups and instructions are configured on the stations?")
				                                                                                     .addAttribute("[attr.disabled]", "isStartSessionReady()")
				                                                                                     .addAttribute("(click)", "showPageTitleBox(); window.sessionStorage.setItem('activeSessionScreenTab','1')"))
				                                                                                                                                                                      .add(FontAwesome.icon(FontAwesome5ProIcons.conveyor_belt_boxes, FontAwesomeSizes.$5x, FontAwesomeStyles.Solid))
				                                                                                                                                                                      .add(new Paragraph("Start My Session"));

		// The mt-3 margin separates this row from the danger alerts. Both buttons carry the plain
		// Col class, so they share the row in equal halves. Set My Shed has no disabled binding
		// and can be pressed at any step, while Start My Session stays disabled until
		// isStartSessionReady returns null.
		add(new BSRow().addClass("mt-3")
		               .add(setMyShedButton)
		               .add(startSessionButton));


	}

	// Declares $ so the jQuery calls in the emitted methods and lifecycle hooks compile as
	// TypeScript.
	@Override
	public List<String> globalFields()
	{
		// A fresh list is built on each call, so nothing accumulates across renders.
		List<String> out = new ArrayList<>();
		// The string is emitted as a TypeScript declaration, so $ is typed any and the css calls
		// in showPageTitleBox and the lifecycle hooks pass type checking.
		out.add("declare var $:any;");
		// Returns only the jQuery declaration. No default global fields are merged in here, unlike
		// methods below.
		return out;
	}

	// Keeps the default method list and appends the modal open method, passing "90%" and "80%" as
	// its sizes.
	@Override
	public List<String> methods()
	{
		// The default list is reused, so whatever methods the interface supplies stay. The add on
		// the next line needs that list to accept additions.
		List<String> methods = INgComponent.super.methods();
		// The open method is rendered against this component, so the template's
		// openDialog(null,null) call on the shed button resolves to a member of this class. The
		// two trailing nulls are passed through unchanged.
		methods.add(new TaskGroupSimpleModal().renderOpenMethod(this, "90%", "80%", null, null));

		// The returned list holds the defaults followed by the modal method, in that order.
		return methods;
	}
}
