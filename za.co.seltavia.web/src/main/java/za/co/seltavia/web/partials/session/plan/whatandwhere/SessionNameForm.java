/*
 * Builds an inline form for naming the current packing session, backed by
 * SessionNameUpdateProvider. One row holds a full-width text input group of 3 to 200 characters,
 * with the Save submit button placed inside that group. The button stays disabled while the form
 * is invalid and calls `onSubmit()` when clicked.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.html.inputs.InputTextType;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonSizeOptions;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.forms.groups.sets.BSFormInputGroup;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.partials.UWEForm;
import za.co.seltavia.web.partials.session.SessionMetaDataProvider;

@NgComponentReference(SessionMetaDataProvider.class)
@NgComponent("session-name-form")
public class SessionNameForm
        extends UWEForm<SessionNameForm>
{

    public SessionNameForm()
    {
        // The form name must match `sessionNameForm` in the button's `[disabled]` binding.
        super("sessionNameForm", new SessionNameUpdateProvider());
        BSRow<?> row = new BSRow<>();
        add(row);
        setInline(true);
        // `sessionName` and the first `name` come from the provider's reference and variable
        // names; the last `name` is a property of the bound object.
        BSFormInputGroup<?, InputTextType<?>> stationNameGroup = createTextInput("sessionName.name.name",
                (String) null, true);
        stationNameGroup.getInput()
                         .setName("stationName")
                        .setMinimumLength(3)
                        .setMaximumLength(200)
                        .setPlaceholder("Configure Current Session Name (Optional)");
        stationNameGroup.addClass(BSColumnOptions.Col_12);
        row.add(stationNameGroup);

        BSButton<?> submitButton = createSubmitButton(BSButtonOptions.Btn_Outline_Primary,BSButtonSizeOptions.Btn_Lg)
                .setText("Save")
                .add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
                .setRenderTextBeforeChildren(false)
                .addStyle("font-weight", "bolder")
                .addClass(BSColumnOptions.Col_2)
                .addAttribute("[disabled]", "!sessionNameForm.form.valid")

                .addAttribute("(click)", "onSubmit()");
        // The button is appended to the input group rather than the row, so it sits inside the
        // same group as the input.
        stationNameGroup.add(submitButton);
    }
}
