/*
 * Builds the form that asks for the image file number to clear and submits it through the data
 * service, which is injected under the name data. The number field and the button both bind to
 * data.grader.filter, so the generated constructor first calls data.checkData(). The button stays
 * disabled until Angular reports the form as valid.
 */
package za.co.seltavia.web.partials.graders.operations.images;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.services.RouterOutlet;
import com.jwebmp.core.base.html.inputs.InputNumberType;
import com.jwebmp.core.base.html.interfaces.children.FormChildren;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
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

@NgComponent("grader-clear-image-form")
@NgConstructorBody(value = "data.checkData();")
public class GraderImageForm extends UWEForm<GraderImageForm>
{
	public GraderImageForm()
	{
		// The button's disabled binding reads the form by this name, as
		// graderClearImageForm.form.valid.
		super("graderClearImageForm",new GraderImageProvider());

		BSRow<?> row = new BSRow();
		BSFormGroup<? extends BSFormGroup<?, InputNumberType<?>>, InputNumberType<?>> filter = createNumberInput("data.grader.filter", "Image File Number");
		// Limits the value to 0 through 999 and makes it required, so an empty field keeps the
		// form invalid and the button disabled.
		filter.getInput()
				  .setMinimum(0)
				  .setMaximum(999)
				  .setRequired();
		add(filter);

		BSButton<?> button = createSubmitButton(BSButtonOptions.Btn_Outline_Primary, BSButtonSizeOptions.Btn_Lg).setText("Save");

		// A click calls onSubmit() in the generated component, and StartGraderImageEvent is
		// attached to the same button. The current filter value is also rendered as the button's
		// filter attribute.
		add((FormChildren) button
				    .addEvent(new StartGraderImageEvent())
				    .add(FontAwesome.icon( FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				    .setRenderTextBeforeChildren(false)
								  .addStyle("font-weight", "bolder")
								  .addClass(BSSpacingOptions.Margin_Top_2)
								  .addClass(BSColumnOptions.Col_12)
								  .addAttribute("[attr.filter]", "data.grader.filter")
				    .addAttribute("[disabled]", "!graderClearImageForm.form.valid")
				    .addAttribute("(click)", "onSubmit()")
		   );

		add(row);
		add(new RouterOutlet());
	}
}
