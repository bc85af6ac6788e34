// Stand-in for com.jwebmp.core.base.angular.services: a <router-outlet> component.
package com.jwebmp.core.base.angular.services;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class RouterOutlet
		extends ComponentHTMLAttributeBase<RouterOutlet>
{
	public RouterOutlet()
	{
		super("router-outlet");
	}
}
