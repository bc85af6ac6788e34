/*
 * Defines the "barcode-bonus-table" Angular component, a twelve-column DataTables grid of
 * per-staff bonus results that takes its rows from a BonusStaffResultsProvider. The constructor
 * fixes the header order, joins the "uwe-scale-bonus-staff-service" WebSocket group and attaches
 * search-pane settings to columns by index. init() then adds one templated row that repeats for
 * each staffResult, with its cells in that same order. After the view initialises, the generated
 * component calls this.staffResults.checkData().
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
import com.jwebmp.plugins.datatable.options.DataTableColumnOptions;
import com.jwebmp.plugins.datatable.options.DataTableFixedHeaderOptions;
import com.jwebmp.plugins.datatable.options.searchpanes.DataTablesSearchPanesOptions;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.UWEAppBoot;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderRenderTableCell;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.partials.session.insession.overview.scale.bonus.BonusStaffResultsProvider;

/**
 * Declares AppProvider and UWEAppBoot as references of the generated component, and a public
 * uweApp constructor parameter of type UWEAppBoot.
 */
@NgComponentReferences({
        @NgComponentReference(AppProvider.class),
        @NgComponentReference(UWEAppBoot.class)
})
@NgConstructorParameter("public uweApp : UWEAppBoot")
@NgComponent("barcode-bonus-table")
@NgAfterViewInit("this.staffResults.checkData();")
public class BarcodeBonusTable
        extends UWETable<BarcodeBonusTable>
{
    /**
     * Creates an empty table
     **/
    public BarcodeBonusTable()
    {
        // The header cells fix the column order. The setTargets indexes below and the cells added
        // in init() both depend on this order, so keep all three in step. The "&#64;" entity
        // renders as "@" in the heading.
        super("barcodeBonusTable",
                             new TableHeaderGroup()
                        .add(new TableRow()
                            .add(new UWETableHeaderCell("Station").setColumnSpan(1))
                            .add(new UWETableHeaderCell("Instruction").setColumnSpan(1))
                            .add(new UWETableHeaderCell("#").setColumnSpan(1))
                            .add(new UWETableHeaderCell("Last Name").setColumnSpan(1))
                            .add(new UWETableHeaderCell("First Name").setColumnSpan(1))
                            .add(new UWETableHeaderCell("EKW").setColumnSpan(1))
                            .add(new UWETableHeaderCell("Station&#64;4.5").setColumnSpan(1))
                            .add(new UWETableHeaderCell("Staff EKW").setColumnSpan(1))
                            .add(new UWETableHeaderCell("Target").setColumnSpan(1))
                            .add(new UWETableHeaderCell("Staff&#64;4.5").setColumnSpan(1))
                            .add(new UWETableHeaderCell("Bonus EKW").setColumnSpan(1))
                            .add(new UWETableHeaderRenderTableCell("Bonus").setColumnSpan(1))
                        )
                , new BonusStaffResultsProvider());
        // Group membership is keyed by this exact string, so the name must match wherever that
        // group is addressed.
        WebSocketGroupsDirective.addGroup(this, "uwe-scale-bonus-staff-service");

        // w-100 stretches the table across its container; responsive mode is on here, while the
        // summary table turns it off.
        addClass("w-100");
        setResponsive(true);
        setGroupFilters(true);
        // The DataTables FixedHeader option keeps the header row visible while the body scrolls.
        getOptions().setFixedHeader(new DataTableFixedHeaderOptions());
        // Putting "P" first in the DataTables dom layout places the SearchPanes block ahead of the
        // other controls; the per-column pane flags below rely on it.
        getOptions().getDom().add(0, "P");
        // Each option attaches to a column by its zero-based target index, not by its name string,
        // and several names differ from the headers (target 5 is headed "EKW"). Panes are shown
        // only for targets 0, 1, 3 and 4.
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Station").setTargets(0).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Instruction").setTargets(1).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Staff Number").setTargets(2).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Last Name").setTargets(3).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "First Name").setTargets(4).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Station Count").setTargets(5).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Station&#64;4.5").setTargets(6).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Staff Count").setTargets(7).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Target EKW").setTargets(8).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Staff EKW").setTargets(9).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Bonus EKW").setTargets(10).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Bonus").setTargets(11).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));

    }


    /**
     * Defines if the class should be rendered as a table, or a potential other form
     */
    @Override
    public boolean renderTable()
    {
        // Returns false, while BarcodeSummaryTable returns true; both tables build their rows the
        // same way in init().
        return false;
    }

    // Builds the one row template for the staffResult items and then hands over to the base init.
    // The twelve cells must line up with the twelve header cells and with targets 0 to 11.
    @Override
    public void init()
    {
        // Row colour is chosen in order. A staffNumber of -10111 gets the danger style, and the
        // unary + lets a string "-10111" match too. Otherwise any positive staffScannedBonusCents
        // gets the success style, and any other row gets no extra class. Cells use Angular's
        // number pipe: '3.0' pads station 7 to 007, and '2.2' shows 5 as 05.00. Column 5 divides
        // totalScannedEkwEquivalent by 4.5, so 90 shows as 20.00 beside 90.00 in column 6. The
        // last cell divides cents by 100, so 12345 renders as R123.45.
        addDataRow("staffResult")
                                 .addStyle("vertical-align","baseline")
                                 .addClass("{{+staffResult.staffNumber == -10111 ? 'bg-soft-danger text-light' : +staffResult.staffScannedBonusCents >0 ? 'bg-soft-success' : ''}}")
                                 .add(new UWETablePrimaryCell("{{staffResult.stationNumber | number : '3.0'}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.packInstructionName}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.staffNumber}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.staffLastName}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.staffFirstName}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.totalScannedEkwEquivalent / 4.5 | number : '2.2'}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.totalScannedEkwEquivalent | number : '2.2'}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.staffScannedCount | number : '2.2'}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.targetEKW}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.staffScannedEkwEquivalent | number : '2.2'}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.staffScannedBonusEKW | number : '2.2'}}"))
                                 .add(new UWETablePrimaryCell("R{{staffResult.staffScannedBonusCents / 100 | number : '1.2'}}"))
        ;
        // The base initialisation runs only after the data row has been added, so the row is
        // already part of the table when it runs.
        super.init();
    }

}
