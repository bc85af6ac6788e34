/*
 * Angular form for the grader's waste tare. It is backed by GraderWasteProvider, so its bindings
 * read and write data.grader on the grader service, and the generated constructor calls
 * data.checkData() when the component is created. A required number input bound to
 * data.grader.wasteTare accepts values from 0 to 5000. The Save button stays disabled until the
 * form is valid and submits through onSubmit(). It also carries a server-side
 * StartGraderWasteEvent, which receives the current tare through the button's waste attribute.
 */
package za.co.seltavia.web.partials.graders.operations.waste;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.services.RouterOutlet;
import com.jwebmp.core.base.html.inputs.InputNumberType;
import com.jwebmp.core.base.html.interfaces.children.FormChildren;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonSizeOptions;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.forms.groups.BSFormGroup;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.partials.UWEForm;

@NgComponent("grader-waste-form")
@NgConstructorBody("data.checkData();")
public class GraderWasteForm
		extends UWEForm<GraderWasteForm>
{

	public GraderWasteForm()
	{
		// The form name given here matches the graderWasteForm referenced by the Save button's
		// [disabled] binding below.
		super("graderWasteForm", new GraderWasteProvider());
		BSRow<?> row = new BSRow<>();
		// The limits make the form invalid outside 0 to 5000: 5000 passes, while 5001, -1 or an
		// empty field leave Save disabled.
		BSFormGroup<?,InputNumberType<?>> filter = createNumberInput("data.grader.wasteTare", "Waste Tare Setting");
		((filter.getInput()).setMinimum(0)
		                                                                     .setMaximum(5000))
		                                                                     .setRequired();
		add(filter);
		
		// The [attr.waste] binding renders the current tare on the button, and
		// StartGraderWasteEvent reads it back with call.getAttribute("waste").
		// setRenderTextBeforeChildren(false) places the save icon ahead of the "Save" text.
		add((FormChildren) createSubmitButton(BSButtonOptions.Btn_Outline_Primary,
						BSButtonSizeOptions.Btn_Lg).setText("Save")
		                                                                                                                  .addEvent(new StartGraderWasteEvent())
		                                                                                             .add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x,
				                                                                                             FontAwesomeStyles.Solid))
		                                                                           .setRenderTextBeforeChildren(false)
		                                                  .addStyle("font-weight", "bolder")
		                                                  .addClass(BSSpacingOptions.Margin_Top_2)
		                                                  .addClass(BSColumnOptions.Col_12)
		                                                                                          .addAttribute("[attr.waste]", "data.grader.wasteTare")
		                                                                                          .addAttribute("[disabled]", "!graderWasteForm.form.valid")
		                                                                                          .addAttribute("(click)", "onSubmit()")
		);
		add(row);
		// The router outlet gives child routes a place to render inside the form.
		add(new RouterOutlet());
	}
}
