/*
 * A standalone Angular Material dialog that lists the materials it receives as clickable images
 * and closes with the chosen one. Its constructor body copies data.data.materials into materials
 * and data.values into index. Clicking an image closes the dialog with both, as material and
 * index. CommonModule is declared as an import module and is also added to moduleImports, which
 * *ngFor and *ngIf in the template rely on.
 */
package za.co.seltavia.web.partials.packinstructions.imageselector;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBodys;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportModule;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.H1;
import com.jwebmp.core.base.html.Image;
import com.jwebmp.plugins.angular.material.dialog.MatDialog;
import com.jwebmp.plugins.angular.material.dialog.MatDialogContent;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;

import java.util.Set;

@NgComponent(value = "select-pack-instruction-image", standalone = true)
@NgImportReferences(value = {
		@NgImportReference(value = "NgForOf", reference = "@angular/common"),
		@NgImportReference(value = "NgIf", reference = "@angular/common"),
		@NgImportReference(value = "CommonModule", reference = "@angular/common"),
})
@NgFields(value = {@NgField("materials:any"),
		@NgField("index:any")
})
@NgConstructorBodys(
		{
				// The injected data must hold data.materials and values. index keeps whatever
				// values holds, for example 2 for the second image slot, and returns it unchanged
				// on close.
				@NgConstructorBody("this.materials = data.data.materials;"),
				@NgConstructorBody("this.index = data.values;")
		}
)
@NgImportModule(value = {"CommonModule"})
public class SelectImageForPackInstruction
		extends MatDialog
{

	@Override
	public Set<String> moduleImports()
	{
		// Adds to the inherited import set rather than replacing it, so the dialog's own module
		// imports stay.
		var s = super.moduleImports();
		s.add("CommonModule");
		return s;
	}

	public SelectImageForPackInstruction()
	{
		setTitle(new H1("Select Material"));
		// A click closes with an object such as {material: m, index: 3}, which the open methods
		// read as result.material and result.index.
		var image = new Image<>("assets/{{material.imageId}}.{{material.extension}}")
				.addAttribute("alt", "{{material.imageId}}.{{material.extension}}")
				.addAttribute("*ngFor", "let material of materials")
				.addAttribute("(click)", "closeDialog({material:material,index:index})")
				.addAttribute("width", "150px")
				.addStyle("max-width", "150px")
				.addStyle("cursor", "pointer")
				.addClass(BSColumnOptions.Col)
				.addClass("hvr-shadow-radial hvr-grow-shadow hvr-overline-from-left");

		var imageRow = new DivSimple<>();
		imageRow.add(image);
		// Nothing renders when materials is empty; length is read directly, so materials must be
		// an array.
		imageRow.addAttribute("*ngIf", "materials.length > 0");
		setContent(new MatDialogContent()
				           .add(imageRow));
	}

}
