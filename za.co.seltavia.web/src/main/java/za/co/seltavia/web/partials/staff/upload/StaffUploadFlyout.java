/*
 * Routed Angular component at upload under the staff screen that shows the staff Excel import form
 * inside a full-width Bootstrap offcanvas panel. The generated constructor reads farmId and
 * packingShedId from the route's query parameters. afterViewInit fills either one from the app
 * provider when the query left it empty, then opens the panel by its element id. Closing the panel
 * both dismisses it and routes back to /staff.
 */
package za.co.seltavia.web.partials.staff.upload;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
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
import com.jwebmp.plugins.bootstrap.containers.BSRow;

import java.util.List;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.partials.staff.StaffScreen;

@NgComponent("staff-upload-flyout")
@NgRoutable(
		path = "upload",
		parent = StaffScreen.class
)
@NgFields({
		          @NgField("farmId : any;"),
		          @NgField("packingShedId : any;")
          })
@NgComponentReference(AppProvider.class)
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameter("private route: ActivatedRoute")
@NgConstructorBody("route.queryParams.subscribe(params => {\n" +
                   "            this.farmId = params['farmId'];\n" +
                   "            this.packingShedId = params['packingShedId'];\n" +
                   "        })")
public class StaffUploadFlyout
		extends DivSimple<StaffUploadFlyout>
		implements INgComponent<StaffUploadFlyout>
{
	public StaffUploadFlyout()
	{
		add(buildFlyout());
	}

	@Override
	public List<String> globalFields()
	{
		List<String> out = INgComponent.super.globalFields();
		// Declares the global bootstrap object for the generated TypeScript so that the new
		// bootstrap.Offcanvas call in afterViewInit type-checks.
		out.add("declare var bootstrap:any;");
		return out;
	}

	private DivSimple<?> buildFlyout()
	{
		DivSimple<?> flyout = new DivSimple<>();
		flyout.setID("flyout");
		flyout.addClass("offcanvas");
		flyout.addClass("offcanvas-end");
		flyout.addStyle("width", "100%");
		flyout.addAttribute("tabindex", "-1");
		// With scrolling enabled and the backdrop turned off, the page behind can still scroll and
		// is not covered while the panel is open.
		flyout.addAttribute("data-bs-scroll", "true");
		flyout.addAttribute("data-bs-backdrop", "false");
		// afterViewInit finds the panel with document.getElementById('uploadFlyout'), so this id
		// and that lookup must stay equal.
		flyout.setID("uploadFlyout");

		DivSimple<?> flyoutHeader = new DivSimple<>();
		flyout.add(flyoutHeader);
		flyoutHeader.addClass("offcanvas-header bg-secondary");
		H5<?> flyoutTitle = new H5<>().setText("Staff Excel Import");
		flyoutTitle.addClass("offcanvas-title text-light font-20");
		flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

		Button closeButton = new Button();
		flyoutHeader.add(closeButton);
		closeButton.addClass("btn-close bg-light");
		closeButton.addAttribute("type", "button");
		closeButton.addAttribute("data-bs-dismiss", "offcanvas");
		// The close button carries both data-bs-dismiss, which hides the offcanvas, and a route to
		// /staff, so closing also leaves the upload route.
		RoutingModule.applyRoute(closeButton, "/staff", null);
		closeButton.addAttribute("aria-label", "close");

		// The title is added after the close button, so the button comes first in the header's
		// markup.
		flyoutHeader.add(flyoutTitle);

		DivSimple<?> flyoutBody = new DivSimple<>();
		flyoutBody.addClass("offcanvas-body");

		BSRow formRow = new BSRow();
		formRow.add(buildAddPackInstructionCreateBox());
		flyoutBody.add(formRow);


		flyout.add(flyoutBody);

		return flyout;
	}

	private DivSimple<?> buildAddPackInstructionCreateBox()
	{
		DivSimple<?> out = new DivSimple<>();

		StaffUploadForm staffCreateForm = new StaffUploadForm();
		out.add(staffCreateForm);

		return out;
	}

	@Override
	public List<String> afterViewInit()
	{
		List<String> out = INgComponent.super.afterViewInit();

		// A query parameter wins over the app value: with ?farmId=7 and app.farmId 3, farmId stays
		// 7, and with no farmId in the query it becomes 3. Any falsy query value, such as an empty
		// string, is also replaced.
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
		        "\t\tvar myOffcanvas = document.getElementById('uploadFlyout');\n" +
		        "\t\tvar bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);\n" +
		        "\t\tbsOffcanvas.show();");

		return out;
	}


}
