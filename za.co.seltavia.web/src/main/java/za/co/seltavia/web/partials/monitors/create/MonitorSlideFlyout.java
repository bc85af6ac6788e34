/*
 * Builds a full-width Bootstrap offcanvas panel with the id monitorSlideFlyout. Its header holds a
 * close button and the "Slide Management" title, and its body holds a MonitorSlideForm shown only
 * when selectedSlide is set. The constructor assembles the markup once. globalFields declares the
 * bootstrap global so that the afterViewInit script can use it; that script finds the panel by its
 * id and calls show. The id set in buildFlyout and the id used in the script must stay identical.
 */
package za.co.seltavia.web.partials.monitors.create;

import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.core.base.html.Button;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.H5;
import com.jwebmp.plugins.bootstrap.containers.BSRow;

import java.util.List;

import za.co.seltavia.web.AppProvider;

/**
 * This is the fly out for the monitor module, which houses the editing of slides etc in that
 * sub system
 */
@NgComponentReference(AppProvider.class)
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameter(value = "private route: ActivatedRoute")
@NgInput(value = "monitor", attributeReference = "selectedMonitor")
public class MonitorSlideFlyout
		extends DivSimple<MonitorSlideFlyout>
		implements INgComponent<MonitorSlideFlyout>
{
	public MonitorSlideFlyout()
	{
		add(buildFlyout());
	}

	@Override
	public List<String> globalFields()
	{
		var out = INgComponent.super.globalFields();

		// Without this declaration, TypeScript would reject the bare reference to bootstrap in the
		// afterViewInit script.
		out.add("declare var bootstrap:any;");

		return out;
	}

	private DivSimple<?> buildFlyout()
	{

		var flyout = new DivSimple<>();
		flyout.addClass("offcanvas");
		flyout.addClass("offcanvas-end");
		flyout.addStyle("width", "100%");
		flyout.addAttribute("tabindex", "-1");
		flyout.addAttribute("data-bs-scroll", "true");
		// Scroll on and backdrop off keep the page behind the panel scrollable and free of an
		// overlay.
		flyout.addAttribute("data-bs-backdrop", "false");
		flyout.setID("monitorSlideFlyout");

		var flyoutHeader = new DivSimple<>();
		flyout.add(flyoutHeader);
		flyoutHeader.addClass("offcanvas-header bg-secondary");

		@SuppressWarnings("unchecked") var flyoutTitle = (H5<?>) new H5().setText("Slide Management");
		flyoutTitle.addClass("offcanvas-title text-light font-20");
		flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

		var closeButton = new Button();
		flyoutHeader.add(closeButton);
		closeButton.addClass("btn-close bg-light");
		closeButton.addAttribute("type", "button");
		closeButton.addAttribute("data-bs-dismiss", "offcanvas");
		// A click both dismisses the panel through data-bs-dismiss and navigates to /monitors.
		RoutingModule.applyRoute(closeButton, "/monitors", null);
		closeButton.addAttribute("aria-label", "close");

		// The title is added after the close button, so the button comes first in the header
		// markup.
		flyoutHeader.add(flyoutTitle);

		var flyoutBody = new DivSimple<>();
		flyoutBody.addClass("offcanvas-body");

		// Angular leaves the body, and so the form, out of the DOM until the component's
		// selectedSlide is truthy.
		flyoutBody.addAttribute("*ngIf", "this.selectedSlide");

		flyoutBody.add(new BSRow().add(buildAddPackInstructionCreateBox()));

		flyout.add(flyoutBody);

		return flyout;
	}

	private DivSimple<?> buildAddPackInstructionCreateBox()
	{
		var out = new DivSimple<>();

		var monitorSlideForm = new MonitorSlideForm();
		out.add(monitorSlideForm);

		return out;
	}

	@Override
	public List<String> afterViewInit()
	{
		List<String> out = INgComponent.super.afterViewInit();

		// This runs after the view is rendered, so getElementById can find the panel; the id must
		// match setID in buildFlyout.
		out.add("\t\tvar myOffcanvas = document.getElementById('monitorSlideFlyout');\n" +
				"\t\tvar bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);\n" +
				"\t\tbsOffcanvas.show();");

		return out;
	}
}
