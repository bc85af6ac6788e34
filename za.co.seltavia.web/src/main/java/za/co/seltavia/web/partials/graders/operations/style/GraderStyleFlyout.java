/*
 * Builds an Angular component that shows the grader style form in a Bootstrap offcanvas panel on
 * the right, routed as the "style" child of the graders screen. The Java constructor builds the
 * panel markup once: a header with a title and close button, and a body holding a GraderStyleForm.
 * In the generated TypeScript, the constructor copies farmId, packingShedId, serverId and graderId
 * from the route query string into component fields. afterViewInit then fills a missing farmId
 * from the app and opens the panel, which otherwise stays hidden as plain offcanvas markup.
 */
package za.co.seltavia.web.partials.graders.operations.style;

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

/**
 * The queryParams subscription fires again whenever the query string changes, so the four id
 * fields follow navigation within this route without the component being rebuilt.
 */
@NgComponent(value = "grader-style")
@NgImportReference(
        value = "ActivatedRoute",
        reference = "@angular/router"
)
@NgRoutable(path = "style", parent = GradersScreen.class)
@NgConstructorParameters(value = {
        @NgConstructorParameter("private route: ActivatedRoute"),
        @NgConstructorParameter("public uweApp : UWEAppBoot")
})
@NgComponentReferences(
        value = {
                @NgComponentReference(AppProvider.class),
                @NgComponentReference(GraderSelectListProvider.class),
                @NgComponentReference(UWEAppBoot.class),
                @NgComponentReference(AppProvider.class)
        }
)
@NgFields(value = {
        @NgField("farmId : any;"),
        @NgField("packingShedId : any;"),
        @NgField("serverId : any;"),
        @NgField("graderId : any;")
}
)
@NgConstructorBody(value = "route.queryParams.subscribe(params => {\n" +
        "            this.farmId = params['farmId'];\n" +
        "            this.packingShedId = params['packingShedId'];\n" +
        "            this.serverId = params['serverId'];\n" +
        "            this.graderId = params['graderId'];\n" +
        "        })"
)
public class GraderStyleFlyout extends DivSimple<GraderStyleFlyout> implements INgComponent<GraderStyleFlyout> {
    // The whole panel tree is built here and added as the component's only child, so the rendered
    // template is fixed at construction.
    public GraderStyleFlyout() {
        this.add(buildFlyout());
    }

    // Declaring bootstrap as any lets the generated TypeScript compile the bootstrap.Offcanvas
    // call in afterViewInit against the global Bootstrap script, which has no type definitions
    // here.
    @Override
    public List<String> globalFields() {
        List<String> out = INgComponent.super.globalFields();
        out.add("declare var bootstrap:any;");
        return out;
    }

    private DivSimple<?> buildFlyout() {
        DivSimple<?> flyout = new DivSimple<>();
        flyout.setID("flyout");
        flyout.addClass("offcanvas");
        flyout.addClass("offcanvas-end");
        // The fixed 600px width overrides the offcanvas default width; tabindex -1 lets Bootstrap
        // focus the panel when it opens.
        flyout.addStyle("width", "600px");
        flyout.addAttribute("tabindex", "-1");
        // data-bs-scroll true keeps the page behind scrollable, and data-bs-backdrop false shows
        // no dimming overlay, so the graders screen stays usable while the panel is open.
        flyout.addAttribute("data-bs-scroll", "true");
        flyout.addAttribute("data-bs-backdrop", "false");
        // This id is the one the afterViewInit script passes to getElementById, so the two strings
        // must change together or the panel will not open.
        flyout.setID("addGraderStyleFlyout");

        DivSimple<?> flyoutHeader = new DivSimple<>();
        flyout.add(flyoutHeader);
        flyoutHeader.addClass("offcanvas-header bg-secondary");

        H5<?> flyoutTitle = new H5<>().setText("Configure Grader Style");
        flyoutTitle.addClass("offcanvas-title text-light font-20");
        // Points the panel's accessible label at the title element so assistive tools announce
        // "Configure Grader Style" when it opens.
        flyout.addAttribute("aria-labelledby", flyoutTitle.getID());

        Button closeButton = new Button();
        flyoutHeader.add(closeButton);
        closeButton.addClass("btn-close bg-light");
        closeButton.addAttribute("type", "button");
        closeButton.addAttribute("data-bs-dismiss", "offcanvas");
        // The close button does two things: data-bs-dismiss hides the panel, and the route sends
        // the app back to /graders, leaving the style child route.
        RoutingModule.applyRoute(closeButton, "/graders", null);
        closeButton.addAttribute("aria-label", "close");

        // The title is appended after the close button, so in the header markup the button comes
        // first.
        flyoutHeader.add(flyoutTitle);

        DivSimple<?> flyoutBody = new DivSimple<>();
        flyoutBody.addClass("offcanvas-body");
        flyout.add(flyoutBody);

        flyoutBody.add(buildGraderConfigure());

        return flyout;
    }

    // Wraps the form in a plain div so the offcanvas body holds one container.
    private DivSimple<?> buildGraderConfigure() {
        DivSimple<?> out = new DivSimple<>();
        GraderStyleForm form = new GraderStyleForm();
        out.add(form);
        return out;
    }

    @Override
    public List<String> afterViewInit() {
        List<String> out = INgComponent.super.afterViewInit();
        // Open the flyout through ts

        StringBuilder code = new StringBuilder();
        // farmId is only replaced when the query string left it falsy; e.g. no farmId param and
        // app farmId 7 gives farmId 7, while a farmId of 3 from the query is kept. The offcanvas
        // is then created on the element with the matching id and shown.
        code.append("\t\tif(!this.farmId && this.app.farmId)\n" +
                "\t\t{\n" +
                "\t\t\tthis.farmId =this.app.farmId;\n" +
                "\t\t}\n" +
                "\n" +
                "\t\tvar myOffcanvas = document.getElementById('addGraderStyleFlyout');\n" +
                "\t\tvar bsOffcanvas = new bootstrap.Offcanvas(myOffcanvas);\n" +
                "\t\tbsOffcanvas.show();");

        // The open script goes after the default afterViewInit statements, so it runs once the
        // view exists and the element can be found.
        out.add(code.toString());
        return out;
    }
}
