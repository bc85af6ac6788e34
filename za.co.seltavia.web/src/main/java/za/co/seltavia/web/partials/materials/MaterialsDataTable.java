/*
 * Builds the materials table as an Angular component whose rows come from the shared materials
 * list provider. The constructor hands the parent table an id, a seven-cell header row and a new
 * provider. It then registers seven matching columns and one row template that repeats for each
 * material. Each row shows the name, image, checksum, file, size and required count, and marks
 * oversize rows. A row with a nonzero file gets action icons that raise server-side click events
 * carrying the material id and the app's farm id; a row whose file is 0 gets an empty action cell
 * instead.
 */
package za.co.seltavia.web.partials.materials;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.html.Image;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.Paragraph;
import com.jwebmp.core.base.html.TableHeaderGroup;
import com.jwebmp.core.base.html.TableRow;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.core.base.html.interfaces.children.TableRowChildren;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.components.defaults.UWEActionTableCell;
import za.co.seltavia.web.app.components.defaults.UWERouterLink;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableCell;
import za.co.seltavia.web.app.components.defaults.UWETableCellActionIcon;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderRenderTableCell;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeInfo;

/**
 * The two references bring in the list provider that feeds the rows and the app provider whose
 * farmId the action icons bind as app.farmId.
 */
@NgComponent(
        value = "materials-data-table",
        providedIn = "any")
@NgComponentReferences({ @NgComponentReference(MaterialsListProvider.class), @NgComponentReference(AppProvider.class) })
public class MaterialsDataTable extends UWETable<MaterialsDataTable>
{

