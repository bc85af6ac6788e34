/*
 * Angular component routed at create under SessionPages that shows a full-width Bootstrap
 * offcanvas panel holding SessionLineCreateForm. The Java side builds the panel markup once, in
 * the constructor. The generated TypeScript declares farmId, packingShedId and packingSessionId;
 * once the view has started, it fills any that are unset from the app reference provided through
 * AppProvider and opens the panel. Closing the panel dismisses it and routes back to /sessions.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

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

@NgComponent(value = "session-line-create")
@NgRoutable(path = "create", parent = SessionPages.class)
@NgFields({
		@NgField(value = "farmId : any;"),
		@NgField(value = "packingShedId : any;"),
		@NgField(value = "packingSessionId : any;")
          })
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameter("private route: ActivatedRoute")
@NgComponentReference(AppProvider.class)
public class SessionLineCreateFlyout extends DivSimple<SessionLineCreateFlyout> implements INgComponent<SessionLineCreateFlyout>
{
	public SessionLineCreateFlyout()
	{
		add(buildFlyout());
	}

	// Adds a TypeScript declaration of the global bootstrap object so that the Offcanvas call
	// emitted in afterViewInit compiles without typings.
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
		// Width 100% makes the panel span the whole view; the data attributes let the page behind
		// keep scrolling and show no backdrop.
		flyout.addStyle("width", "100%");
		flyout.addAttribute("tabindex", "-1");
		flyout.addAttribute("data-bs-scroll", "true");
		flyout.addAttribute("data-bs-backdrop", "false");
		// This ID replaces the one set above and must match the getElementById string in
		// afterViewInit, or the script cannot find the panel to show it.
		flyout.setID("sessionLineCreateFlyout");

		DivSimple<?> flyoutHeader = new DivSimple<>();
		flyout.add(flyoutHeader);
		flyoutHeader.addClass("offcanvas-header bg-secondary");

		H5<?> flyoutTitle = (H5<?>) new H5<>().setText("Create a new Session Line");
		flyoutTitle.addClass("offcanvas-title text-light font-20");

		// The panel is labelled by the title's ID, which is read here before the title is attached
		// to the header.
		flyout.addAttribute("aria-labelledby", flyoutTitle.getID());
		Button closeButton = new Button();
		flyoutHeader.add(closeButton);
		closeButton.addClass("btn-close bg-light");
		closeButton.addAttribute("type", "button");
		closeButton.addAttribute("data-bs-dismiss", "offcanvas");
		// Besides dismissing the panel, the close button navigates to /sessions, so closing also
		// leaves the create route.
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
		SessionLineCreateForm fileUpload = new SessionLineCreateForm();
		out.add(fileUpload);
		return out;
	}

	@Override
	public List<String> afterViewInit()
	{
		List<String> out = INgComponent.super.afterViewInit();
		// Each id is taken from the app reference only when the component's own field is empty;
		// after that the panel is found by its ID and shown through Bootstrap's Offcanvas.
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
		        "\t\tvar myOffcanvas = document.getElementById('sessionLineCreateFlyout');\n" +
		        "\t\tvar bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);\n" +
		        "\t\tbsOffcanvas.show();");
		return out;
	}
}
