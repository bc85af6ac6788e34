/*
 * Builds a material dialog for managing a staff timesheet, with a form backed by the
 * staffTimesheetCreateData provider. Staff are picked through a chip autocomplete, a required
 * select lists the enabled stations, and two datetime pickers set the start and end times. If
 * dialog data arrives nested three levels deep, the constructor puts the innermost object in
 * this.data. Save stays disabled until the Angular form is valid; clicking it runs onSubmit and
 * then closes the dialog with the bound timesheet. Annotations and overrides add the imports, icon
 * registration and provider references the generated component needs.
 */
package za.co.seltavia.web.partials.session.timesheets.create;

import com.jwebmp.angular.forms.AngularForm;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBodys;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.html.H1;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.plugins.angular.material.MatButton;
import com.jwebmp.plugins.angular.material.autocomplete.MatAutoComplete;
import com.jwebmp.plugins.angular.material.chips.MatChipAutoComplete;
import com.jwebmp.plugins.angular.material.dialog.MatDialog;
import com.jwebmp.plugins.angular.material.dialog.MatDialogActions;
import com.jwebmp.plugins.angular.material.dialog.MatDialogContent;
import com.jwebmp.plugins.angular.material.formfield.MatFormField;
import com.jwebmp.plugins.angular.material.formfield.MatFormFieldChildren;
import com.jwebmp.plugins.angular.material.forms.MatInput;
import com.jwebmp.plugins.angular.material.forms.MatInputType;
import com.jwebmp.plugins.angular.material.forms.MatLabel;
import com.jwebmp.plugins.angular.material.select.MatOption;
import com.jwebmp.plugins.angular.material.select.MatOptionNgFor;
import com.jwebmp.plugins.angular.material.select.MatSelect;
import com.jwebmp.plugins.angular.material.select.MatSelectChildren;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.List;
import java.util.Set;

import za.co.seltavia.web.partials.graders.GraderSelectDataType;
import za.co.seltavia.web.partials.session.stations.StationsEnabledListProvider;
import za.co.seltavia.web.partials.staff.StaffListProvider;

/**
 * These supply the TypeScript imports for the dialog, for the faCalendar icon registered in the
 * constructor body, and for the datetimepicker types.
 */
