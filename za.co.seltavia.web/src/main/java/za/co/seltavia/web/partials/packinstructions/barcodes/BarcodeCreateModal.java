/*
 * Builds the large, vertically scrollable modal that holds the grader selection form with the
 * barcode creation form below it. Its render options pass a state object to the modal service.
 * That object carries the host component's packInstruction and farmId.
 */
package za.co.seltavia.web.partials.packinstructions.barcodes;

import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.bootstrap.BSSizes;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.partials.UWEModal;
import za.co.seltavia.web.partials.graders.GraderSelectForm;
import za.co.seltavia.web.partials.materials.MaterialsListProvider;

@NgComponentReference(MaterialsListProvider.class)

public class BarcodeCreateModal extends UWEModal<BarcodeCreateModal>
{
	public BarcodeCreateModal()
	{
		addTitle("Create Barcodes", FontAwesome.icon(FontAwesome5ProIcons.barcode_read, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid), "/instructions");
		addStyle("overflow-y", "auto");
		setSize(BSSizes.ExtraLarge);
		// The string is read in the host component's scope. There, BarcodeCreateShowModal declares
		// packInstruction and farmId as fields.
		setRenderOptions("{state:{packInstruction : this.packInstruction, farmId : this.farmId}}");

		DivSimple<?> content = new DivSimple<>();

		content.add(new GraderSelectForm());
		BarcodeCreateForm barcodeCreateForm = new BarcodeCreateForm();
		content.add(barcodeCreateForm);

		getModalBody().add(content);
	}

	public String getTemplateName()
	{
		// Matches the ViewChild name 'barcodeCreateModal' that BarcodeCreateShowModal uses to find
		// this content.
		return "barcodeCreateModal";
	}
}
