/*
 * Builds the Angular component "scale-bonus-analysis-table". It is a twelve-column DataTables grid
 * with one row per staff result from BonusAnalysisStaffResultsProvider. The constructor lays down
 * the header, joins a websocket group and sets fixed-header and search-pane options, all keyed to
 * the same zero-based column order. init() then adds a single templated row that repeats for each
 * staffResult item, before handing over to the UWETable base. Once the Angular view is
 * initialised, the generated component calls checkData() on its staffResults reference.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.bonus;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.TableHeaderGroup;
import com.jwebmp.core.base.html.TableRow;
import com.jwebmp.plugins.datatable.options.DataTableColumnOptions;
import com.jwebmp.plugins.datatable.options.DataTableFixedHeaderOptions;
import com.jwebmp.plugins.datatable.options.searchpanes.DataTablesSearchPanesOptions;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.UWEAppBoot;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderRenderTableCell;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;

@NgComponentReferences({
		@NgComponentReference(AppProvider.class),
		@NgComponentReference(UWEAppBoot.class)
})
@NgConstructorParameter(value = "public uweApp : UWEAppBoot")
@NgComponent("scale-bonus-analysis-table")
@NgAfterViewInit("this.staffResults.checkData();")
public class ScaleAnalysisTable
		extends UWETable<ScaleAnalysisTable>
{
	public ScaleAnalysisTable()
	{
		// The twelve header cells fix the column order. The cells added in init() and the
		// zero-based targets below must follow the same order. "&#64;" is the HTML entity for "@",
		// kept escaped so the Angular template does not read it as syntax.
		super("scaleAnalysisBonusTable",
		                   new TableHeaderGroup()
				                   .add(new TableRow()
						                        .add(new UWETableHeaderCell("Station")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderCell("Instruction")
								                             .setColumnSpan(1))

						                        .add(new UWETableHeaderCell("#")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderCell("Last Name")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderCell("First Name")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderCell("Start Time")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderCell("End Time")
								                             .setColumnSpan(1))

						                        .add(new UWETableHeaderCell("EKW")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderCell("Station&#64;4.5")
								                             .setColumnSpan(1))

						                        .add(new UWETableHeaderCell("Staff EKW")
								                             .setColumnSpan(1))

						                        .add(new UWETableHeaderCell("Target")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderRenderTableCell("Staff&#64;4.5")
								                             .setColumnSpan(1))
		                                                   ),
		                   new BonusAnalysisStaffResultsProvider());

		// Adds this component to the websocket group "uwe-scale-bonus-analysis-staff-service", a
		// different group from the one ScaleBonusTable joins.
		WebSocketGroupsDirective.addGroup(this, "uwe-scale-bonus-analysis-staff-service");
		// Responsive layout is on here, while ScaleBonusTable turns it off; group filters are
		// enabled in both tables.
		setResponsive(true);
		setGroupFilters(true);

		// The header stays pinned while the page scrolls. Inserting "P" at position 0 of the
		// DataTables dom string puts the SearchPanes control ahead of every other table control.
		getOptions().setFixedHeader(new DataTableFixedHeaderOptions());
		getOptions().getDom()
		            .add(0, "P");
		// Each column option binds a title to one zero-based column through setTargets, running 0
		// to 11 in header order. The titles are set apart from the header text, so "Staff Number"
		// here labels the "#" column. Panes are shown for station, instruction, last and first
		// name, start time and end time, and are hidden for targets 2 and 7 to 11.
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Station").setTargets(0).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Instruction").setTargets(1).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Staff Number").setTargets(2).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Last Name").setTargets(3).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "First Name").setTargets(4).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Start Time").setTargets(5).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "End Time").setTargets(6).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Station Count").setTargets(7).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Station&#64;4.5").setTargets(8).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Staff EKW").setTargets(9).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Target EKW").setTargets(10).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Staff EKW").setTargets(11).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
	}

	@Override
	public void init()
	{
		// The unary + turns string or numeric values into numbers before comparing. A row whose
		// staffNumber is -10111, or the string "-10111", gets 'bg-soft-danger text-light'.
		// Otherwise a staffWeighedBonusCents above zero gives 'bg-soft-success'. Zero, negative or
		// missing cents add no class, since +undefined is NaN and NaN > 0 is false. Station
		// numbers use '3.0', so station 7 shows as "007". The '2.2' cells show at least two
		// integer and two fraction digits, so 5.1 shows as "05.10".
		this
				.addDataRow("staffResult")
				.addStyle("vertical-align", "baseline")
				.addClass("{{+staffResult.staffNumber == -10111 ? 'bg-soft-danger text-light' : +staffResult.staffWeighedBonusCents >0 ? 'bg-soft-success' : ''}}")
				.add(
						new UWETablePrimaryCell("{{staffResult.stationNumber | number : '3.0'}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.packInstructionName}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.staffNumber}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.staffLastName}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.staffFirstName}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.startDateTime}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.endDateTime}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.totalWeighedCount  | number : '2.2'}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.totalWeighedEkwEquivalent | number : '2.2'}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.staffWeighedCount | number : '2.2'}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.targetEKW}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.staffWeighedEkwEquivalent | number : '2.2'}}"));
		// Base initialisation runs only after the data row and all twelve of its cells are in
		// place.
		super.init();
	}
}
