/*
 * Table component listing the packing sheds of a farm, one row per entry in allSheds.sheds. The
 * allSheds reference and its sheds array come from PackingShedsListProvider. The list service is
 * declared with fetchOnCreate false, and the after-view-init hook calls checkData on allSheds
 * instead. Server and scanner counts link to their screens, carrying the farm and shed ids as
 * route parameters.
 */
package za.co.seltavia.web.partials.packingsheds;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.html.TableHeaderGroup;
import com.jwebmp.core.base.html.TableRow;

import java.util.Map;

import za.co.seltavia.web.app.components.defaults.UWEActionTableCell;
import za.co.seltavia.web.app.components.defaults.UWERouterLink;
import za.co.seltavia.web.app.components.defaults.UWERow;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableCell;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeInfo;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeLabelInfo;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeNextScreen;

@NgComponent(value = "packing-sheds-data-table", providedIn = "any")
@NgInput("farmId")
@NgComponentReference(PackingShedsListProvider.class)
@NgAfterViewInit("this.allSheds.checkData();")
public class PackingShedsDataTable extends UWETable<PackingShedsDataTable>
{
    public PackingShedsDataTable()
    {
        // Seven header labels are listed in the same order as the seven cells of the body row:
        // name, sessions, servers, scanners, monitors, printer and actions. Reordering one side
        // without the other misaligns the columns.
        super("packingShedsListTable", new TableHeaderGroup().add(new TableRow().add(new UWETableHeaderCell("Packing Shed Name"))
                                                                               .add(new UWETableHeaderCell("Sessions"))
                                                                               .add(new UWETableHeaderCell("Servers"))
                                                                               .add(new UWETableHeaderCell("Scanners"))
                                                                               .add(new UWETableHeaderCell("Monitors"))
                                                                               .add(new UWETableHeaderCell("Printer Name"))
                                                                               .add(new UWETableHeaderCell("Actions"))
        ), new PackingShedsListProvider());
        setResponsive(true);
        setGroupFilters(true);
        // The seven column keys follow the header order. Only name and sessions pass true as the
        // second argument.
        addColumn("name", true);
        addColumn("sessions", true);
        addColumn("servers", false);
        addColumn("scanners", false);
        addColumn("monitors", false);
        addColumn("printer", false);
        addColumn("Actions", false);
        // The *ngIf on allSheds.sheds[0] hides the whole body while the list is empty or not yet
        // loaded. The *ngFor repeats the row once per shed. In the server and scanner links, the
        // map values "farmId" and "packingShed.id" are template expressions that resolve to the
        // component's farmId input and the current shed's id. The monitor and printer links pass
        // an empty map, so they open /monitors and /barcodes with no shed context.
        getBodyGroup().addAttribute("*ngIf", "allSheds.sheds[0]")
                      .add(new UWERow().addAttribute("*ngFor", "let packingShed of allSheds.sheds")
                                       .add(new UWETablePrimaryCell(new UWEBadgeLabelInfo("{{packingShed.name}}")))
                                       .add(new UWETablePrimaryCell(new UWEBadgeInfo("{{packingShed.sessionsCount}}")))
                                       .add(new UWETableCell(new UWERouterLink("/servers", Map.of("farmId", "farmId", "packingShedId", "packingShed.id"),
                                                                               null)
                                                                     .add(new UWEBadgeNextScreen("{{packingShed.serverCount}}").setName("serverCount"))
                                       ))
                                       .add(new UWETableCell(new UWERouterLink("/scanners", Map.of("farmId", "farmId", "packingShedId", "packingShed.id"),
                                                                               null)
                                                                     .add(new UWEBadgeNextScreen("{{packingShed.scannerCount}}").setName("scannerCount"))
                                       ))
                                       .add(new UWETableCell(new UWERouterLink("/monitors",
                                                                               Map.of(),
                                                                               null)
                                                                     .add(new UWEBadgeLabelInfo("{{packingShed.monitorCount}}").setName("monitorCount"))
                                       ))
                                       .add(new UWETableCell(new UWERouterLink("/barcodes",
                                                                               Map.of(),
                                                                               null)
                                                                     .add(new UWEBadgeLabelInfo("{{packingShed.printerName}}").setName("printerName"))
                                       ))
                                       .add(new UWEActionTableCell())
                      );
    }
}
