/*
 * Adds a child route named create under MaterialsScreen that shows an off-canvas panel holding the
 * material upload form and three alerts about image size. In the generated component, the
 * constructor subscribes to the route's query parameters to set farmId. afterViewInit then falls
 * back to app.farmId when none arrived and opens the panel by its element id. The close button
 * routes back to /materials with app.farmId, so the farm stays selected.
 */
package za.co.seltavia.web.partials.materials;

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
import com.jwebmp.plugins.bootstrap.alerts.styles.BSAlertDanger;
import com.jwebmp.plugins.bootstrap.alerts.styles.BSAlertInfo;
import com.jwebmp.plugins.bootstrap.alerts.styles.BSAlertWarning;

import java.util.List;

import za.co.seltavia.web.AppProvider;

@NgComponent("material-create")
@NgRoutable(path = "create"
		, parent = MaterialsScreen.class
)
@NgField("farmId : any;")
@NgConstructorBody("route.queryParams.subscribe(params => {\n" +
		"            this.farmId = params['farmId'];\n" +
		"        })")
@NgComponentReference(AppProvider.class)
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameter("private route: ActivatedRoute")
public class MaterialCreateFlyout
		extends DivSimple<MaterialCreateFlyout>
		implements INgComponent<MaterialCreateFlyout>
{

	/**
	 * Sets up the outer layout structure of the screen
	 */
	public MaterialCreateFlyout()
	{
		add(buildFlyout());
	}

	/**
	 * Declares bootstrap as a global so the TypeScript in afterViewInit can refer to
	 * bootstrap.Offcanvas.
	 */
	@Override
	public List<String> globalFields()
	{
		List<String> out = INgComponent.super.globalFields();
		out.add("declare var bootstrap:any;");
		return out;
	}

	/**
	 * Builds the add material flyout component
	 *
	 * @return the component for the ui
	 */
	@SuppressWarnings("unchecked")
	private DivSimple<?> buildFlyout()
	{
		var flyout = new DivSimple<>();
		flyout.setID("flyout");
		flyout.addClass("offcanvas");
		flyout.addClass("offcanvas-end");
		flyout.addStyle("width", "600px");
		flyout.addAttribute("tabindex", "-1");
		// Page scrolling stays enabled, and no backdrop is drawn while the panel is open.
		flyout.addAttribute("data-bs-scroll", "true");
		flyout.addAttribute("data-bs-backdrop", "false");
		// This id replaces the one set above and must equal the id afterViewInit passes to
		// getElementById, or the panel is never shown.
		flyout.setID("addMaterialFlyout");


		var flyoutHeader = new DivSimple<>();
		flyout.add(flyoutHeader);
		flyoutHeader.addClass("offcanvas-header bg-secondary");

		var flyoutTitle = (H5<H5<?>>) new H5<>().setText("Add A New Material");
		flyoutTitle.addClass("offcanvas-title text-light font-20");
		flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

		var closeButton = new Button();
		flyoutHeader.add(closeButton);
		closeButton.addClass("btn-close bg-light");
		closeButton.addAttribute("type", "button");
		closeButton.addAttribute("data-bs-dismiss", "offcanvas");
		// applyRoute makes the close button go to /materials, and the queryParams binding carries
		// app.farmId along. data-bs-dismiss hides the panel on the same click.
		RoutingModule.applyRoute(closeButton, "/materials", null);
		closeButton.addAttribute("[queryParams]", "{farmId:app.farmId}");
		closeButton.addAttribute("aria-label", "close");


		// The title is added after the close button, so the button comes first in the header
		// markup.
		flyoutHeader.add(flyoutTitle);


		var flyoutBody = new DivSimple<>();
		flyoutBody.addClass("offcanvas-body");
		flyout.add(flyoutBody);

		flyoutBody.add(buildAddMaterialUploadBox());

		flyoutBody.add(new BSAlertInfo("Selected images are automatically resized to be 150x150").setDismissible(false));
		flyoutBody.add(new BSAlertWarning("Images will be compressed during upload as much as possible to be under 5kb").setDismissible(false));
		flyoutBody.add(new BSAlertDanger("Images unable to reach 5kb will not be loaded into the system").setDismissible(false));

		return flyout;
	}

	/**
	 * Builds the upload UI component to upload a new material
	 *
	 * @return the uploader
	 */
	private DivSimple<?> buildAddMaterialUploadBox()
	{
		var out = new DivSimple<>();
		var fileUpload = new MaterialsUploadForm();
		out.add(fileUpload);
		return out;
	}

	@Override
	public List<String> afterViewInit()
	{
		// Starts from the interface's default script lines and appends one block. A farmId from
		// the query string wins, and app.farmId is used only when it is missing.
		List<String> out = INgComponent.super.afterViewInit();
		out.add("""
				\t\tif(!this.farmId && this.app.farmId)
				\t\t{
				\t\t\tthis.farmId =this.app.farmId;
				\t\t}

				\t\tvar myOffcanvas = document.getElementById('addMaterialFlyout');
				\t\tvar bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);
				\t\tbsOffcanvas.show();""");
		return out;
	}
}
