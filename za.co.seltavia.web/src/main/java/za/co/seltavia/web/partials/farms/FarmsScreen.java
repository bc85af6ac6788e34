/*
 * Assembles the routable page at path farms from four parts: a title, a create button in the
 * right-side area, the farms table, and a nested router outlet.
 */
package za.co.seltavia.web.partials.farms;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.app.UWERoutingOutlet;
import za.co.seltavia.web.partials.DefaultPage;

@NgComponent("farms-screen")
@NgRoutable(
		path = "farms")
public class FarmsScreen
		extends DefaultPage<FarmsScreen>

{
	@Override
	protected String getTitle()
	{
		return "Farms";
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public FarmsScreen()
	{
		super();
		// Joins the websocket group FarmListWebUpdates, the same name FarmsListDataService is
		// registered under.
		WebSocketGroupsDirective.addGroup(this, "FarmListWebUpdates");

		BSButtonPrimaryOutline createFarmButton = new BSButtonPrimaryOutline()
				                                          .addAttribute("title", "Create a new farm, packing shed, and session")
				                                          .setName("createFarmButton");
		createFarmButton.add(FontAwesome.icon(FontAwesome5ProIcons.plus, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid));

		createFarmButton.addClass("mx-1");
		// Routes to the relative path create/, and the UWERoutingOutlet added last is where this
		// page's nested routes render.
		RoutingModule.applyRoute(createFarmButton, "create/", null);
		getRightSide().add(createFarmButton);

		// The table is added before the outlet, so routed content appears below the list.
		add(new FarmsDataTable());
		add(new UWERoutingOutlet());
	}
}
