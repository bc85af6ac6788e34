/*
 * Builds the scale overview's per-station table as a JWebMP component rendered as an Angular
 * DataTables table. The constructor fixes the grouped header, hands it with a
 * StationsDetailsListProvider to the UWETable base, joins the component to a websocket group and
 * sets one column option per leaf column. init then declares the single templated data row, whose
 * fourteen cells read fields of station and format them with Angular pipes. The bottom header row,
 * the column targets 0 to 13 and the row cells are matched by position alone, so they line up only
 * while all three keep the same order and count.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale.stations;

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
import za.co.seltavia.web.partials.session.stations.StationsDetailsListProvider;

/**
 * Angular component for the scale overview that lists one row per station, with a three-row
 * grouped header. The template reads uweApp, so the UWEAppBoot reference and the constructor
 * parameter belong together. After the view is built it calls stations.checkData().
 */
@NgComponentReferences({
        // The strings in these annotations are TypeScript source, not Java, so the Java compiler
        // does not check them. A typo in the constructor parameter or in the after-view-init
        // statement therefore shows up on the Angular side rather than when the Java code
        // compiles.
        @NgComponentReference(AppProvider.class),
        @NgComponentReference(UWEAppBoot.class)
})
@NgConstructorParameter("public uweApp : UWEAppBoot")
@NgComponent("scale-stations-table")
@NgAfterViewInit("this.stations.checkData();")
public class ScaleStationsTable
        extends UWETable<ScaleStationsTable>
{
    // The header is 14 leaf columns wide on every row, and the spans must add up to that. For
    // example, the top row is Packshed 3 + Pack 9 + Status 2 = 14, and the middle row is 3 + 3 + 1
    // + 2 + 3 + 2 = 14. When a column is added or removed, change all three header rows, the
    // column options below and the data row in init together.
    public ScaleStationsTable()
    {
        // The "&#64;" in the @4.5kg header is the HTML entity for "@". A bare @ in an Angular
        // template begins block syntax.
        super("scaleStationsTable",
              new TableHeaderGroup()
                      .add(new TableRow()
                                   .add(new UWETableHeaderCell("Packshed")
                                                .setColumnSpan(3)
                                                .addClass("text-center "))
                                   .add(new UWETableHeaderCell("Pack")
                                                .setColumnSpan(9)
                                                .addClass("text-center "))
                                   .add(new UWETableHeaderCell("Status")
                                                .setColumnSpan(2)
                                                .addClass("text-center ")))
                      .add(new TableRow()
                                   .add(new UWETableHeaderCell("")
                                                .setColumnSpan(3)
                                                .addClass("text-center "))
                                   .add(new UWETableHeaderCell("#")
                                                .setColumnSpan(3)
                                                .addClass("text-center "))
                                   .add(new UWETableHeaderCell("Actual")
                                                .setColumnSpan(1)
                                                .addClass("text-center "))
                                   .add(new UWETableHeaderCell("Equivalent")
                                                .setColumnSpan(2)
                                                .addClass("text-center "))
                                   .add(new UWETableHeaderCell("Waste")
                                                .setColumnSpan(3)
                                                .addClass("text-center "))
                                   .add(new UWETableHeaderCell("")
                                                .setColumnSpan(2)
                                                .addClass("text-center ")))
                      .add(new TableRow()
                                   .add(new UWETableHeaderCell("Line")
                                                .setColumnSpan(1))
                                   .add(new UWETableHeaderCell("Station")
                                                .setColumnSpan(1))
                                   .add(new UWETableHeaderCell("Staff")
                                                .setColumnSpan(1))
                                   .add(new UWETableHeaderCell("Units")
                                                .setColumnSpan(1))
                                   .add(new UWETableHeaderCell("Boxes")
                                                .setColumnSpan(1))
                                   .add(new UWETableHeaderCell("Pallets")
                                                .setColumnSpan(1))
                                   .add(new UWETableHeaderCell("kg")
                                                .setColumnSpan(1))
                                   .add(new UWETableHeaderCell("&#64;4.5kg")
                                                .setColumnSpan(1))
                                   .add(new UWETableHeaderCell("kg")
                                                .setColumnSpan(1))
                                   .add(new UWETableHeaderCell("#")
                                                .setColumnSpan(1))
                                   .add(new UWETableHeaderCell("kg")
                                                .setColumnSpan(1))
                                   .add(new UWETableHeaderCell("%")
                                                .setColumnSpan(1))
                                   .add(new UWETableHeaderCell("Locks")
                                                .setColumnSpan(1))
                                   .add(new UWETableHeaderRenderTableCell("Last Log")
                                                .setColumnSpan(1))), new StationsDetailsListProvider());
        // Joins this component to the named websocket group, so that updates sent to the group
        // reach the table.
        WebSocketGroupsDirective.addGroup(this, "StationsDetailsListWebUpdates");
        // Turns on responsive layout, which is what the responsive priority set on each column
        // option below applies to. Since every column gets the same priority, which columns
        // collapse on a narrow screen is not steered by these options.
        setResponsive(true);
        setGroupFilters(true);
        // With paging off, every station row is on one long page. The fixed header keeps the three
        // header rows in view while scrolling.
        getOptions().setFixedHeader(new DataTableFixedHeaderOptions());
        // Line, station and staff get search panes because they hold few, repeated values that are
        // useful as filters. The numeric columns that follow turn panes off, since nearly every
        // value would be its own pane entry. All columns share responsive priority 1, so none is
        // favoured when the table narrows.
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "Line Name")
                                 .setTargets(0)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(true))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Target 1 is the Station cell, which pads the number to three digits with the '3.0' pipe.
        // For example, station 7 shows as "Station 007" and station 10 as "Station 010". The
        // padding keeps the text order of the cell in step with numeric order for numbers below
        // 1000, and gives the search pane tidy, equal-width entries.
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "Station Name")
                                 .setTargets(1)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(true))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Target 2 is the Staff cell, formatted with '1.0', so 1200 shows as "1,200" in the
        // default locale. Its pane lists the distinct staff counts, so picking one entry filters
        // to the stations with that count.
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "Staff EKW")
                                 .setTargets(2)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(true))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Target 3 is the Units cell, a '1.0' number followed by " u". For example, 1234 weighed
        // units show as "1,234 u". Because the suffix is part of the cell text, each value carries
        // its unit even when the grouped header has scrolled out of the responsive layout.
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "Units")
                                 .setTargets(3)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(false))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Target 4 is the Boxes cell, which uses '1.2' and so always shows at least two decimals.
        // For example, 3.5 boxes show as "3.50 b" and 12 as "12.00 b". Partial boxes are therefore
        // visible rather than rounded away.
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "Boxes")
                                 .setTargets(4)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(false))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Target 5 is the Pallets cell, formatted like Boxes but with a " p" suffix. A quarter
        // pallet, 0.25, shows as "0.25 p". Boxes and pallets together fill the "#" group that sits
        // above targets 3 to 5.
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "Pallets")
                                 .setTargets(5)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(false))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Target 6 is the Actual kg cell, the only leaf under the "Actual" group. It uses '2.2',
        // which pads to two integer digits, so 4.5 shows as "04.50" and 123.456 as "123.456". It
        // has no suffix, since the unit comes from the kg header leaf.
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "Actual KG")
                                 .setTargets(6)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(false))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Target 7 sits under "Equivalent" and "@4.5kg" and shows weighedEkwCount with '2.2'. A
        // value of 3 shows as "03.00". Moving this option without moving the header leaf and the
        // row cell would attach the option to the kg column next to it.
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "EKW4.5")
                                 .setTargets(7)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(false))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Target 8 is the second Equivalent leaf, showing weighedEkwEquivalent in kg with the same
        // '2.2' format. Targets 7 and 8 together make up the two-column "Equivalent" span in the
        // middle header row.
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "EKW4.5Weight")
                                 .setTargets(8)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(false))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Target 9 is the waste count, formatted with '1.0' and shown with no suffix, under the
        // "#" leaf of the three-column "Waste" group.
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "Waste Count")
                                 .setTargets(9)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(false))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Target 10 is the waste weight in kg. Like the other weights it uses '2.2', so 0.75 shows
        // as "00.75".
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "Waste Kg")
                                 .setTargets(10)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(false))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Target 11 shows wastePercentageScale with '2.2'. The template does no scaling, so the
        // bound value is printed as it stands: 5 shows as "05.00" and 0.05 as "00.05". A change to
        // the scale of that field changes what this column means.
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "Waste %")
                                 .setTargets(11)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(false))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Target 12 is Locks, the first of the two "Status" columns. It uses '2.0', so 3 shows as
        // "03".
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "Locks")
                                 .setTargets(12)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(false))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Target 13 is Last Log. Its cell shows timeOfLastWeighedTransaction through the date pipe
        // as 24-hour HH:mm, for example 14:05. When the field is null, undefined, empty or zero,
        // the ternary shows "-" instead, so a station with no weighing yet still gets a cell and
        // the row keeps fourteen cells.
        getOptions().getColumns()
                    .add(new DataTableColumnOptions(getOptions(), "Last Log")
                                 .setTargets(13)
                                 .setSearchPanes(new DataTablesSearchPanesOptions(getOptions())
                                                         .setShow(false))
                                 .setOrderable(true)
                                 .setResponsivePriority(1));
        // Paging is disabled so that every station shows at once.
        getOptions().setPaging(false);
        getOptions().setPageLength(200);
    }

    // Builds the one row template, bound to the variable station, that the table repeats for each
    // station. The vertical-align baseline style lines up the first text line of every cell in a
    // row, so a cell that wraps or carries a suffix does not shift its neighbours.
    @Override
    public void init()
    {
        // "station" is the row variable that every binding below reads. Renaming it means changing
        // each expression. The cells must stay in the same order as the bottom header row: Line,
        // Station, Staff, Units, Boxes, Pallets, kg, @4.5kg, kg, #, kg, %, Locks, Last Log.
        addDataRow("station")
                .addStyle("vertical-align", "baseline")
                .add(new UWETablePrimaryCell("{{station.lineName}}"))
                .add(new UWETablePrimaryCell("Station {{station.stationNumber | number : '3.0'}}"))
                .add(new UWETablePrimaryCell("{{station.staffCountAtStation | number : '1.0'}}"))
                .add(new UWETablePrimaryCell("{{station.totalWeighedCount | number : '1.0'}} u"))
                .add(new UWETablePrimaryCell("{{station.weighedBoxes | number : '1.2'}} b"))
                .add(new UWETablePrimaryCell("{{station.weighedPallets | number : '1.2'}} p"))
                .add(new UWETablePrimaryCell("{{station.totalWeighedWeight| number : '2.2'}}"))
                .add(new UWETablePrimaryCell("{{station.weighedEkwCount | number : '2.2'}}"))
                .add(new UWETablePrimaryCell("{{station.weighedEkwEquivalent  | number : '2.2'}}"))
                .add(new UWETablePrimaryCell("{{station.totalWasteCount | number : '1.0'}}"))
                .add(new UWETablePrimaryCell("{{station.totalWasteWeight | number : '2.2'}}"))
                .add(new UWETablePrimaryCell("{{station.wastePercentageScale | number : '2.2'}}"))
                .add(new UWETablePrimaryCell("{{station.locks | number : '2.0'}}"))
                .add(new UWETablePrimaryCell("{{station.timeOfLastWeighedTransaction ? (station.timeOfLastWeighedTransaction | date:'HH:mm') : '-'}}"));
        // Runs after the data row has been added, so base initialisation sees the complete row.
        super.init();
    }

}
