/*
 * Defines an Angular component through JWebMP annotations that renders a DataTables table of
 * per-staff bonus results. The constructor builds a nine-column header, binds a
 * BonusSummaryStaffResultsProvider, joins a web-socket group and sets the table options: a fixed
 * header, a search-panes bar and search-pane visibility for each column. init later adds one
 * templated data row whose Angular bindings read each staffResult, format its fields and pick a
 * row colour, and then hands over to the base init. Column option targets are zero-based indexes
 * into the header and the data row, so all three must stay aligned.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.bonus;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.TableHeaderGroup;
import com.jwebmp.core.base.html.TableRow;
import com.jwebmp.core.base.html.interfaces.children.TableHeaderGroupChildren;
import com.jwebmp.plugins.datatable.options.DataTableColumnOptions;
import com.jwebmp.plugins.datatable.options.DataTableFixedHeaderOptions;
import com.jwebmp.plugins.datatable.options.searchpanes.DataTablesSearchPanesOptions;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.UWEAppBoot;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderRenderTableCell;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;

/**
 * Registers the class as the Angular component "scale-bonus-summary-table". The references make
 * AppProvider and UWEAppBoot available to it, and the public constructor parameter exposes uweApp
 * to the generated component's template.
 */
@NgComponent("scale-bonus-summary-table")
@NgComponentReferences({@NgComponentReference(AppProvider.class), @NgComponentReference(UWEAppBoot.class)})
@NgConstructorParameter("public uweApp : UWEAppBoot")
public class ScaleSummaryTable
        extends UWETable<ScaleSummaryTable>
{
	// Sets up everything that does not depend on bound data: header, results provider, web-socket
	// group and column options. The data row itself waits for init.
	public ScaleSummaryTable()
	{
		// Nine header cells, one per data cell added in init. Adding, removing or reordering a
		// header needs the same change to the data row. "&#64;" renders as "@" and keeps a bare @
		// out of the Angular template text.
		super("scaleSummayBonusTable", new TableHeaderGroup()
				                               .add((TableHeaderGroupChildren) new TableRow()
						                                                               .add(new UWETableHeaderCell("Station")
								                                                                    .setColumnSpan(1))
						                                                               .add(new UWETableHeaderCell("#")
								                                                                    .setColumnSpan(1))
						                                                               .add(new UWETableHeaderCell("Last Name")
								                                                                    .setColumnSpan(1))
						                                                               .add(new UWETableHeaderCell("First Name")
								                                                                    .setColumnSpan(1))
						                                                               .add(new UWETableHeaderCell("Station&#64;4.5")
								                                                                    .setColumnSpan(1))
						                                                               .add(new UWETableHeaderCell("Target")
								                                                                    .setColumnSpan(1))
						                                                               .add(new UWETableHeaderCell("Staff&#64;4.5")
								                                                                    .setColumnSpan(1))
						                                                               .add(new UWETableHeaderCell("Bonus EKW")
								                                                                    .setColumnSpan(1))
						                                                               .add(new UWETableHeaderRenderTableCell("Bonus")
								                                                                    .setColumnSpan(1))),
				new BonusSummaryStaffResultsProvider());

		// Joins "uwe-scale-bonus-summary-staff-service", the same group name the what-if table
		// uses, so both components are registered under one group.
		WebSocketGroupsDirective.addGroup(this, "uwe-scale-bonus-summary-staff-service");

		setResponsive(false);
		setGroupFilters(true);
		// A default FixedHeader options object turns on the DataTables FixedHeader extension with
		// its default settings, which keeps the header row in view while scrolling.
		getOptions().setFixedHeader(new DataTableFixedHeaderOptions());
		// Inserts "P", the DataTables search-panes control, at position 0 of the dom layout, so
		// the panes come before every other table control.
		getOptions().getDom()
		            .add(0, "P");
		// Each column option is bound to a zero-based column index through setTargets, not through
		// the order it is added. For example, target 0 is the Station cell, which pads
		// stationNumber to three digits, so 7 shows as 007. Only Station, Last Name and First Name
		// show a search pane.
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Station").setTargets(0)
		                                                                    .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
				                                                                                    .setShow(true)));
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Staff Number").setTargets(1)
		                                                                         .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
				                                                                                         .setShow(false)));
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Last Name").setTargets(2)
		                                                                      .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
				                                                                                      .setShow(true)));
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "First Name").setTargets(3)
		                                                                       .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
				                                                                                       .setShow(true)));

		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Station&#64;4.5").setTargets(4)
		                                                                            .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
				                                                                                            .setShow(false)));

		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Staff EKW").setTargets(6)
		                                                                      .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
				                                                                                      .setShow(false)));

		// Targets index 5, the raw targetEKW cell, which applies no number format.
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Target EKW").setTargets(5)
		                                                                      .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
				                                                                                      .setShow(false)));

		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Bonus EKW").setTargets(7)
		                                                                      .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
				                                                                                      .setShow(false)));

		// Targets index 8, the last column, whose header is a UWETableHeaderRenderTableCell rather
		// than a plain header cell.
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Bonus").setTargets(8)
		                                                                  .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
				                                                                                  .setShow(false)));
	}

	// Always returns true for this table; the what-if table has no such override and keeps the
	// inherited result.
	@Override
	public boolean renderTable()
	{
		return true;
	}

	@Override
	public void init()
	{
		// Builds the single row template bound to each staffResult. The unary + turns staffNumber
		// and staffWeighedBonusCents into numbers before comparing, so string values compare too.
		// A staffNumber of -10111 gets the danger classes before any bonus check. A positive bonus
		// gets bg-soft-success, and zero or a missing value gets no class. The bonus cell divides
		// cents by 100 and prefixes R, so 12345 cents shows as R123.45.
		addDataRow("staffResult").addStyle("vertical-align","baseline").addClass("{{+staffResult.staffNumber == -10111 ? 'bg-soft-danger text-light' : +staffResult.staffWeighedBonusCents >0 ? 'bg-soft-success' : ''}}")
		                         .add(new UWETablePrimaryCell("{{staffResult.stationNumber | number : '3.0'}}"))
		                         .add(new UWETablePrimaryCell("{{staffResult.staffNumber}}"))
		                         .add(new UWETablePrimaryCell("{{staffResult.staffLastName}}"))
				                         .add(new UWETablePrimaryCell("{{staffResult.staffFirstName}}"))
				                         .add(new UWETablePrimaryCell("{{staffResult.staffWeighedCount | number : '2.2'}}"))
				                         .add(new UWETablePrimaryCell("{{staffResult.targetEKW}}"))
				                         .add(new UWETablePrimaryCell("{{staffResult.staffWeighedEkwEquivalent / 4.5 | number : '2.2'}}"))
		                         .add(new UWETablePrimaryCell("{{staffResult.staffWeighedBonusEKW | number : '2.2'}}"))
		                         .add(new UWETablePrimaryCell("R{{staffResult.staffWeighedBonusCents / 100 | number : '1.2'}}"));
		// Runs the base init only after the data row has been added, so the row is already among
		// the table's children when the base init runs.
		super.init();
	}

}
