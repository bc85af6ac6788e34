/*
 * Angular component routed at create under ServersScreen that shows a Bootstrap offcanvas panel
 * holding ServerCreateForm. The Java constructor builds the panel tree once. The generated
 * TypeScript constructor copies farmId and packingShedId from the route's query parameters. After
 * the view is initialised, either value that is still missing is taken from the app provider, and
 * then the panel is opened through the bootstrap global declared in globalFields. Closing the
 * panel routes back to /servers and carries the app's farm and packing shed ids as query
 * parameters.
 */
package za.co.seltavia.web.partials.servers;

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

import java.util.List;

import za.co.seltavia.web.AppProvider;

@NgComponent("server-create")
@NgRoutable(path = "create", parent = ServersScreen.class)
@NgFields({@NgField(value = "farmId : any;"),
           @NgField(value = "packingShedId : any;")})
@NgConstructorBody(value = "route.queryParams.subscribe(params => {\n" +
                           "            this.farmId = params['farmId'];\n" +
                           "            this.packingShedId = params['packingShedId'];\n" +
                           "        })")
@NgComponentReference(AppProvider.class)
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameter(value = "private route: ActivatedRoute")
public class ServerCreateFlyout
		extends DivSimple<ServerCreateFlyout>
		implements INgComponent<ServerCreateFlyout>
{
	public ServerCreateFlyout()
	{
		add(buildFlyout());
	}

	@Override
	public List<String> globalFields()
	{
		// Starts from the interface's default global fields so the bootstrap declaration is added
		// to them, not used in place of them.
		var out = INgComponent.super.globalFields();
		// Declaring bootstrap as any lets the generated TypeScript compile the bootstrap.Offcanvas
		// call in afterViewInit.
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
		flyout.addAttribute("tabindex", "-1");
		// With scrolling kept on and the backdrop off, the page behind the panel stays scrollable
		// and is not dimmed while the panel is open.
		flyout.addAttribute("data-bs-scroll", "true");
		flyout.addAttribute("data-bs-backdrop", "false");
		// This later setID leaves the id as addServerFlyout, the id afterViewInit looks up with
		// getElementById. Renaming it means changing both places.
		flyout.setID("addServerFlyout");
		DivSimple<?> flyoutHeader = new DivSimple<>();
		flyout.add(flyoutHeader);
		flyoutHeader.addClass("offcanvas-header bg-secondary");

		H5<?> flyoutTitle = new H5<H5<?>>().setText("Add A New Server");
		flyoutTitle.addClass("offcanvas-title text-light font-20");
		flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

		Button closeButton = new Button();
		flyoutHeader.add(closeButton);
		closeButton.addClass("btn-close bg-light");
		closeButton.addAttribute("type", "button");
		closeButton.addAttribute("data-bs-dismiss", "offcanvas");
		// The close button both dismisses the offcanvas and routes to /servers, passing app.farmId
		// and app.packingShedId as query parameters.
		RoutingModule.applyRoute(closeButton, "/servers", null);
		closeButton.addAttribute("[queryParams]", "{farmId:app.farmId,packingShedId:app.packingShedId}");
		closeButton.addAttribute("aria-label", "close");

		// The title is added after the close button, so the button comes first in the header's
		// markup.
		flyoutHeader.add(flyoutTitle);

		DivSimple<?> flyoutBody = new DivSimple<>();
		flyoutBody.addClass("offcanvas-body");
		flyout.add(flyoutBody);

		flyoutBody.add(buildServerCreateForm());

		return flyout;
	}

	private DivSimple<?> buildServerCreateForm()
	{
		DivSimple<?> out = new DivSimple<>();
		ServerCreateForm fileUpload = new ServerCreateForm();
		out.add(fileUpload);
		return out;
	}

	@Override
	public List<String> afterViewInit()
	{
		var out = INgComponent.super.afterViewInit();
		// Only a missing farmId or packingShedId is copied from the app provider; a value already
		// taken from the query string is kept. Both fallbacks run before the panel is shown.
		out.add("\t\tif(!this.farmId && this.app.farmId)\n" +
		        "\t\t{\n" +
		        "\t\t\tthis.farmId =this.app.farmId;\n" +
		        "\t\t}\n" +
		        "\t\tif(!this.packingShedId && this.app.packingShedId)\n" +
		        "\t\t{\n" +
		        "\t\t\tthis.packingShedId =this.app.packingShedId;\n" +
		        "\t\t}\n" +
		        "\n" +
		        "\t\tvar myOffcanvas = document.getElementById('addServerFlyout');\n" +
		        "\t\tvar bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);\n" +
		        "\t\tbsOffcanvas.show();");
		return out;
	}

}
