/*
 * Staff Excel import form bound to the staff upload provider. Choosing a file runs onFileSelected,
 * which reads the first selected file as a binary string, Base64-encodes it with btoa and stores
 * the text in data.staff.base64Output. The upload button stays disabled until the form is valid
 * and calls onSubmit when clicked.
 */
package za.co.seltavia.web.partials.staff.upload;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.html.inputs.InputFileType;
import com.jwebmp.core.base.html.interfaces.children.FormChildren;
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

@NgImportReference(value = "Observable, ReplaySubject", reference = "rxjs")
@NgComponent("staff-upload-form")
@NgField("""
		onFileSelected(event: any) {
		        this.convertFile(event.target.files[0]).subscribe(base64 => {
		            this.data.staff.base64Output = base64;
		        });
		    }

		    convertFile(file: File): Observable<string> {
		        const result = new ReplaySubject<string>(1);
		        const reader = new FileReader();
		        reader.readAsBinaryString(file);
		        reader.onload = (event) => {
		            if(event && event.target && event.target.result)
		            result.next(btoa(event.target.result.toString()))
		        };
		        return result;
		    }
		""")
public class StaffUploadForm
		extends UWEForm<StaffUploadForm>
{

	public StaffUploadForm()
	{
		// The string passed here matches the staffExcelImportForm reference used in the upload
		// button's disabled binding.
		super("staffExcelImportForm", new StaffUploadProvider());

		BSFormInputGroup<?, InputFileType<?>> file = createFileInput(
				"data.staff.file",
				"Select Staff Excel File",
				true,
				true);
		file.getInput()
		    .setRequired();

		// Without this change handler, the Base64 text that the upload service reads is never set.
		file.getInput()
		    .addAttribute("(change)", "onFileSelected($event)");
		add(file);


		BSButton<?> uploadButton = (BSButton<?>) createSubmitButton(BSButtonOptions.Btn_Outline_Primary,
		                                                            BSButtonSizeOptions.Btn_Lg)
				.setText("Upload File");
		uploadButton.add(FontAwesome.icon(FontAwesome5ProIcons.save, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
		            .setRenderTextBeforeChildren(false);
		uploadButton.addStyle("font-weight", "bolder");
		uploadButton.addClass(BSSpacingOptions.Margin_Top_2);
		uploadButton.addClass(BSColumnOptions.Col_12);
		uploadButton.addAttribute("[disabled]", "!staffExcelImportForm.form.valid");
		uploadButton.addAttribute("(click)", "onSubmit()");
		add((FormChildren) uploadButton);
	}

}
