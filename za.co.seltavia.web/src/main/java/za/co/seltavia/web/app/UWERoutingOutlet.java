/*
 * Angular router outlet that can be placed as a child of Bootstrap containers.
 */
package za.co.seltavia.web.app;

import com.jwebmp.core.base.angular.services.RouterOutlet;
import com.jwebmp.plugins.bootstrap.containers.BSContainerChildren;

public class UWERoutingOutlet
		extends RouterOutlet
		implements BSContainerChildren
{

}
