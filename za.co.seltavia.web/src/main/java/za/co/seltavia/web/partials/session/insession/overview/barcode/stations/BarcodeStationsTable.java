/*
 * Builds an Angular-rendered DataTables grid with one row per station, showing barcode scanning
 * totals: staff, scanned units, boxes and pallets, actual and equivalent weights, waste, locks and
 * the last scan time. The constructor sets up the fixed structure: a three-row grouped header, a
 * StationsDetailsListProvider as data source, a websocket group, and fourteen column options
 * targeting indexes 0 to 13. init() then adds a single templated row that is repeated for each
 * `station` item. Header cells, column options and row cells are matched only by position. After
 * Angular renders the view, the generated component calls checkData() on its stations member.
 */
package za.co.seltavia.web.partials.session.insession.overview.barcode.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.html.TableHeaderGroup;
import com.jwebmp.core.base.html.TableRow;
import com.jwebmp.core.base.html.interfaces.children.TableHeaderGroupChildren;
import com.jwebmp.core.base.html.interfaces.children.TableRowChildren;
import com.jwebmp.plugins.datatable.options.DataTableColumnOptions;
import com.jwebmp.plugins.datatable.options.DataTableFixedHeaderOptions;
import com.jwebmp.plugins.datatable.options.searchpanes.DataTablesSearchPanesOptions;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.UWEAppBoot;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderRenderTableCell;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.partials.session.stations.StationsDetailsListProvider;

/**
 * The two references make AppProvider and UWEAppBoot available to the generated Angular component,
 * and the constructor parameter injects the UWEAppBoot instance as the public field uweApp. The
 * after-view-init hook runs only after Angular has put the table markup into the DOM, so
 * checkData() is never called against a view that does not exist yet.
 */
@NgComponentReferences({@NgComponentReference(AppProvider.class), @NgComponentReference(UWEAppBoot.class)})
@NgConstructorParameter("public uweApp : UWEAppBoot")
@NgComponent("barcode-stations-table")
@NgAfterViewInit("this.stations.checkData();")
public class BarcodeStationsTable extends UWETable<BarcodeStationsTable>
{

