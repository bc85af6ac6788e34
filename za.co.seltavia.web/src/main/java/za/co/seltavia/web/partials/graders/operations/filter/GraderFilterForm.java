/*
 * Defines the form inside the filter panel: one required number input for the filter setting and a
 * Save button. On click, the button fires StartGraderFilterEvent on the server and calls onSubmit
 * on the client. Inputs bind to data.grader, which GraderFilterProvider supplies, and the
 * constructor body calls data.checkData() when the component is created.
 */
package za.co.seltavia.web.partials.graders.operations.filter;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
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
import za.co.seltavia.web.partials.graders.GraderSelectListProvider;

@NgComponent("grader-filter-form")
@NgComponentReference(GraderSelectListProvider.class)
@NgConstructorBody("data.checkData();")
public class GraderFilterForm extends UWEForm<GraderFilterForm>
{

	public GraderFilterForm()
	{
		super("graderFilterForm", new GraderFilterProvider());

		BSRow<?> row = new BSRow();

		// Bound to data.grader.filter and limited to 0–5000 inclusive. Because it is required, an
		// empty or out-of-range value makes the form invalid and keeps Save disabled.
		BSFormGroup<?, InputNumberType<?>> filter = createNumberInput("data.grader.filter", "Filter Setting");
		((InputNumberType<?>)filter.getInput())
				.setMinimum(0).setMaximum(5000)
				.setRequired();

		add(filter);
		var divider = BSSpacingOptions.Margin_Top_2;
		var save = createSubmitButton(BSButtonOptions.Btn_Outline_Primary, BSButtonSizeOptions.Btn_Lg)
						 .setText("Save")
						 .add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
						 .setRenderTextBeforeChildren(false)
						 .addStyle("font-weight", "bolder")
						 .addClass(divider);

		// These attributes hand values to the server event: the selected graders as JSON text and
		// the current filter value. Browsers lowercase HTML attribute names, which is why
		// StartGraderFilterEvent reads "selectedgraders" and "filter". The [disabled] binding
		// blocks clicks until the form is valid.
		add((FormChildren) ((BSButton<?>) save.addClass(BSColumnOptions.Col_12)
										  .addEvent(new StartGraderFilterEvent())
										  .addAttribute("[attr.selectedGraders]", "this.selectedGraders.grader | json")
										  .addAttribute("[attr.filter]", "data.grader.filter")
										  .addAttribute("[disabled]", "!graderFilterForm.form.valid")
										  .addAttribute("(click)", "onSubmit()")));

		add(row);
		add(new RouterOutlet());

	}
}
