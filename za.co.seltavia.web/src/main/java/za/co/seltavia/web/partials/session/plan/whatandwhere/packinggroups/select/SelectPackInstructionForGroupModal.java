/*
 * Builds an Angular Material dialog for picking one pack instruction from a table that can be
 * filtered by search. The generated component's constructor copies the instruction list from
 * `data.data.packInstructions` and the slot index from `data.values` into fields. The table reads
 * its rows from that list field. Each row's check button closes the dialog with that row and the
 * same index, so the opener learns both the choice and the slot it was made for.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups.select;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBodys;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.html.H1;
import com.jwebmp.core.base.html.TableCell;
import com.jwebmp.core.base.html.TableHeader;
import com.jwebmp.core.base.html.attributes.InputTypes;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.plugins.angular.material.MatButton;
import com.jwebmp.plugins.angular.material.dialog.MatDialog;
import com.jwebmp.plugins.angular.material.dialog.MatDialogContent;
import com.jwebmp.plugins.angular.material.formfield.MatFormField;
import com.jwebmp.plugins.angular.material.formfield.MatHint;
import com.jwebmp.plugins.angular.material.forms.MatInputNative;
import com.jwebmp.plugins.angular.material.forms.MatInputType;
import com.jwebmp.plugins.angular.material.forms.MatLabel;
import com.jwebmp.plugins.angular.material.table.MatTable;
import com.jwebmp.plugins.angular.material.table.MatTableColumn;
import com.jwebmp.plugins.bootstrap.containers.BSRow;

@NgComponent(
		value = "select-pack-instruction-for-group",
		standalone = true)
@NgFields(
		{
				// `packInstructions` is the table's row source and `index` is returned unchanged
				// on selection. The `ViewChild` field gives script access to the rendered table.
				@NgField(value = "packInstructions:any"),
				@NgField(value = "index:any"),
				@NgField(value = "@ViewChild(MatTable) table?: MatTable<any>;"),
		})
@NgConstructorBodys(
		{
				// These lines assume an injected `data` object whose `data.packInstructions` holds
				// the rows and whose `values` holds the slot index.
				@NgConstructorBody(value = "this.packInstructions = data.data.packInstructions;"),
				@NgConstructorBody(value = "this.index = data.values;"),
		})
@NgImportReferences(
		{
				// `ViewChild` is imported because the `table` field declaration above uses it.
				@NgImportReference(
						value = "NgForOf",
						reference = "@angular/common"),
				@NgImportReference(
						value = "ViewChild",
						reference = "@angular/core")

		})
@NgComponentReference(PackingGroupInstructionCard.class)
public class SelectPackInstructionForGroupModal
		extends MatDialog
{
	/**
	 * Sets up the modal
	 */
	public SelectPackInstructionForGroupModal()
	{

		setTitle(new H1("Select Pack Instruction"));


		// Search sits in its own full-width row (`col-12`), kept apart from the table row below
		// it.
		BSRow<?> searchRow = new BSRow<>().addClass("mb-2");
		MatFormField formField = new MatFormField();
		formField.setLabel((MatLabel) new MatLabel().setText("Search for instructions"));
		// Every keyup sends the DOM event to `applyFilter`, so the filter is applied as the user
		// types rather than on submit.
		formField.setInput((MatInputType) new MatInputNative()
				.setInputType(InputTypes.Text)
				.addAttribute("(keyup)", "applyFilter($event)"));
		formField
				.setHint(new MatHint().setText("Search by description, weight or category"));
		formField.addClass("col-12");
		searchRow.add(formField);


		BSRow<?> instructionsRow = new BSRow<>();

		MatTable<?> table = new MatTable<>();
		// The data source is given as a field name, so it must match the `packInstructions`
		// NgField declared on this component.
		table.setDataSource("packInstructions");


		// Column ids differ from the headers and bound properties: `desc` shows `element.name`,
		// and `cat` (header "Cat") shows `element.description`.
		table.addColumn(new MatTableColumn()
				.setHeader(new TableHeader().setText("Name"))
				.setCell(new TableCell().bind("element.name"))
				.setColumnDef("desc"));



		table.addColumn(new MatTableColumn()
				.setHeader(new TableHeader().setText("Cat"))
				.setCell(new TableCell().bind("element.description"))
				.setColumnDef("cat"));

		// Among these columns, only the unit weight column is marked sortable.
		table.addColumn(new MatTableColumn()
				.setHeader(new TableHeader().setText("Unit"))
				.setCell(new TableCell().bind("element.unitWeight"))
				.setColumnDef("weight")
				.setSort(true));


		table.addColumn(new MatTableColumn()
				.setHeader(new TableHeader().setText("Per Box"))
				.setCell(new TableCell().bind("element.unitsPerBox"))
				.setColumnDef("perBox"));



		// The mini FAB passes the row's `element` together with the dialog-level `index` to
		// `closeDialog`. Every row therefore returns the same index, and only the instruction
		// differs.
		table.addColumn(new MatTableColumn()
				.setHeader(new TableHeader().setText("Select"))
				.setCell(new TableCell()
						.add((GlobalChildren) new MatButton()
								.setMiniFab()
								.addIcon("check")
								.addAttribute("(click)", "closeDialog({packInstruction:element,index:index})")
						))
				.setColumnDef("select"));

		instructionsRow.add(table);



		// Content order puts the search row above the table row.
		setContent(new MatDialogContent()
				.add(searchRow)
				.add(instructionsRow));
	}
}
