/*
 * Builds the Angular component "horizontal-menu", a top navigation div wrapping a HorizontalNavBar
 * in a plain inner div. The div is shown only while appService.menuData.showMenu is truthy, and
 * AppService is injected through the generated constructor.
 */
package za.co.seltavia.web.page.menu.horizontal;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.AppService;

@NgComponent("horizontal-menu")
@NgConstructorParameter("public appService : AppService")
@NgComponentReferences({
		@NgComponentReference(AppService.class),
		@NgComponentReference(AppProvider.class)
})
public class HorizontalMenu
		extends DivSimple<HorizontalMenu>
		implements INgComponent<HorizontalMenu>
{
	public HorizontalMenu()
	{
		addClass("topnav");
		// The expression reads the public appService constructor parameter declared above, so
		// renaming that parameter breaks this check.
		addAttribute("*ngIf", "appService.menuData.showMenu");

		add(new DivSimple().add(new HorizontalNavBar()));
	}
}
