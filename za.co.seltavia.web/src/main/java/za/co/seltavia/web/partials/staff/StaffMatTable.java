/*
 * Builds the staff table component that shows records from the staffList provider and offers
 * per-row edit, set-missing, reset and delete actions. The constructor sets the data source and
 * columns, and the overridden methods each append TypeScript snippets to the lists inherited from
 * the parent table. The lifecycle snippets work together: constructorBody subscribes to list
 * updates and rebuilds the table data on each one, afterViewInit asks the list to load, and
 * onDestroy drops the subscription and resets the list.
 */
package za.co.seltavia.web.partials.staff;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.modules.directives.OnClickListenerDirective;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.core.base.html.TableHeader;
import com.jwebmp.plugins.angular.material.table.MatTableColumn;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.components.defaults.UWEActionTableCell;
import za.co.seltavia.web.app.components.defaults.UWETableCellActionIcon;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeInfo;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeLabelInfo;
import za.co.seltavia.web.app.components.defaults.material.UWEMatTable;
import za.co.seltavia.web.partials.staff.create.StaffCreateModal;
import za.co.seltavia.web.partials.staff.events.DeleteStaffEvent;
import za.co.seltavia.web.partials.staff.events.SetMissingStaffEvent;
import za.co.seltavia.web.partials.staff.events.StaffResetChecksumEvent;

