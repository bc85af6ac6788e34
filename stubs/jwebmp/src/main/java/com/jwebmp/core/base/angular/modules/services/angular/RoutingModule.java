// Stand-in for com.jwebmp.core.base.angular.modules.services.angular: router links on components.
package com.jwebmp.core.base.angular.modules.services.angular;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class RoutingModule
{
	/**
	 * Makes the component navigate to the route when clicked; extra is appended inside the route array.
	 */
	public static void applyRoute(ComponentHTMLAttributeBase<?> component, String route, String extra)
	{
		component.addAttribute("[routerLink]", "['" + route + "'" + (extra == null ? "" : extra) + "]");
	}

	/**
	 * Marks the component as needing the router on the page.
	 */
	public static void applyRequired(ComponentHTMLAttributeBase<?> component)
	{
		component.getProperties()
		         .put("routerRequired", true);
	}
}
