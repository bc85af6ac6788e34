/*
 * Declares the material-upload-form component: a full-width form holding a single file-upload
 * control named materialimage. The component's id and interceptorName fields are both set to that
 * same materialimage string, so all three names stay identical. The app provider is referenced so
 * the component's template can reach it.
 */
package za.co.seltavia.web.partials.materials;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.Form;
import com.jwebmp.plugins.angularfileupload.AngularFileUpload;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;

import za.co.seltavia.web.AppProvider;

@NgComponent("material-upload-form")
@NgComponentReference(AppProvider.class)

@NgFields({@NgField(value = "id = 'materialimage';"),
           @NgField(value = "interceptorName = 'materialimage';")
})
public class MaterialsUploadForm extends Form<MaterialsUploadForm> implements INgComponent<MaterialsUploadForm>
{

	public MaterialsUploadForm()
	{
		addClass(BSColumnOptions.Col_12);
		// This name must stay equal to the id and interceptorName field values declared on the
		// component.
		AngularFileUpload fileUpload = new AngularFileUpload("materialimage");

		add(fileUpload);
	}
}
