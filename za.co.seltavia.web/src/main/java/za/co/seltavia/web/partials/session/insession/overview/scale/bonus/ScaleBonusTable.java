/*
 * Builds the Angular component "scale-bonus-table", a twelve-column grid of per-staff bonus
 * results fed by BonusStaffResultsProvider. It follows the layout of ScaleAnalysisTable, but
 * columns 2, 5 and 6 stay blank under "-" headers and two bonus columns close the row. The
 * constructor sets the header, the websocket group and the DataTables options. init() adds the
 * templated row that repeats for each staffResult. renderTable() is overridden to return false,
 * and unlike the analysis table there is no after-view-init hook calling checkData().
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.bonus;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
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
@NgComponent("scale-bonus-table")
public class ScaleBonusTable
		extends UWETable<ScaleBonusTable>
{
	public ScaleBonusTable()
	{
		super("scaleBonusTable",
		                   new TableHeaderGroup()
				                   .add(new TableRow()
						                        .add(new UWETableHeaderCell("#")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderCell("Instruction")
								                             .setColumnSpan(1))

						                        .add(new UWETableHeaderCell("-")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderCell("Last Name")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderCell("First Name")
								                             .setColumnSpan(1))

						                        .add(new UWETableHeaderCell("-")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderCell("-")
								                             .setColumnSpan(1))

						                        .add(new UWETableHeaderCell("Staff EKW")
								                             .setColumnSpan(1))

						                        .add(new UWETableHeaderCell("Target")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderCell("Staff&#64;4.5")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderCell("Bonus EKW")
								                             .setColumnSpan(1))
						                        .add(new UWETableHeaderRenderTableCell("Bonus")
								                             .setColumnSpan(1))
		                                                   ),
		                   new BonusStaffResultsProvider());

		// Uses the websocket group "uwe-scale-bonus-staff-service", which is distinct from the
		// group the analysis table joins.
		WebSocketGroupsDirective.addGroup(this, "uwe-scale-bonus-staff-service");
		// Responsive layout is turned off here, unlike the analysis table; group filters stay on.
		setResponsive(false);
		setGroupFilters(true);

		// As in the analysis table, the header is pinned and "P" at dom position 0 places the
		// SearchPanes control before the other controls.
		getOptions().setFixedHeader(new DataTableFixedHeaderOptions());
		getOptions().getDom()
		            .add(0, "P");
		// The options are not listed in column order. Target 0 is the staff number, 1 the
		// instruction and 2 the blank column titled "Station"; from target 3 on, targets follow
		// the list. Search panes show only for targets 1, 2, 3 and 4.
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Station").setTargets(2).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Instruction").setTargets(1).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Staff Number").setTargets(0).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Last Name").setTargets(3).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "First Name").setTargets(4).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Station Count").setTargets(5).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Station&#64;4.5").setTargets(6).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Staff EKW").setTargets(7).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Target EKW").setTargets(8).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Staff EKW").setTargets(9).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Bonus EKW").setTargets(10).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
		getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Bonus").setTargets(11).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
	}

	// Overrides the base hook to return false, while ScaleAnalysisTable leaves it at the base
	// behaviour.
	@Override
	public boolean renderTable()
	{
		return false;
	}

	@Override
	public void init()
	{
		// Rows are highlighted by the same rule as the analysis table: -10111 as staffNumber gives
		// the danger class, and positive bonus cents give the success class. Columns 2, 5 and 6
		// get empty cells, so every row still has twelve cells lined up with the header and the
		// column targets. In the last cell the Angular pipe binds more loosely than the division,
		// so cents are divided first and then formatted with '1.2'. For example, 12345 cents shows
		// as R123.45 and 5 cents as R0.05.
		this
				.addDataRow("staffResult")
				.addStyle("vertical-align", "baseline")
				.addClass("{{+staffResult.staffNumber == -10111 ? 'bg-soft-danger text-light' : +staffResult.staffWeighedBonusCents >0 ? 'bg-soft-success' : ''}}")
				.add(
						new UWETablePrimaryCell("{{staffResult.staffNumber}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.packInstructionName}}"))
				.add(new UWETablePrimaryCell(""))
				.add(
						new UWETablePrimaryCell("{{staffResult.staffLastName}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.staffFirstName}}"))
				.add(new UWETablePrimaryCell(""))
				.add(new UWETablePrimaryCell(""))
				.add(
						new UWETablePrimaryCell("{{staffResult.staffWeighedCount | number : '2.2'}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.targetEKW}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.staffWeighedEkwEquivalent | number : '2.2'}}"))
				.add(
						new UWETablePrimaryCell("{{staffResult.staffWeighedBonusEKW | number : '2.2'}}"))
				.add(
						new UWETablePrimaryCell("R{{staffResult.staffWeighedBonusCents / 100 | number : '1.2'}}"));
		// Base initialisation follows once all twelve cells have been added.
		super.init();
	}
}
