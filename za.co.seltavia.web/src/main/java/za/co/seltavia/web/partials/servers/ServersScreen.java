/*
 * Builds the routed servers page: a header with an add button and a messaging-service restart
 * button, then the servers table, then an outlet for child routes such as the create form.
 */
package za.co.seltavia.web.partials.servers;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.angular.services.RouterOutlet;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonDangerOutline;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonPrimaryOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import java.util.List;

import za.co.seltavia.web.partials.DefaultPage;

@NgComponent("servers")
@NgRoutable(path = "servers")
public class ServersScreen extends DefaultPage<ServersScreen>
{
	public ServersScreen()

	{
		// Joins the websocket group that shares the name of ServersListDataService, so updates
		// published under that name reach this page.
		WebSocketGroupsDirective.addGroup(this, "ServersListWebUpdates");
		var createServerButton = new BSButtonPrimaryOutline<>()
				.addAttribute("title", "Add A New Server")
				.setName("createServerButton")
				.add(FontAwesome.icon(FontAwesome5ProIcons.plus, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				.addClass("mx-1")
				.addAttribute("[routerLink]", "'create/'");

		getRightSide().add(createServerButton);

		var restartMessagingService = new BSButtonDangerOutline<>()
				.addAttribute("title", "Restart the messaging service")
				.setName("restartMessagingServiceButton")
				.add(FontAwesome.icon(FontAwesome5ProIcons.sync, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				.addEvent(new ShutdownMessagingServerClickEvent())
				.addClass("mx-1");
		getRightSide().add(restartMessagingService);

		// The table is added before the outlet, so child routes render beneath the list.
		add(new ServersDataTable());

		add(new RouterOutlet());
	}

	@Override
	public List<String> afterViewInit()
	{
		List<String> out = super.afterViewInit();

		return out;
	}

	@Override
	public void init()
	{
		if (!isInitialized())
		{
		}
		super.init();
	}

	@Override
	protected String getTitle()
	{
		return "Servers";
	}
}
