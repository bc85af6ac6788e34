/*
 * Builds the pack instruction list as an Angular table component, with nine header cells, nine
 * matching column keys and one templated row bound to a packInstruction variable. Each row shows
 * the name, description, missing graders, weight, units per box and pallet, barcode scan progress,
 * three thumbnails and a file number. It ends with an actions cell whose links route to the edit
 * and barcode screens or fire server click events that start setting, reset checksums or delete.
 * Attributes bound on each icon carry the ids those click handlers read. After the view
 * initialises, the component calls checkData on packInstructions.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.html.Image;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.TableHeaderGroup;
import com.jwebmp.core.base.html.TableRow;
import com.jwebmp.core.base.html.interfaces.children.TableHeaderGroupChildren;
import com.jwebmp.core.base.html.interfaces.children.TableRowChildren;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.UWEAppBoot;
import za.co.seltavia.web.app.components.defaults.UWEActionTableCell;
import za.co.seltavia.web.app.components.defaults.UWERouterLink;
import za.co.seltavia.web.app.components.defaults.UWETable;
import za.co.seltavia.web.app.components.defaults.UWETableCell;
import za.co.seltavia.web.app.components.defaults.UWETableCellActionIcon;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderCell;
import za.co.seltavia.web.app.components.defaults.UWETableHeaderRenderTableCell;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeInfo;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeLabelInfo;

/**
 * uweApp is injected as a public member. The view-init script calls
 * this.packInstructions.checkData(), so that member must exist on the generated component once the
 * view is ready.
 */
