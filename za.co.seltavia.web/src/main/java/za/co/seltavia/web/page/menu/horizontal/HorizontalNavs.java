/*
 * Fills the navbar's nav list with four fixed dropdowns, each with its own toggle ID, Font Awesome
 * Pro icon and route links. addItem returns the dropdown, so items chain onto it before it is
 * added.
 */
package za.co.seltavia.web.page.menu.horizontal;

import com.jwebmp.plugins.bootstrap.containers.BSDivider;
import com.jwebmp.plugins.bootstrap.navbar.BSNavBarNavs;
import com.jwebmp.plugins.bootstrap.navs.interfaces.BSNavsChildren;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

import za.co.seltavia.web.partials.session.plan.whatandwhere.ResetOverviewSessionPageEvent;

public class HorizontalNavs
		extends BSNavBarNavs<HorizontalNavs>
{
	public HorizontalNavs()
	{
		// This item uses the Event overload, so ResetOverviewSessionPageEvent is attached to the
		// link alongside its route.
		add(new HorizontalNavDropDown("topnav-dashboard", FontAwesome.icon(FontAwesome5ProIcons.warehouse_full), "My Season").addItem("My Session", "'/sessions/'", new ResetOverviewSessionPageEvent()));
		// Routes carry their own single quotes, such as "'/instructions'", and are passed to
		// RoutingModule.applyRoute as written.
		add(new HorizontalNavDropDown("topnav-apps", FontAwesome.icon(FontAwesome5ProIcons.boxes_packing), "My Instructions").addItem("Pack Instructions", "'/instructions'")
		                                                                                                                      .addItem("Materials", "'/materials'"));
		add(new HorizontalNavDropDown("topnav-task", FontAwesome.icon(FontAwesome5ProIcons.hospitals), "My Shed").addItem("Staff", "'/staff'")
		                                                                                                          .addItem("Monitors", "'/monitors'"));
		// The cast passes the chained result to add as a navs child; the divider goes onto the
		// dropdown item itself, after its menu div.
		add((BSNavsChildren)
				new HorizontalNavDropDown("topnav-ui", FontAwesome.icon(FontAwesome5ProIcons.toolbox), "My System")
						.setName("mySystemMenu")
						.addItem("Farms", "'/farms'")
						.addItem("Servers", "'/servers'")
						.addItem("Scanners", "'/scanners'")
						.addItem("Graders", "'/graders'")
						.addItem("Utilities", "'/utilities'")
						.add(new BSDivider())
		);
	}

}
