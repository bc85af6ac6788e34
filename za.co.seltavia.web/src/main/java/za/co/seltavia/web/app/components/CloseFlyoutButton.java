/*
 * Makes a red outline button labelled Close, floated right, whose route is set from the given
 * router link through RoutingModule.
 */
package za.co.seltavia.web.app.components;

import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonDangerOutline;

public class CloseFlyoutButton
		extends BSButtonDangerOutline<CloseFlyoutButton>
{
	/**
	 * Constructor for CloseFlyoutButton
	 */
	public CloseFlyoutButton(String routerLink)
	{
		super("Close");
		addStyle("float", "right");
		RoutingModule.applyRoute(this, routerLink, null);
	}



}
