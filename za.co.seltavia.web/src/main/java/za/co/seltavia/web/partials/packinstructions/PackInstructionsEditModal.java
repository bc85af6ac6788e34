/*
 * Defines a standalone Angular Material dialog component for editing a pack instruction passed in
 * through the dialog's data. onSubmit sends that object through packInstructions.sendData and then
 * closes the dialog with null.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.plugins.angular.material.dialog.MatDialog;

import java.util.List;

@NgComponent(standalone = true, value = "pack-instructions-create-modal")
@NgComponentReference(PackInstructionCreateProvider.class)
@NgImportReference(value = "MatDialog", reference = "@angular/material/dialog")
@NgMethod(value ="onSubmit() {\n" +
		"       this.packInstructions.sendData(this.data);\n" +
		"       this.closeDialog(null);\n" +
		"   }")
public class PackInstructionsEditModal extends MatDialog
{

	@Override
	public List<String> constructorBody()
	{
		// Keeps the base constructor lines and adds one that unwraps the nested data.data.data
		// object, so callers must nest the instruction at that depth.
		List<String> ss = super.constructorBody();
		ss.add("this.data = data.data.data;");
		return ss;
	}
}
