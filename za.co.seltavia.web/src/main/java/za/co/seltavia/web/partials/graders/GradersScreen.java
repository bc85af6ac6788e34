/*
 * Routable page at the graders path. It joins the GradersListWebUpdates websocket group and stacks
 * the selection bar, the graders table and a router outlet that hosts the child pages the action
 * icons route to.
 */
package za.co.seltavia.web.partials.graders;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.modules.services.angular.WebSocketGroupsDirective;
import com.jwebmp.core.base.angular.services.RouterOutlet;
import com.jwebmp.core.base.html.DivSimple;

import za.co.seltavia.web.partials.DefaultPage;

@NgComponent("graders")
@NgRoutable(path = "graders")
public class GradersScreen
		extends DefaultPage<GradersScreen>
{
	public GradersScreen()
	{
		// This group name is the same string as the value in GradersListDataService's
		// @NgDataService annotation.
		WebSocketGroupsDirective.addGroup(this, "GradersListWebUpdates");
		add(new GradersSelectComponent());
		add(new DivSimple().add(new GradersDataTable()));
		add(new RouterOutlet());
	}

	@Override
	protected String getTitle()
	{
		return "Graders";
	}

	@Override
	public void init()
	{
		if (!isInitialized())
		{
		}
		super.init();
	}
}
