/*
 * Builds the Angular Material dialog used to create a staff member: a form with five inputs bound
 * to properties of `data`, and a Save button. The injected `staffContainer` reference comes from
 * StaffCreateProvider. The generated `onSubmit` passes `this.data` to `staffContainer.sendData`
 * and then closes the dialog with `null`. The form is only sent once Angular reports it valid,
 * because the button stays disabled until then. The dialog edits the object it was opened with,
 * which the constructor body takes from the injected dialog data.
 */
package za.co.seltavia.web.partials.staff.create;

import com.jwebmp.angular.forms.AngularForm;
import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.html.H1;
import com.jwebmp.core.base.html.attributes.InputTypes;
import com.jwebmp.core.base.html.interfaces.children.FormChildren;
import com.jwebmp.core.base.interfaces.ICssClassName;
import com.jwebmp.plugins.angular.material.dialog.MatDialog;
import com.jwebmp.plugins.angular.material.dialog.MatDialogContent;
import com.jwebmp.plugins.angular.material.formfield.MatFormField;
import com.jwebmp.plugins.angular.material.forms.MatInputNative;
import com.jwebmp.plugins.angular.material.forms.MatInputType;
import com.jwebmp.plugins.angular.material.forms.MatLabel;
import com.jwebmp.plugins.bootstrap.buttons.BSButton;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonSizeOptions;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.BSSpacingOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.List;

@NgComponent(value = "staff-create-modal", standalone = true)
@NgComponentReference(StaffCreateProvider.class)
@NgImportReference(value = "MatDialog", reference = "@angular/material/dialog")
@NgMethod("onSubmit() {\n" +
                  "    this.staffContainer.sendData(this.data);\n" +
                  "    this.closeDialog(null);\n" +
                  "}")
public class StaffCreateModal extends MatDialog
{

	/**
	 * Keeps every constructor line the MatDialog superclass generates and appends one assignment,
	 * so it runs after them. It sets `this.data` from the nested `data.data.data` of the injected
	 * dialog data, and every `bind("data.…")` below reads and writes through that object.
	 */
	@Override
	public List<String> constructorBody()
	{
		List<String> ss = super.constructorBody();
		ss.add("this.data = data.data.data;");
		return ss;
	}

	public StaffCreateModal()
	{
		setTitle(new H1<>("Create a Staff Member"));

		// The form's name and its `#staffForm` template reference exported as `ngForm` must stay
		// in step with the Save button, whose `[disabled]` expression reads
		// `staffForm.form.valid`.
		AngularForm<?> searchRow = new AngularForm<>("staffForm", null)
				                           .addClass("row mt-2")
				                           .addAttribute("#staffForm", "ngForm");

		// A numeric and required Staff ID, so an empty value keeps the form invalid.
		searchRow.add(new MatFormField()
				              .addClass("col-4")
				              .setOutline(true)
				              .setLabel(new MatLabel().setText("Staff ID"))
				              .setInput(new MatInputNative()
						                        .setInputType(InputTypes.Number)
						                        .setRequired()
						                        .setName("staffId")
						                        .bind("data.staffId")
				              ));
		// A required first name of 3 to 20 characters: "Al" fails the minimum and keeps Save
		// disabled, and "Alice" passes.
		searchRow.add(new MatFormField()
				              .addClass("col-4")
				              .setOutline(true)
				              .setLabel(new MatLabel().setText("First Name"))
				              .setInput(new MatInputNative()
						                        .setInputType(InputTypes.Text)
						                        .setRequired()
						                        .setMinimumLength(3)
						                        .setMaximumLength(20)
						                        .setName("firstName")
						                        .bind("data.firstName")
				              ));

		searchRow.add(new MatFormField()
				              .addClass("col-4")
				              .setOutline(true)
				              .setLabel(new MatLabel().setText("Last Name"))
				              .setInput(new MatInputNative()
						                        .setInputType(InputTypes.Text)
						                        .setRequired()
						                        .setMinimumLength(3)
						                        .setMaximumLength(20)
						                        .setName("lastName")
						                        .bind("data.lastName")
				              ));


		// An optional tag number that may hold only digits (`[0-9]*`) and must be 4 to 9
		// characters long. Its control name is `tagNumber`, but it binds to `data.rfid`.
		searchRow.add(new MatFormField()
				              .addClass("col-6")
				              .setOutline(true)
				              .setLabel(new MatLabel().setText("Tag Number"))
				              .setInput(new MatInputNative()
						                        .setInputType(InputTypes.Text)
						                        .addAttribute("pattern", "[0-9]*")
						                        .setMinimumLength(4)
						                        .setMaximumLength(9)
						                        .setName("tagNumber")
						                        .bind("data.rfid")
				              ));
		// An optional starting station with the same 4 to 9 length limits, bound to
		// `data.startingStationNumber`.
		searchRow.add(new MatFormField()
				              .addClass("col-6")
				              .setOutline(true)
				              .setLabel(new MatLabel().setText("Starting Station"))
				              .setInput(new MatInputNative()
						                        .setInputType(InputTypes.Number)
						                        .setMinimumLength(4)
						                        .setMaximumLength(9)
						                        .setName("startingStation")
						                        .bind("data.startingStationNumber")
				              ));

		// Renders the icon before the text because `setRenderTextBeforeChildren(false)` is set.
		// `[attr.bonus]` writes the service's `staff` value as JSON into an attribute, and a click
		// runs `onSubmit()`, which sends the data and closes the dialog.
		searchRow.add(new BSButton()
				              .addClass(BSButtonOptions.Btn_Outline_Primary, BSButtonSizeOptions.Btn_Lg)
				              .setText("Save")
				              .add(FontAwesome.icon(
						                   FontAwesome5ProIcons.save,
						                   FontAwesomeSizes.$2x,
						                   FontAwesomeStyles.Solid
				                   )
				              )
				              .setRenderTextBeforeChildren(false)
				              .addStyle("font-weight", "bolder")
				              .addClass(BSSpacingOptions.Margin_Top_2)
				              .addClass(BSColumnOptions.Col_12)
				              .addAttribute("[attr.bonus]", "staffContainer.staff | json")
				              .addAttribute("[disabled]", "!staffForm.form.valid")
				              .addAttribute("(click)", "onSubmit()")
		                     );

		// Only the form goes into the dialog content; the title is set separately at the top of
		// the constructor.
		MatDialogContent content = new MatDialogContent();
		content.add(searchRow);
		setContent(content);

	}
}
