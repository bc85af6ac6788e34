/*
 * Shows the staff create form inside a full-width Bootstrap offcanvas panel, routed as the
 * "create" child of StaffScreen. On construction the component subscribes to the route's query
 * parameters, so farmId and packingShedId follow the URL. After the view initialises, either value
 * still unset is filled from app, and the panel is opened through Bootstrap's Offcanvas API by its
 * element id. The close button both dismisses the panel and routes back to /staff.
 */
package za.co.seltavia.web.partials.staff.create;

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

@NgComponent("staff-create-flyout")
@NgRoutable(path = "create", parent = StaffScreen.class)
@NgFields({
        // The query-parameter subscription writes these fields, and afterViewInit writes them as a
        // fallback.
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
public class StaffCreateFlyout
        extends DivSimple<StaffCreateFlyout>
        implements INgComponent<StaffCreateFlyout>
{
    public StaffCreateFlyout()
    {
        add(buildFlyout());
    }

    @Override
    public List<String> globalFields()
    {
        List<String> out = INgComponent.super.globalFields();
        // Declares bootstrap as an ambient any, so the TypeScript emitted by afterViewInit can
        // call new bootstrap.Offcanvas without type definitions for that global.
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
        // tabindex -1 lets script focus the panel without adding it to the keyboard tab order. The
        // two data-bs attributes keep the page scrollable and show no backdrop behind the panel.
        flyout.addAttribute("tabindex", "-1");
        flyout.addAttribute("data-bs-scroll", "true");
        flyout.addAttribute("data-bs-backdrop", "false");
        // afterViewInit finds the panel with getElementById('staffFlyout'), so this id and that
        // string must match.
        flyout.setID("staffFlyout");

        DivSimple<?> flyoutHeader = new DivSimple<>();
        flyout.add(flyoutHeader);
        flyoutHeader.addClass("offcanvas-header bg-secondary");

        H5<?> flyoutTitle = new H5().setText("Staff Management");
        flyoutTitle.addClass("offcanvas-title text-light font-20");
        flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

        Button closeButton = new Button();
        flyoutHeader.add(closeButton);
        closeButton.addClass("btn-close bg-light");
        closeButton.addAttribute("type", "button");
        closeButton.addAttribute("data-bs-dismiss", "offcanvas");
        // Besides Bootstrap's dismiss, the button navigates to /staff, which leaves the create
        // route as well as hiding the panel.
        RoutingModule.applyRoute(closeButton, "/staff", null);
        closeButton.addAttribute("aria-label", "close");

        flyoutHeader.add(flyoutTitle);

        DivSimple<?> flyoutBody = new DivSimple<>();

        flyoutBody.addClass("offcanvas-body");


        flyoutBody.add(new BSRow().add(buildAddPackInstructionCreateBox()));
        flyout.add(flyoutBody);

        return flyout;
    }

    private DivSimple<?> buildAddPackInstructionCreateBox()
    {
        DivSimple<?> out = new DivSimple<>();

        StaffCreateForm staffCreateForm = new StaffCreateForm();
        out.add(staffCreateForm);

        return out;
    }

    @Override
    public List<String> afterViewInit()
    {
        List<String> out = INgComponent.super.afterViewInit();
        // Query parameters take priority, and app values are used only while the matching field is
        // still falsy. An empty string or 0 from the URL therefore also falls back to app. The
        // markup starts as a hidden offcanvas, so without the show call nothing of this route
        // would be visible.
        out.add("\t\tif(!this.farmId && this.app.farmId)\n" +
                "\t\t{\n" +
                "\t\t\tthis.farmId =this.app.farmId;\n" +
                "\t\t}\n\n" +
                "\t\tif(!this.packingShedId && this.app.packingShedId)\n" +
                "\t\t{\n" +
                "\t\t\tthis.packingShedId =this.app.packingShedId;\n" +
                "\t\t}\n\n" +
                "\t\tvar myOffcanvas = document.getElementById('staffFlyout');\n" +
                "\t\tvar bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);\n" +
                "\t\tbsOffcanvas.show();");
        return out;
    }
}
