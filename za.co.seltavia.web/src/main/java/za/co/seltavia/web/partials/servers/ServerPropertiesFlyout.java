/*
 * Builds an Angular route component, "server-properties", routed at "properties" under
 * ServersScreen, that shows a Bootstrap offcanvas panel wrapping ServerPropertiesForm. The
 * generated constructor subscribes to the route's query parameters and copies farmId and
 * packingShedId into the component fields that NgFields declares. After the view is initialised,
 * each field takes the app's value when the URL left it empty, and the panel is then opened
 * through the global bootstrap object. Closing the panel routes back to /servers and carries the
 * app's farm and packing shed as query parameters.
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

@NgComponent("server-properties")
@NgRoutable(parent = ServersScreen.class, path = "properties")
@NgFields({
        @NgField("farmId : any;"),
        @NgField("packingShedId : any;")
})
@NgConstructorBody("""
        route.queryParams.subscribe(params => {
                    this.farmId = params['farmId'];
                    this.packingShedId = params['packingShedId'];
                })""")
@NgComponentReference(AppProvider.class)
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameter("private route: ActivatedRoute")
public class ServerPropertiesFlyout
        extends DivSimple<ServerPropertiesFlyout>
        implements INgComponent<ServerPropertiesFlyout>
{
    public ServerPropertiesFlyout()
    {
        // The panel tree is built and attached as the component's only child when the component is
        // constructed.
        add(buildFlyout());
    }

    @Override
    public List<String> globalFields()
    {
        // Starts from the interface's default list so its entries are kept, then declares
        // bootstrap so the generated TypeScript can use the browser's global bootstrap object that
        // afterViewInit calls.
        var out = INgComponent.super.globalFields();
        out.add("declare var bootstrap:any;");
        return out;
    }

    private DivSimple<?> buildFlyout()
    {
        DivSimple<?> flyout = new DivSimple();
        flyout.setID("flyout");
        flyout.addClass("offcanvas");
        flyout.addClass("offcanvas-end");
        flyout.addStyle("width","600px");
        flyout.addAttribute("tabindex", "-1");
        // With scrolling on and the backdrop off, Bootstrap leaves the page behind the panel
        // usable while the panel is open.
        flyout.addAttribute("data-bs-scroll", "true");
        flyout.addAttribute("data-bs-backdrop", "false");
        // This second ID replaces "flyout", and afterViewInit finds the element as
        // 'addServerFlyout', so the two names must stay the same.
        flyout.setID("addServerFlyout");

        DivSimple<?> flyoutHeader = new DivSimple();
        flyout.add(flyoutHeader);
        flyoutHeader.addClass("offcanvas-header bg-secondary");

        H5<?> flyoutTitle = new H5<>().setText("Server Timings");
        flyoutTitle.addClass("offcanvas-title text-light font-20");
        flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

        Button closeButton = new Button();
        flyoutHeader.add(closeButton);
        closeButton.addClass("btn-close bg-light");
        closeButton.addAttribute("type", "button");
        // data-bs-dismiss hides the offcanvas on click, while the route applied on the next line
        // navigates back to the servers screen.
        closeButton.addAttribute("data-bs-dismiss", "offcanvas");
        RoutingModule.applyRoute(closeButton, "/servers", null);
        closeButton.addAttribute("[queryParams]", "{farmId:app.farmId,packingShedId:app.packingShedId}");
        closeButton.addAttribute("aria-label", "close");

        // The title is added after the close button, so it renders after the button in the header.
        flyoutHeader.add(flyoutTitle);

        DivSimple<?> flyoutBody = new DivSimple();
        flyoutBody.addClass("offcanvas-body");
        flyout.add(flyoutBody);

        flyoutBody.add(buildServerCreateForm());

        return flyout;
    }

    private DivSimple<?> buildServerCreateForm()
    {
        DivSimple<?> out = new DivSimple();

        ServerPropertiesForm propertiesForm = new ServerPropertiesForm();
        out.add(propertiesForm);
        return out;
    }

    @Override
    public List<String> afterViewInit()
    {
        var out = INgComponent.super.afterViewInit();
        // Query parameters take priority, and an app-level value is copied only when the URL gave
        // none. For example, with no query string and app.farmId set, this.farmId becomes
        // app.farmId. The show call needs the rendered view, because the element is looked up by
        // ID in the DOM.
        out.add("""
                		if(!this.farmId && this.app.farmId)
                		{
                			this.farmId =this.app.farmId;
                		}
                		if(!this.packingShedId && this.app.packingShedId)
                		{
                			this.packingShedId =this.app.packingShedId;
                		}

                		var myOffcanvas = document.getElementById('addServerFlyout');
                		var bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);
                		bsOffcanvas.show();""");
        return out;
    }
}
