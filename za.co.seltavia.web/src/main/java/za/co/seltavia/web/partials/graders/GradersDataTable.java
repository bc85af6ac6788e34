/*
 * Builds the server-side definition of the graders table: a header of eight labelled cells, eight
 * column settings and one data-row template whose Angular bindings read a loop variable named
 * grader. The constructor hands GradersListProvider to the base table, and that provider names
 * GradersListDataService as the data source, grader as the row variable and graders as the
 * collection. Each row shows the station, enabled state, status, filter, display mode, waste and
 * ratio. It ends with action icons that either route to child pages with the grader's id and
 * number in the query string or fire enable and disable events.
 */
package za.co.seltavia.web.partials.graders;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.Paragraph;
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
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeLabelInfo;
import za.co.seltavia.web.partials.graders.operations.DisableGraderEvent;
import za.co.seltavia.web.partials.graders.operations.EnableGraderEvent;

/**
 * Angular component with selector graders-data-table; GradersScreen embeds one instance inside a
 * plain div, between the selection bar and the router outlet.
 */
@NgComponent("graders-data-table")
@NgComponentReference(AppProvider.class)
public class GradersDataTable
		extends UWETable<GradersDataTable>
{
	/**
	 * Answers the base table's renderTable hook with false; the constructor still builds the
	 * header, columns and row template, and UWETable decides what false changes in their output.
	 */
	@Override
	public boolean renderTable()
	{
		return false;
	}

	/**
	 * Initializes the grid header and the sub grid components
	 */
	public GradersDataTable()
	{
		// The header row holds eight cells in display order, and only the last, Actions, uses the
		// header cell type meant for the action column. The id string, the header and the provider
		// go to UWETable together; the provider's variableName, grader, is the name every binding
		// in the data row below must use.
		super("gradaersListTable", new TableHeaderGroup()
				.add(new TableRow()
						     .add(new UWETableHeaderCell("Name"))
						     .add(new UWETableHeaderCell("Enabled"))
						     .add(new UWETableHeaderCell("Status"))
						     .add(new UWETableHeaderCell("Filter"))
						     .add(new UWETableHeaderCell("Display Mode"))
						     .add(new UWETableHeaderCell("Waste"))
						     .add(new UWETableHeaderCell("Ratio"))
						     .add(new UWETableHeaderRenderTableCell("Actions"))

				), new GradersListProvider());
		setResponsive(true);
		this.setGroupFilters(true);

		// There is one addColumn call per header cell, in the same order as the header cells and
		// the data-row cells, eight in each list. Only Name, enabled and status pass true as the
		// second argument. Adding or removing a column means editing all three lists together so
		// the positions still line up.
		addColumn("Name", true, 1);
		addColumn("enabled", true, 2);
		addColumn("status", true, 1);
		addColumn("filter", false, 5);
		addColumn("display", false, 5);
		addColumn("waste", false, 5);
		addColumn("ratio", false, 4);
		addColumn("Actions", false, 3);
		// Disabled graders get the bg-soft-danger row class and a red Disabled badge, enabled ones
		// a green Enabled badge. With the '3.0' pipe a stationNumber of 7 shows as Station 007;
		// with '1.2' a successRate of 0.5 shows as 0.50 and 0.12345 as 0.123. Routing icons link
		// relatively to configure/, weights/, filter/, waste/ or display/, with query parameters
		// built from grader.id and grader.graderNumber. The wifi_slash and wifi icons carry
		// opposite *ngIf conditions, so each row shows exactly one of them, each with graderid and
		// gradernumber as DOM attributes.
		this.addDataRow("grader")
		    .addStyle("vertical-align", "baseline")
		    .addAttribute("[ngClass]", "{'bg-soft-danger':!grader.enabled}")
		    .add(new UWETablePrimaryCell("Station {{grader.stationNumber | number : '3.0'}}"))
		    .add(new UWETableCell()
				         .add(new UWEBadgeLabelInfo("{{grader.enabled ? 'Enabled' : 'Disabled'}}")
						              .addAttribute("[ngClass]", "{'bg-danger':!grader.enabled," +
								                             "'bg-success' : grader.enabled}")))
		    .add(new UWETableCell()
				         .add(new UWEBadgeLabelInfo("{{grader.status}}")))
		    .add(new UWETableCell(new Paragraph().setText("{{grader.filter}}")))
		    .add(new UWETableCell(new Paragraph().setText("{{grader.statsDisplayMode}}")))
		    .add(new UWETableCell(new Paragraph().setText("{{grader.wasteTare}}")))
		    .add(new UWETableCell(new Paragraph().setText("{{grader.successRate | number : '1.2'}}")))
		    .add(new UWEActionTableCell().add(
				    new Link()
						    .add(new UWETableCellActionIcon(
								    FontAwesome.icon(FontAwesome5ProIcons.screwdriver_wrench, FontAwesomeSizes.$2x,
								                     FontAwesomeStyles.Solid)
									    .addAttribute("[attr.graderid]", "grader.id")
									    .addAttribute("[routerLink]", "['configure/']")
									    .addAttribute("[queryParams]",
									                  "{graderId:grader.id,graderNumber:grader.graderNumber}")
									    .addAttribute("[attr.gradernumber]", "grader.graderNumber")
									    .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Success), "Configure this station")))
		    .add(
				    new Link()
						    .add(new UWETableCellActionIcon(
								    FontAwesome.icon(FontAwesome5ProIcons.scale_unbalanced, FontAwesomeSizes.$2x,
								                     FontAwesomeStyles.Solid)
									    .addAttribute("[attr.graderid]", "grader.id")
									    .addAttribute("[routerLink]", "['weights/']")
									    .addAttribute("[queryParams]", "{graderId:grader.id}")
									    .addAttribute("[queryParams]",
									                  "{graderId:grader.id,graderNumber:grader.graderNumber}")
									    .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Warning), "Configure the weights")))
		    .add(
				    new Link()
						    .add(new UWETableCellActionIcon(
								    FontAwesome.icon(FontAwesome5ProIcons.filter, FontAwesomeSizes.$2x,
								                     FontAwesomeStyles.Solid)
									    .addAttribute("[attr.graderid]", "grader.id")
									    .addAttribute("[routerLink]", "['filter/']")
									    .addAttribute("[queryParams]", "{graderId:grader.id}")
									    .addAttribute("[queryParams]",
									                  "{graderId:grader.id,graderNumber:grader.graderNumber}")
									    .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Warning), "Set the filter")))
		    .add(
				    new Link()
						    .add(new UWETableCellActionIcon(
								    FontAwesome.icon(FontAwesome5ProIcons.dumpster_fire, FontAwesomeSizes.$2x,
								                     FontAwesomeStyles.Solid)
									    .addAttribute("[attr.graderid]", "grader.id")
									    .addAttribute("[routerLink]", "['waste/']")
									    .addAttribute("[queryParams]", "{graderId:grader.id}")
									    .addAttribute("[queryParams]",
									                  "{graderId:grader.id,graderNumber:grader.graderNumber}")
									    .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger), "Set the waste")))
		    .add(
				    new Link()
						    .add(new UWETableCellActionIcon(
								    FontAwesome.icon(FontAwesome5ProIcons.display_code, FontAwesomeSizes.$2x,
								                     FontAwesomeStyles.Solid)
									    .addAttribute("[attr.graderid]", "grader.id")
									    .addAttribute("[routerLink]", "['display/']")
									    .addAttribute("[queryParams]",
									                  "{graderId:grader.id,graderNumber:grader.graderNumber}")
									    .addAttribute("[attr.gradernumber]", "grader.graderNumber")
									    .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger), "Set the display")))
		    .add(
				    new Link()
						    .add(new UWETableCellActionIcon(
								    FontAwesome.icon(FontAwesome5ProIcons.wifi_slash, FontAwesomeSizes.$2x,
								                     FontAwesomeStyles.Solid)
									    .addAttribute("*ngIf", "grader.enabled")
									    .addAttribute("[attr.graderid]", "grader.id")
									    .addAttribute("[attr.gradernumber]", "grader.graderNumber")
									    .addEvent(new DisableGraderEvent())
									    .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger), "Disable this grader")))
		    .add(
				    new Link()
						    .add(new UWETableCellActionIcon(
								    FontAwesome.icon(FontAwesome5ProIcons.wifi, FontAwesomeSizes.$2x,
								                     FontAwesomeStyles.Solid)
									    .addAttribute("*ngIf", "!grader.enabled")
									    .addAttribute("[attr.graderid]", "grader.id")
									    .addAttribute("[attr.gradernumber]", "grader.graderNumber")
									    .addEvent(new EnableGraderEvent())
									    .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Success), "Enable this grader"))))
		;
	}

}
