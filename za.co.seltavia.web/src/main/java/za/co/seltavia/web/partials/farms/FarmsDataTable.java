/*
 * Builds the farms table as an Angular component whose rows are generated in the browser from the
 * list exposed by FarmsListProvider. The header group and the addColumn calls each declare six
 * columns in the same order, and the body is one template row repeated per farm. Each row links
 * its shed, instruction, material and staff counts to their screens and highlights the farm
 * flagged as system. Its action cell offers either a select-as-system button wired to
 * SetSystemFarmEvent or, on the system farm only, an upload link.
 */
package za.co.seltavia.web.partials.farms;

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
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeNextScreen;

/**
 * FarmsScreen adds this table directly, and farms-data-table is the selector it renders under.
 */
@NgComponent("farms-data-table")
@NgComponentReference(AppProvider.class)
public class FarmsDataTable
		extends UWETable<FarmsDataTable>
{
	/**
	 * Creates the farms data table and the required data provider
	 */
	@SuppressWarnings("UnusedAssignment")
	public FarmsDataTable()
	{
		// The header cells must stay in step with the addColumn calls and the body cells below:
		// six headers, six columns and six cells per row. FarmsListProvider is passed as the data
		// provider, and that is what puts allFarms in scope for the row template.
		super("formsListTable", new TableHeaderGroup()
				                        .add(new TableRow()
						                             .add(new UWETableHeaderCell("Farm Name"))
						                             .add(new UWETableHeaderCell("Sheds"))
						                             .add(new UWETableHeaderCell("Instructions"))
						                             .add(new UWETableHeaderCell("Materials"))
						                             .add(new UWETableHeaderCell("Staff"))
						                             .add(new UWETableHeaderCell("Actions"))
				                        )
				, new FarmsListProvider());
		setResponsive(true);
		setGroupFilters(true);
		// Only the name column is passed true; the five others, including the count and action
		// columns, are passed false.
		addColumn("name", true);
		addColumn("Sheds", false);
		addColumn("Instructions", false);
		addColumn("Materials", false);
		addColumn("Staff", false);
		addColumn("Actions", false);

		// One row template is repeated by *ngFor over allFarms.farms, where allFarms and farms are
		// the referenceName and variableName declared on FarmsListProvider. A farm whose system
		// flag is true gets the bg-soft-success background. The two *ngIf conditions in the action
		// cell are opposites, so each row shows exactly one action: the select button when
		// farm.system is false, the upload link when it is true. The select button binds farm.id
		// to the farmid attribute, which SetSystemFarmEvent reads back from the call attributes
		// and parses as a UUID.
		getBodyGroup().add(new UWERow()
				                   .addAttribute("*ngFor", "let farm of allFarms.farms")
				                   .addAttribute("[ngClass]", "{'bg-soft-success' : farm.system}")
				                   .add(new UWETablePrimaryCell("{{farm.name}}"))
				                   .add(new UWETableCell(new UWERouterLink("/packingsheds")
						                                         .add(new UWEBadgeNextScreen("{{farm.shedCount}}")
								                                              .setName("shedCount"))))
				                   .add(new UWETableCell(new UWERouterLink("/instructions")
						                                         .add(new UWEBadgeNextScreen("{{farm.instructionsCount}}")
								                                              .setName("instructionsCount"))))
				                   .add(new UWETableCell(new UWERouterLink("/materials")
						                                         .add(new UWEBadgeNextScreen("{{farm.materialsCount}}")
								                                              .setName("materialsCount"))))
				                   .add(new UWETableCell(new UWERouterLink("/staff")
						                                         .add(new UWEBadgeNextScreen("{{farm.staffCount}}")
								                                              .setName("staffCount"))))
				                   .add(new UWEActionTableCell()
						                        .add(new Link()
								                             .add(new UWETableCellActionIcon(FontAwesome
								                                                                     .icon(FontAwesome5ProIcons.space_station_moon_construction, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid),
								                                                             "Select this farm for the system")
										                             .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger)
										                             .addEvent(new SetSystemFarmEvent())
										                             .addAttribute("[attr.farmid]", "farm.id")
										                             .addAttribute("*ngIf", "!farm.system"))
						                        )
						                        .add(new Link()
								                             .add(new UWETableCellActionIcon(FontAwesome
								                                                                     .icon(FontAwesome5ProIcons.arrow_up_from_bracket, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid),
								                                                             "Upload a V5 farm import file")
										                             .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger)
										                             .addAttribute("[routerLink]", "'upload/'")
								                                         .addAttribute("*ngIf", "farm.system")

								                             )
						                        )
				                   ));
	}
}
