/*
 * Builds an Angular component, routed as the display child of the graders screen, that shows a
 * Bootstrap off-canvas panel on the right side holding the grader display form. The Java
 * constructor builds the markup once. The generated constructor copies farmId, packingShedId,
 * serverId and graderId from the route's query parameters into component fields. afterViewInit
 * then fills in a missing farm id and opens the panel. The panel id set in buildFlyout must match
 * the id looked up by the afterViewInit script, or the script finds no element to open.
 */
package za.co.seltavia.web.partials.graders.operations.display;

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

@NgComponent("grader-display")
@NgRoutable(parent = GradersScreen.class, path = "display")
@NgFields({@NgField("farmId : any;"), @NgField("packingShedId : any;"), @NgField("serverId : any;"), @NgField("graderId : any;")})
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameters({
		@NgConstructorParameter("private route: ActivatedRoute"), @NgConstructorParameter("public uweApp : UWEAppBoot")
})
@NgConstructorBody("route.queryParams.subscribe(params => {\n" +
                   "            this.farmId = params['farmId'];\n" +
                   "            this.packingShedId = params['packingShedId'];\n" +
                   "            this.serverId = params['serverId'];\n" +
                   "            this.graderId = params['graderId'];\n" +
                   "        })")
@NgComponentReferences({
		@NgComponentReference(value = AppProvider.class), @NgComponentReference(value = GraderSelectListProvider.class),
		@NgComponentReference(UWEAppBoot.class), @NgComponentReference(value = AppProvider.class)
})
public class GraderDisplayFlyout
		extends DivSimple<GraderDisplayFlyout>
		implements INgComponent<GraderDisplayFlyout>
{
	// Adds a global TypeScript declaration of bootstrap as any, so the generated script can call
	// bootstrap.Offcanvas in afterViewInit without a type error.
	@Override
	public List<String> globalFields()
	{
		var out = INgComponent.super.globalFields();
		out.add("declare var bootstrap:any;");

		return out;
	}

	public GraderDisplayFlyout()
	{
		add(buildFlyout());
	}

	private DivSimple<?> buildFlyout()
	{
		// The panel is 600px wide and keeps page scrolling with no backdrop, so the graders screen
		// behind it stays usable while it is open.
		DivSimple<?> flyout = new DivSimple<>()
				.setID("flyout");
		flyout.addClass("offcanvas");
		flyout.addClass("offcanvas-end");
		flyout.addStyle("width", "600px");
		flyout.addAttribute("tabindex", "-1");
		flyout.addAttribute("data-bs-scroll", "true");
		flyout.addAttribute("data-bs-backdrop", "false");
		// This id replaces the one set above, and it is the id the afterViewInit script passes to
		// getElementById.
		flyout.setID("addGraderDisplayFlyout");

		DivSimple<?> flyoutHeader = new DivSimple<>();
		flyout.add(flyoutHeader);
		flyoutHeader.addClass("offcanvas-header bg-secondary");

		H5<?> flyoutTitle = new H5<>().setText("Configure Grader Display Style");
		flyoutTitle.addClass("offcanvas-title text-light font-20");

		// Points the panel's accessible label at the title element through the title's id.
		flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

		Button closeButton = new Button();
		flyoutHeader.add(closeButton);
		closeButton.addClass("btn-close bg-light");
		closeButton.addAttribute("type", "button");
		closeButton.addAttribute("data-bs-dismiss", "offcanvas");

		// The close button both dismisses the off-canvas through Bootstrap's data attribute and
		// routes back to /graders, which leaves the display child route.
		RoutingModule.applyRoute(closeButton, "/graders", null);
		closeButton.addAttribute("aria-label", "close");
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

		GraderDisplayForm form = new GraderDisplayForm();
		out.add(form);

		return out;
	}

	// The script runs after the view is created, because the panel element must already be in the
	// DOM before bootstrap.Offcanvas can wrap and show it. A farmId taken from the query string
	// has priority, and this.app.farmId is used only when the query gave none.
	@Override
	public List<String> afterViewInit()
	{
		var out = INgComponent.super.afterViewInit();

		out.add("""
		                		if(!this.farmId && this.app.farmId)
		                		{
		                			this.farmId =this.app.farmId;
		                		}
		                		
		                		var myOffcanvas = document.getElementById('addGraderDisplayFlyout');
		                		var bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);
		                		bsOffcanvas.show();""");
		return out;
	}
}
