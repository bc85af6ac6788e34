/*
 * Declares the Angular form component that edits one grader's statsDisplayMode and submits it. It
 * reaches the grader-service data through GraderDisplayProvider under the reference name data, and
 * calls data.checkData() in its generated constructor. Its Save button carries a
 * StartGraderDisplayEvent and exposes the chosen mode as its display attribute.
 */
package za.co.seltavia.web.partials.graders.operations.display;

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

@NgComponent("grader-display-form")
@NgConstructorBody("data.checkData();")
public class GraderDisplayForm
		extends UWEForm<GraderDisplayForm>
{
	@SuppressWarnings("unchecked")
	public GraderDisplayForm()
	{
		super("graderDisplayForm", new GraderDisplayProvider());
		//- Create a Row

		BSRow<?> row = new BSRow<>();

		// The input is bound to data.grader.statsDisplayMode and must be filled with a value from
		// 0 to 3. A value such as 4, or an empty field, makes the form invalid.
		BSFormGroup<?, InputNumberType<?>> filter = createNumberInput("data.grader.statsDisplayMode", "Stats Display Mode");
		filter.getInput()
		      .setMinimum(0)
		      .setMaximum(3)
		      .setRequired();
		this.add(filter);

		// The button's display attribute is bound to the current mode, and StartGraderDisplayEvent
		// reads it with getAttribute("display"). The button stays disabled while graderDisplayForm
		// is invalid.
		this.add(createSubmitButton(BSButtonOptions.Btn_Outline_Primary, BSButtonSizeOptions.Btn_Lg)
				         .setText("Save")
				         .addEvent(new StartGraderDisplayEvent())
        .add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
        .setRenderTextBeforeChildren(false)
        .addStyle("font-weight", "bolder")
        .addClass(BSSpacingOptions.Margin_Top_2)
				         .addClass(BSColumnOptions.Col_12).addAttribute("[attr.display]","data.grader.statsDisplayMode")
				         .addAttribute("[disabled]","!graderDisplayForm.form.valid")
                 .addAttribute("(click)","onSubmit()")
		);
		this.add(row);
		this.add(new RouterOutlet());
	}
}
