/*
 * Builds a Bootstrap form component for creating or editing a staff timesheet, backed by the
 * staffTimesheetCreateData provider. After its view initialises, it calls checkData on the staff
 * list, the enabled stations and the timesheet data. The staff and station sections join websocket
 * groups so list broadcasts reach them. init adds its sections only on the first call and then
 * always defers to the base form's init. The button row offers close and save, plus a confirmed
 * delete that appears only for a timesheet that already has an id.
 */
package za.co.seltavia.web.partials.session.timesheets.create;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInits;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Label;
import com.jwebmp.core.base.html.interfaces.children.FormChildren;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.app.components.CloseModalButton;
import za.co.seltavia.web.app.components.SaveModalButton;
import za.co.seltavia.web.partials.UWEForm;
import za.co.seltavia.web.partials.session.stations.StationsEnabledListProvider;
import za.co.seltavia.web.partials.session.timesheets.DeleteTimeSheetEvent;
import za.co.seltavia.web.partials.staff.StaffListProvider;

@NgComponent("staff-timesheet-create-form")
@NgInput("modal")
@NgComponentReferences({
		@NgComponentReference(StaffListProvider.class),
		@NgComponentReference(StationsEnabledListProvider.class)
})
@NgImportReference(value = "faCalendar", reference = "@fortawesome/pro-solid-svg-icons")
@NgConstructorBody("library.addIcons(faCalendar);")
@NgAfterViewInits({
		@NgAfterViewInit("this.staffList.checkData();"),
		@NgAfterViewInit("this.enabledStations.checkData();"),
		@NgAfterViewInit("this.staffTimesheetCreateData.checkData();"),
})
public class StaffTimeSheetCreateForm
		extends UWEForm<StaffTimeSheetCreateForm>
{
	public StaffTimeSheetCreateForm()
	{
		// The form name staffTimeSheetForm is passed again to SaveModalButton below, so the two
		// values must stay the same.
		super("staffTimeSheetForm", new StaffTimeSheetCreateProvider());
	}

	@Override
	public void init()
	{
		// Children are added only on the first call, so calling init again does not duplicate the
		// sections.
		if (!isInitialized())
		{
			DivSimple<?> staffListenerDiv = new DivSimple<>();
			staffListenerDiv.add(new Label("Select Staff"));
			// Joining the StaffListWebUpdates group lets server broadcasts to that group reach
			// this section; the station section below joins StationsEnabledListWebUpdates the same
			// way.
			WebSocketGroupsDirective.addGroup(staffListenerDiv, "StaffListWebUpdates");
			add(staffListenerDiv);

			DivSimple<?> stationsListenerDiv = new DivSimple<>();
			stationsListenerDiv.add(new Label("Select Station"));
			WebSocketGroupsDirective.addGroup(stationsListenerDiv, "StationsEnabledListWebUpdates");
			add(stationsListenerDiv);

			add((FormChildren) new BSRow().add(new Label("Time Entries")));
			BSRow<?> timeRow = new BSRow();
			add(timeRow);

			BSRow<?> buttonRow = new BSRow();
			add(buttonRow);

			buttonRow.addClass(BSSpacingOptions.Margin_Top_2);
			buttonRow.add(new CloseModalButton("/sessions").addClass(BSColumnOptions.Col));
			// Save gets this form's service name, the form name, the timesheet model path and
			// /sessions as the route to return to.
			buttonRow.add(new SaveModalButton(getServiceName(), "staffTimeSheetForm", "staffTimesheetCreateData.timesheet", "/sessions").addClass(BSColumnOptions.Col));

			// Delete renders only when the timesheet has an id. It exposes that id as a
			// timesheetid attribute for DeleteTimeSheetEvent, asks for confirmation first, and
			// puts its trash icon before the text.
			buttonRow.add(new CloseModalButton("/sessions", true)
					              .add(FontAwesome.icon(FontAwesome5ProIcons.trash, FontAwesomeStyles.Solid))
					              .setRenderTextBeforeChildren(false)
					              .setText("Delete")
					              .addAttribute("[attr.timesheetid]", "staffTimesheetCreateData.timesheet.id")
					              .addEvent(new DeleteTimeSheetEvent())
					              .addAttribute("[confirm]", "true")
					              .addAttribute("confirmMessage", "Are you sure you want to delete this time sheet entry?")
					              .addAttribute("*ngIf", "staffTimesheetCreateData.timesheet.id")
					              .addStyle("float", "right")
					              .addClass("mx-2")
					              .addClass(BSColumnOptions.Col));
		}
		// This sits outside the guard, so base initialisation runs on every call, whether or not
		// the sections were just added.
		super.init();
	}
}
