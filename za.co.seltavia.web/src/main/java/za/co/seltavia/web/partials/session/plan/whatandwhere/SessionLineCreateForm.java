/*
 * Builds the Angular form for creating a session line, with a name field, a station picker and a
 * Save button. SessionLineCreateProvider exposes SessionLineCreateService as `data` with item
 * `line`, so the name field binds to `data.line.name`, and `data.checkData()` runs once the view
 * is initialised. The button stays disabled until the form is valid. On click it fires
 * CreateSessionLineEvent and `onSubmit()`, passing the chosen graders and the line as JSON
 * attributes that the service's receiveData parses, and then routes one level up.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.jwebmp.angular.forms.enumerations.InputErrorValidations;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.components.NgInputs;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonSizeOptions;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.icons.FontAwesomeIcons;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.UWEForm;
import za.co.seltavia.web.partials.session.stations.StationAvailableSelectListProvider;
import za.co.seltavia.web.partials.session.stations.StationsSelectComponent;

@NgComponent("session-line-create-form")
@NgAfterViewInit("this.data.checkData();")
@NgInputs({
        // Bound from the host element's attributes of the same names.
        @NgInput(value = "farmId"),
        @NgInput(value = "packingShedId"),
        @NgInput(value = "packingSessionId")
})
@NgComponentReferences({
        // Registers AppProvider and the station select-list provider as references of the
        // generated component, next to the provider passed to the constructor.
        @NgComponentReference(AppProvider.class),
        @NgComponentReference(StationAvailableSelectListProvider.class)
})
public class SessionLineCreateForm
        extends UWEForm<SessionLineCreateForm>
{
    public SessionLineCreateForm()
    {
        // The form name must match `sessionLineCreateForm` in the Save button's `[disabled]`
        // binding below.
        super("sessionLineCreateForm", new SessionLineCreateProvider());

        // The path `data.line.name` joins the provider's reference `data` to its variable `line`.
        // Each message shows only while its own validator fails, so an empty name shows the
        // required message.
        var userInput = createTextInput("data.line.name", (String) null, true)
                .setLarge()
                .addMessage(InputErrorValidations.minLength, "You need at least 1 characters")
                .addMessage(InputErrorValidations.maxLength, "You need less than 50 characters")
                .addMessage(InputErrorValidations.required, "You need to have a line name")
                .setStyleInputGroupTextWithValidation(true)
                .prepend(FontAwesome.icon(FontAwesomeIcons.user_shield, FontAwesomeStyles.Duotone));
        // These limits back the messages above: a 51-character name fails maxLength and an empty
        // one fails required, so limits and messages must change together.
        userInput.getInput()
                 .setMinimumLength(1)
                 .setRequired()
                 .setMaximumLength(50)
                 .addClass("hvr-underline-from-left")
                 .setPlaceholder("Session Line Name");
        userInput.getMessages()
                 .addClass("alert alert-danger");

        add(userInput);
        add(new StationsSelectComponent());

        // `[attr.selectedGraders]` sends `selectedStations.grader` as a JSON string, which
        // SessionLineCreateService reads under the attribute name selectedGraders, so both names
        // must stay in step. `[attr.line]` does the same for `data.line`. The icon renders before
        // the text because text-before-children is off.
        BSButton submitButton = new BSButton().addClass(BSButtonOptions.Btn_Outline_Primary, BSButtonSizeOptions.Btn_Lg)
                                              .setText("Save")
                                              .addEvent(new CreateSessionLineEvent())
                                              .add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
                                              .setRenderTextBeforeChildren(false)
                                              .addStyle("font-weight", "bolder")
                                              .addClass(BSSpacingOptions.Margin_Top_2)
                                              .addClass(BSColumnOptions.Col_12)
                                              .addAttribute("[attr.selectedGraders]",
                                                      "this.selectedStations.grader | json")
                                              .addAttribute("[attr.line]", "this.data.line | json")
                                              .addAttribute("[disabled]", "!sessionLineCreateForm.form.valid")
                                              .addAttribute("(click)", "onSubmit()");
        // Applies the relative route `../`, so a click also navigates to the parent route.
        RoutingModule.applyRoute(submitButton, "../", null);
        add(submitButton);
    }
}
