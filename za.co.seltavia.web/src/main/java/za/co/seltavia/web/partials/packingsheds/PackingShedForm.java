/*
 * Form component "packing-shed-create-form" that collects a new shed's name inside the create
 * modal. It takes a modal input and a farmId input, and farmId is flagged as additional data. init
 * builds a heading, a validated name input bound to data.shedCreate.packingShedName, a close
 * button and a save button. The save button submits data.shedCreate through this form's service
 * and then routes to /packingsheds.
 */
package za.co.seltavia.web.partials.packingsheds;

import com.jwebmp.angular.forms.enumerations.InputErrorValidations;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.components.NgInputs;
import com.jwebmp.core.base.html.H4;
import com.jwebmp.core.base.html.inputs.InputTextType;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.app.components.CloseModalButton;
import za.co.seltavia.web.app.components.SaveModalButton;
import za.co.seltavia.web.partials.UWEForm;

@NgComponent("packing-shed-create-form")
@NgInputs({
        @NgInput("modal"),
        @NgInput(value = "farmId", additionalData = true)
})
public class PackingShedForm extends UWEForm<PackingShedForm>
{
    public PackingShedForm()
    {
        // The form name "packingShedForm" must match the one handed to SaveModalButton below,
        // since both refer to the same client-side form.
        super("packingShedForm", new PackingShedCreateProvider());
    }

    @Override
    public void init()
    {
        // The guard keeps the children from being added twice if init runs again. super.init is
        // still called every time.
        if (!isInitialized())
        {
            add(new H4().setText("Create New Packing Shed")
                        .addClass(BSSpacingOptions.Margin_Bottom_2));

            // Each validation message pairs with a rule set on the input below: minLength 3,
            // maxLength 50, required, and a pattern. A two-character name therefore shows "You
            // need at least 3 characters".
            BSFormInputGroup<?, InputTextType<?>> packingShedName = createTextInput("data.shedCreate.packingShedName", null, true)
                    .setLarge()
                    .addClass(BSSpacingOptions.Margin_Bottom_2)
                    .addMessage(InputErrorValidations.minLength, "You need at least 3 characters")
                    .addMessage(InputErrorValidations.maxLength, "You need less than 50 characters")
                    .addMessage(InputErrorValidations.required, "You need to have a shed name")
                    .addMessage(InputErrorValidations.pattern, "Packing Shed Name can only have letters and numbers")
                    .setStyleInputGroupTextWithValidation(true)
                    .prepend(FontAwesome.icon(FontAwesome5ProIcons.inboxes, FontAwesomeStyles.Duotone));
            packingShedName.getInput()
                           .setMinimumLength(3)
                           .setRequired()
                           .setMaximumLength(50)
                           .setPlaceholder("Name of the Packing Shed")
                           .setPattern("{{regex.alphaNumericFieldMin3}}");
            packingShedName.getMessages()
                           .addClass("alert alert-danger");
            add(packingShedName);

            add(new CloseModalButton("/packingsheds"));
            // Saving posts the data.shedCreate object under the service name of this form and then
            // navigates back to the shed list.
            add(new SaveModalButton(getServiceName(), "packingShedForm", "data.shedCreate", "/packingsheds"));
        }
        super.init();
    }
}
