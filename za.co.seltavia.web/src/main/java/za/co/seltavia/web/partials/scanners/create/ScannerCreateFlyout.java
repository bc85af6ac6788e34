/*
 * Angular component for the "create" child route under the scanners screen. It renders a Bootstrap
 * offcanvas panel with a header and a body; the header holds a title and a close button, and the
 * body holds ScannerCreateForm. The generated constructor subscribes to the route's query
 * parameters to fill farmId and packingShedId. After the view initialises, any id still empty is
 * taken from the app provider, and the offcanvas is opened in script. The element id set in
 * buildFlyout and the id looked up in afterViewInit must stay the same for the panel to open.
 */
package za.co.seltavia.web.partials.scanners.create;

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
import za.co.seltavia.web.partials.scanners.ScannersScreen;

@NgComponent("scanner-create")
@NgRoutable(path = "create",parent = ScannersScreen.class)
@NgFields({
        // Declares the two component fields that both the query-parameter subscription and the
        // afterViewInit fallback write.
        @NgField("farmId : any;"),
        @NgField("packingShedId : any;")
})
@NgConstructorBody("route.queryParams.subscribe(params => {\n" +
        "            this.farmId = params['farmId'];\n" +
        "            this.packingShedId = params['packingShedId'];\n" +
        "        })")
@NgComponentReference(AppProvider.class)
@NgImportReference(value = "ActivatedRoute", reference = "@angular/router")
@NgConstructorParameter("private route: ActivatedRoute")
public class ScannerCreateFlyout
        extends DivSimple<ScannerCreateFlyout>
        implements INgComponent<ScannerCreateFlyout>
{
    // Builds the whole panel at construction time; the Angular side only shows it.
    public ScannerCreateFlyout()
    {
        add(buildFlyout());
    }

    /**
     * Returns the global fields
     */
    @Override
    public java.util.List<String> globalFields()
    {
        // Declares the global bootstrap object for TypeScript, so the afterViewInit code can call
        // new bootstrap.Offcanvas without type definitions.
        List<String> out = INgComponent.super.globalFields();
        out.add("declare var bootstrap:any;");
        return out;
    }

    private DivSimple<?> buildFlyout()
    {
        DivSimple<?> flyout = new DivSimple();
        flyout.setID("flyout");
        flyout.addClass("offcanvas");
        flyout.addClass("offcanvas-end");
        flyout.addStyle("width", "600px");
        flyout.addAttribute("tabindex", "-1");
        // With data-bs-scroll true and data-bs-backdrop false, the page behind the panel stays
        // scrollable and is not covered by a backdrop.
        flyout.addAttribute("data-bs-scroll", "true");
        flyout.addAttribute("data-bs-backdrop", "false");
        // This id is the one afterViewInit passes to document.getElementById; if the two differ,
        // the panel is never found or shown.
        flyout.setID("addScannerFlyout");

        var flyoutHeader = new DivSimple();
        flyout.add(flyoutHeader);
        flyoutHeader.addClass("offcanvas-header bg-secondary");
        var flyoutTitle = new H5().setText("Add A New Scanner");
        flyoutTitle.addClass("offcanvas-title text-light font-20");
        // Points the panel's accessible label at the title element's id.
        flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

        var closeButton = new Button();
        flyoutHeader.add(closeButton);
        closeButton.addClass("btn-close bg-light");
        closeButton.addAttribute("type", "button");
        // The close button both dismisses the offcanvas, through Bootstrap's data attribute, and
        // routes back to /scanners.
        closeButton.addAttribute("data-bs-dismiss", "offcanvas");
        RoutingModule.applyRoute(closeButton, "/scanners", null);
        // Navigating back passes the app's current farmId and packingShedId as query parameters,
        // so the scanners list keeps its context.
        closeButton.addAttribute("[queryParams]", "{farmId:app.farmId,packingShedId:app.packingShedId}");
        closeButton.addAttribute("aria-label", "close");

        // The title is appended after the close button, so the button comes first in the header's
        // child order.
        flyoutHeader.add(flyoutTitle);

        var flyoutBody = new DivSimple();
        flyoutBody.addClass("offcanvas-body");
        flyout.add(flyoutBody);

        flyoutBody.add(buildScannerCreateForm());
        return flyout;
    }

    // Wraps ScannerCreateForm in a plain div that becomes the offcanvas body's content.
    private DivSimple<?> buildScannerCreateForm()
    {
        DivSimple<?> out = new DivSimple();

        ScannerCreateForm fileUpload = new ScannerCreateForm();
        out.add(fileUpload);

        return out;
    }

    @Override
    public List<String> afterViewInit()
    {
        // If the route supplied no farmId but app.farmId is 5, the component's farmId becomes 5;
        // packingShedId follows the same rule. The panel is then shown each time this view
        // initialises, that is, each time the create route is entered.
        List<String> out = INgComponent.super.afterViewInit();
        out.add("\t\tif(!this.farmId && this.app.farmId)\n" +
                "\t\t{\n" +
                "\t\t\tthis.farmId =this.app.farmId;\n" +
                "\t\t}\n" +
                "\t\tif(!this.packingShedId && this.app.packingShedId)\n" +
                "\t\t{\n" +
                "\t\t\tthis.packingShedId =this.app.packingShedId;\n" +
                "\t\t}\n" +
                "\n" +
                "\t\tvar myOffcanvas = document.getElementById('addScannerFlyout');\n" +
                "\t\tvar bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);\n" +
                "\t\tbsOffcanvas.show();");
        return out;
    }
}
