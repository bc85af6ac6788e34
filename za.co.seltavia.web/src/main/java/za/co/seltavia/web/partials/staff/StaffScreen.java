/*
 * Builds the routed staff page: it joins the StaffListWebUpdates web-socket group, puts a row of
 * toolbar buttons on the right side of the default page, and lays out a search field, a paginator
 * and the staff table. The table is named with a template reference that a view-child field picks
 * up. The screen uses this to pass search input to the table and to refresh it after the create
 * dialog. A routing outlet at the bottom gives child routes, such as the upload route, a place to
 * render.
 */
package za.co.seltavia.web.partials.staff;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.modules.directives.OnClickListenerDirective;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.attributes.InputTypes;
import com.jwebmp.plugins.angular.material.formfield.MatFormField;
import com.jwebmp.plugins.angular.material.forms.MatInput;
import com.jwebmp.plugins.angular.material.forms.MatLabel;
import com.jwebmp.plugins.angular.material.table.MatTablePaginator;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonDangerOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonSuccessOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonWarningOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.List;
import java.util.Set;

import za.co.seltavia.web.app.UWERoutingOutlet;
import za.co.seltavia.web.partials.DefaultPage;
import za.co.seltavia.web.partials.staff.create.StaffCreateModal;
import za.co.seltavia.web.partials.staff.create.StaffCreateProvider;
import za.co.seltavia.web.partials.staff.events.ResetAllStaffChecksumEvent;
import za.co.seltavia.web.partials.staff.events.SaveStaffFileEvent;
import za.co.seltavia.web.partials.staff.events.SetAllMissingStaffBatchEvent;
import za.co.seltavia.web.partials.staff.events.SetAllMissingStaffEvent;

