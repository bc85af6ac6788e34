/*
 * Defines an Angular component, grader-configure, routed at configure beneath GradersScreen, that
 * shows a Bootstrap offcanvas panel holding the grader configuration form. The constructor body
 * copies farmId, packingShedId, serverId and graderId from the route's query parameters into
 * component fields. The Java constructor builds the panel markup once. After the view initialises,
 * generated script fills farmId from the app when the query string lacked it, then opens the panel
 * with the Bootstrap Offcanvas API, which is why bootstrap is declared as a global. The close
 * button routes back to /graders with the farm, shed and server ids.
 */
package za.co.seltavia.web.partials.graders.operations;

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

@NgComponent("grader-configure")
@NgRoutable(
        path = "configure",
        parent = GradersScreen.class
)
@NgFields({
                  // These fields start empty and are filled by the query-parameter subscription in
                  // the constructor body, so they are updated whenever the route's query string
                  // changes.
                  @NgField("farmId : any;"),
                  @NgField("packingShedId : any;"),
                  @NgField("serverId : any;"),
                  @NgField("graderId : any;"),
          })
@NgConstructorParameters(
        {
                // ActivatedRoute reaches the generated code through the NgImportReference on this
                // class.
                @NgConstructorParameter("private route: ActivatedRoute"),
                @NgConstructorParameter("public uweApp : UWEAppBoot"),
        }
)
@NgConstructorBody(
        value = """
                route.queryParams.subscribe(params => {
                            this.farmId = params['farmId'];
                            this.packingShedId = params['packingShedId'];
                            this.serverId = params['serverId'];
                            this.graderId = params['graderId'];
                        })"""
)
@NgComponentReferences({
                               @NgComponentReference(AppProvider.class),
                               @NgComponentReference(GraderSelectListProvider.class),
                               @NgComponentReference(UWEAppBoot.class),
                               @NgComponentReference(AppProvider.class),
                       })
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
public class GraderConfigureFlyout extends DivSimple<GraderConfigureFlyout> implements INgComponent<GraderConfigureFlyout>
{
    public GraderConfigureFlyout()
    {
        add(buildFlyout());
    }

    @Override
    public List<String> globalFields()
    {
        var out = INgComponent.super.globalFields();
        // Declares bootstrap as an untyped global so that the generated TypeScript compiles where
        // afterViewInit calls new bootstrap.Offcanvas.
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

        // tabindex -1 keeps the panel focusable by script without putting it in the tab order.
        // data-bs-scroll true and data-bs-backdrop false keep the page behind scrollable, with no
        // backdrop, while the panel is open.
        flyout.addAttribute("tabindex", "-1");
        flyout.addAttribute("data-bs-scroll", "true");
        flyout.addAttribute("data-bs-backdrop", "false");
        // This second setID replaces the earlier flyout ID. afterViewInit looks the element up by
        // addGraderConfigureFlyout, so the two strings must stay identical.
        flyout.setID("addGraderConfigureFlyout");

        DivSimple<?> flyoutHeader = new DivSimple<>();
        flyout.add(flyoutHeader);
        flyoutHeader.addClass("offcanvas-header bg-secondary");

        H5<?> flyoutTitle = new H5<>().setText("Configure Graders");
        flyoutTitle.addClass("offcanvas-title text-light font-20");
        // Links the panel to the title's ID for screen readers; the title is created before this
        // line, so its ID is already available.
        flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

        Button closeButton = new Button();
        flyoutHeader.add(closeButton);
        closeButton.addClass("btn-close bg-light");
        closeButton.addAttribute("type", "button");
        closeButton.addAttribute("data-bs-dismiss", "offcanvas");

        RoutingModule.applyRoute(closeButton, "/graders", null);
        // Angular property binding: the route back to /graders keeps farmId, packingShedId and
        // serverId but drops graderId.
        closeButton.addAttribute("[queryParams]", "{farmId:app.farmId,packingShedId : packingShedId,serverId:serverId}");
        closeButton.addAttribute("aria-label", "close");

        // The title is appended after the close button, so the button comes first in the header's
        // markup.
        flyoutHeader.add(flyoutTitle);

        DivSimple<?> flyoutBody = new DivSimple<>();
        flyoutBody.addClass("offcanvas-body");
        flyout.add(flyoutBody);

        flyoutBody.add(buildGraderConfigure());
        return flyout;
    }

    private DivSimple<?> buildGraderConfigure()
    {
        var out = new DivSimple<>();

        // The form is created each time this component is constructed, so every flyout instance
        // holds its own GraderConfigureForm.
        var form = new GraderConfigureForm();
        out.add(form);

        return out;
    }

    @Override
    public List<String> afterViewInit()
    {
        var out = INgComponent.super.afterViewInit();
        // The farmId fallback runs before the panel opens, so the form has a farm even when the
        // URL left it out. The element lookup succeeds because the view has already rendered at
        // this point.
        out.add("""
                        \t\tif(!this.farmId && this.app.farmId)
                        \t\t{
                        \t\t\tthis.farmId =this.app.farmId;
                        \t\t}

                        \t\tvar myOffcanvas = document.getElementById('addGraderConfigureFlyout');
                        \t\tvar bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);
                        \t\tbsOffcanvas.show();""");
        return out;
    }
}
