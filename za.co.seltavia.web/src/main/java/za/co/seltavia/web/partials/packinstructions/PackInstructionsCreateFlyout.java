/*
 * Shows a routed Angular component, at `create` under PackInstructionsScreen, as a full-width
 * Bootstrap offcanvas panel that wraps PackInstructionsCreateForm. The constructor script takes
 * `farmId` from the route's query parameters. afterViewInit falls back to `app.farmId` and then
 * opens the panel through the global Bootstrap API. The close button dismisses the panel and
 * routes back to `/instructions` with the same `farmId`.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.core.base.html.Button;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.H5;

import java.util.List;

import za.co.seltavia.web.AppProvider;

/**
 * `farmId` stays undefined when the query has no `farmId` parameter; afterViewInit covers that
 * case.
 */
@NgComponent("pack-instruction-create")
@NgRoutable(path = "create", parent = PackInstructionsScreen.class)
@NgField("farmId : any;")
@NgConstructorBody("route.queryParams.subscribe(params => {\n" +
		"            this.farmId = params['farmId'];\n" +
		"        })")
@NgComponentReference(AppProvider.class)
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameter("private route: ActivatedRoute")
public class PackInstructionsCreateFlyout
		extends DivSimple<PackInstructionsCreateFlyout>
		implements INgComponent<PackInstructionsCreateFlyout>
{
	public PackInstructionsCreateFlyout()
	{
		add(buildFlyout());
	}
	
	@Override
	public List<String> globalFields()
	{
		List<String> out = INgComponent.super.globalFields();
		
		// Declares the global `bootstrap` object so the generated TypeScript accepts the `new
		// bootstrap.Offcanvas` call in afterViewInit.
		out.add("declare var bootstrap:any;");
		
		return out;
	}
	
	private DivSimple<?> buildFlyout()
	{
		DivSimple<?> flyout = new DivSimple();
		flyout.setID("flyout");
		
		flyout.addClass("offcanvas");
		flyout.addClass("offcanvas-end");
		flyout.addStyle("width", "100%");
		flyout.addAttribute("tabindex", "-1");
		// Scroll enabled and backdrop disabled leave the page under the panel scrollable and
		// uncovered.
		flyout.addAttribute("data-bs-scroll", "true");
		flyout.addAttribute("data-bs-backdrop", "false");
		// This id is the one afterViewInit looks up with `getElementById`, so the two strings must
		// stay equal.
		flyout.setID("addPackInstructionFlyout");
		
		DivSimple<?> flyoutHeader = new DivSimple();
		flyout.add(flyoutHeader);
		
		flyoutHeader.addClass("offcanvas-header bg-secondary");
		
		H5<?> flyoutTitle = new H5<>().setText("Add A New Pack Instruction");
		flyoutTitle.addClass("offcanvas-title text-light font-20");
		
		
		// Links the panel to the title's generated id; the title is added to the header later, so
		// it renders after the close button.
		flyout.addAttribute("aria-labelledby", flyoutTitle.getID());
		
		Button closeButton = new Button();
		flyoutHeader.add(closeButton);
		
		closeButton.addClass("btn-close bg-light");
		closeButton.addAttribute("type", "button");
		// Bootstrap closes the panel while the route sends the user back to `/instructions`,
		// keeping `farmId` in the query.
		closeButton.addAttribute("data-bs-dismiss", "offcanvas");
		RoutingModule.applyRoute(closeButton, "/instructions", null);
		closeButton.addAttribute("[queryParams]", "{farmId:farmId}");
		closeButton.addAttribute("aria-label", "close");
		
		flyoutHeader.add(flyoutTitle);
		
		DivSimple<?> flyoutBody = new DivSimple<>();
		flyoutBody.addClass("offcanvas-body");
		flyout.add(flyoutBody);
		
		flyoutBody.add(buildAddPackInstructionCreateBox());
		
		return flyout;
	}
	
	private DivSimple<?> buildAddPackInstructionCreateBox()
	{
		DivSimple<?> out = new DivSimple<>();
		PackInstructionsCreateForm fileUpload = new PackInstructionsCreateForm();
		out.add(fileUpload);
		return out;
	}
	
	@Override
	public List<String> afterViewInit()
	{
		// The panel can only be opened after the view exists, because `getElementById` needs the
		// element in the DOM. A query-parameter `farmId` wins, and `app.farmId` is used only when
		// the query gave none.
		List<String> out = INgComponent.super.afterViewInit();
		
		//language=JavaScript
		out.add("\t\tif(!this.farmId && this.app.farmId)\n" +
		        "\t\t{\n" +
		        "\t\t\tthis.farmId =this.app.farmId;\n" +
		        "\t\t}\n\n" +
		        "\t\tvar myOffcanvas = document.getElementById('addPackInstructionFlyout');\n" +
		        "\t\tvar bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);\n" +
		        "\t\tbsOffcanvas.show();");
		
		return out;
	}
}
