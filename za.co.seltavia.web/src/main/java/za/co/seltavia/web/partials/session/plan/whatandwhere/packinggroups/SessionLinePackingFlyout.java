/*
 * Angular component session-line-packing, routed at packing under SessionPages, that shows a
 * full-width Bootstrap offcanvas panel holding a SessionLinePackingForm. The Java constructor
 * builds the panel markup. The generated script reads farmId, packingShedId and lineId from the
 * route's query parameters, and afterViewInit fills any still-empty ids from the app object before
 * opening the panel. The element id sessionLinePackingFlyout ties the markup to that script.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.core.base.html.Button;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.H5;
import com.jwebmp.plugins.bootstrap.containers.BSRow;

import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.session.SessionPages;

@NgComponent("session-line-packing")
@NgRoutable(path = "packing", parent = SessionPages.class)
@NgFields(value = {@NgField("farmId : any;"),
		@NgField("packingShedId : any;"),
		@NgField("packingSessionId : any;"),
		@NgField("packingSessionLineId : any;")})
@NgComponentReference(AppProvider.class)
@NgImportReferences(value = {
		@NgImportReference(value = "ActivatedRoute", reference = "@angular/router"),
		@NgImportReference(value = "MatDialog", reference = "@angular/material/dialog")
})
@NgConstructorParameter("private route: ActivatedRoute")
@NgConstructorBody(value = "route.queryParams.subscribe(params => {\n" +
		"            this.farmId = params['farmId'];\n" +
		"            this.packingShedId = params['packingShedId'];\n" +
		"            this.packingSessionLineId = params['lineId'];\n" +
		"        })")
public class SessionLinePackingFlyout extends DivSimple<SessionLinePackingFlyout> implements INgComponent<SessionLinePackingFlyout>
{
	public SessionLinePackingFlyout()
	{
		add(buildFlyout());
	}
	// Declares bootstrap as an untyped global so that the afterViewInit script, which calls
	// bootstrap.Offcanvas, compiles.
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
		// Overwritten below by sessionLinePackingFlyout, which is the id afterViewInit looks up.
		flyout.setID("flyout");
		flyout.addClass("offcanvas");
		flyout.addClass("offcanvas-end");
		flyout.addStyle("width", "100%");

		flyout.addAttribute("tabindex", "-1");
		// Bootstrap offcanvas options: page scrolling stays on and no backdrop is drawn, while
		// tabindex -1 lets script focus the panel but keeps it out of Tab order.
		flyout.addAttribute("data-bs-scroll", "true");
		flyout.addAttribute("data-bs-backdrop", "false");
		flyout.setID("sessionLinePackingFlyout");

		DivSimple<?> flyoutHeader = new DivSimple<>();
		flyout.add(flyoutHeader);
		flyoutHeader.addClass("offcanvas-header bg-secondary");

		H5<?> flyoutTitle = new H5<>().setText("Configure Line Packing");
		flyoutTitle.addClass("offcanvas-title text-light font-20");
		flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

		Button closeButton = new Button();
		flyoutHeader.add(closeButton);
		closeButton.addClass("btn-close bg-light");
		closeButton.addAttribute("type", "button");
		// Closes the offcanvas and also routes back to /sessions, leaving the packing route.
		closeButton.addAttribute("data-bs-dismiss", "offcanvas");
		RoutingModule.applyRoute(closeButton, "/sessions", null);
		closeButton.addAttribute("aria-label", "close");

		// Added after the close button, so the button comes first in the header markup.
		flyoutHeader.add(flyoutTitle);

		DivSimple<?> flyoutBody = new DivSimple<>();
		flyoutBody.addClass("offcanvas-body");

		flyoutBody.add(new BSRow().add(buildAddPackInstructionCreateBox()));

		flyout.add(flyoutBody);

		return flyout;
	}

	// Wraps the SessionLinePackingForm in a plain div so it sits as one item inside the body's
	// BSRow.
	private DivSimple<?> buildAddPackInstructionCreateBox()
	{
		DivSimple<?> out = new DivSimple<>();

		SessionLinePackingForm fileUpload = new SessionLinePackingForm();
		out.add(fileUpload);
		return out;
	}


	@Override
	public List<String> afterViewInit()
	{
		List<String> out = INgComponent.super.afterViewInit();
		// Each id keeps any value already set from the route and falls back to the app's value
		// only when empty. For example, with no farmId query param and app.farmId set, farmId
		// takes app.farmId. The panel is shown here because getElementById needs the rendered
		// element.
		out.add("""
							if(!this.farmId && this.app.farmId)
							{
								this.farmId =this.app.farmId;
							}

							if(!this.packingShedId && this.app.packingShedId)
							{
								this.packingShedId =this.app.packingShedId;
							}

							if(!this.packingSessionId && this.app.packingSessionId)
							{
								this.packingSessionId =this.app.packingSessionId;
							}

							var myOffcanvas = document.getElementById('sessionLinePackingFlyout');
							var bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);
							bsOffcanvas.show();
					""");
		return out;
	}
}
