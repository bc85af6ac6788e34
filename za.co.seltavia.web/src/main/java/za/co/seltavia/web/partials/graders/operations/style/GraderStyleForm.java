/*
 * Builds the form for one grader's style setting: a required number input bound to
 * data.grader.style and a Save button. The data reference comes from GraderStyleProvider, and the
 * generated constructor calls data.checkData() when the component is created. Save stays disabled
 * until the Angular form is valid, and a click both calls onSubmit() on the client and raises
 * StartGraderStyleEvent on the server.
 */
package za.co.seltavia.web.partials.graders.operations.style;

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

@NgComponent("grader-style-form")
@NgConstructorBody(value = "data.checkData();")
public class GraderStyleForm extends UWEForm<GraderStyleForm> {

    public GraderStyleForm() {
        super("graderStyleForm", new GraderStyleProvider());
        BSRow<?> row = new BSRow<>();

        // The input is bound to the grader field of the provider's data reference, so the value
        // typed here is what the form submits.
        BSFormGroup<?, InputNumberType<?>> filter = createNumberInput("data.grader.style", "Style Setting");
        InputNumberType<?> input = filter.getInput();
        // Angular validation accepts only 0 to 5000 and rejects an empty value; outside that range
        // the form is invalid and Save stays disabled.
        input.setMinimum(0)
             .setMaximum(5000)
             .setRequired();
        this.add(filter);

        BSButton<?> save = createSubmitButton(BSButtonOptions.Btn_Outline_Primary, BSButtonSizeOptions.Btn_Lg)
                .setText("Save");
        // setRenderTextBeforeChildren(false) places the save icon before the "Save" text, and
        // data-style exposes the current value on the button element.
        save
                .addEvent(new StartGraderStyleEvent())
                .add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
                .setRenderTextBeforeChildren(false)
                .addStyle("font-weight","bolder")
                .addClass(BSSpacingOptions.Margin_Top_2)
                .addClass(BSColumnOptions.Col_12)
                .addAttribute("[attr.data-style]", "data.grader.style")
                .addAttribute("[disabled]", "!graderStyleForm.form.valid")
                .addAttribute("(click)", "onSubmit()");
        // The cast picks the add overload that takes form children, since the button is added
        // straight into the form.
        this.add((FormChildren) save);

        // The row is added after the button and holds no children.
        this.add(row);
        add(new RouterOutlet());
    }

}
