/*
 * Renders the Angular component "right-side-bar", a right-bar div shown only while
 * appService.menuData.showMenu is truthy. A rightbar-overlay div is emitted right after its
 * closing tag.
 */
package za.co.seltavia.web.page.menu.rightsidebar;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.AppService;

@NgComponent("right-side-bar")
@NgConstructorParameter("public appService : AppService")
@NgComponentReferences({
		@NgComponentReference(AppService.class),
		@NgComponentReference(AppProvider.class)
})
public class RightSideBar
		extends DivSimple<RightSideBar>
		implements INgComponent<RightSideBar>
{

	public RightSideBar()
	{
		addClass("right-bar");
		// Uses the same visibility expression as the horizontal menu, reading the injected
		// appService constructor parameter.
		addAttribute("*ngIf", "appService.menuData.showMenu");
	}

	// Renders the overlay div directly after the side bar
	@Override
	protected StringBuilder renderAfterTag()
	{
		// The overlay is rendered as text at indent level 0 and sits outside the div carrying
		// *ngIf, so it stays in the page when the menu is hidden.
		return new StringBuilder(new DivSimple<>().addClass("rightbar-overlay")
		                                          .toString(0)

		);
	}
}