@NgComponent("staffs-screen")
@NgRoutable(path = "staff")
@NgComponentReferences({
		@NgComponentReference(StaffMatTable.class),
		@NgComponentReference(StaffCreateModal.class),
		@NgComponentReference(StaffCreateProvider.class),
		@NgComponentReference(StaffListProvider.class),
		@NgComponentReference(OnClickListenerDirective.class),

})
@NgFields({
		// The staffTable field finds the table through the #staffMatTable reference set on it in
		// the constructor; renaming one requires renaming the other. The filter field is declared
		// but not read in this class.
		@NgField("@ViewChild(MatPaginator) paginator?: MatPaginator;"),
		@NgField("@ViewChild(\"staffMatTable\") staffTable?: StaffMatTable;"),
		@NgField("filter? : string")
})
@NgImportReferences({
		@NgImportReference(value = "ViewChild", reference = "@angular/core"),
		@NgImportReference(value = "MatPaginator", reference = "@angular/material/paginator"),
		@NgImportReference(value = "MatPaginatorModule", reference = "@angular/material/paginator"),
		@NgImportReference(value = "MatDialog", reference = "@angular/material/dialog")
})
@NgConstructorParameter(value = "public dialog:MatDialog",onParent = true)
public class StaffScreen
		extends DefaultPage<StaffScreen>
{
	@Override
	public List<String> methods()
	{
		List<String> methods = super.methods();
		// Same dialog method as the table's, but the follow-up reaches the list through the view
		// child. The optional chaining makes it do nothing if the table has not been resolved yet.
		methods.add(new StaffCreateModal().renderOpenMethod(this, null, null, "{data:data}", "this.staffTable?.staffList.checkData()"));
		return methods;
	}

	public StaffScreen()
	{
		// Joining this group ties the page to the web-socket group named StaffListWebUpdates.
		WebSocketGroupsDirective.addGroup(this, "StaffListWebUpdates");

		// Opens the same dialog as edit but with a blank record whose startingStationNumber is 0,
		// so the modal starts with empty names and tag.
		var createServerButton = new BSButtonPrimaryOutline()
				.addAttribute("title", "Add A New Staff Member")
				.add(FontAwesome.icon(FontAwesome5ProIcons.plus, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				.addClass("mx-1")
				.addAttribute("(click)", "openDialog({firstName:'',lastName:'',rfid:'',startingStationNumber:0},null)");
		getRightSide().add(createServerButton);

		// The set-missing, batch and reset buttons carry no row attributes, unlike the table
		// icons, so their events act without a specific staff member.
		var setMissingStaffButton = new BSButtonSuccessOutline()
				.addAttribute("title", "Set Missing Staff")
				.add(FontAwesome.icon(FontAwesome5ProIcons.router, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				.addClass("mx-1")
				.addEvent(new SetAllMissingStaffEvent())
				;
		getRightSide().add(setMissingStaffButton);

		var setAllStaffBatchButton = new BSButtonWarningOutline()
				.addAttribute("title", "Batch Set All Staff")
				.add(FontAwesome.icon(FontAwesome5ProIcons.house_signal, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				.addClass("mx-1")
				.addEvent(new SetAllMissingStaffBatchEvent())
				;
		getRightSide().add(setAllStaffBatchButton);

		var resetStatus = new BSButtonDangerOutline()
				.addAttribute("title", "Reset Staff Status")
				.add(FontAwesome.icon(FontAwesome5ProIcons.sync, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				.addClass("mx-1")
				.addEvent(new ResetAllStaffChecksumEvent())
				;
		getRightSide().add(resetStatus);

		var uploadStaffExportFile = new BSButtonPrimaryOutline()
				.addAttribute("title", "Upload Staff Export File")
				.add(FontAwesome.icon(FontAwesome5ProIcons.up_from_bracket, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				.addClass("mx-1");


		// Binds the button to the relative upload/ route, which renders in the outlet added at the
		// end of the constructor.
		RoutingModule.applyRoute(uploadStaffExportFile, "upload/", null);

		getRightSide().add(uploadStaffExportFile);



		// The tag is switched to an anchor so the href works as a plain link to the static
		// template file.
		var downloadStaffExportFile = new BSButtonPrimaryOutline()
				.addAttribute("title", "Download Staff Export Template File")
				.setTag("a")
				.add(FontAwesome.icon(FontAwesome5ProIcons.down_from_dotted_line, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				.addClass("mx-1")
				.addAttribute("href", "/assets/StaffUploadTemplate.xlsx");
		getRightSide().add(downloadStaffExportFile);

		var downloadFile = new BSButtonPrimaryOutline()
				.addAttribute("title", "Save Staff Data Export")
				.add(FontAwesome.icon(FontAwesome5ProIcons.file_binary, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				.addClass("mx-1")
				.addEvent(new SaveStaffFileEvent());
		getRightSide().add(downloadFile);


		DivSimple<?> elevated = new DivSimple();

		DivSimple<?> tableRow = new DivSimple().addClass("row");
		elevated.add(tableRow);
		// Each keyup hands the event to the table's applyFilter through the view child; before the
		// child resolves, the optional chaining makes typing do nothing.
		tableRow.add(new MatFormField()
				.setLabel(new MatLabel("Search"))
				.addClass("col")
				.setOutline(true)
				.setInput(new MatInput()
						.setInputType(InputTypes.Text)
						.addAttribute("(keyup)", "staffTable?.applyFilter($event)")));

		// The user can choose page sizes from 10 up to 200.
		MatTablePaginator<?> paginator = new MatTablePaginator().addClass("col-8");
		paginator.setPageSizeOptions(List.of(10, 25, 50, 100, 200));
		tableRow.add(paginator);

		// Sets the #staffMatTable template reference that the staffTable view-child field looks
		// up.
		elevated.add(new StaffMatTable().addOverrideAttribute("#staffMatTable", ""));
		add(elevated);

		addClass("mat-elevation-z8");
		// The outlet is added last, so a child route renders below the table.
		add(new UWERoutingOutlet());
	}

	@Override
	protected String getTitle()
	{
		return "Staff";
	}

	@Override
	public Set<String> moduleImports() {
		var strings = super.moduleImports();
		// The template uses the table, label and input directly, so the generated component must
		// import them alongside the parent's imports.
		strings.add("StaffMatTable");
		strings.add("MatLabel");
		strings.add("MatInput");
		return strings;
	}
}