@NgComponent(value = "staff-material-table",standalone = true)
@NgComponentReferences({
		@NgComponentReference(StaffListProvider.class),
		@NgComponentReference(StaffCreateModal.class),
		@NgComponentReference(OnClickListenerDirective.class),
		@NgComponentReference(AppProvider.class)
})
@NgConstructorParameter(value = "public dialog:MatDialog",onParent = true)
@NgImportReferences({
		@NgImportReference(value = "MatDialog", reference = "@angular/material/dialog"),
		@NgImportReference(value = "FormsModule",reference = "@angular/forms")
})
public class StaffMatTable
		extends UWEMatTable<StaffMatTable>
{
	@Override
	public List<String> methods()
	{
		List<String> methods = super.methods();
		// Adds the openDialog method that the edit icon calls as openDialog(element,null). The
		// record is passed to the modal as {data:data}, and this.staffList.checkData() is supplied
		// as the follow-up script so the list can be checked again.
		methods.add(new StaffCreateModal().renderOpenMethod(this, null, null, "{data:data}", "this.staffList.checkData()"));
		return methods;
	}

	@Override
	public Set<String> moduleImports()
	{
		var strings = super.moduleImports();
		// The component is standalone, so the click-listener directive and FormsModule must be in
		// its own imports. These names match the import references declared on the class.
		strings.add("OnClickListenerDirective");
		strings.add("FormsModule");
		return strings;
	}

	@Override
	public List<String> afterViewInit()
	{
		List<String> ss = super.afterViewInit();
		// The load is requested only once the view exists, after the parent's own view-init steps.
		ss.add("this.staffList.checkData();");
		return ss;
	}

	@Override
	public List<String> onDestroy()
	{
		List<String> ss = super.onDestroy();
		// Unsubscribing comes before the reset, so any update raised while the list resets no
		// longer reaches this table. The cast is needed because staffListUpdateSub is attached
		// through Object.assign instead of a declared field, and the optional chaining skips the
		// call if it was never set.
		ss.add("(this as any).staffListUpdateSub?.unsubscribe();");
		// Resetting the shared list stops the next table that opens from starting with this
		// table's rows.
		ss.add("this.staffList.reset()");
		return ss;
	}

	public StaffMatTable()
	{
		// The path is resolved through the staffList provider reference, and every column's
		// element is one StaffDataType entry.
		setDataSource("staffList.staff");

		// Each columnDef names a StaffDataType field, so sorting on a sortable column uses that
		// field.
		addColumn(new MatTableColumn()
				.setColumnDef("staffID")
				.setSort(true)
				.setHeader(new TableHeader("ID"))
				.setCell(new UWETablePrimaryCell("{{element.staffID}}")));

		addColumn(new MatTableColumn()
				.setColumnDef("lastName")
				.setSort(true)
				.setHeader(new TableHeader("Last"))
				.setCell(new UWETablePrimaryCell("{{element.lastName}}")));

		addColumn(new MatTableColumn()
				.setColumnDef("firstName")
				.setSort(true)
				.setHeader(new TableHeader("First"))
				.setCell(new UWETablePrimaryCell("{{element.firstName}}")));

		addColumn(new MatTableColumn()
				.setColumnDef("rfid")
				.setSort(true)
				.setHeader(new TableHeader("Tag"))
				.setCell(new UWETablePrimaryCell("{{element.rfid}}")));

		addColumn(new MatTableColumn()
				.setColumnDef("startingStationNumber")
				.setSort(true)
				.setHeader(new TableHeader("Starting Station"))
				.setCell(new UWETablePrimaryCell().add(new UWEBadgeInfo("{{element.startingStationNumber}}"))));

		// The badge is only rendered when the row has a truthy rfTagString; otherwise the cell is
		// empty.
		addColumn(new MatTableColumn()
				.setColumnDef("missingGraders")
				.setSort(true)
				.setHeader(new TableHeader("Required"))
				.setCell(new UWETablePrimaryCell().add(new UWEBadgeLabelInfo("{{element.missingGraders}}").addAttribute("*ngIf", "element.rfTagString"))));

		addColumn(new MatTableColumn().setColumnDef("actions")
										.setSort(false)
										.setHeader(new TableHeader("Actions"))
										.setCell(new UWEActionTableCell()
												.add(new Span()
														.addAttribute("*ngIf", "element.staffID != -10111")
														.add(new Link().add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.edit,
																FontAwesomeSizes.$2x,
																FontAwesomeStyles.Solid)
																											.addClass(BSButtonOptions.Btn,
																													BSButtonOptions.Btn_Outline_Primary)
																											.addAttribute("(click)", "openDialog(element,null)"),
																"Edit this staff member")))
														.add(new Link()
																.add(new UWETableCellActionIcon(
																		FontAwesome.icon(FontAwesome5ProIcons.router, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
																				.addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Success)
																				.addEvent(new SetMissingStaffEvent())
																				.addAttribute("*ngIf", "element.rfTagString")
																				.addAttribute("[attr.staffid]", "element.id")
																				.addAttribute("[attr.staffNumber]", "element.staffID")
																				.addAttribute("[attr.farmid]", "app.farmId"),
																		"Set this staff member to all the missing stations on the staff")))
														.add(new Link().add(new UWETableCellActionIcon(
																FontAwesome.icon(FontAwesome5ProIcons.sync, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
																		.addEvent(new StaffResetChecksumEvent())
																		.addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Warning)
																		.addAttribute("*ngIf", "element.rfTagString")
																		.addAttribute("[attr.staffid]", "element.id")
																		.addAttribute("[attr.staffNumber]", "element.staffID")
																		.addAttribute("[attr.farmid]", "app.farmId"),
														"Reset staff required to 0")))
														.add(new Link().add(new UWETableCellActionIcon(
														 FontAwesome.icon(FontAwesome5ProIcons.circle_trash, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
																		.addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger)
																		.addEvent(new DeleteStaffEvent())
																		.addAttribute("[attr.staffid]", "element.id")
																		.addAttribute("[attr.staffNumber]", "element.staffID")
																		.addAttribute("[confirm]", "true")
																		.addAttribute("[attr.farmid]", "app.farmId"),
														"Delete this staff member")))))
		);

	}

	// Returns one snippet that subscribes to staffList.onUpdate and stores the subscription on the
	// instance as staffListUpdateSub for onDestroy to release.
	public List<String> constructorBody()
	{
		List<String> strings = new ArrayList<>();
		// Each update builds a new MatTableDataSource from staffList.staff and then reapplies
		// state the new source would lose. For example, if the search box held "smith", that
		// string filter is copied onto the new source, so the visible rows stay filtered. Sort and
		// paginator are reattached only when they exist, since an update can arrive before the
		// view has created them.
		strings.add("Object.assign(this, {staffListUpdateSub: staffList.onUpdate.subscribe(data => {\n" +
				"            const previousFilter = this.dataSource?.filter;\n" +
				"            this.dataSource = new MatTableDataSource(this.staffList.staff);\n" +
				"            if (typeof previousFilter === 'string')\n" +
				"                this.dataSource.filter = previousFilter;\n" +
				"            if (this.dataSource && this.sort)\n" +
				"                this.dataSource.sort = this.sort!;\n" +
				"            if (this.dataSource && this.paginator)\n" +
				"                this.dataSource.paginator = this.paginator!;\n" +
				"        })});");
		return strings;
	}
}