	// Sets up everything that does not depend on the row template. It passes the table id, the
	// header group and a new StationsDetailsListProvider to UWETable, then configures websocket
	// grouping, layout options and the per-column options. The casts to TableHeaderGroupChildren
	// and TableRowChildren in the first two header rows only satisfy the typed add methods of the
	// JWebMP containers. The third row adds its cells without them.
	public BarcodeStationsTable()
	{
		// The header is three rows that must each span exactly 14 columns. The first row spans 3 +
		// 9 + 2 = 14. The second spans 3 + 3 + 1 + 2 + 3 + 2 = 14. The third has 14 single cells,
		// one per cell of the data row built in init(). Adding or removing a column means changing
		// the spans in all three rows and the data row together, or the grouped headings will no
		// longer line up with the cells beneath them. The "&#64;" entity renders as "@", giving
		// the heading "@4.5kg" without a bare '@' in the template text.
		super("barcodeStationsTable", new TableHeaderGroup()
				                                             .add((TableHeaderGroupChildren) new TableRow().add((TableRowChildren) new UWETableHeaderCell("Packshed")
						                                                                                                                   .setColumnSpan(3)
						                                                                                                                   .addClass("text-center "))
				                                                                                           .add((TableRowChildren) new UWETableHeaderCell("Pack")
						                                                                                                                   .setColumnSpan(9)
						                                                                                                                   .addClass("text-center "))
				                                                                                           .add((TableRowChildren) new UWETableHeaderCell("Status")
						                                                                                                                   .setColumnSpan(2)
						                                                                                                                   .addClass("text-center ")))

				                                             .add((TableHeaderGroupChildren) new TableRow().add((TableRowChildren) new UWETableHeaderCell("")
						                                                                                                                   .setColumnSpan(3)
						                                                                                                                   .addClass("text-center "))
				                                                                                           .add((TableRowChildren) new UWETableHeaderCell("#")
						                                                                                                                   .setColumnSpan(3)
						                                                                                                                   .addClass("text-center "))
				                                                                                           .add((TableRowChildren) new UWETableHeaderCell("Actual")
						                                                                                                                   .setColumnSpan(1)
						                                                                                                                   .addClass("text-center "))
				                                                                                           .add((TableRowChildren) new UWETableHeaderCell("Equivalent")
						                                                                                                                   .setColumnSpan(2)
						                                                                                                                   .addClass("text-center "))
				                                                                                           .add((TableRowChildren) new UWETableHeaderCell("Waste")
						                                                                                                                   .setColumnSpan(3)
						                                                                                                                   .addClass("text-center "))
				                                                                                           .add((TableRowChildren) new UWETableHeaderCell("")
						                                                                                                                   .setColumnSpan(2)
						                                                                                                                   .addClass("text-center ")))

				                                             .add((TableHeaderGroupChildren) new TableRow()
						                                                                             .add(new UWETableHeaderCell("Line")
								                                                                                  .setColumnSpan(1)
						                                                                             )
						                                                                             .add(new UWETableHeaderCell("Station")
								                                                                                  .setColumnSpan(1)
						                                                                             )
						                                                                             .add(new UWETableHeaderCell("Staff")
								                                                                                  .setColumnSpan(1)
						                                                                             )
						                                                                             .add(new UWETableHeaderCell("Units")
								                                                                                  .setColumnSpan(1)
						                                                                             )
						                                                                             .add(new UWETableHeaderCell("Boxes")
								                                                                                  .setColumnSpan(1)
						                                                                             )
						                                                                             .add(new UWETableHeaderCell("Pallets")
								                                                                                  .setColumnSpan(1)
						                                                                             )
						                                                                             .add(new UWETableHeaderCell("kg")
								                                                                                  .setColumnSpan(1)
						                                                                             )
						                                                                             .add(new UWETableHeaderCell("&#64;4.5kg")
								                                                                                  .setColumnSpan(1)
						                                                                             )
						                                                                             .add(new UWETableHeaderCell("kg")
								                                                                                  .setColumnSpan(1)
						                                                                             )
						                                                                             .add(new UWETableHeaderCell("#")
								                                                                                  .setColumnSpan(1)
						                                                                             )
						                                                                             .add(new UWETableHeaderCell("kg")
								                                                                                  .setColumnSpan(1)
						                                                                             )
						                                                                             .add(new UWETableHeaderCell("%")
								                                                                                  .setColumnSpan(1)
						                                                                             )
						                                                                             .add(new UWETableHeaderCell("Locks")
								                                                                                  .setColumnSpan(1)
						                                                                             )
						                                                                             .add(new UWETableHeaderRenderTableCell("Last Log")
								                                                                                  .setColumnSpan(1)
						                                                                             )
				                                             )
				, new StationsDetailsListProvider());
		// Registers this component under the group name "StationsDetailsListWebUpdates". The name
		// is a plain string, so it must be spelled identically wherever updates for this group are
		// sent. Otherwise the table would still render but would not receive them.
		WebSocketGroupsDirective.addGroup(this, "StationsDetailsListWebUpdates");
		// Responsive mode lets DataTables collapse columns that do not fit the available width.
		// Every column below is given responsive priority 1, so no column is preferred over
		// another. DataTables resolves such ties by hiding columns from the right first, so Last
		// Log and Locks disappear before Line and Station.
		setResponsive(true);
		setGroupFilters(true);
		// A fixed header with default options keeps all three header rows pinned while the page
		// scrolls. This matters here because paging is switched off further down, so every station
		// shows in one long list.
		getOptions().setFixedHeader(new DataTableFixedHeaderOptions());

		// Column options are matched to table columns by their target index. Only the three
		// options with targets 0 to 2 show a search pane. The count and weight columns that follow
		// keep theirs hidden, since a pane per distinct number would not help filtering.
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Line Name").setTargets(0)
		                                                                      .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true))
		                                                                      .setOrderable(true)
		                                                                      .setResponsivePriority(1)
		            );
		// Target 1 is the "Station NNN" text built in init(). Its search pane therefore lists each
		// formatted station label once, for example "Station 007".
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Station Name").setTargets(1)
		                                                                         .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true))
		                                                                         .setOrderable(true)
		                                                                         .setResponsivePriority(1)
		            );
		// Target 2 is the staff count. Its pane groups rows by exact head count, which suits a
		// small set of distinct whole numbers.
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Staff Count").setTargets(2)
		                                                                        .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true))
		                                                                        .setOrderable(true)
		                                                                        .setResponsivePriority(1)
		            );

		// Targets 3 to 5 hold the unit, box and pallet counts. In init() each is rendered with a
		// trailing letter (" u", " b", " p"), so the cell text is not a bare number.
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Units").setTargets(3)
		                                                                  .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false))
		                                                                  .setOrderable(true)
		                                                                  .setResponsivePriority(1)
		            );
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Boxes").setTargets(4)
		                                                                  .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false))
		                                                                  .setOrderable(true)
		                                                                  .setResponsivePriority(1)
		            );
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Pallets").setTargets(5)
		                                                                    .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false))
		                                                                    .setOrderable(true)
		                                                                    .setResponsivePriority(1)
		            );
		// Target 6 is totalScannedWeight, shown under the "kg" heading inside the "Actual" group.
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Actual KG").setTargets(6)
		                                                                      .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false))
		                                                                      .setOrderable(true)
		                                                                      .setResponsivePriority(1)
		            );
		// Target 7 is scannedEkwCount, the cell under the "@4.5kg" heading. It shares the
		// "Equivalent" group heading with target 8.
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "EKW4.5").setTargets(7)
		                                                                   .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false))
		                                                                   .setOrderable(true)
		                                                                   .setResponsivePriority(1)
		            );
		// Target 8 is scannedEkwEquivalent, shown under the second "kg" heading. Swapping targets
		// 7 and 8 here without swapping the row cells would give each column the other's name.
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "EKW4.5Weight").setTargets(8)
		                                                                         .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false))
		                                                                         .setOrderable(true)
		                                                                         .setResponsivePriority(1)
		            );
		// Targets 9 to 11 form the "Waste" group: a whole-number count, a weight in kg, and
		// wastePercentageBarcode under "%".
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Waste Count").setTargets(9)
		                                                                        .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false))
		                                                                        .setOrderable(true)
		                                                                        .setResponsivePriority(1)
		            );
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Waste Kg").setTargets(10)
		                                                                     .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false))
		                                                                     .setOrderable(true)
		                                                                     .setResponsivePriority(1)
		            );
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Waste %").setTargets(11)
		                                                                   .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false))
		                                                                   .setOrderable(true)
		                                                                   .setResponsivePriority(1)
		            );
		// Target 12 is the lock count. In init() it uses the '2.0' number format, so 3 locks
		// display as "03".
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Locks").setTargets(12)
		                                                                  .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false))
		                                                                  .setOrderable(true)
		                                                                  .setResponsivePriority(1)
		            );
		// Target 13 is the last-log time. Rows with no timestamp show "-" instead of a time, so a
		// search pane here would only add one more distinct value per scan minute.
		getOptions().getColumns()
		            .add(new DataTableColumnOptions(getOptions(), "Last Log").setTargets(13)
		                                                                     .setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false))
		                                                                     .setOrderable(true)
		                                                                     .setResponsivePriority(1)
		            );

		// With paging disabled DataTables draws every row on a single page. Together with the
		// fixed header, this makes the table one scrolling list of all stations.
		getOptions().setPaging(false);
		getOptions().setPageLength(200);
	}

	// Adds the data row template before delegating to UWETable. Each of the fourteen cells lines
	// up, by order, with the header column of the same index and with column option target 0 to
	// 13.
	@Override
	public void init()
	{
		// addDataRow("station") names the per-item variable that every interpolation below uses;
		// renaming it means changing all fourteen templates. Angular's number pipe format is
		// minIntegerDigits.minFractionDigits, with a default maximum of 3 fraction digits and
		// locale grouping. For example, station 7 with '3.0' shows "Station 007". Boxes of 2.5
		// with '1.2' show "2.50 b". A weight of 4.5 with '2.2' shows "04.50". In the last cell, a
		// null, undefined or zero timestamp is falsy and shows "-"; otherwise the time is shown in
		// 24-hour "HH:mm" form.
		addDataRow("station").addStyle("vertical-align", "baseline")
		                     .add(new UWETablePrimaryCell("{{station.lineName}}"))
		                     .add(new UWETablePrimaryCell("Station {{station.stationNumber | number : '3.0'}}"))
		                     .add(new UWETablePrimaryCell("{{station.staffCountAtStation | number : '1.0'}}"))
		                     .add(new UWETablePrimaryCell("{{station.totalScannedCount | number : '1.0'}} u"))
		                     .add(new UWETablePrimaryCell("{{station.scannedBoxes | number : '1.2'}} b"))
		                     .add(new UWETablePrimaryCell("{{station.scannedPallets | number : '1.2'}} p"))
		                     .add(new UWETablePrimaryCell("{{station.totalScannedWeight| number : '2.2'}}"))
		                     .add(new UWETablePrimaryCell("{{station.scannedEkwCount | number : '2.2'}}"))
		                     .add(new UWETablePrimaryCell("{{station.scannedEkwEquivalent  | number : '2.2'}}"))
		                     .add(new UWETablePrimaryCell("{{station.totalWasteCount | number : '1.0'}}"))
		                     .add(new UWETablePrimaryCell("{{station.totalWasteWeight | number : '2.2'}}"))
		                     .add(new UWETablePrimaryCell("{{station.wastePercentageBarcode | number : '2.2'}}"))
		                     .add(new UWETablePrimaryCell("{{station.locks | number : '2.0'}}"))
		                     .add(new UWETablePrimaryCell("{{station.timeOfLateScannedTransaction ? (station.timeOfLateScannedTransaction  | date:'HH:mm') : '-' }}"));

		// Called last so that the templated row is already part of the table when UWETable's own
		// init runs.
		super.init();
	}
}
