/*
 * Builds a Bootstrap offcanvas panel that holds the grader waste form. The panel is routed at
 * "waste" under the graders screen. The generated Angular constructor copies the farm, packing
 * shed, server and grader ids from the route's query parameters into component fields. After the
 * view initializes, the script uses the app's farm id when none came in the query, then opens the
 * panel. The close button dismisses the panel and navigates back to /graders. The opening script
 * depends on the global bootstrap declaration added in globalFields.
 */
package za.co.seltavia.web.partials.graders.operations.waste;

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

@NgComponent("grader-waste")
@NgRoutable(path = "waste", parent = GradersScreen.class)
@NgFields(
		{
				// Each field stays undefined when its query parameter is absent, because the
				// constructor body assigns params[...] directly without a default.
				@NgField("farmId : any;"),
				@NgField("packingShedId : any;"),
				@NgField("serverId : any;"),
				@NgField("graderId : any;")
		})
@NgConstructorBody(
		"""
				route.queryParams.subscribe(params => {
							this.farmId = params['farmId'];
							this.packingShedId = params['packingShedId'];
							this.serverId = params['serverId'];
							this.graderId = params['graderId'];
				        })""")
@NgComponentReferences(
		{
				@NgComponentReference(AppProvider.class),
				@NgComponentReference(GraderSelectListProvider.class),
				@NgComponentReference(UWEAppBoot.class),
				@NgComponentReference(AppProvider.class)
		})
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameters(
		{
				// route supplies the queryParams stream read in the constructor body, and uweApp
				// is declared public so the template can reach it.
				@NgConstructorParameter("private route: ActivatedRoute"),
				@NgConstructorParameter("public uweApp : UWEAppBoot")
		})
public class GraderWasteFlyout
		extends DivSimple<GraderWasteFlyout>
		implements INgComponent<GraderWasteFlyout>
{


	/**
	 * Constructs this component
	 */
	public GraderWasteFlyout()
	{
		// The panel markup is built once, when the component is constructed, not on each render.
		add(buildFlyout());
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<String> globalFields()
	{
		// The inherited global declarations are kept and extended; the declare var line lets the
		// afterViewInit script call bootstrap.Offcanvas without TypeScript rejecting the unknown
		// global.
		List<String> out = INgComponent.super.globalFields();
		out.add("declare var bootstrap:any;");
		return out;
	}
	
	/**
	 * Builds the flyout
	 */
	private DivSimple<?> buildFlyout()
	{
		DivSimple<?> flyout = new DivSimple<>();
		flyout.setID("flyout");
		flyout.addClass("offcanvas");
		flyout.addClass("offcanvas-end");
		flyout.addStyle("width", "600px");
		// tabindex -1 lets Bootstrap focus the panel programmatically, data-bs-scroll true keeps
		// the page body scrollable while it is open, and data-bs-backdrop false shows it without a
		// dimming backdrop.
		flyout.addAttribute("tabindex", "-1");
		flyout.addAttribute("data-bs-scroll", "true");
		flyout.addAttribute("data-bs-backdrop", "false");
		// afterViewInit looks the panel up by this exact id with getElementById, so renaming it
		// means changing that script as well.
		flyout.setID("addGraderWasteFlyout");

		DivSimple<?> flyoutHeader = new DivSimple<>();
		flyout.add(flyoutHeader);
		flyoutHeader.addClass("offcanvas-header bg-secondary");

		H5<?> flyoutTitle = new H5<>().setText("Configure Grader Waste");
		flyoutTitle.addClass("offcanvas-title text-light font-20");

		// The panel is labelled by its heading's id, so assistive technology announces it as
		// "Configure Grader Waste".
		flyout.addAttribute("aria-labelledby", flyoutTitle.getID());
		Button closeButton = new Button();
		flyoutHeader.add(closeButton);
		closeButton.addClass("btn-close bg-light");
		closeButton.addAttribute("type", "button");
		// data-bs-dismiss closes the panel in the browser, while the route applied on the next
		// line navigates back to /graders.
		closeButton.addAttribute("data-bs-dismiss", "offcanvas");
		RoutingModule.applyRoute(closeButton, "/graders", null);
		closeButton.addAttribute("aria-label", "close");

		flyoutHeader.add(flyoutTitle);

		DivSimple<?> flyoutBody = new DivSimple<>();
		flyoutBody.addClass("offcanvas-body");
		flyout.add(flyoutBody);

		flyoutBody.add(buildGraderConfigure());

		return flyout;
	}

	/**
	 * Returns a container holding the grader waste form
	 */
	private DivSimple<?> buildGraderConfigure()
	{
		DivSimple<?> out = new DivSimple<>();
		GraderWasteForm form = new GraderWasteForm();
		out.add(form);
		return out;
	}


	@SuppressWarnings("unchecked")
	@Override
	public List<String> afterViewInit()
	{
		// The script runs only once the view exists, so getElementById finds the rendered panel.
		// The panel therefore opens every time this route is shown. A farmId from the query string
		// takes precedence, and this.app.farmId is used only when the query value is missing or
		// falsy.
		List<String> out = INgComponent.super.afterViewInit();
		out.add(
		"""
				if(!this.farmId && this.app.farmId)
				{
					this.farmId =this.app.farmId;
				}
				
				var myOffcanvas = document.getElementById('addGraderWasteFlyout');
				var bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);
				bsOffcanvas.show();""");
		return out;
	}
}
