/*
 * Builds a form of seven required numeric standard weights, each limited to 0 through 5000 and
 * bound to data.grader.standardWeight1 through standardWeight7. In those bindings, data and grader
 * are the reference name and variable name declared by GraderWeightsProvider. The Angular
 * constructor calls data.checkData() when the form component is created. A Save button, disabled
 * while the form named graderWeightsForm is invalid, calls onSubmit() in the browser and also
 * carries a server-side StartGraderWeightsEvent.
 */
package za.co.seltavia.web.partials.graders.operations.weights;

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

@NgComponent("grader-weights-form")
@NgConstructorBody("data.checkData();")
public class GraderWeightsForm
		extends UWEForm<GraderWeightsForm>
{

	public GraderWeightsForm()
	{
		// The Save button's [disabled] binding reads this name as graderWeightsForm.form.valid, so
		// renaming one without the other breaks that binding.
		super("graderWeightsForm", new GraderWeightsProvider());

		BSRow<?> row = new BSRow();

		BSFormGroup<? extends BSFormGroup<?, InputNumberType<?>>, InputNumberType<?>> weight1 = createNumberInput("data.grader.standardWeight1", "Standard Weight 1");

		// An empty field fails the required check and keeps Save disabled. The same 0 and 5000
		// limits are repeated for each of the seven inputs.
		weight1.getInput()
		       .setMaximum(5000)
		       .setMinimum(0)
		       .setRequired()
				.setPlaceholder("Standard Weight 1")
		;
		add(weight1);

		BSFormGroup<? extends BSFormGroup<?, InputNumberType<?>>, InputNumberType<?>> weight2 = createNumberInput("data.grader.standardWeight2", "Standard Weight 2");

		weight2.getInput()
		       .setMaximum(5000)
		       .setMinimum(0)
		       .setRequired()
		       .setPlaceholder("Standard Weight 2")
		;
		add(weight2);

		BSFormGroup<? extends BSFormGroup<?, InputNumberType<?>>, InputNumberType<?>> weight3 = createNumberInput("data.grader.standardWeight3", "Standard Weight 3");

		weight3.getInput()
		       .setMaximum(5000)
		       .setMinimum(0)
		       .setRequired()
		       .setPlaceholder("Standard Weight 3")
		;
		add(weight3);

		BSFormGroup<? extends BSFormGroup<?, InputNumberType<?>>, InputNumberType<?>> weight4 = createNumberInput("data.grader.standardWeight4", "Standard Weight 4");

		weight4.getInput()
		       .setMaximum(5000)
		       .setMinimum(0)
		       .setRequired()
		       .setPlaceholder("Standard Weight 4")
		;
		add(weight4);

		BSFormGroup<? extends BSFormGroup<?, InputNumberType<?>>, InputNumberType<?>> weight5 = createNumberInput("data.grader.standardWeight5", "Standard Weight 5");

		weight5.getInput()
		       .setMaximum(5000)
		       .setMinimum(0)
		       .setRequired()
		       .setPlaceholder("Standard Weight 5")
		;
		add(weight5);

		BSFormGroup<? extends BSFormGroup<?, InputNumberType<?>>, InputNumberType<?>> weight6 = createNumberInput("data.grader.standardWeight6", "Standard Weight 6");

		weight6.getInput()
		       .setMaximum(5000)
		       .setMinimum(0)
		       .setRequired()
		       .setPlaceholder("Standard Weight 6")
		;
		add(weight6);

		BSFormGroup<? extends BSFormGroup<?, InputNumberType<?>>, InputNumberType<?>> weight7 = createNumberInput("data.grader.standardWeight7", "Standard Weight 7");

		weight7.getInput()
		       .setMaximum(5000)
		       .setMinimum(0)
		       .setRequired()
		       .setPlaceholder("Standard Weight 7")
		;
		add(weight7);

		// A click does two things: the Angular (click) handler calls onSubmit(), and the attached
		// StartGraderWeightsEvent sends the click to the server. There it publishes to the
		// GraderUpdateWeights queue, keyed by whichever grader parameter the call carries.
		add((FormChildren) createSubmitButton(BSButtonOptions.Btn_Outline_Primary, BSButtonSizeOptions.Btn_Lg).addEvent(new StartGraderWeightsEvent())
              .setText("Save")
              .add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
		    .setRenderTextBeforeChildren(false)
		              .addStyle("font-weight", "bolder")
		    .addClass(BSSpacingOptions.Margin_Top_2)
		    .addClass(BSColumnOptions.Col_12)
		    .addAttribute("[disabled]", "!graderWeightsForm.form.valid")
		    .addAttribute("(click)","onSubmit()")
		);
		add(row);

		// A router outlet at the end of the form lets child routes render inside it.
		add(new RouterOutlet());

	}
}
