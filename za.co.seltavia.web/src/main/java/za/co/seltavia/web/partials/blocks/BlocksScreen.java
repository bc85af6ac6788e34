/*
 * Routes the path "blocks" to an Angular component, "blocks-screen", that reuses the default page
 * layout and supplies only its title.
 */
package za.co.seltavia.web.partials.blocks;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;

import za.co.seltavia.web.partials.DefaultPage;

@NgComponent ("blocks-screen")
@NgRoutable (path = "blocks")
public class BlocksScreen extends DefaultPage<BlocksScreen>
{
	@Override
	protected String getTitle()
	{
		return "Blocks";
	}
}
