/*
 * Builds an Angular Material table component that lists pack instructions held by
 * PackInstructionsListProvider, which the generated script reaches as `packInstructions`. The Java
 * side only emits TypeScript fragments, which the script fills in through the methods,
 * moduleImports, afterViewInit, onDestroy and constructorBody hooks. The constructor subscribes to
 * the provider's `onUpdate` stream and rebuilds the data source on each emission. afterViewInit
 * asks the provider for data with `checkData()`. onDestroy unsubscribes and resets the provider,
 * so each view starts from an empty provider.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.modules.directives.OnClickListenerDirective;
import com.jwebmp.core.base.html.Image;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.TableCell;
import com.jwebmp.core.base.html.TableHeader;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.core.base.interfaces.ICssClassName;
import com.jwebmp.plugins.angular.material.table.MatTableColumn;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.components.defaults.UWEActionTableCell;
import za.co.seltavia.web.app.components.defaults.UWERouterLink;
import za.co.seltavia.web.app.components.defaults.UWETableCell;
import za.co.seltavia.web.app.components.defaults.UWETableCellActionIcon;
import za.co.seltavia.web.app.components.defaults.UWETablePrimaryCell;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeInfo;
import za.co.seltavia.web.app.components.defaults.buttons.UWEBadgeLabelInfo;
import za.co.seltavia.web.app.components.defaults.material.UWEMatTable;

/**
 * The references pull in the list provider, the edit modal, the click directive and AppProvider,
 * whose `app.farmId` the action links bind; `dialog:MatDialog` is injected on the parent for the
 * modal's open method.
 */
@NgComponent(value = "pack-instructions-material-table", standalone = true)
@NgComponentReferences(
		{
				@NgComponentReference(PackInstructionsListProvider.class),
				@NgComponentReference(PackInstructionsEditModal.class),
				@NgComponentReference(OnClickListenerDirective.class),
				@NgComponentReference(AppProvider.class)
		})
@NgConstructorParameter(value = "public dialog:MatDialog", onParent = true)
@NgImportReferences(value = {@NgImportReference(value = "MatDialog", reference = "@angular/material/dialog"),
		@NgImportReference(value = "FormsModule", reference = "@angular/forms")})
