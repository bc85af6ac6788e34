/*
 * Builds the scanners table: a Port, Status and Actions header, then one body row for each entry
 * of scanners.scanner from ScannersListProvider. Each row shows the scanner's comPort and
 * comPortStatus as badges and holds start, stop and delete icons. Each icon carries the row's
 * comPort as a comport attribute, which DeleteScannerClickEvent reads from the call.
 */
package za.co.seltavia.web.partials.scanners;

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
import za.co.seltavia.web.app.components.defaults.UWERow;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableCell;
import za.co.seltavia.web.app.components.defaults.UWETableCellActionIcon;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeInfo;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeLabelInfo;

@NgComponent("scanners-data-table")
@NgComponentReference(AppProvider.class)
public class ScannersDataTable
		extends UWETable<ScannersDataTable>
{
	public ScannersDataTable()
	{
		// Passes the table id, the header group and the provider to the superclass; the provider
		// gives the template its scanners.scanner array.
		super("scannersListTable",
				new TableHeaderGroup()
						.add(new TableRow()
								     .add(new UWETableHeaderCell("Port"))
								     .add(new UWETableHeaderCell("Status"))
								     .add(new UWETableHeaderCell("Actions"))),new ScannersListProvider());
		setResponsive(true);
		setGroupFilters(true);

		// One column per header cell, in the same order as the header, each registered with false.
		addColumn("comport", false);
		addColumn("status", false);
		addColumn("Actions", false);


		// ngFor repeats this row once per scanner, so an empty array leaves only the header.
		// [attr.comport] is a binding, so each action icon carries its own row's scanner.comPort.
		// Start uses a success outline, while stop and delete use danger outlines.
		getBodyGroup()
				.add(new UWERow()
						     .addAttribute("*ngFor", "let scanner of scanners.scanner")
				             .add(new UWETableCell(new UWEBadgeInfo("{{scanner.comPort}}")))
				             .add(new UWETableCell().add(new UWEBadgeLabelInfo("{{scanner.comPortStatus}}")))
				             .add(new UWEActionTableCell()
						                  .add(new Link().add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.play, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid), "Start this scanner")
								                                      .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Success)
								                                      .addEvent(new StartScannerClickEvent())
								                                      .addAttribute("[attr.comport]", "scanner.comPort")))
						                  .add(new Link().add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.stop, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid), "Stop this scanner")
								                                      .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger)
								                                      .addEvent(new StopScannerClickEvent())
								                                      .addAttribute("[attr.comport]", "scanner.comPort")))
						                  .add(new Link().add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.trash, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid), "Delete this scanner")
								                                      .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger)
								                                      .addEvent(new DeleteScannerClickEvent())
								                                      .addAttribute("[attr.comport]", "scanner.comPort")))));

	}
}
