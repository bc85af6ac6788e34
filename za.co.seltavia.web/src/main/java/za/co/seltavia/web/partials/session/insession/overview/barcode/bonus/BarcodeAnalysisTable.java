/*
 * DataTables grid of per-staff bonus results for barcode stations, filled from a
 * BonusAnalysisStaffResultsProvider. The constructor fixes the header row, the table options and
 * one column option for each index from 0 to 11. Init then builds the single templated data row,
 * whose cells bind to fields of each staffResult. After the view initialises, the component calls
 * checkData on staffResults. Header cells, column options and row cells are matched only by
 * position, so inserting or moving a column means editing all three in the same order.
 */
package za.co.seltavia.web.partials.session.insession.overview.barcode.bonus;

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
import za.co.seltavia.web.partials.session.insession.overview.scale.bonus.BonusAnalysisStaffResultsProvider;

@NgComponentReferences(
		{
				@NgComponentReference(AppProvider.class),
				@NgComponentReference(UWEAppBoot.class)
		}
)
@NgConstructorParameter("public uweApp : UWEAppBoot")
@NgComponent("barcode-bonus-analysis-table")
@NgAfterViewInit("this.staffResults.checkData();")
@SuppressWarnings("Duplicates")
public class BarcodeAnalysisTable
		extends UWETable<BarcodeAnalysisTable>
{
	public BarcodeAnalysisTable()
	{
		// Twelve header cells. init adds twelve data cells in the same order, and DataTables needs
		// the two counts to stay equal. '&#64;' is the HTML entity for '@', so the header shows a
		// literal @.
		super("barcodeAnalysisBonusTable", new TableHeaderGroup()
				.add((TableHeaderGroupChildren)
						new TableRow()
								.add(new UWETableHeaderCell("Station").setColumnSpan(1))
								.add(new UWETableHeaderCell("Instruction").setColumnSpan(1))
								.add(new UWETableHeaderCell("#").setColumnSpan(1))
								.add(new UWETableHeaderCell("Last Name").setColumnSpan(1))
								.add(new UWETableHeaderCell("First Name").setColumnSpan(1))
								.add(new UWETableHeaderCell("Start Time").setColumnSpan(1))
								.add(new UWETableHeaderCell("End Time").setColumnSpan(1))
								.add(new UWETableHeaderCell("EKW").setColumnSpan(1))
								.add(new UWETableHeaderCell("Station&#64;4.5").setColumnSpan(1))
								.add(new UWETableHeaderCell("Staff EKW").setColumnSpan(1))
								.add(new UWETableHeaderCell("Target").setColumnSpan(1))
								.add(new UWETableHeaderRenderTableCell("Staff&#64;4.5").setColumnSpan(1))
				)
		, new BonusAnalysisStaffResultsProvider());
		
		// The whole table element, not a wrapper, is the member of this websocket group.
		WebSocketGroupsDirective.addGroup(this, "uwe-scale-bonus-analysis-staff-service");
		
		setResponsive(true);
		setGroupFilters(true);
		
		// The fixed header keeps the column titles in view while the page scrolls past a long
		// table.
		getOptions().setFixedHeader(new DataTableFixedHeaderOptions());
		
		// In the DataTables dom layout, P is the SearchPanes control; inserting it at index 0
		// places the panes ahead of every other table element.
		getOptions()
				.getDom()
				.add(0, "P");
		
		
		// Targets are zero-based column indexes. Search panes are shown for the columns at indexes
		// 0, 1, 3, 4, 5 and 6 and hidden for index 2 and for indexes 7 to 11.
		getOptions()
				.getColumns()
				.add(
						new DataTableColumnOptions(getOptions(), "Station")
								.setTargets(0)
								.setSearchPanes(
										new DataTablesSearchPanesOptions(getOptions())
												.setShow(true)
								)
				);
		
		getOptions()
				.getColumns()
				.add(
						new DataTableColumnOptions(getOptions(), "Instruction")
								.setTargets(1)
								.setSearchPanes(
										new DataTablesSearchPanesOptions(getOptions())
												.setShow(true)
								)
				);
		
		getOptions()
				.getColumns()
				.add(
						new DataTableColumnOptions(getOptions(), "Staff Number")
								.setTargets(2)
								.setSearchPanes(
										new DataTablesSearchPanesOptions(getOptions())
												.setShow(false)
								)
				);
		
		getOptions()
				.getColumns()
				.add(
						new DataTableColumnOptions(getOptions(), "Last Name")
								.setTargets(3)
								.setSearchPanes(
										new DataTablesSearchPanesOptions(getOptions())
												.setShow(true)
								)
				);
		
		
		getOptions()
				.getColumns()
				.add(
						new DataTableColumnOptions(getOptions(), "First Name")
								.setTargets(4)
								.setSearchPanes(
										new DataTablesSearchPanesOptions(getOptions())
												.setShow(true)
								)
				);
		
		getOptions()
				.getColumns()
				.add(
						new DataTableColumnOptions(getOptions(), "Start Time")
								.setTargets(5)
								.setSearchPanes(
										new DataTablesSearchPanesOptions(getOptions())
												.setShow(true)
								)
				);
		
		getOptions()
				.getColumns()
				.add(
						new DataTableColumnOptions(getOptions(), "End Time")
								.setTargets(6)
								.setSearchPanes(
										new DataTablesSearchPanesOptions(getOptions())
												.setShow(true)
								)
				);
		
		getOptions()
				.getColumns()
				.add(
						new DataTableColumnOptions(getOptions(), "Station Count")
								.setTargets(7)
								.setSearchPanes(
										new DataTablesSearchPanesOptions(getOptions())
												.setShow(false)
								)
				);
		
		getOptions()
				.getColumns()
				.add(
						new DataTableColumnOptions(getOptions(), "Station&#64;4.5")
								.setTargets(8)
								.setSearchPanes(
										new DataTablesSearchPanesOptions(getOptions())
												.setShow(false)
								)
				);
		
		getOptions()
				.getColumns()
				.add(
						new DataTableColumnOptions(getOptions(), "Staff Count")
								.setTargets(9)
								.setSearchPanes(
										new DataTablesSearchPanesOptions(getOptions())
												.setShow(false)
								)
				);
		
		
		getOptions()
				.getColumns()
				.add(
						new DataTableColumnOptions(getOptions(), "Target EKW")
								.setTargets(10)
								.setSearchPanes(
										new DataTablesSearchPanesOptions(getOptions())
												.setShow(false)
								)
				);
		
		getOptions()
				.getColumns()
				.add(
						new DataTableColumnOptions(getOptions(), "Staff EKW")
								.setTargets(11)
								.setSearchPanes(
										new DataTablesSearchPanesOptions(getOptions())
												.setShow(false)
								)
				);
	}
	
	// Builds the one data row template, where staffResult is the per-row variable that every cell
	// binding reads. The twelve cells follow the header order set in the constructor. The station
	// number uses the number pipe with '3.0', at least three integer digits, so station 7 shows as
	// 007. The decimal columns use '2.2', at least two integer and two fraction digits.
	@Override
	public void init()
	{
		// The unary + turns each field into a number before comparing. A staff number of exactly
		// -10111 gives the row danger colouring with light text. Otherwise a positive
		// staffScannedBonusCents colours it success, and any other row, including one with zero or
		// missing cents (NaN > 0 is false), gets no extra class. The cell under the EKW header
		// divides totalScannedEkwEquivalent by 4.5, so a total of 9 gives 2 and shows as 02.00.
		addDataRow("staffResult")
				.addStyle("vertical-align", "baseline")
				.addClass("{{+staffResult.staffNumber == -10111 ? 'bg-soft-danger text-light' : +staffResult.staffScannedBonusCents >0 ? 'bg-soft-success' : ''}}")
				.add(new UWETablePrimaryCell("{{staffResult.stationNumber | number : '3.0'}}"))
				.add(new UWETablePrimaryCell("{{staffResult.packInstructionName}}"))
				.add(new UWETablePrimaryCell("{{staffResult.staffNumber}}"))
				.add(new UWETablePrimaryCell("{{staffResult.staffLastName}}"))
				.add(new UWETablePrimaryCell("{{staffResult.staffFirstName}}"))
				.add(new UWETablePrimaryCell("{{staffResult.startDateTime}}"))
				.add(new UWETablePrimaryCell("{{staffResult.endDateTime}}"))
				.add(new UWETablePrimaryCell("{{staffResult.totalScannedEkwEquivalent / 4.5 | number : '2.2'}}"))
				.add(new UWETablePrimaryCell("{{staffResult.totalScannedEkwEquivalent | number : '2.2'}}"))
				.add(new UWETablePrimaryCell("{{staffResult.staffScannedCount | number : '2.2'}}"))
				.add(new UWETablePrimaryCell("{{staffResult.targetEKW}}"))
				.add(new UWETablePrimaryCell("{{staffResult.staffScannedEkwEquivalent | number : '2.2'}}"));
		
		super.init();
	}
}
