/*
 * Provides the routable "bonus" page under SessionPages, which shows BonusCreateForm inside a
 * full-width Bootstrap offcanvas panel sliding in from the end side. After the view initialises,
 * farmId, packingShedId and packingSessionId are each filled from app when they are still falsy,
 * then a bootstrap.Offcanvas is created on the element with ID sessionBonusFlyout and shown.
 * globalFields declares the bootstrap global that this script uses. The close button both
 * dismisses the panel and routes to /sessions.
 */
package za.co.seltavia.web.partials.session.bonus;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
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
import za.co.seltavia.web.partials.session.SessionPages;

@NgComponent("session-bonus-setup")
@NgRoutable(path = "bonus",parent = SessionPages.class)
@NgFields({@NgField(value = "farmId : any;"),
		@NgField(value = "packingShedId : any;"),
		@NgField(value = "packingSessionId : any;")})
@NgComponentReference(AppProvider.class)
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameter("private route: ActivatedRoute")
public class BonusFlyout
		extends DivSimple<BonusFlyout>
		implements INgComponent<BonusFlyout>
{
	public BonusFlyout()
	{
		add(buildFlyout());
	}

	// Adds "declare var bootstrap:any;" so the afterViewInit script can reference the Bootstrap
	// global without a type error.
	@Override
	public List<String> globalFields()
	{
		List<String> out=INgComponent.super.globalFields();
		out.add("declare var bootstrap:any;");
		return out;
	}

	// Assembles the offcanvas: a header with close button and title, and a body containing the
	// bonus form.
	private DivSimple<?> buildFlyout()
	{
		DivSimple<?> flyout = new DivSimple<>();
		flyout.setID("flyout");
		flyout.addClass("offcanvas");
		flyout.addClass("offcanvas-end");
		flyout.addStyle("width", "100%");
		flyout.addAttribute("tabindex", "-1");
		flyout.addAttribute("data-bs-scroll", "true");
		// With scroll enabled and the backdrop off, the page behind the panel stays scrollable and
		// is not dimmed.
		flyout.addAttribute("data-bs-backdrop", "false");
		// This second setID leaves "sessionBonusFlyout" as the ID that afterViewInit looks up with
		// getElementById; the two strings must match or show() has no element.
		flyout.setID("sessionBonusFlyout");

		DivSimple<?> flyoutHeader = new DivSimple<>();
		flyout.add(flyoutHeader);
		flyoutHeader.addClass("offcanvas-header bg-secondary");

		H5<?> flyoutTitle = new H5<>().setText("Configure Session Bonus Structure");
		flyoutTitle.addClass("offcanvas-title text-light font-20");
		// The panel is labelled by the title's generated ID for screen readers.
		flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

		Button closeButton = new Button();
		flyoutHeader.add(closeButton);
		closeButton.addClass("btn-close bg-light");
		closeButton.addAttribute("type", "button");
		closeButton.addAttribute("data-bs-dismiss", "offcanvas");
		// Besides dismissing the offcanvas, the close button routes back to /sessions.
		RoutingModule.applyRoute(closeButton, "/sessions", null);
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

		BonusCreateForm fileUpload = new BonusCreateForm();
		out.add(fileUpload);

		return out;
	}

	@Override
	public List<String> afterViewInit()
	{
		List<String> out=INgComponent.super.afterViewInit();

		// Each identifier falls back to app only when it is falsy. For example, farmId undefined
		// with app.farmId 12 becomes 12, while an existing farmId 5 is kept. The panel is shown
		// only after these assignments.
		out.add("\t\tif(!this.farmId && this.app.farmId)\n" +
				"\t\t{\n" +
				"\t\t\tthis.farmId =this.app.farmId;\n" +
				"\t\t}\n" +
				"\n" +
				"\t\tif(!this.packingShedId && this.app.packingShedId)\n" +
				"\t\t{\n" +
				"\t\t\tthis.packingShedId =this.app.packingShedId;\n" +
				"\t\t}\n" +
				"\n" +
				"\t\tif(!this.packingSessionId && this.app.packingSessionId)\n" +
				"\t\t{\n" +
				"\t\t\tthis.packingSessionId =this.app.packingSessionId;\n" +
				"\t\t}\n" +
				"\n" +
				"\t\tvar myOffcanvas = document.getElementById('sessionBonusFlyout');\n" +
				"\t\tvar bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);\n" +
				"\t\tbsOffcanvas.show();");
		return out;
	}
}