	// Everything is fixed at construction time. Every per-row value below is an Angular binding
	// string that the browser evaluates for each material, so nothing here reads data on the
	// server.
	public MaterialsDataTable()
	{
		// The header order must stay aligned with the addColumn calls and with the cells added to
		// the data row: seven headers, seven columns, seven cells, left to right. The last header
		// uses the render variant of the header cell, pairing it with the actions cell that holds
		// icons rather than text. The provider instance passed here is the row source that
		// addDataRow iterates.
		super("materialsListTable",
		      new TableHeaderGroup().add(new TableRow().add(new UWETableHeaderCell("Material Name"))
		                                               .add(new UWETableHeaderCell("Image"))
		                                               .add(new UWETableHeaderCell("Checksum"))
		                                               .add(new UWETableHeaderCell("File"))
		                                               .add(new UWETableHeaderCell("Size"))
		                                               .add(new UWETableHeaderCell("Required"))
		                                               .add(new UWETableHeaderRenderTableCell("Actions"))),
		      new MaterialsListProvider()
		);


		// Both switches are applied on the parent table before any column is registered, so they
		// take effect for every column added below.
		setResponsive(true);
		setGroupFilters(true);
		// Seven columns are registered in the same order as the headers and row cells. The name
		// column is the only one passed true for the flag; the others pass false.
		addColumn("Name", true, 1);
		// Image column. Its cell loads assets/<imageId>.<extension> and falls back to jpg when
		// extension is empty or missing. For example, imageId 12 with no extension gives
		// assets/12.jpg, drawn at 75 by 75 pixels.
		addColumn("image", false, 1);
		// Checksum column; the cell prints material.checksum as plain paragraph text, with no
		// formatting.
		addColumn("chksum", false, 6);
		// File column. material.file is printed as text, and the value 0 also has two other
		// effects: it switches the row to the empty action cell and forces the required badge to
		// show 0.
		addColumn("file", false, 6);
		// Size column. It prints material.size, the same value that the row and three action links
		// test against 5998 to add the errored and disableClick classes.
		addColumn("size", false, 6);
		// Required column. It shows material.required in an info badge, except when material.file
		// equals 0, where the badge shows '0' whatever required holds. For example, file 0 with
		// required 3 shows 0.
		addColumn("required", false, 2);
		// Actions column. The row gets two candidate cells with opposite ngIf tests on
		// material.file, so only one renders. When file is not 0, the icon cell holds four links:
		// verify, send to required stations, reset required status and delete. Each raises its
		// click event with materialid and farmid attributes bound from material.id and app.farmId;
		// ResetGradersMaterialsChecksumsEvent reads materialid back from the call. The verify and
		// send links are also router links to /materials/tasks. When file is 0, an empty cell
		// stands in.
		addColumn("Actions", false, 3);


		// The name "material" becomes the per-row variable, matching the provider's variableName,
		// so every binding below reads fields of material. A row whose material.size is greater
		// than 5998 gets the errored class. The same test adds disableClick to the verify, send
		// and reset links. For example, size 6000 is flagged and 5998 is not. Vertical alignment
		// is set to baseline so that the 75-pixel image and the text cells line up within a row.
		addDataRow("material").addStyle("vertical-align", "baseline")
		                      .addAttribute("[class.errored]", "material.size > 5998")

		                      .add(new UWETablePrimaryCell("{{material.name}}"))
		                      .add(new UWETableCell((GlobalChildren)
				                                            new Image("assets/{{material.imageId}}.{{material.extension ? material.extension : 'jpg'}}")
						                                            .addAttribute("height", "75px")
						                                            .addAttribute("width", "75px")))
		                      .add(new UWETableCell(new Paragraph().setText("{{material.checksum}}")))
		                      .add(new UWETableCell(new Paragraph().setText("{{material.file}}")))
		                      .add(new UWETableCell(new Paragraph().setText("{{material.size}}")))
		                      .add(new UWETableCell(new UWEBadgeInfo("{{material.file == 0 ? '0' : material.required}}")))
		                      .add((TableRowChildren) new UWEActionTableCell().addAttribute("*ngIf", "material.file != 0")
		                                                                      .add(UWERouterLink.configureComponent(
				                                                                      new Link().add(
						                                                                      new UWETableCellActionIcon(
								                                                                      FontAwesome.icon(
										                                                                      FontAwesome5ProIcons.badge_check,
										                                                                      FontAwesomeSizes.$2x,
										                                                                      FontAwesomeStyles.Solid)
										                                                                      .addClass(
												                                                                      BSButtonOptions.Btn,
												                                                                      BSButtonOptions.Btn_Outline_Primary)
										                                                                      .addEvent(
												                                                                      new StartVerifyMaterialEvent())
										                                                                      .addAttribute(
												                                                                      "[attr.materialid]",
												                                                                      "material.id")
										                                                                      .addAttribute(
												                                                                      "[attr.farmid]",
												                                                                      "app.farmId"),
								                                                                      "Verify this material on stations"))
						                                                                      .addAttribute(
								                                                                      "[class.disableClick]",
								                                                                      "material.size > 5998"),
				                                                                      "/materials/tasks"))
		                                                                      .add(UWERouterLink.configureComponent(
				                                                                      new Link().add(
						                                                                      new UWETableCellActionIcon(
								                                                                      FontAwesome.icon(
										                                                                      FontAwesome5ProIcons.router,
										                                                                      FontAwesomeSizes.$2x,
										                                                                      FontAwesomeStyles.Solid)
										                                                                      .addEvent(
												                                                                      new SetAndUploadMaterialEvent())
										                                                                      .addAttribute(
												                                                                      "[attr.materialid]",
												                                                                      "material.id")
										                                                                      .addAttribute(
												                                                                      "[attr.farmid]",
												                                                                      "app.farmId")
										                                                                      .addClass(
												                                                                      BSButtonOptions.Btn,
												                                                                      BSButtonOptions.Btn_Outline_Success),
								                                                                      "Send this image to all required stations"))
						                                                                      .addAttribute(
								                                                                      "[class.disableClick]",
								                                                                      "material.size > 5998")

						                                                      ,
				                                                                      "/materials/tasks"))
		                                                                      .add(new Link().add(
				                                                                      new UWETableCellActionIcon(
						                                                                      FontAwesome.icon(
								                                                                      FontAwesome5ProIcons.rotate_exclamation,
								                                                                      FontAwesomeSizes.$2x,
								                                                                      FontAwesomeStyles.Solid)
								                                                                      .addEvent(
										                                                                      new ResetGradersMaterialsChecksumsEvent())
								                                                                      .addAttribute(
										                                                                      "[attr.materialid]",
										                                                                      "material.id")
								                                                                      .addAttribute(
										                                                                      "[attr.farmid]",
										                                                                      "app.farmId")
								                                                                      .addClass(
										                                                                      BSButtonOptions.Btn,
										                                                                      BSButtonOptions.Btn_Outline_Warning),
						                                                                      "Reset all the stations required status"))
						                                                              .addAttribute(
								                                                              "[class.disableClick]",
								                                                              "material.size > 5998"))
		                                                                      .add((GlobalChildren) new Link().add(
				                                                                                                      new UWETableCellActionIcon(
						                                                                                                      FontAwesome.icon(
								                                                                                                      FontAwesome5ProIcons.circle_trash,
								                                                                                                      FontAwesomeSizes.$2x,
								                                                                                                      FontAwesomeStyles.Solid)
								                                                                                                      .addClass(
										                                                                                                      BSButtonOptions.Btn,
										                                                                                                      BSButtonOptions.Btn_Outline_Danger),
						                                                                                                      "Delete this Material")
						                                                                                                      .addEvent(
								                                                                                                      new DeleteMaterialEvent())
						                                                                                      .addAttribute(
								                                                                                      "[attr.materialid]",
								                                                                                      "material.id")
						                                                                                      .addAttribute(
								                                                                                      "[attr.farmid]",
								                                                                                      "app.farmId")))

		                      ).add((TableRowChildren) new UWEActionTableCell().addAttribute("*ngIf", "material.file == 0"));

	}

}