@NgImportReferences({
		@NgImportReference(value = "MatDialog", reference = "@angular/material/dialog"),
		@NgImportReference(value = "faCalendar", reference = "@fortawesome/pro-solid-svg-icons"),
		@NgImportReference(value = "MtxCalendarView ", reference = "@ng-matero/extensions/datetimepicker"),
		@NgImportReference(value = "MtxDatetimepickerMode ", reference = "@ng-matero/extensions/datetimepicker"),
		@NgImportReference(value = "MtxDatetimepickerModule ", reference = "@ng-matero/extensions/datetimepicker"),
		@NgImportReference(value = "MtxDatetimepickerType ", reference = "@ng-matero/extensions/datetimepicker")
})
@NgComponentReferences({
		// These providers back the staff autocomplete and the station list used in the form below.
		@NgComponentReference(StaffListProvider.class),
		@NgComponentReference(StationsEnabledListProvider.class),
		@NgComponentReference(GraderSelectDataType.class)
})
@NgConstructorBodys(
		{
				// Both lines go into the generated constructor; faCalendar is registered there,
				// and enabledStations, which the station select reads, has checkData called on it.
				@NgConstructorBody("library.addIcons(faCalendar);"),
				@NgConstructorBody("this.enabledStations.checkData()")

		}
)
@NgComponent("session-timesheet-material-modal")
@NgInput("modal")
@NgField("readonly selectedStation = signal({} as GraderSelectDataType);")
public class SessionTimesheetMatModal
		extends MatDialog
{

	// Adds MtxDatetimepickerModule to the component's module imports so the mtx-datetimepicker
	// tags and the mtxDatetimepicker input attribute in this template resolve.
	@Override
	public Set<String> moduleImports()
	{
		Set<String> s = super.moduleImports();
		s.add("MtxDatetimepickerModule");
		return s;
	}

	// Appends a guard to the generated constructor: only when data, data.data and data.data.data
	// all exist does the innermost object replace this.data. For example, {data:{data:{id:5}}}
	// sets this.data to {id:5}, while null or partial data leaves the default unchanged.
	@Override
	public List<String> constructorBody()
	{
		List<String> ss = super.constructorBody();
		ss.add("if(data && data.data && data.data.data)\n" +
		       "this.data = data.data.data;");
		return ss;
	}

	public SessionTimesheetMatModal()
	{
		setTitle(new H1("Manage Staff Timesheet"));

		// The template name staffTimesheetForm is what the Save button's [disabled] check reads,
		// and the provider exposes the staffTimesheetCreateData.timesheet model that the inputs
		// below bind to.
		AngularForm<?> searchRow = (AngularForm<?>) new AngularForm("staffTimesheetForm", new StaffTimeSheetCreateProvider())
				                                            .addClass("row mt-2");

		MatAutoComplete mac = new MatAutoComplete("staffSelection", new StaffListProvider());
		// Each option's value is the whole staff element rather than an id, and its visible text
		// is the element's fullName.
		mac.getOptionTemplate()
		   .setValue("element");
		mac.getOptionTemplate()
		   .setText("{{element.fullName}}");

		// The chip field wraps the autocomplete with a label and an input; the chosen staff show
		// as chips.
		MatChipAutoComplete staffSelections = new MatChipAutoComplete()
				                                      .setAutoComplete(mac)
				                                      .setLabel(new MatLabel("Staff Selection"))
				                                      .setInput(new MatInput());
		// The inline width with !important, together with the w-100 and col-12 classes, makes the
		// chip field span the whole row.
		staffSelections.addStyle("width", "80em !important");
		staffSelections.addClass("w-100 col-12");
		// Making the chip input required keeps the form invalid until it has a value, which also
		// keeps Save disabled.
		staffSelections.getInput().setRequired().setPlaceholder("Enter Staff Name");

		// Chosen staff render by fullName, the same text the options show.
		staffSelections.getGrid().getRowTemplate().setText("{{element.fullName}}");
		searchRow.add(staffSelections);

		// This is a required select bound to timesheet.stationNumber. The leading empty MatOption
		// gives a no-choice entry, and the ngFor lists this.enabledStations.grader, tracked by
		// stationNumber, showing each stationFullName.
		MatFormField stationSelect = new MatFormField()
				                             .addClass("col-12")
				                             .setInput((MatInputType) new MatSelect("stationSelection")
						                                       .setRequired(true)
						                                       .bind("staffTimesheetCreateData.timesheet.stationNumber")
						                                       .add(new MatOption())
                                                               .add((MatSelectChildren) new MatOptionNgFor()
                                                                       .setVariableName("element")
                                                                       .setList("this.enabledStations.grader")
                                                                       .setTrackBy("element.stationNumber")
                                                                       .add((GlobalChildren) new MatOption()
                                                                                    .setValue("element.stationNumber")
                                                                                    .setText("{{element.stationFullName}}"))
                                                                       ));
        searchRow.add(stationSelect);

		// This row holds the start and end fields side by side, each at col-6.
		BSRow<?> timeRow = new BSRow();


		// The #datetimePicker reference, the input's [mtxDatetimepicker] value and the toggle's
		// [for] must all use the same name, or the picker, input and toggle are not linked.
		MatDateTimePicker startTime = new MatDateTimePicker();
		startTime.setName("datetimePicker");
		startTime.addAttribute("#datetimePicker", "");
		timeRow.add(new MatFormField()
				            .addClass("col-6")
				            .add(startTime)
				            .setLabel("Start Time")
				            .setInput((MatInputType) new MatInput()
						                      .bind("staffTimesheetCreateData.timesheet.startTime")
						                      .addAttribute("[mtxDatetimepicker]", "datetimePicker")
						                      .setRequired()
				            )
				            .setSuffixes(List.of((MatFormFieldChildren) new MatDateTimePickerToggle().addAttribute("[for]", "datetimePicker"))));

		// This uses the same wiring as the start time but with its own endTimePicker reference;
		// reusing datetimePicker here would attach the end input to the start picker.
		MatDateTimePicker endTime = new MatDateTimePicker();
		endTime.setName("endTimePicker");
		endTime.addAttribute("#endTimePicker", "");
		timeRow.add(new MatFormField()
				            .addClass("col-6")
				            .add(endTime)
				            .setLabel("End Time")
				            .setInput((MatInputType) new MatInput()
						                      .bind("staffTimesheetCreateData.timesheet.endTime")
						                      .addAttribute("[mtxDatetimepicker]", "endTimePicker")
						                      .setRequired()
				            )
				            .setSuffixes(List.of((MatFormFieldChildren) new MatDateTimePickerToggle().addAttribute("[for]", "endTimePicker"))));


		// Both rows go into the dialog content, so the form fields come before the time fields.
		setContent(new MatDialogContent().add(searchRow)
		                                 .add(timeRow));
		// Save is disabled while staffTimesheetForm is invalid, so staff, station and both times
		// must be filled first. On click, onSubmit runs first, then closeDialog hands back
		// staffTimesheetCreateData.timesheet.
		setFooter(new MatDialogActions().addClass("row")
		                                .add((GlobalChildren) new MatButton()
				                                     .setText("&nbsp;Save")
				                                     .add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				                                     .setRenderTextBeforeChildren(false)
				                                     .addAttribute("[disabled]", "!staffTimesheetForm.form.valid")
				                                     .addAttribute("(click)", "onSubmit();closeDialog(staffTimesheetCreateData.timesheet)")
                                        ));
	}
}
