/*
 * Defines the "barcode-bonus-summary-table" Angular component, a nine-column DataTables grid of
 * per-staff bonus figures fed by a BonusSummaryStaffResultsProvider. The constructor fixes the
 * header order, joins the "uwe-scale-bonus-summary-staff-service" WebSocket group and maps
 * search-pane settings to columns by index. init() then adds one templated row per staffResult,
 * with cells in that same order. Compared with BarcodeBonusTable, it drops the Instruction, EKW
 * and Staff EKW columns, declares no after-view hook, adds no w-100 class and turns responsive
 * mode off.
 */
package za.co.seltavia.web.partials.session.insession.overview.barcode.bonus;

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
import za.co.seltavia.web.partials.session.insession.overview.scale.bonus.BonusSummaryStaffResultsProvider;

/**
 * Declares AppProvider and UWEAppBoot as references of the generated component, and a public
 * uweApp constructor parameter of type UWEAppBoot.
 */
@NgComponentReferences({
        @NgComponentReference(AppProvider.class),
        @NgComponentReference(UWEAppBoot.class)
})
@NgConstructorParameter("public uweApp : UWEAppBoot")
@NgComponent("barcode-bonus-summary-table")
public class BarcodeSummaryTable
        extends UWETable<BarcodeSummaryTable>
{
    /**
     * Creates an empty table
     **/
    public BarcodeSummaryTable()
    {
        // Header order sets column indexes 0 to 8. Both the setTargets values below and the cell
        // order in init() depend on it, so all three change together; &#64; displays as @.
        super("barcodeSummaryTable",
                             new TableHeaderGroup()
                        .add(new TableRow()
                            .add(new UWETableHeaderCell("Station").setColumnSpan(1))
                            .add(new UWETableHeaderCell("#").setColumnSpan(1))
                            .add(new UWETableHeaderCell("Last Name").setColumnSpan(1))
                            .add(new UWETableHeaderCell("First Name").setColumnSpan(1))
                            .add(new UWETableHeaderCell("Station&#64;4.5").setColumnSpan(1))
                            .add(new UWETableHeaderCell("Target").setColumnSpan(1))
                            .add(new UWETableHeaderCell("Staff&#64;4.5").setColumnSpan(1))
                            .add(new UWETableHeaderCell("Bonus EKW").setColumnSpan(1))
                            .add(new UWETableHeaderRenderTableCell("Bonus").setColumnSpan(1))
                        )
                , new BonusSummaryStaffResultsProvider());
        // Group membership is keyed by this exact string, which differs from the bonus table's
        // group, so each table belongs to its own group.
        WebSocketGroupsDirective.addGroup(this, "uwe-scale-bonus-summary-staff-service");

        // Responsive mode is off for this table, unlike BarcodeBonusTable.
        setResponsive(false);
        setGroupFilters(true);
        getOptions().setFixedHeader(new DataTableFixedHeaderOptions());
        // "P" at the front of the dom layout puts the SearchPanes block first; the pane flags
        // below depend on it.
        getOptions().getDom().add(0, "P");
        // Options attach by target index, not by name or list position. Panes are shown only for
        // Station, Last Name and First Name (targets 0, 2 and 3).
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Station").setTargets(0).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Staff Number").setTargets(1).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Last Name").setTargets(2).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "First Name").setTargets(3).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(true)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Station&#64;4.5").setTargets(4).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
        // Entries need not follow index order. Staff EKW targets 6 and Target EKW targets 5,
        // matching the "Staff&#64;4.5" and "Target" headers, because each option binds to its
        // target index.
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Staff EKW").setTargets(6).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Target EKW").setTargets(5).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Bonus EKW").setTargets(7).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
        getOptions().getColumns().add(new DataTableColumnOptions(getOptions(), "Bonus").setTargets(8).setSearchPanes(new DataTablesSearchPanesOptions(getOptions()).setShow(false)));
    }


    /**
     * Defines if the class should be rendered as a table, or a potential other form
     */
    @Override
    public boolean renderTable()
    {
        // Returns true, while BarcodeBonusTable returns false.
        return true;
    }

    @Override
    public void init()
    {
        // Rows are coloured as in BarcodeBonusTable: staffNumber -10111 gets the danger style,
        // otherwise positive bonus cents get the success style. Column 4 shows staffScannedCount
        // with two decimals. Column 6 divides staffScannedEkwEquivalent by 4.5, so 45 renders as
        // 10.00. The last cell turns 250 cents into R2.50.
        addDataRow("staffResult")
                                 .addStyle("vertical-align","baseline")
                                 .addClass("{{+staffResult.staffNumber == -10111 ? 'bg-soft-danger text-light' : +staffResult.staffScannedBonusCents >0 ? 'bg-soft-success' : ''}}")
                                 .add(new UWETablePrimaryCell("{{staffResult.stationNumber | number : '3.0'}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.staffNumber}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.staffLastName}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.staffFirstName}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.staffScannedCount | number : '2.2'}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.targetEKW}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.staffScannedEkwEquivalent / 4.5 | number : '2.2'}}"))
                                 .add(new UWETablePrimaryCell("{{staffResult.staffScannedBonusEKW | number : '2.2'}}"))
                                 .add(new UWETablePrimaryCell("R{{staffResult.staffScannedBonusCents / 100 | number : '1.2'}}"))
        ;
        // The base init runs after the row template is added, so the row exists when it runs.
        super.init();
    }

}
