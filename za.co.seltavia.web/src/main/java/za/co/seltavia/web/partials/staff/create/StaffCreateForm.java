/*
 * Builds the staff form: five inputs bound to fields of staffContainer.staff, each with its own
 * validation, plus a Save button. The button stays disabled until the form is valid, calls
 * onSubmit on click and routes one level up. At construction the component subscribes to
 * staffContainer.onUpdate and forces change detection on any truthy message. After the view
 * initialises it calls staffContainer.checkData().
 */
package za.co.seltavia.web.partials.staff.create;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.components.NgInputs;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.core.base.html.inputs.InputNumberType;
import com.jwebmp.core.base.html.inputs.InputTextType;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonSizeOptions;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.partials.UWEForm;

@NgComponent("staff-create-form")
@NgAfterViewInit("this.staffContainer.checkData();")
@NgInputs({
        // Declares farmId and packingShedId as Angular inputs that a parent template can bind.
        @NgInput("farmId"),
        @NgInput("packingShedId")
})
@NgConstructorBody("staffContainer.onUpdate.subscribe((message)=>{\n" +
        "\t\t\tif(message)\n" +
        "\t\t\t{\n" +
        "\t\t\t\tcdref.detectChanges();\n" +
        "\t\t\t}\n" +
        "\t\t})")
@NgImportReference(value = "ChangeDetectorRef", reference = "@angular/core")
@NgConstructorParameter("private cdref : ChangeDetectorRef")
public class StaffCreateForm
        extends UWEForm<StaffCreateForm>
{
    public StaffCreateForm()
    {
        // "staffForm" is also the name read by the Save button's [disabled] expression, so the two
        // must stay in step.
        super("staffForm", new StaffCreateProvider());

        BSFormInputGroup<?, InputNumberType<?>> staffId = createNumberInput("staffContainer.staff.staffID", "Staff ID", true);
        // Staff ID must be present and at least 0.
        staffId.getInput().setMinimum(0)
                .setRequired();
        BSFormInputGroup<?, InputTextType<?>> firstName = createTextInput("staffContainer.staff.firstName", "First Name", true);
        // Names need at least three characters, so "Al" fails and "Ali" passes. The surname below
        // has the same rules.
        firstName.getInput().setRequired().setMinimumLength(3);
        BSFormInputGroup<?, InputTextType<?>> lastName = createTextInput("staffContainer.staff.lastName", "Surname", true);
        lastName.getInput().setRequired().setMinimumLength(3);
        BSFormInputGroup<?, InputTextType<?>> tagNumber = createTextInput("staffContainer.staff.rfid", "Tag Number", true);
        BSFormInputGroup<?, InputNumberType<?>> startingStationNumber = createNumberInput("staffContainer.staff.startingStationNumber", "Starting Station Number", true);
        // Starting station has a floor of 0 but no setRequired call. The tag number above gets no
        // constraint here at all.
        startingStationNumber.getInput().setMinimum(0);

        // The inputs are added in the order the form displays them.
        add(staffId);
        add(firstName);
        add(lastName);
        add(tagNumber);
        add(startingStationNumber);

        // setRenderTextBeforeChildren(false) puts the save icon ahead of the "Save" text. The
        // [attr.bonus] binding writes the current staff object as JSON onto the button.
        BSButton<?> submitButton = new BSButton<>()
                .addClass(BSButtonOptions.Btn_Outline_Primary, BSButtonSizeOptions.Btn_Lg)
                .setText("Save")
                .add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))

                .setRenderTextBeforeChildren(false)
                .addStyle("font-weight", "bolder")
                .addClass(BSSpacingOptions.Margin_Top_2)
                .addClass(BSColumnOptions.Col_12)
                .addAttribute("[attr.bonus]", "this.staffContainer.staff | json")
                .addAttribute("[disabled]", "!staffForm.form.valid")
                .addAttribute("(click)", "onSubmit()");

        // The relative route "../" climbs one level from this component's route, from create back
        // to its parent. One click both runs onSubmit and navigates.
        RoutingModule.applyRoute(submitButton, "../", null);

        add(submitButton);
    }


}
