/*
 * Defines a second Angular component with the same nine columns, formats and row colouring as the
 * bonus summary table, but fed by BonusWhatIfStaffResultsProvider. The constructor builds the
 * header, binds that provider, joins the same web-socket group and sets the DataTables options.
 * init adds the templated data row and then hands over to the base init. After Angular finishes
 * the view, the generated component calls this.staffResults.checkData(). The class does not
 * override renderTable, so it keeps the base class's answer.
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
 * Registers the selector "scale-bonus-whatif-table" and exposes uweApp publicly to the template.
 * The after-view-init hook runs this.staffResults.checkData() once the component's view exists,
 * which is later than anything the constructor or init sets up.
 */
@NgComponent("scale-bonus-whatif-table")
@NgComponentReferences({@NgComponentReference(AppProvider.class), @NgComponentReference(UWEAppBoot.class)})
@NgConstructorParameter("public uweApp : UWEAppBoot")
@NgAfterViewInit("this.staffResults.checkData();")
public class ScaleWhatIfTable
        extends UWETable<ScaleWhatIfTable>
{
	// Does all setup that does not need bound data; the row template is added later, in init.
	public ScaleWhatIfTable()
	{
		// Nine header cells, one per data cell added in init, in the same order. Any change here
		// needs a matching change to the data row. "&#64;" renders as "@" without putting a bare @
		// in the template.
		super("scaleWhatIfTable", new TableHeaderGroup()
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
				new BonusWhatIfStaffResultsProvider());

		// Uses the same group name as the summary table, so both tables sit in one web-socket
		// group.
		WebSocketGroupsDirective.addGroup(this, "uwe-scale-bonus-summary-staff-service");

		setResponsive(false);
		setGroupFilters(true);
		// Enables the DataTables FixedHeader extension with default settings, keeping the header
		// visible while the table scrolls.
		getOptions().setFixedHeader(new DataTableFixedHeaderOptions());
		// Puts the search-panes control "P" first in the dom layout, ahead of the other table
		// controls.
		getOptions().getDom()
		            .add(0, "P");
		// Targets are zero-based column indexes that must match the header and the data row.
		// Search panes are shown only for Station, Last Name and First Name (targets 0, 2 and 3).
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

		// Index 5 is the targetEKW cell, which is printed as received, without a number pipe.
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Target EKW").setTargets(5)
		                                                                       .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
				                                                                                       .setShow(false)));

		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Bonus EKW").setTargets(7)
		                                                                      .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
				                                                                                      .setShow(false)));

		// Targets the final column, index 8, whose header is a UWETableHeaderRenderTableCell.
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Bonus").setTargets(8)
		                                                                  .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
				                                                                                  .setShow(false)));
	}


	@Override
	public void init()
	{
		// Adds the one row template repeated for each staffResult. The + prefix makes the
		// comparisons numeric. staffNumber -10111 takes the danger classes first; otherwise a
		// bonus above zero cents gives bg-soft-success, and anything else gives no class. The
		// number pipes pad and fix decimals: stationNumber 12 shows as 012, a staffWeighedCount of
		// 4.5 shows as 04.50, and 250 bonus cents shows as R2.50.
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
		// The base init is called last, after the data row exists, so the row is in place whenever
		// the base init runs.
		super.init();
	}

}
