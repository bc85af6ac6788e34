/*
 * Sets up a routed Angular component at "barcodes" under PackInstructionsScreen that opens the
 * barcode creation modal once its view is ready. On init, it reads packInstruction and farmId from
 * history.state. open() passes them back to the modal service as state, using the modal's render
 * options. The ViewChild field 'barcodeCreateModal' holds the modal content for that call.
 */
package za.co.seltavia.web.partials.packinstructions.barcodes;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgOnInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import java.util.ArrayList;
import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.materials.MaterialListDataType;
import za.co.seltavia.web.partials.packinstructions.PackInstructionsScreen;

@NgComponent("barcode-create-show-modal")
@NgRoutable(path = "barcodes", parent = PackInstructionsScreen.class)
@NgFields(value = {
		@NgField("@ViewChild('barcodeCreateModal')\n" +
				"    public content: any;")
		, @NgField("data:any = {};")
		, @NgField("farmId? : string = '';")
		, @NgField("packInstruction? : any = {};")
})
@NgComponentReferences(value = {
		@NgComponentReference(MaterialListDataType.class)
						,
		@NgComponentReference(AppProvider.class)
})
@NgImportReference(value = "ViewChild", reference = "@angular/core")
@NgOnInit("this.packInstruction = history.state.packInstruction;\n" +
		"        this.farmId = history.state.farmId;")
public class BarcodeCreateShowModal extends DivSimple<BarcodeCreateShowModal>
		implements INgComponent<BarcodeCreateShowModal>
{
	public BarcodeCreateShowModal()
	{
		add(new BarcodeCreateModal());
	}

	@Override
	public List<String> afterViewInit()
	{
		var out = INgComponent.super.afterViewInit();
		// The call runs after view init, when Angular has resolved the ViewChild, so content is
		// set by the time open() passes it to the modal service.
		out.add("this.open();");
		return out;
	}

	@Override
	public List<String> methods()
	{
		var list = INgComponent.super.methods();
		// The inherited list may be null, so an empty one is made before open() is added.
		if (list == null)
		{
			list = new ArrayList<>();
		}
		// A new BarcodeCreateModal is built here only to read its render options string. That
		// inlines the same state object the constructor set, so the modal gets packInstruction and
		// farmId.
		list.add("open() {\n" +
				"        this.modalService.open(this.content, " + new BarcodeCreateModal().renderOptions() +
				");\n" +
				"    }");
		return list;
	}
}
