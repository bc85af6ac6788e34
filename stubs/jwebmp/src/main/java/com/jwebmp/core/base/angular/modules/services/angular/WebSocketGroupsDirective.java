// Stand-in for com.jwebmp.core.base.angular.modules.services.angular: the web socket groups a component listens on.
// The web host joins a socket to the groups of the screen it names.
package com.jwebmp.core.base.angular.modules.services.angular;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;

public class WebSocketGroupsDirective
{
	public static void addGroup(IComponentHierarchyBase<?, ?> component, String groupName)
	{
		((ComponentHTMLAttributeBase<?>) component).getGroups()
		                                           .add(groupName);
	}
}
