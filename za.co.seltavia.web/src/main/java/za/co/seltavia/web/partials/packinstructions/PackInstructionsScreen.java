/*
 * Builds the routed pack instruction list page: a toolbar with create, reset-all-checksums and
 * set-all buttons, a search field, a paginator and the instruction table, plus a router outlet for
 * child routes such as the tasks modal. The generated Angular component reads farmId from the
 * route query parameters in its constructor. After view init it falls back to app.farmId when no
 * farmId was given. Typing in the search box calls applyFilter on the table found through the
 * staffMatTable view reference. The page joins the PackInstructionsListWebUpdates websocket group,
 * whose name matches the list data service.
 */
package za.co.seltavia.web.partials.packinstructions;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.angular.services.RouterOutlet;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.core.base.html.attributes.InputTypes;
import com.jwebmp.plugins.angular.material.formfield.MatFormField;
import com.jwebmp.plugins.angular.material.forms.MatInput;
import com.jwebmp.plugins.angular.material.forms.MatLabel;
import com.jwebmp.plugins.angular.material.table.MatTablePaginator;
import com.jwebmp.plugins.bootstrap.buttons.BSButtonOptions;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.List;

import za.co.seltavia.web.app.components.defaults.UWERouterLink;
import za.co.seltavia.web.partials.DefaultPage;

@NgComponent("instructions-screen")
@NgRoutable(path = "instructions")
@NgFields({@NgField("farmId : any;"),
        @NgField("@ViewChild(MatPaginator) paginator?: MatPaginator;"),
        @NgField("@ViewChild(\"staffMatTable\") staffTable?: PackInstructionMatTable;"),
        @NgField("filter? : string")
})
@NgConstructorBody("route.queryParams.subscribe(params => {\n" +
        "            this.farmId = params['farmId'];\n" +
        "        })")
@NgImportReferences({
        @NgImportReference(value = "ViewChild", reference = "@angular/core"),
        @NgImportReference(value = "MatPaginator", reference = "@angular/material/paginator"),
        @NgImportReference(value = "MatPaginatorModule", reference = "@angular/material/paginator"),
        @NgImportReference(value = "MatDialog", reference = "@angular/material/dialog"),
        @NgImportReference(value = "Router", reference = "@angular/router"),
        @NgImportReference(value = "ActivatedRoute", reference = "@angular/router"),
})
@NgConstructorParameters({
        @NgConstructorParameter(value = "public dialog:MatDialog", onParent = true),
        @NgConstructorParameter("private router: Router"),
        @NgConstructorParameter("private route: ActivatedRoute")
})
@NgComponentReference(PackInstructionMatTable.class)
public class PackInstructionsScreen
        extends DefaultPage<PackInstructionsScreen>
{

    public PackInstructionsScreen()
    {
        // Registers the page in the PackInstructionsListWebUpdates group, the same name given to
        // PackInstructionsListDataService.
        WebSocketGroupsDirective.addGroup(this, "PackInstructionsListWebUpdates");

        var createInstructionButton = new BSButtonPrimaryOutline()
                .addAttribute("title", "Create a new Pack Instruction")
                .add(FontAwesome.icon(FontAwesome5ProIcons.plus, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)).addClass("mx-1")
                .addAttribute("href", "#")
                .addAttribute("role", "button")
                .addAttribute("type", "button");
        // Routes relative to the current path to create/ and passes the app-level farmId, not the
        // component's own farmId field, so the create page receives whatever app.farmId holds.
        RoutingModule.applyRoute(createInstructionButton, "create/", "{farmId: app.farmId}");
        getRightSide().add(createInstructionButton);

        // A plain span styled as a danger button. Clicking it runs
        // ResetAllPackInstructionChecksumsEvent on the server, which publishes a single reset
        // request covering every instruction.
        getRightSide().add(new Span()
                                   .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Danger)
                                   .addEvent(new ResetAllPackInstructionChecksumsEvent())
                                   .addClass("mx-1")
                                   .add(FontAwesome.icon(FontAwesome5ProIcons.rotate_exclamation, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
                                                .addAttribute("title", "Reset all pack instruction checksums to zero to force an update on all"))
        );

        // The span is wrapped by UWERouterLink.configureComponent with the path
        // /instructions/tasks. That is the route TasksSetPackInstructionsModal declares as a child
        // of this page, and it renders in the router outlet added below.
        getRightSide().add(UWERouterLink.configureComponent(new Span()
                                                                    .addClass(BSButtonOptions.Btn, BSButtonOptions.Btn_Outline_Success)
                                                                    .addClass("mx-1")
                                                                    .addEvent(new StartSetAllPackInstructionEvent())
                                                                    .add(FontAwesome.icon(FontAwesome5ProIcons.house_signal, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid)
                                                                                 .addAttribute("title", "Set All Pack Instructions")), "/instructions/tasks"
                                   )
        );

        DivSimple overall = new DivSimple();

        // full width
        DivSimple fullwdiv = new DivSimple()
                .addClass("row");
        overall.add(fullwdiv);

        // The search input sends each keyup event to applyFilter on the table bound through the
        // staffTable view child. The optional chaining skips the call while that view child is
        // still unset.
        fullwdiv.add(new MatFormField()
                             .setLabel(new MatLabel("Search"))
                             .addClass("col")
                             .setOutline(true)
                             .setInput(new MatInput()
                                               .setInputType(InputTypes.Text)
                                               .addAttribute("(keyup)", "staffTable?.applyFilter($event)"))
        );

        // Page size options are offered in the listed order, starting with 30. The paginator sits
        // in the same row as the search field and takes eight of the twelve grid columns.
        var trows = new MatTablePaginator()
                .addClass("col-8")
                .setPageSizeOptions(List.of(30, 10, 25, 50, 100, 200));

        fullwdiv.add(trows);

        // The #staffMatTable template reference is what the @ViewChild("staffMatTable") field
        // resolves to. Renaming either side leaves staffTable undefined, and the search filter
        // then does nothing.
        overall.add(new PackInstructionMatTable()
                            .addOverrideAttribute("#staffMatTable", ""));

        add(overall);
        addClass("mat-elevation-z8");

        // Outlet for child routes of this page, where the tasks modal route renders.
        add(new RouterOutlet());
    }


    @Override
    protected String getTitle()
    {
        return "Pack Instructions";
    }

    @Override
    public List<String> afterViewInit()
    {
        List<String> out = super.afterViewInit();
        // Runs after the view is ready and keeps a farmId taken from the query parameters. Only
        // when none was given does it copy app.farmId, and only if that is set.
        out.add("\t\tif(!this.farmId && this.app.farmId)\n" +
                        "\t\t{\n" +
                        "\t\t\tthis.farmId =this.app.farmId;\n" +
                        "\t\t}\n");
        return out;
    }
}