@NgComponentReferences({@NgComponentReference(UWEAppBoot.class), @NgComponentReference(AppProvider.class)})
@NgConstructorParameter("public uweApp : UWEAppBoot")
@NgComponent(value = "pack-instructions-data-table", providedIn = "any")
@NgAfterViewInit(value = "this.packInstructions.checkData();")
public class PackInstructionDataTable
        extends UWETable<PackInstructionDataTable>
{
    // Everything is built once here; the row is an Angular template that the client fills for each
    // item.
    public PackInstructionDataTable()
    {
        // UWETable receives the id packInstructionsListTable, the header group and
        // PackInstructionsListProvider. The last header is a render cell, unlike the other eight.
        super("packInstructionsListTable",
                new TableHeaderGroup()
                        .add((TableHeaderGroupChildren) new TableRow()
                                .add(new UWETableHeaderCell("Name"))
                                .add(new UWETableHeaderCell("Category"))
                                .add(new UWETableHeaderCell("Required"))
                                .add(new UWETableHeaderCell("Weight"))
                                .add(new UWETableHeaderCell("Per Box/Pallet"))
                                .add(new UWETableHeaderCell("Barcodes"))
                                .add(new UWETableHeaderCell("Images"))
                                .add(new UWETableHeaderCell("File"))
                                .add(new UWETableHeaderRenderTableCell("Actions"))
                        ),
                new PackInstructionsListProvider());

        setResponsive(true);
        setGroupFilters(true);
        // Keys follow header order, nine keys for nine headers, and UWETable interprets the flags
        // and numbers. name, category, required and weight pass true for both flags, perbox and
        // barcodes pass true only for the first, and images, file and actions pass false for both.
        addColumn("name", true, true, 1);
        addColumn("category", true, true, 1);
        addColumn("required", true, true, 4);
        addColumn("weight", true, true, 5);
        addColumn("perbox", true, false, 6);
        addColumn("barcodes", true, false, 6);
        addColumn("images", false, false, 2);
        addColumn("file", false, false, 6);
        addColumn("actions", false, false, 3);

        // Template for one row, repeated per item under the name packInstruction, which every
        // binding below uses. Category shows the description and Required shows missingGraders.
        // Optional chaining on the summary and image fields renders gaps instead of errors when
        // they are missing. Image paths default the extension, so imageId a1 with none becomes
        // assets/a1.jpg. The actions cell shows only when id is not empty, and a trailing empty
        // cell appears when it is, so each row keeps nine cells. The delete icon binds
        // packinstructionid in lower case, the exact attribute DeletePackInstructionEvent reads,
        // so keep those names aligned.
        addDataRow("packInstruction")
                .addStyle("vertical-align", "baseline")
                .add(new UWETablePrimaryCell("{{packInstruction.name}}"))
                .add((TableRowChildren) new UWETableCell().add(new UWEBadgeLabelInfo("{{packInstruction.description}}")))
                .add((TableRowChildren) new UWETableCell().add(new UWEBadgeInfo("{{packInstruction.missingGraders}}")))
                .add((TableRowChildren) new UWETableCell().add(new UWEBadgeLabelInfo("{{packInstruction.unitWeight}} Kg")))
                .add((TableRowChildren) new UWETableCell()
                        .add(new UWEBadgeInfo("{{packInstruction.unitsPerBox}} / B"))
                        .add(new UWEBadgeInfo("{{packInstruction.unitsPerPallet}} / P")))
                .add((TableRowChildren) new UWETableCell().add(new UWEBadgeInfo("{{packInstruction.summary?.barcodesScanned}}/{{packInstruction.summary?.barcodesCreated}}")))
                .add((TableRowChildren) new UWETableCell()
                        .add(((Image) new Image("assets/{{packInstruction.image1?.imageId}}.{{packInstruction.image1?.extension ? packInstruction.image1?.extension : 'jpg'}}")
                                .addAttribute("height", "45px"))
                                .addAttribute("width", "45px"))
                        .add(((Image) new Image("assets/{{packInstruction.image2?.imageId}}.{{packInstruction.image2?.extension ? packInstruction.image2?.extension : 'jpg'}}")
                                .addAttribute("height", "45px"))
                                .addAttribute("width", "45px"))
                        .add(((Image) new Image("assets/{{packInstruction.image3?.imageId}}.{{packInstruction.image3?.extension ? packInstruction.image3?.extension : 'jpg'}}")
                                .addAttribute("height", "45px"))
                                .addAttribute("width", "45px"))
                )
                .add((TableRowChildren) new UWETableCell().add(new UWEBadgeInfo("{{packInstruction.fileNumber}}")))
                .add((TableRowChildren) new UWEActionTableCell()
                        .addAttribute("*ngIf", "packInstruction.id != ''")
                        .add(new Link()
                                .add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.edit, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
                                        .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Primary)
                                        .addAttribute("[attr.packinstructionid]", "packInstruction.id")
                                        .addAttribute("[attr.farmid]", "app.farmId"), "Edit this pack instruction")
                                        .addAttribute("[routerLink]", "['create/']")
                                        .addAttribute("[queryParams]", "{farmId:app.farmId,packInstructionId:packInstruction.id}")
                                )
                        )
                        .add(new Link()
                                .add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.scanner_keyboard, FontAwesomeSizes.$2x, FontAwesomeStyles.Duotone)
                                        .addClass(BSButtonOptions.Btn)
                                        .addClass("btn-outline-purple")
                                        .addAttribute("[routerLink]", "['barcodes/']")
                                        .addAttribute("[queryParams]", "{farmId: app.farmId,packInstructionId : packInstruction.id}")
                                        .addAttribute("[attr.packInstructionId]", "packInstruction.id")
                                        .addAttribute("[attr.farmid]", "app.farmId"), "Create new barcodes for this pack instruction")))
                        .add(UWERouterLink.configureComponent(new Link()
                                .add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.router, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
                                        .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Success)
                                        .addEvent(new StartSetPackInstructionEvent())
                                        .addAttribute("[attr.packInstructionId]", "packInstruction.id")
                                        .addAttribute("[attr.farmid]", "app.farmId"), "Set this pack instruction on required stations")
                                ), "/instructions/tasks"))
                        .add(new Link()
                                .add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.rotate_exclamation, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
                                        .addEvent(new ResetPackInstructionChecksumsEvent())
                                        .addAttribute("[attr.packinstructionid]", "packInstruction.id")
                                        .addAttribute("[attr.farmid]", "app.farmId")
                                        .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Warning), "Reset all the stations required status")
                                )
                        )
                        .add(new Link()
                                .add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.circle_trash, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
                                        .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger), "Delete this Instruction")
                                        .addEvent(new DeletePackInstructionEvent())
                                        .addAttribute("[confirm]", "true")
                                        .addAttribute("confirmMessage", "Deleting a pack instruction disallows barcodes to be scanned in the current and future sessions. They will will still be visible on historical reports. Are you sure you would like to continue?")
                                        .addAttribute("[attr.packinstructionid]", "packInstruction.id")
                                        .addAttribute("[attr.farmid]", "app.farmId")
                                )
                        )
                )
                .add((TableRowChildren) new UWETableCell().addAttribute("*ngIf", "packInstruction.id == ''"));
    }

    // Answers false for every instance. The UWETable base decides what this flag changes, so check
    // its use there before altering it.
    @Override
    public boolean renderTable()
    {
        return false;
    }
}
