/*
 * Builds a right-side Bootstrap offcanvas panel that hosts the grader filter form, routed as the
 * "filter" child of the graders screen. The constructor assembles the markup once. On
 * construction, the Angular side copies farmId, packingShedId, serverId and graderId from the
 * route's query parameters. After the view initialises, the panel is opened through the global
 * bootstrap object declared in globalFields. The close button both dismisses the panel and routes
 * back to /graders.
 */
package za.co.seltavia.web.partials.graders.operations.filter;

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

@NgComponent("grader-filter")
@NgRoutable(path = "filter", parent = GradersScreen.class)
@NgFields({@NgField(value = "farmId : any;"), @NgField(value = "packingShedId : any;"), @NgField(value = "serverId : any;"), @NgField(value = "graderId : any;")})
@NgConstructorBody(value = "route.queryParams.subscribe(params => {\n" +
                           "            this.farmId = params['farmId'];\n" +
                           "            this.packingShedId = params['packingShedId'];\n" +
                           "            this.serverId = params['serverId'];\n" +
                           "            this.graderId = params['graderId'];\n" +
                           "        })")
@NgComponentReferences({@NgComponentReference(AppProvider.class), @NgComponentReference(GraderSelectListProvider.class), @NgComponentReference(UWEAppBoot.class), @NgComponentReference(AppProvider.class),})
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameters(value = {@NgConstructorParameter("private route: ActivatedRoute"), @NgConstructorParameter("public uweApp : UWEAppBoot")})
public class GraderFilterFlyout extends DivSimple<GraderFilterFlyout>
		implements INgComponent<GraderFilterFlyout>
{
	public GraderFilterFlyout()
	{
		add(buildFlyout());
	}

	// Adds a TypeScript ambient declaration so the generated component can call
	// bootstrap.Offcanvas in afterViewInit without importing typings; without it the undeclared
	// name would be a TypeScript error.
	@Override
	public List<String> globalFields()
	{
		List<String> out = INgComponent.super.globalFields();
		out.add("declare var bootstrap:any;");
		return out;
	}

	// Lays out the panel as a header (close button, then title) and a body that wraps the filter
	// form.
	private DivSimple<?> buildFlyout()
	{
		DivSimple<?> flyout = new DivSimple<>();
		flyout.setID("flyout");
		flyout.addClass("offcanvas");
		flyout.addClass("offcanvas-end");
		flyout.addStyle("width", "600px");
		flyout.addAttribute("tabindex", "-1");
		// Page scrolling stays enabled and no backdrop is drawn, so the graders screen behind the
		// panel is not covered while it is open.
		flyout.addAttribute("data-bs-scroll", "true");
		flyout.addAttribute("data-bs-backdrop", "false");
		// This second setID replaces "flyout"; afterViewInit looks the panel up by this id, so the
		// two strings must stay identical.
		flyout.setID("addGraderWeightsFlyout");

		DivSimple<?> flyoutHeader = new DivSimple<>();
		flyout.add(flyoutHeader);
		flyoutHeader.addClass("offcanvas-header bg-secondary");
		var flyoutTitle = new H5<>().setText("Configure Grader Filter");
		flyoutTitle.addClass("offcanvas-title text-light font-20");
		// The title's id is read before the title is added; the panel's aria-labelledby points at
		// it so assistive tools announce the title.
		flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

		var closeButton = new Button();
		flyoutHeader.add(closeButton);
		closeButton.addClass("btn-close bg-light");
		closeButton.addAttribute("type", "button");
		closeButton.addAttribute("data-bs-dismiss", "offcanvas");
		// data-bs-dismiss hides the panel, while applyRoute navigates to /graders and so leaves
		// the filter child route.
		RoutingModule.applyRoute(closeButton, "/graders", null);
		closeButton.addAttribute("aria-label", "close");

		// Added after the close button, so the button comes first in the header.
		flyoutHeader.add(flyoutTitle);

		DivSimple<?> flyoutBody = new DivSimple<>();
		flyoutBody.addClass("offcanvas-body");
		flyout.add(flyoutBody);
		flyoutBody.add(buildGraderConfigure());
		return flyout;
	}

	private DivSimple<?> buildGraderConfigure()
	{
		DivSimple<?> out = new DivSimple<>();
		var form = new GraderFilterForm();
		out.add(form);
		return out;
	}

	// Runs after the view is rendered because document.getElementById needs the panel in the DOM.
	// It first falls back to the app's farmId when the query string gave none, then creates the
	// offcanvas and shows it.
	@Override
	public List<String> afterViewInit()
	{
		List<String> out = INgComponent.super.afterViewInit();
		out.add(                "\t\tif(!this.farmId && this.app.farmId)\n" +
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
