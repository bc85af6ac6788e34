/*
 * Builds the staff list table as an Angular component. The constructor hands UWETable a fixed
 * header row and a StaffListProvider, turns on responsive layout and grouped filters, registers
 * one column definition per header cell, and then describes a single templated data row whose
 * cells bind to a `staff` object. Each row ends in an actions cell with four icon buttons for
 * edit, set missing, reset and delete. Every button carries the row's id, its staff number and the
 * app's farm id as DOM attributes, and fires its own event class. Header cells, column definitions
 * and row cells are listed in the same order, seven of each, so a change to one list needs
 * matching changes to the other two.
 */
package za.co.seltavia.web.partials.staff;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.core.base.html.TableHeaderGroup;
import com.jwebmp.core.base.html.TableRow;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.components.defaults.UWEActionTableCell;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableCell;
import za.co.seltavia.web.app.components.defaults.UWETableCellActionIcon;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderRenderTableCell;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeInfo;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeLabelInfo;
import za.co.seltavia.web.partials.staff.events.DeleteStaffEvent;
import za.co.seltavia.web.partials.staff.events.EditStaffEvent;
import za.co.seltavia.web.partials.staff.events.SetMissingStaffEvent;
import za.co.seltavia.web.partials.staff.events.StaffResetChecksumEvent;

/**
 * Registers the component under the staff-table selector and references AppProvider, whose
 * `app.farmId` the action bindings below read.
 */
@NgComponent("staff-table")
@NgComponentReference(AppProvider.class)
public class StaffTable
        extends UWETable<StaffTable>
{
    /**
     * All configuration happens in the constructor. The class holds no fields, so the header, the
     * columns and the row template are fixed once it returns.
     */
    public StaffTable()
    {
        // The header row has seven cells: six plain UWETableHeaderCell titles and a final
        // UWETableHeaderRenderTableCell for Actions. "Required" sits over the cell showing
        // staff.missingGraders and "Tag Number" over staff.rfid, so the titles do not echo the
        // bound field names.
        super("staffTable", new TableHeaderGroup()
                .add(new TableRow()
                        .add(new UWETableHeaderCell("Staff"))
                        .add(new UWETableHeaderCell("Last Name"))
                        .add(new UWETableHeaderCell("First Name"))
                        .add(new UWETableHeaderCell("Required"))
                        .add(new UWETableHeaderCell("Tag Number"))
                        .add(new UWETableHeaderCell("Starting Station"))
                        .add(new UWETableHeaderRenderTableCell("Actions"))
                ), new StaffListProvider());
        setResponsive(true);
        setGroupFilters(true);
        // Search panes are configured through the options object rather than a setter on the
        // table. A column count of 3 lays the panes out three to a row.
        getOptions().getSearchPanes()
                .setColumnCount(3);

        // Column definitions are keyed by name and follow the same order as the header cells above
        // and the row cells below. Of the seven, only tagnumber and actions pass false as the
        // second argument.
        addColumn("id", true, 2);
        addColumn("lastname", true, 1);
        addColumn("firstname", true, 1);
        // Several keys differ from the fields their cells bind: id shows staffID, required shows
        // missingGraders and tagnumber shows rfid.
        addColumn("required", true, 2);
        addColumn("tagnumber", false, 3);
        addColumn("startingstation", true, 3);
        addColumn("actions", false, 1);

        // The row is named "staff", the same prefix every interpolation and binding in it reads
        // from, so renaming one means renaming the other. The first three cells show staffID,
        // lastName and firstName as primary text, and the next three wrap their values in badges.
        // A span whose *ngIf tests the staffID hides all four action buttons for the row whose
        // staffID equals -10111. Only the edit button navigates: it routes to 'create/' with
        // staffId and staffNumber as query parameters. Only delete sets [confirm] together with a
        // confirmMessage.
        addDataRow("staff")
                .addStyle("vertical-align", "baseline")
                .add(new UWETablePrimaryCell("{{staff.staffID}}"))
                .add(new UWETablePrimaryCell("{{staff.lastName}}"))
                .add(new UWETablePrimaryCell("{{staff.firstName}}"))
                .add(new UWETableCell()
                        .add(new UWEBadgeInfo("{{staff.missingGraders}}")))
                .add(new UWETableCell()
                        .add(new UWEBadgeLabelInfo("{{staff.rfid}}")))
                .add(new UWETableCell()
                        .add(new UWEBadgeInfo("{{staff.startingStationNumber}}")))
                .add(new UWEActionTableCell()
                        .add(
                                new Span()
                                        .addAttribute("*ngIf", "staff.staffID != -10111")
                                        .add(new Link()
                                                .add(
                                                        new UWETableCellActionIcon(
                                                                FontAwesome.icon(FontAwesome5ProIcons.edit, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
                                                                        .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Primary)
                                                                        .addEvent(new EditStaffEvent())
                                                                        .addAttribute("[attr.staffid]", "staff.id")
                                                                        .addAttribute("[attr.staffNumber]", "staff.staffID")
                                                                        .addAttribute("[routerLink]", "'create/'")
                                                                        .addAttribute("[queryParams]", "{staffId:staff.id,staffNumber:staff.staffID}")
                                                                        .addAttribute("[attr.farmid]", "app.farmId"),
                                                                "Edit this staff member")
                                                )
                                        )
                                        .add(new Link()
                                                .add(
                                                        new UWETableCellActionIcon(
                                                                FontAwesome.icon(FontAwesome5ProIcons.router, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
                                                                        .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Success)
                                                                        .addEvent(new SetMissingStaffEvent())
                                                                        .addAttribute("[attr.staffid]", "staff.id")
                                                                        .addAttribute("[attr.staffNumber]", "staff.staffID")
                                                                        .addAttribute("[attr.farmid]", "app.farmId"),
                                                                "Set this staff member to all the missing stations on the staff")
                                                )
                                        )
                                        .add(new Link()
                                                .add(
                                                        new UWETableCellActionIcon(
                                                                FontAwesome.icon(FontAwesome5ProIcons.sync, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
                                                                        .addEvent(new StaffResetChecksumEvent())
                                                                        .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Warning)
                                                                        .addAttribute("[attr.staffid]", "staff.id")
                                                                        .addAttribute("[attr.staffNumber]", "staff.staffID")
                                                                        .addAttribute("[attr.farmid]", "app.farmId"),
                                                                "Reset staff required to 0")
                                                )
                                        )
                                        .add(new Link()
                                                .add(
                                                        new UWETableCellActionIcon(
                                                                FontAwesome.icon(FontAwesome5ProIcons.circle_trash, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
                                                                        .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger)
                                                                        .addEvent(new DeleteStaffEvent())
                                                                        .addAttribute("[attr.staffid]", "staff.id")
                                                                        .addAttribute("[attr.staffNumber]", "staff.staffID")
                                                                        .addAttribute("[confirm]", "true")
                                                                        .addAttribute("confirmMessage", "Deleting a staff member only disables their usage of the system. Please do not reassign Staff ID's. Staff member results and details will still be visible on historical sessions. To re-enable a staff upload an excel sheet with the staff members details. Are you sure you want to continue?They will will still be visible on historical reports. Are you sure you would like to continue?")
                                                                        .addAttribute("[attr.farmid]", "app.farmId"),
                                                                "Delete this staff member")
                                                )
                                        )
                        )
                )
        ;
    }
}
