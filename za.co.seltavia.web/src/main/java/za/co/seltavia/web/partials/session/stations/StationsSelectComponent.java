/*
 * Declares an Angular component tagged stations-available-select that renders as a div holding a
 * Bootstrap row with one column wrapping a StationsAvailableSelectForm. It takes three inputs,
 * farmId, packingShedId and packingSessionId. After the view initialises, generated script fills
 * any of these that is still unset from the matching value on this.app. The constructor injects
 * UWEAppBoot as the public uweApp and the router's ActivatedRoute.
 */
package za.co.seltavia.web.partials.session.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.components.NgInputs;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.bootstrap.containers.BSColumn;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;
import com.jwebmp.plugins.bootstrap.options.IBSComponentOptions;

import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.UWEAppBoot;
import za.co.seltavia.web.partials.graders.GraderSelectListProvider;

@NgComponent("stations-available-select")
@NgComponentReferences(
		{
				@NgComponentReference(GraderSelectListProvider.class),
				@NgComponentReference(UWEAppBoot.class),
				@NgComponentReference(AppProvider.class)
		})
@NgConstructorParameters(
		{
				// These strings are written as given into the generated constructor. The
				// ActivatedRoute type they name comes from the NgImportReference further down.
				@NgConstructorParameter("public uweApp : UWEAppBoot"),
				@NgConstructorParameter("private route: ActivatedRoute")
		})
@NgInputs(value = {
				@NgInput(value = "farmId", attributeReference = "app.farmId"),
				@NgInput(value = "packingShedId", attributeReference = "app.packingShedId"),
				@NgInput(value = "packingSessionId", attributeReference = "app.packingSessionId")
		}
)
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
public class StationsSelectComponent
		extends DivSimple<StationsSelectComponent> implements INgComponent<StationsSelectComponent>
{
	// The layout is built at construction, so each instance gets its own row and its own new form.
	public StationsSelectComponent()
	{
		BSRow<?> row = new BSRow();
		// A single full-width column holds the whole selection form.
		row.add(new BSColumn(new IBSComponentOptions[]{BSColumnOptions.Col_12})
		                .add(new StationsAvailableSelectForm()));
		add(row);
	}

	@Override
	public List<String> afterViewInit()
	{
		// Starting from the interface's default list keeps any statements it supplies ahead of the
		// id defaults added below.
		List<String> out = INgComponent.super.afterViewInit();
		// An id is copied from this.app only when the component's own value is falsy and the app
		// value is truthy. A value bound through the input therefore wins. An empty string or 0 is
		// treated as unset and gets replaced.
		out.add("\t\tif(!this.farmId && this.app.farmId)\n" +
				        "\t\t{\n" +
				        "\t\t\tthis.farmId =this.app.farmId;\n" +
				        "\t\t}\n" +
				        "\t\tif(!this.packingShedId && this.app.packingShedId)\n" +
				        "\t\t{\n" +
				        "\t\t\tthis.packingShedId =this.app.packingShedId;\n" +
				        "\t\t}\n" +
				        "\t\tif(!this.packingSessionId && this.app.packingSessionId)\n" +
				        "\t\t{\n" +
				        "\t\t\tthis.packingSessionId =this.app.packingSessionId;\n" +
				        "\t\t}\n");
		// The caller gets the default lines first, followed by the three checks in the order farm,
		// shed, session.
		return out;
	}
}
