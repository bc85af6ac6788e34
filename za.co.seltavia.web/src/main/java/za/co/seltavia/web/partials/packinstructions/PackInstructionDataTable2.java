/*
 * Builds the server-side definition of an Angular table that lists pack instructions. It sets a
 * nine-cell header, registers column settings, and defines one templated data row that repeats
 * over the items from PackInstructionsListProvider. The row's cells are Angular interpolation and
 * binding strings, evaluated in the browser against the loop variable packInstruction and the
 * page's app.farmId. Header cells, addColumn calls and row cells are written in the same order, so
 * adding or moving a column needs matching edits in all three places. The last column holds action
 * icons. Two of them navigate by router link and three fire server events, and each carries the
 * row's id and the farm id as attributes.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.html.Image;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.TableHeaderGroup;
import com.jwebmp.core.base.html.TableRow;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.app.components.defaults.UWEActionTableCell;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableCell;
import za.co.seltavia.web.app.components.defaults.UWETableCellActionIcon;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderRenderTableCell;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeInfo;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeLabelInfo;

/**
 * Passes its own type to UWETable, the self-referencing generic form the base class takes.
 */
public class PackInstructionDataTable2
		extends UWETable<PackInstructionDataTable2>
{
	/**
	 * All configuration is built in the constructor, so each instance is fully set up as soon as
	 * it is created.
	 */
	public PackInstructionDataTable2()
	{
		// Fixes the table id, the header group and the data provider. Only the last of the nine
		// header cells, Actions, uses the render variant. Some labels differ from the field shown
		// beneath them: Category shows description, Required shows missingGraders and File shows
		// fileNumber.
		super("packInstructionsListTable", new TableHeaderGroup()
				.add(new TableRow().add(new UWETableHeaderCell("Name"))
				                   .add(new UWETableHeaderCell("Category"))
				                   .add(new UWETableHeaderCell("Required"))
				                   .add(new UWETableHeaderCell("Weight"))
				                   .add(new UWETableHeaderCell("Per"))
				                   .add(new UWETableHeaderCell("Barcodes"))
				                   .add(new UWETableHeaderCell("Images"))
				                   .add(new UWETableHeaderCell("File"))
				                   .add(new UWETableHeaderRenderTableCell("Actions"))), new PackInstructionsListProvider());

		// Both flags here are passed straight to UWETable and apply to the whole table rather than
		// to single columns.
		setResponsive(true);
		setGroupFilters(true);
		// Column keys follow the header order one to one. Name, category, required and weight pass
		// true for both flags, perbox and barcodes pass true then false, and images, file and
		// actions pass false for both. The trailing number differs per column and is read by
		// UWETable.
		addColumn("name", true, true, 1);
		addColumn("category", true, true, 1);
		addColumn("required", true, true, 4);
		addColumn("weight", true, true, 5);
		// The key perbox backs the Per header, whose cell shows both units per box and units per
		// pallet.
		addColumn("perbox", true, false, 6);
		addColumn("barcodes", true, false, 6);
		addColumn("images", false, false, 2);
		addColumn("file", false, false, 6);
		addColumn("actions", false, false, 3);

		// Binds each item as packInstruction and aligns cells on their baseline. Through ?., a
		// missing image or summary renders blank instead of raising a template error. A missing
		// extension falls back to jpg: imageId abc with extension png gives assets/abc.png, and
		// with no extension gives assets/abc.jpg. The action cell renders only when id is not the
		// empty string, and the final empty cell renders otherwise, so each row yields nine cells.
		// Edit routes to create/ and the scanner icon routes to barcodes/, both passing farmId and
		// packInstructionId.
		addDataRow("packInstruction").addStyle("vertical-align", "baseline")
		                             .add(new UWETablePrimaryCell("{{packInstruction.name}}"))
		                             .add(new UWETableCell().add(new UWEBadgeLabelInfo("{{packInstruction.description}}")))
		                             .add(new UWETableCell().add(new UWEBadgeInfo("{{packInstruction.missingGraders}}")))
		                             .add(new UWETableCell().add(new UWEBadgeLabelInfo("{{packInstruction.unitWeight}} Kg")))
		                             .add(new UWETableCell().add(new UWEBadgeInfo("{{packInstruction.unitsPerBox}} / B"))
		                                                    .add(new UWEBadgeInfo("{{packInstruction.unitsPerPallet}} / P")))
		                             .add(new UWETableCell().add(new UWEBadgeInfo("{{packInstruction.summary?.barcodesScanned}}/{{packInstruction.summary?.barcodesCreated}}")))
		                             .add(new UWETableCell().add(new Image("assets/{{packInstruction.image1?.imageId}}.{{packInstruction.image1?.extension ? packInstruction.image1?.extension : 'jpg'}}").addAttribute("height", "45px")
		                                                                                                                                                                                                .addAttribute("width", "45px"))
		                                                    .add(new Image("assets/{{packInstruction.image2?.imageId}}.{{packInstruction.image2?.extension ? packInstruction.image2?.extension : 'jpg'}}").addAttribute("height", "45px")
		                                                                                                                                                                                                .addAttribute("width", "45px"))
		                                                    .add(new Image("assets/{{packInstruction.image3?.imageId}}.{{packInstruction.image3?.extension ? packInstruction.image3?.extension : 'jpg'}}").addAttribute("height", "45px")
		                                                                                                                                                                                                .addAttribute("width", "45px")))
		                             .add(new UWETableCell().add(new UWEBadgeInfo("{{packInstruction.fileNumber}}")))
		                             .add(new UWEActionTableCell().addAttribute("*ngIf", "packInstruction.id != ''")
		                                                          .add(new Link().add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.edit, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
		                                                                                                   .addClass(BSButtonOptions.Btn,
		                                                                                                             BSButtonOptions.Btn_Outline_Primary)
		                                                                                                   .addAttribute("[attr.packinstructionid]", "packInstruction.id")
		                                                                                                   .addAttribute("[attr.farmid]", "app.farmId"), "Edit this pack instruction")
		                                                                         .addAttribute("[routerLink]", "['create/']")
		                                                                         .addAttribute("[queryParams]", "{farmId:app.farmId,packInstructionId:packInstruction.id}")))
		                                                          .add(new Link().add(new UWETableCellActionIcon(
				                                                          FontAwesome.icon(FontAwesome5ProIcons.scanner_keyboard, FontAwesomeSizes.$2x, FontAwesomeStyles.Duotone)
				                                                                  .addClass(BSButtonOptions.Btn)
				                                                                  .addClass("btn-outline-purple")
				                                                                  .addAttribute("[routerLink]", "['barcodes/']")
				                                                                  .addAttribute("[queryParams]", "{farmId: app.farmId,packInstructionId : packInstruction.id}")
				                                                                  .addAttribute("[attr.packInstructionId]", "packInstruction.id")
				                                                                  .addAttribute("[attr.farmid]", "app.farmId"), "Create new barcodes for this pack instruction")))
		                                                          .add(new Link().add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.router, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
		                                                                                                   .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Success)
		                                                                                                   .addEvent(new StartSetPackInstructionEvent())
		                                                                         .addAttribute("[attr.packInstructionId]", "packInstruction.id")
		                                                                         .addAttribute("[attr.farmid]", "app.farmId"), "Set this pack instruction on required stations")))
		                                                          .add(new Link().add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.rotate_exclamation,
		                                                                                                                          FontAwesomeSizes.$2x,
		                                                                                                                          FontAwesomeStyles.Solid)
		                                                                                                   .addEvent(new ResetPackInstructionChecksumsEvent())
		                                                                         .addAttribute("[attr.packinstructionid]", "packInstruction.id")
		                                                                         .addAttribute("[attr.farmid]", "app.farmId")
		                                                                         .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Warning), "Reset all the stations required status")))
		                                                          .add(new Link().add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.circle_trash, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
		                                                                                                                   .addClass(BSButtonOptions.Btn,
		                                                                                                                             BSButtonOptions.Btn_Outline_Danger),
		                                                                                                             "Delete this Instruction")
		                                                                                        .addEvent(new DeletePackInstructionEvent())
		                                                                         .addAttribute("[attr.packinstructionid]", "packInstruction.id")
		                                                                         .addAttribute("[attr.farmid]", "app.farmId"))))

		                             .add(new UWETableCell().addAttribute("*ngIf", "packInstruction.id == ''"));
	}
}
