/*
 * Builds the Angular data table of a session's lines. SessionLinesListProvider supplies the array
 * `lines`, and each row iterates one `line`. A row shows the name, the station numbers as badges
 * and the pack instruction names as labels. It also has three actions: upload the line's packing
 * group to its stations and route to /sessions/tasks, open the packing page for the line, or
 * delete the line. Three TypeScript methods added to the generated component decide when upload
 * and delete are disabled, and store values before navigating with the injected Router.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethods;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.TableHeaderGroup;
import com.jwebmp.core.base.html.TableRow;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.UWEAppBoot;
import za.co.seltavia.web.app.components.defaults.UWERouterLink;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableCell;
import za.co.seltavia.web.app.components.defaults.UWETableCellActionIcon;
import za.co.seltavia.web.app.components.defaults.UWETableCellActionLink;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeInfo;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeLabelInfo;
import za.co.seltavia.web.partials.session.SessionMetaDataProvider;
import za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.SetAndUploadPackingGroupEvent;

/**
 * SessionLineListDataType is referenced because the TypeScript methods below use it as their
 * parameter type. lineCantDelete reads `this.sessionMetaData.session.status`.
 */
@NgComponentReferences({@NgComponentReference(UWEAppBoot.class),
                        @NgComponentReference(AppProvider.class),
                        @NgComponentReference(SessionMetaDataProvider.class),
                        @NgComponentReference(SessionLineListDataType.class)})
@NgConstructorParameters({@NgConstructorParameter("public uweApp : UWEAppBoot"), @NgConstructorParameter("private router: Router")})
@NgComponent(value = "session-lines-data-table", providedIn = "any")
@NgAfterViewInit(value = "this.lines.checkData();")
@NgMethods({@NgMethod("""
                              public lineCantUpload(line : SessionLineListDataType) : boolean | null
                              {
                                  if(!(line.instructions) || line.instructions.length == 0 || line.required == 0)
                                      return true;
                                  return null;
                              }
                              """),
            @NgMethod("""
                              public lineCantDelete(line : SessionLineListDataType) : boolean | null
                              {
                                  var out = this.sessionMetaData.session.status != 'PackingSessionPlanned';
                                  if(!out)
                                  {
                                      return null;
                                  }
                                  return out;
                              }"""),
            @NgMethod("""
                              public routeMe(location : string, tabData? : object, browserData? : object, skipLocationChange : boolean = true, )
                                  {
                                      if (tabData) {
                                          Object.entries(tabData).forEach(([key, value]) => sessionStorage.setItem(key, value))
                                      }
                                      if (browserData) {
                                          Object.entries(browserData).forEach(([key, value]) => localStorage.setItem(key, value))
                                      }
                                      this.router.navigateByUrl(location);
                                  }""")
           })
@NgImportReference(value = "Router", reference = "@angular/router")
public class SessionLineTable
        extends UWETable<SessionLineTable>
{
    public SessionLineTable()
    {
        // Four header cells, Name, Stations, Packing and Actions. Their 70px and 220px minimum
        // widths repeat those of the data cells below, so header and body line up.
        super("sessionsLinesTable", new TableHeaderGroup().add(new TableRow().add(new UWETableHeaderCell().add("Name")
                                                                                                         .addStyle("min-width", "70px"))
                                                                                  .add(new UWETableHeaderCell().add("Stations"))
                                                                                  .add(new UWETableHeaderCell().add("Packing"))
                                                                                  .add(new UWETableHeaderCell().addStyle("min-width", "220px").add("Actions"))),
                new SessionLinesListProvider());
        setResponsive(true);
        setGroupFilters(true);

        addColumn("name", true, 1);
        addColumn("stations", true, 2);
        addColumn("packing", true, 3);
        addColumn("packing", true, 3);
        addColumn("actions", true, 1);

        // Each row binds `line`, the provider's variable name. Station numbers go through `number
        // : '3.0'`, which pads to three integer digits, so 7 shows as 007. The upload link is
        // disabled by lineCantUpload and fires SetAndUploadPackingGroupEvent with the lineid and
        // farmid attributes. The packing icon calls routeMe, which stores lineId in sessionStorage
        // before opening /sessions/packing. The delete link is disabled by lineCantDelete and
        // fires DeleteSessionLineEvent with the same attributes.
        addDataRow("line").addStyle("vertical-align", "baseline")
                          .add(new UWETablePrimaryCell("{{line.name}}").addStyle("min-width", "70px"))
                          .add(new UWETableCell().add(new UWEBadgeInfo("{{station.stationNumber | number : '3.0'}}").addAttribute("*ngFor",
                                  "let station of line.stations")))
                          .add(new UWETableCell().add(new UWEBadgeLabelInfo("{{instruction.name}}").addClass("mx-1").addAttribute("*ngFor",
                                  "let instruction of line.instructions")))
                          .add(new UWETableCell().addStyle("min-width", "220px")
                                                 .add(UWERouterLink.configureComponent(new UWETableCellActionLink(FontAwesome.icon(FontAwesome5ProIcons.router,
                                                         FontAwesomeSizes.$2x,
                                                         FontAwesomeStyles.Solid),
                                                         "Set this packing group to all the station" +
                                                                 " on the line")
                                                         .setDisabledClause("lineCantUpload(line)")
                                                         .setAppliedClasses("btn-outline-success")
                                                         .addEvent(new SetAndUploadPackingGroupEvent())
                                                         .addAttribute("[attr.lineid]", "line.id")
                                                         .addAttribute("[attr.farmid]", "app.farmId"), "/sessions/tasks"))
                                                 .add(new Link().add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.boxes_stacked,
                                                         FontAwesomeSizes.$2x,
                                                         FontAwesomeStyles.Solid)
                                                         .addClass(BSButtonOptions.Btn,
                                                                 BSButtonOptions.Btn_Outline_Warning),
                                                         "Set this lines packing group"))
                                                                .addAttribute("(click)",
                                                                        "routeMe('/sessions/packing',{lineId:line.id})"))
                                                 .add(new UWETableCellActionLink(FontAwesome.icon(FontAwesome5ProIcons.circle_trash,
                                                         FontAwesomeSizes.$2x,
                                                         FontAwesomeStyles.Solid),
                                                             "Delete this line")
                                                         .setDisabledClause("lineCantDelete(line)")
                                                         .setAppliedClasses("btn-outline-danger")
                                                         .addEvent(new DeleteSessionLineEvent())
                                                         .addAttribute("[attr.lineid]", "line.id")
                                                         .addAttribute("[attr.farmid]", "app.farmId")));
    }
}