public class PackInstructionMatTable
		extends UWEMatTable<PackInstructionMatTable>
{

	@Override
	public List<String> methods()
	{
		List<String> methods = super.methods();

		// Adds the edit modal's open method to this component; its last argument is script text
		// that calls `checkData()` on the list provider.
		methods.add(new PackInstructionsEditModal().renderOpenMethod(this, null, null, "{data:data}","this.packInstructions.checkData()"));

		return methods;
	}

	@Override
	public Set<String> moduleImports()
	{
		Set<String> ss = super.moduleImports();

		// These names must match the `@NgImportReference` and `@NgComponentReference` entries
		// above so the standalone component can resolve them.
		ss.add("OnClickListenerDirective");
		ss.add("FormsModule");

		return ss;
	}

	@Override
	public List<String> afterViewInit()
	{
		List<String> ss = super.afterViewInit();

		// Runs after the view exists, so the sort and paginator are present when the first
		// `onUpdate` emission attaches them to the new data source.
		ss.add("this.packInstructions.checkData();");

		return ss;
	}

	@Override
	public List<String> onDestroy()
	{
		List<String> ss = super.onDestroy();

		// The subscription is stored untyped by constructorBody, hence the `as any` cast; the
		// optional chaining skips unsubscribing when it was never set.
		ss.add("(this as any).packInstructionsUpdateSub?.unsubscribe();");
		ss.add("this.packInstructions.reset()");

		return ss;
	}

	// Each emission replaces the data source with a fresh MatTableDataSource over
	// `packInstructions.packInstruction`. A new source has no filter, sort or paginator, so the
	// previous filter string is copied across and sort and paginator are reattached when present.
	// Without this, a refresh would drop the user's filter text and unbind paging. `Object.assign`
	// stores the subscription on the instance because no field is declared for it.
	public List<String> constructorBody()
	{
		List<String> strings = new ArrayList<>();

		strings.add(
				"Object.assign(this, {packInstructionsUpdateSub: packInstructions.onUpdate.subscribe(data => {\n" +
						"            const previousFilter = this.dataSource?.filter;\n" +
						"            this.dataSource = new MatTableDataSource(this.packInstructions.packInstruction);\n" +
						"            if (typeof previousFilter === 'string')\n" +
						"                this.dataSource.filter = previousFilter;\n" +
						"            if (this.dataSource && this.sort)\n" +
						"                this.dataSource.sort = this.sort!;\n" +
						"            if (this.dataSource && this.paginator)\n" +
						"                this.dataSource.paginator = this.paginator!;\n" +
						"        })});");

		return strings;
	}

	public PackInstructionMatTable()
	{
		// The data source is given as a template expression path into the provider, not as Java
		// data.
		setDataSource("packInstructions.packInstruction");

		// Each column's `columnDef` is its identifier, and `element` in the cell bindings is the
		// row object; the data columns are all sortable.
		addColumn(new MatTableColumn()
							  .setColumnDef("name")
				.setSort(true)
				.setHeader(new TableHeader("Name"))
				.setCell(new UWETablePrimaryCell("{{element.name}}")));

		addColumn(new MatTableColumn()
							  .setColumnDef("description")
				.setSort(true)
				.setHeader(new TableHeader("Category"))
				.setCell(new UWETablePrimaryCell()
								 .add(new UWEBadgeLabelInfo("{{element.description}}"))));

		// Shows the raw `missingGraders` value in an info badge under the header "Required".
		addColumn(new MatTableColumn()
							  .setColumnDef("missingGraders")
				.setSort(true)
				.setHeader(new TableHeader("Required"))
				.setCell(new UWETablePrimaryCell()
								 .add(new UWEBadgeInfo("{{element.missingGraders}}"))));

		// The unit suffix is literal text, so a `unitWeight` of 12.5 renders as "12.5 KG".
		addColumn(new MatTableColumn()
							  .setColumnDef("unitWeight")
				.setSort(true)
				.setHeader(new TableHeader("Weight"))
				.setCell(new UWETablePrimaryCell()
								 .add(new UWEBadgeLabelInfo("{{element.unitWeight}} KG"))));

		// Sorting uses `unitsPerBox`, but the cell shows two badges, per box ("/ B") and per
		// pallet ("/ P").
		addColumn(new MatTableColumn()
							  .setColumnDef("unitsPerBox")
				.setSort(true)
				.setHeader(new TableHeader("Required"))
				.setCell(new UWETablePrimaryCell()
								 .add(new UWEBadgeInfo("{{element.unitsPerBox}} / B"))
								 .add(new UWEBadgeInfo("{{element.unitsPerPallet}} / P"))));

		// Safe navigation on `summary` renders an empty value instead of throwing when a row has
		// no summary, for example "/" when both counts are missing.
		addColumn(new MatTableColumn()
							  .setColumnDef("barcodes")
				.setSort(true)
				.setHeader(new TableHeader("Barcodes"))
				.setCell(new UWETableCell()
								 .add(new UWEBadgeInfo("{{element.summary?.barcodesScanned}}/{{element.summary?.barcodesCreated}}"))));

		// Each of the three image slots builds `assets/<imageId>.<extension>`, falling back to
		// `jpg` when the extension is empty: imageId 17 with no extension gives `assets/17.jpg`. A
		// missing image object still yields an `<img>` element with an empty id segment.
		addColumn(new MatTableColumn()
							  .setColumnDef("images")
				.setSort(true)
				.setHeader(new TableHeader("Images"))
				.setCell(new UWETableCell()
								 .add(new Image("assets/{{element.image1?.imageId}}.{{element.image1?.extension ? element.image1?.extension : 'jpg'}}")
											  .addAttribute("height", "45px")
											  .addAttribute("width", "45px"))
								 .add(new Image("assets/{{element.image2?.imageId}}.{{element.image2?.extension ? element.image2?.extension : 'jpg'}}")
											  .addAttribute("height", "45px")
											  .addAttribute("width", "45px"))
								 .add(new Image("assets/{{element.image3?.imageId}}.{{element.image3?.extension ? element.image3?.extension : 'jpg'}}")
											  .addAttribute("height", "45px")
											  .addAttribute("width", "45px"))

				));

		addColumn(new MatTableColumn()
							  .setColumnDef("fileNumber")
				.setSort(true)
				.setHeader(new TableHeader("File"))
				.setCell(new UWETableCell()
								 .add(new UWEBadgeInfo("{{element.fileNumber}}"))));

		// The actions column is not sortable and keeps a 220px minimum width to hold five icon
		// buttons. Every icon carries the row id and `app.farmId` as attributes. Edit and barcodes
		// navigate with both as query parameters. The stations button fires
		// StartSetPackInstructionEvent and routes to `/instructions/tasks`. The warning button
		// fires ResetPackInstructionChecksumsEvent. Delete carries `confirm` and `confirmMessage`
		// attributes alongside DeletePackInstructionEvent.
		addColumn(new MatTableColumn()
							  .setColumnDef("actions")
				.setSort(false)
				.setHeader(new TableHeader("Actions"))
				.setCell(new UWEActionTableCell()
								 .addStyle("min-width", "220px")
								 .add(new Link()
											  .add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.edit,
																					   FontAwesomeSizes.$2x,
																					   FontAwesomeStyles.Solid)
																					   .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Primary)
																					   .addAttribute("[attr.packinstructionid]", "element.id")
																					   .addAttribute("[attr.farmid]", "app.farmId"), "Edit this pack instruction")
															   .addAttribute("[routerLink]", "['create/']")
															   .addAttribute("[queryParams]", "{farmId:app.farmId,packInstructionId:element.id}"))
								 )
								 .add(new Link()
											  .add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.scanner_keyboard,
																					   FontAwesomeSizes.$2x,
																					   FontAwesomeStyles.Duotone)
																					   .addClass(BSButtonOptions.Btn)
																					   .addClass("btn-outline-purple")
																					   .addAttribute("[routerLink]", "['barcodes/']")
																					   .addAttribute("[queryParams]", "{farmId: app.farmId,packInstructionId : element.id}")
																					   .addAttribute("[attr.packInstructionId]", "element.id")
																					   .addAttribute("[attr.farmid]", "app.farmId"),
																   "Create new barcodes for this pack instruction")
															   
								 ))
								 .add(UWERouterLink.configureComponent(new Link()
																			   .add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.router,
																																FontAwesomeSizes.$2x,
																																FontAwesomeStyles.Solid)
																																			.addClass(BSButtonOptions.Btn,
																																			          BSButtonOptions.Btn_Outline_Success)
																																			.addEvent(new StartSetPackInstructionEvent())
																																			.addAttribute("[attr.packInstructionId]", "element.id")
																																			.addAttribute("[attr.farmid]", "app.farmId"),
																										   "Set this pack instruction on required stations")), "/instructions/tasks"))
								 .add(new Link()
											  .add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.rotate_exclamation,
																					   FontAwesomeSizes.$2x,
																					   FontAwesomeStyles.Solid).addEvent(new ResetPackInstructionChecksumsEvent())
																					   .addAttribute("[attr.packinstructionid]", "element.id")
																					   .addAttribute("[attr.farmid]", "app.farmId")
																					   .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Warning),
																   "Reset all the stations required status"))
								 )
								 .add(new Link()
											  
											  .add(new UWETableCellActionIcon(FontAwesome.icon(FontAwesome5ProIcons.circle_trash, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
																					  .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger), "Delete this Instruction")
															   .addEvent(new DeletePackInstructionEvent())
															   .addAttribute("[confirm]", "true")
															   .addAttribute("confirmMessage", "Deleting a pack instruction disallows barcodes to be scanned in the current and future sessions. They will will still be visible on historical reports. Are you sure you would like to continue?")
															   .addAttribute("[attr.packinstructionid]", "element.id")
															   .addAttribute("[attr.farmid]", "app.farmId"))
								 )
				));
	}
}
