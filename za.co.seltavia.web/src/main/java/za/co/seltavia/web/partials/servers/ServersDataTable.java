/*
 * Builds the servers table component with six header cells, six column registrations and one
 * template row, which is repeated for each entry in servers.server from the data that
 * ServersListProvider supplies. Each row shows the server number, status, com port and com port
 * status, then a grader count that links to /graders, then start, stop, configure and delete
 * action icons. Each action icon copies the server's id, com port and number onto its element as
 * attributes. All four icons are hidden when serverNumber is 0.
 */
package za.co.seltavia.web.partials.servers;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.TableHeaderGroup;
import com.jwebmp.core.base.html.TableRow;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.components.defaults.UWEActionTableCell;
import za.co.seltavia.web.app.components.defaults.UWERouterLink;
import za.co.seltavia.web.app.components.defaults.UWERow;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableCell;
import za.co.seltavia.web.app.components.defaults.UWETableCellActionIcon;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeInfo;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeLabelInfo;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeNextScreen;

@NgComponent("servers-data-table")
@NgComponentReference(AppProvider.class)
public class ServersDataTable extends UWETable<ServersDataTable>
{
	public ServersDataTable()
	{
		// The six header cells follow the same order as the six addColumn calls and the six cells
		// of the body row below, so the three lists must change together.
		super("serversListTable",
				new TableHeaderGroup().add(new TableRow()
												   .add(new UWETableHeaderCell("Server"))
												   .add(new UWETableHeaderCell("Status"))
												   .add(new UWETableHeaderCell("Port"))
												   .add(new UWETableHeaderCell("Com Status"))
												   .add(new UWETableHeaderCell("Graders"))
												   .add(new UWETableHeaderCell("Actions"))),
				new ServersListProvider());
		setResponsive(true);
		setGroupFilters(true);
		// Only the name column is registered with true as its second argument.
		addColumn("name", true);
		addColumn("status", false);
		addColumn("comport", false);
		addColumn("comstatus", false);
		addColumn("graders", false);
		addColumn("Actions", false);

		// *ngFor repeats this row once for each server, and each binding inside reads a field of
		// that server, for example server.connection.comPort for the Port cell.
		getBodyGroup().add(new UWERow().addAttribute("*ngFor", "let server of servers.server")
						.add(new UWETablePrimaryCell("Server {{server.serverNumber}}"))
						.add(new UWETableCell().add(new UWEBadgeLabelInfo("{{server.status}}")))
						.add(new UWETableCell(new UWEBadgeInfo("{{server.connection.comPort}}")))
						.add(new UWETableCell(new UWEBadgeLabelInfo("{{server.connection.comPortStatus}}")))
						.add(new UWETableCell(new UWERouterLink("/graders")
													  .add(new UWEBadgeNextScreen("{{server.graderCount}}")
																   .addAttribute("[attr.serverid]", "server.id")
																   .addAttribute("[attr.servernumber]", "server.serverNumber")
																   .addAttribute("[attr.comport]", "server.connection.comPort"))))
						.add(new UWEActionTableCell().add(new Link()
																  .add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.play, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid), "Start this server")
																			   .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Success)
																			   .setName("startServerButton")
																			   .addEvent(new StartServerClickEvent())
																			   .addAttribute("[attr.serverid]", "server.id")
																			   .addAttribute("[attr.comport]", "server.connection.comPort")
																			   .addAttribute("[attr.servernumber]", "server.serverNumber")
																			   .addAttribute("*ngIf", "server.serverNumber != 0")))
																.add(new Link()
																		     .add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.stop, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid), "Stop this server")
																						  .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger)
																						  .addEvent(new StopServerClickEvent())
																						  .setName("stopServerButton")
																						  .addAttribute("[attr.serverid]", "server.id")
																						  .addAttribute("[attr.comport]", "server.connection.comPort")
																						  .addAttribute("[attr.servernumber]", "server.serverNumber")
																						  .addAttribute("*ngIf", "server.serverNumber != 0")))
																.add(new Link().add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.clock_desk, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid), "Configure server timings")
																						    .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Primary)
																						    .addAttribute("[attr.serverid]", "server.id")
																						    .setName("configureServerButton")
																						    .addAttribute("[routerLink]", "'properties/'")
																						    .addAttribute("[queryParams]", "{serverId:server.id,comPort:server.connection.comPort}")
																						    .addAttribute("[attr.comport]", "server.connection.comPort")
																						    .addAttribute("[attr.servernumber]", "server.serverNumber")
																						    .addAttribute("*ngIf", "server.serverNumber != 0")))
																.add(new Link()
																		     .add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.trash, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid), "Delete this server")
																						  .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger)
																						  .setName("deleteServerButton")
																						  .addEvent(new DeleteServerClickEvent())
																						  .addAttribute("[attr.serverid]", "server.id")
																						  .addAttribute("[attr.comport]", "server.connection.comPort")
																						  .addAttribute("[attr.servernumber]", "server.serverNumber")
																						  .addAttribute("*ngIf", "server.serverNumber != 0")))));
	}
}
