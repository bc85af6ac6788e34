/*
 * Builds the client-side form for creating barcodes. It has a number field for the barcode count,
 * a checkbox for printing and a Save button. The inputs bind under "data.barcodes" because
 * BarcodeCreateProvider names its variable "barcodes" under the reference "data". On click, the
 * button copies the grader selection into the request, submits it and dismisses the modal.
 */
package za.co.seltavia.web.partials.packinstructions.barcodes;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonSizeOptions;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.components.SaveModalButton;
import za.co.seltavia.web.partials.UWEForm;
import za.co.seltavia.web.partials.graders.GraderSelectListProvider;

@NgComponent("barcodes-create-form")
@NgComponentReferences({
		@NgComponentReference(AppProvider.class)
						,
		@NgComponentReference(GraderSelectListProvider.class)
})
@NgInput("modal")

public class BarcodeCreateForm extends UWEForm<BarcodeCreateForm>
{

	public BarcodeCreateForm()
	{
		// The name "barcodesCreateForm" must stay the same as the one used in the Save button's
		// constructor and in its [disabled] expression, or those bindings point at a different
		// form.
		super("barcodesCreateForm", new BarcodeCreateProvider());
		addClass(BSColumnOptions.Col_12);


		var barcodeCount = createNumberInput("data.barcodes.barcodeCount", "Number of barcodes");
		add(barcodeCount);

		var printBarcodes = createCheckboxInput("data.barcodes.printBarcodes", "Print barcodes");
		add(printBarcodes);
		printBarcodes.addClass("mb-2");

		var updatePiHeaders = new SaveModalButton(getServiceName(), "barcodesCreateForm",
				"data.barcodes",
				"/instructions")
				.addClass(BSButtonOptions.Btn_Outline_Primary, BSButtonSizeOptions.Btn_Lg)
				.setText("Save")

				.setRenderTextBeforeChildren(false)

				.addClass(BSSpacingOptions.Margin_Top_2)
				.addClass(BSColumnOptions.Col_12)

				.addAttribute("[attr.barcodes]", "this.data.barcodes | json")
				.addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json")

				.addAttribute("[disabled]", "!barcodesCreateForm.form.valid")

				.addAttribute("(click)", "this.data.additionalData.selectedGraders = this.selectedGraders.grader;onSubmit();modal.dismiss('Save Click');")
				;

		// Attaches the relative route "../" to the button, which points one level above the
		// current route.
		RoutingModule.applyRoute(updatePiHeaders, "../", null);

		add(updatePiHeaders);
	}
}
