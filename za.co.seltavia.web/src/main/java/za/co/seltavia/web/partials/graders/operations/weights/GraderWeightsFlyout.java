/*
 * Renders a right-side Bootstrap offcanvas panel, routed at "weights" beneath GradersScreen, that
 * holds the grader weights form. On construction the Angular component subscribes to the route's
 * query parameters and copies farmId, packingShedId, serverId and graderId into its fields, so
 * those ids follow the URL. The Java constructor builds the panel markup once. afterViewInit then
 * fills a missing farmId from the app object and opens the panel through the bootstrap global,
 * which globalFields declares so the generated TypeScript compiles. Closing the panel both
 * dismisses it and routes back to /graders.
 */
package za.co.seltavia.web.partials.graders.operations.weights;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.core.base.html.Button;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.H5;

import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.app.UWEAppBoot;
import za.co.seltavia.web.partials.graders.GraderSelectListProvider;
import za.co.seltavia.web.partials.graders.GradersScreen;

@NgComponent("grader-weights")
@NgRoutable(path = "weights",parent = GradersScreen.class)

@NgFields({
		@NgField("farmId : any;"),
		@NgField("packingShedId : any;"),
		@NgField("serverId : any;"),
		@NgField("graderId : any;")
})

@NgConstructorBody("route.queryParams.subscribe(params => {\n" +
                 "            this.farmId = params['farmId'];\n" +
                 "            this.packingShedId = params['packingShedId'];\n" +
                 "            this.serverId = params['serverId'];\n" +
                 "            this.graderId = params['graderId'];\n" +
                 "        })")

@NgComponentReferences({
                               @NgComponentReference(AppProvider.class),
                               @NgComponentReference(GraderSelectListProvider.class),
                               @NgComponentReference(UWEAppBoot.class),
                               @NgComponentReference(AppProvider.class),
})

@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")

@NgConstructorParameters(
        {
                @NgConstructorParameter("private route: ActivatedRoute"),
                @NgConstructorParameter("public uweApp : UWEAppBoot")
        })
public class GraderWeightsFlyout
        extends DivSimple<GraderWeightsFlyout> implements INgComponent<GraderWeightsFlyout>
{
	public GraderWeightsFlyout()
	{
		// The whole offcanvas is the component's only child, so the component's markup is just
		// this panel.
		add(buildFlyout());
	}

	@Override
	public List<String> globalFields()
	{
		// Starts from the interface's default fields and appends one, so anything the default
		// already supplies is kept.
		List<String> out = INgComponent.super.globalFields();
		// Declares bootstrap as an untyped global because afterViewInit calls new
		// bootstrap.Offcanvas, which the TypeScript compiler would otherwise reject as an unknown
		// name.
		out.add("declare var bootstrap:any;");

		return out;
	}

	private DivSimple<?> buildFlyout()
	{
		DivSimple<?> flyout = new DivSimple();
		flyout.setID("flyout");
		flyout.addClass("offcanvas");
		flyout.addClass("offcanvas-end");
		flyout.addStyle("width", "600px");
		flyout.addAttribute("tabindex", "-1");
		// A tabindex of -1, body scrolling turned on and no backdrop leave the page behind usable
		// while the panel is open.
		flyout.addAttribute("data-bs-scroll", "true");
		flyout.addAttribute("data-bs-backdrop", "false");
		// This second setID replaces "flyout". afterViewInit looks the panel up by
		// "addGraderWeightsFlyout", so this ID must stay in step with that script.
		flyout.setID("addGraderWeightsFlyout");

		DivSimple<?> flyoutHeader = new DivSimple();
		flyout.add(flyoutHeader);
		flyoutHeader.addClass("offcanvas-header bg-secondary");

		H5<?> flyoutTitle = (H5<?>) new H5().setText("Configure Grader Weights");
		flyoutTitle.addClass("offcanvas-title text-light font-20");
		// Reads the title's ID for the panel's accessible label here, before the title is placed
		// in the header further down.
		flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

		Button closeButton = new Button();
		flyoutHeader.add(closeButton);
		closeButton.addClass("btn-close bg-light");
		closeButton.addAttribute("type", "button");
		closeButton.addAttribute("data-bs-dismiss", "offcanvas");
		// Besides data-bs-dismiss closing the offcanvas, the button also navigates to /graders,
		// which leaves the weights child route.
		RoutingModule.applyRoute(closeButton,"/graders", null);
		closeButton.addAttribute("aria-label", "close");

		// Added after the close button, so the button comes before the title in the header's
		// markup.
		flyoutHeader.add(flyoutTitle);

		DivSimple<?> flyoutBody = new DivSimple();
		flyoutBody.addClass("offcanvas-body");
		flyout.add(flyoutBody);

		flyoutBody.add(buildGraderConfigure());

		return flyout;
	}

	private DivSimple<?> buildGraderConfigure()
	{
		DivSimple<?> out = new DivSimple();

		GraderWeightsForm form = new GraderWeightsForm();

		out.add(form);

		return out;
	}

	@Override
	public List<String> afterViewInit()
	{
		List<String> out = INgComponent.super.afterViewInit();

		// Falls back to the app's farmId only when the query string supplied none. It then opens
		// the panel by the ID set in buildFlyout, so the panel is shown each time this view
		// initialises.
		out.add("\t\tif(!this.farmId && this.app.farmId)\n" +
		        "\t\t{\n" +
		        "\t\t\tthis.farmId =this.app.farmId;\n" +
		        "\t\t}\n" +
		        "\n" +
		        "\t\tvar myOffcanvas = document.getElementById('addGraderWeightsFlyout');\n" +
		        "\t\tvar bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);\n" +
		        "\t\tbsOffcanvas.show();");

		return out;
	}
}
