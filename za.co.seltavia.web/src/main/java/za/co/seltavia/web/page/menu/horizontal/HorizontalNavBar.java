/*
 * Light Bootstrap navbar that holds the HorizontalNavs menu; the navs are built in the constructor
 * but attached only in init.
 */
package za.co.seltavia.web.page.menu.horizontal;

import com.jwebmp.plugins.bootstrap.BSSizes;
import com.jwebmp.plugins.bootstrap.containers.BSContainerChildren;
import com.jwebmp.plugins.bootstrap.navbar.BSNavBar;
import com.jwebmp.plugins.bootstrap.navbar.enumerations.BSNavBarColourSchemes;

public class HorizontalNavBar
		extends BSNavBar<HorizontalNavBar>
		implements BSContainerChildren
{
	private HorizontalNavs navsComponent;

	public HorizontalNavBar()
	{
		setColourTheme(BSNavBarColourSchemes.Navbar_Light);
		setCollapseWhen(BSSizes.Large);
		addClass("topnav-menu");
		navsComponent = new HorizontalNavs();
	}

	@Override
	public void init()
	{
		// The navs and the collapse div ID are set before super.init runs, so the base navbar
		// initialises with them in place.
		addNavs(navsComponent);
		getCollapseDiv().setID("topnav-menu-content");
		super.init();
	}

}
