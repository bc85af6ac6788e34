/*
 * Renders the packing sheds page as a routable Angular component. The page has a header button
 * that routes to the child create/ screen, the sheds data table, and a router outlet where child
 * routes appear. The component joins the PackingShedListWebUpdates websocket group so that server
 * pushes for that group reach it. On view init it reads farmId from the route query parameters,
 * and an appended snippet falls back to the application's farmId when none was given. Two string
 * model fields, sessionFrom and sessionTo, are declared so templates can bind to them two-way.
 */
package za.co.seltavia.web.partials.packingsheds;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.client.annotations.structures.NgFields;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.angular.services.RouterOutlet;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.List;

import za.co.seltavia.web.page.menu.sessionselector.SessionsListProvider;
import za.co.seltavia.web.partials.DefaultPage;

/**
 * Selector packing-sheds, route path packingsheds. The view-init subscription reads the injected
 * ActivatedRoute, so removing the constructor parameter breaks that script.
 */
@NgComponent(value = "packing-sheds")
@NgRoutable(path = "packingsheds")
@NgComponentReference(value = SessionsListProvider.class)
@NgConstructorParameter(value = "private route: ActivatedRoute")
@NgAfterViewInit(value =
		"this.route.queryParams.subscribe(params => {\n" +
                "            this.farmId = params['farmId'];\n" +
                "        })")
@NgFields(
        {
				@NgField(value = "farmId : any;"),
				@NgField(value = "sessionFrom =model<string | undefined>('')"),
                @NgField(value = "sessionTo = model<string | undefined>('')")

        }
)
@NgImportReferences(
        {
				@NgImportReference(value = "ActivatedRoute", reference = "@angular/router"),
				@NgImportReference(value = "model", reference = "@angular/core")
        }
)
public class PackingShedsScreen
		extends DefaultPage<PackingShedsScreen>
{
	public PackingShedsScreen()
	{
		//webSocket updates
		WebSocketGroupsDirective.addGroup(this, "PackingShedListWebUpdates");


		//Buttons
		BSButtonPrimaryOutline createShedButton = new BSButtonPrimaryOutline();
		createShedButton.addAttribute("title", "Create a new packing shed and session");
		createShedButton.setName("createPackingShedButton");
		createShedButton.add(FontAwesome.icon(
				FontAwesome5ProIcons.plus,
				FontAwesomeSizes.$2x,
				FontAwesomeStyles.Solid)).addClass("mx-1");

		// The value is an Angular expression, which is why the inner quotes make it a string
		// literal. Being relative, it resolves under this route and renders in the outlet added
		// below the table.
		createShedButton.addAttribute("[routerLink]", "'create/'");
		getRightSide().add(createShedButton);

		//Table
		add(new PackingShedsDataTable());
		add(new RouterOutlet());
	}

	@Override
	public List<String> afterViewInit()
	{
		var out = super.afterViewInit();
		// If the query string had no farmId, it takes app.farmId instead; a farmId already taken
		// from the URL is not overwritten here.
		out.add("""
				\t\tif(!this.farmId && this.app.farmId)
				\t\t{
				\t\t\tthis.farmId =this.app.farmId;
				\t\t}""");
		return out;
	}

	@Override
	protected String getTitle()
	{
		return "Packing Sheds";
	}
}
