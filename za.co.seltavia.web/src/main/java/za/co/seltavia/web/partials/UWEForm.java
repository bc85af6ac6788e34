/*
 * A Bootstrap form that exposes itself to the Angular template as an NgForm. It makes the forms
 * module and the NgForOf and NgIf directives available to its component, and provides
 * FormRegexProvider through a regex field.
 */
package za.co.seltavia.web.partials;

import com.jwebmp.angular.forms.FormRegexProvider;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.client.services.interfaces.INgServiceProvider;
import com.jwebmp.plugins.bootstrap.forms.BSForm;

import java.util.Set;

@NgComponentReference(value = FormRegexProvider.class)
@NgField("regex = FormRegexProvider;")
@NgImportReferences(value = {
		@NgImportReference(value = "FormsModule", reference = "@angular/forms"),
		@NgImportReference(value = "NgForOf", reference = "@angular/common"),
		@NgImportReference(value = "NgIf", reference = "@angular/common")
})
public class UWEForm<J extends UWEForm<J>> extends BSForm<J> implements INgComponent<J> {

	// For formName loginForm, this adds the attribute #loginForm="ngForm", a template reference to
	// the form's NgForm.
	public UWEForm(String formName, INgServiceProvider<?> formDataService) {
		super(formName, formDataService);
		addAttribute("#" + formName, "ngForm");
	}

	@Override
	public void init() {
		super.init();
	}


	@Override
	public Set<String> moduleImports()
	{
		// Adds the module names declared in the import references above to those the superclass
		// already lists.
		Set<String> imports = super.moduleImports();
		imports.add("FormsModule");
		imports.add("NgForOf");
		imports.add("NgIf");
		return imports;
	}
}
