/*
 * Renders a right-hand Bootstrap offcanvas panel that holds the form for clearing a grader image
 * file number; it is routed as the "images" child of the graders screen. The Java constructor
 * builds the panel's HTML once. The annotations generate the Angular side: its constructor copies
 * farmId, packingShedId, serverId and graderId from the route query parameters into component
 * fields, and afterViewInit opens the panel once the view exists. Closing the panel both dismisses
 * it and routes back to /graders.
 */
package za.co.seltavia.web.partials.graders.operations.images;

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

@NgComponent("grader-image-clear")
@NgRoutable(path = "images", parent = GradersScreen.class)
@NgFields(value = {
		@NgField("farmId : any;"),
		@NgField("packingShedId : any;"),
		@NgField("serverId : any;"),
		@NgField("graderId : any;")
})
@NgConstructorBody(value = "route.queryParams.subscribe(params => {\n" +
                "            this.farmId = params['farmId'];\n" +
                "            this.packingShedId = params['packingShedId'];\n" +
                "            this.serverId = params['serverId'];\n" +
                "            this.graderId = params['graderId'];\n" +
                "        })")
@NgComponentReferences(value = {
        @NgComponentReference(AppProvider.class),
        @NgComponentReference(GraderSelectListProvider.class),
        @NgComponentReference(UWEAppBoot.class),
        @NgComponentReference(AppProvider.class),
})
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameters(value = {
        @NgConstructorParameter("private route: ActivatedRoute"),
        @NgConstructorParameter("public uweApp : UWEAppBoot")
})
public class GraderImageFlyout
		extends DivSimple<GraderImageFlyout>
		implements INgComponent<GraderImageFlyout>
{
	public GraderImageFlyout()
	{
		add(buildFlyout());
	}

	// Declares the global bootstrap object as any, so the generated TypeScript can call
	// bootstrap.Offcanvas in afterViewInit without a type error.
	@Override
	public List<String> globalFields()
	{
		List<String> out = INgComponent.super.globalFields();
		out.add("declare var bootstrap:any;");
		return out;
	}

	private DivSimple<?> buildFlyout()
	{
		DivSimple<?> flyout = new DivSimple<>();
		flyout.setID("flyout");
		flyout.addClass("offcanvas");
		flyout.addClass("offcanvas-end");
		flyout.addStyle("width", "600px");
		// A tabindex of -1 lets the panel take focus when shown. data-bs-scroll true with
		// data-bs-backdrop false keeps the page behind it scrollable and without a backdrop.
		flyout.addAttribute("tabindex", "-1");
		flyout.addAttribute("data-bs-scroll", "true");
		flyout.addAttribute("data-bs-backdrop", "false");
		// This final ID is the one afterViewInit looks up with getElementById, so the two strings
		// must stay equal or the panel is never shown.
		flyout.setID("addGraderWeightsFlyout");

		DivSimple<?> flyoutHeader = new DivSimple<>();
		flyout.add(flyoutHeader);
		flyoutHeader.addClass("offcanvas-header bg-secondary");
		H5<?> flyoutTitle = new H5<>().setText("Clear Grader Image Numbers");
		flyoutTitle.addClass("offcanvas-title text-light font-20");
		// Points screen readers at the title's generated ID as the panel's label.
		flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

		Button closeButton = new Button();

		flyoutHeader.add(closeButton);
		closeButton.addClass("btn-close bg-light");
		closeButton.addAttribute("type", "button");
		// data-bs-dismiss hides the panel through Bootstrap, and the route applied below also
		// leaves the images child route for /graders.
		closeButton.addAttribute("data-bs-dismiss", "offcanvas");
		RoutingModule.applyRoute(closeButton, "/graders", null);
		closeButton.addAttribute("aria-label", "close");
		flyoutHeader.add(flyoutTitle);

		DivSimple<?> flyoutBody = new DivSimple<>();
		flyoutBody.addClass("offcanvas-body");
		flyout.add(flyoutBody);
		// The body holds only the image form, which buildGraderConfigure wraps in its own div.
		flyoutBody.add(buildGraderConfigure());
		return flyout;
	}

	private DivSimple<?> buildGraderConfigure()
	{
		DivSimple<?> out = new DivSimple<>();

		GraderImageForm form = new GraderImageForm();
		out.add(form);


		return out;
	}

	// Runs after the view is rendered, when the offcanvas element is in the DOM. If no farmId came
	// from the query parameters, farmId is taken from the app. The panel is then built from its
	// element and shown, because nothing in the markup opens it on its own.
	@Override
	public List<String> afterViewInit()
	{
		List<String> out = INgComponent.super.afterViewInit();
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
