// Stand-in for com.jwebmp.plugins.bootstrap.navbar: an <ul> component.
package com.jwebmp.plugins.bootstrap.navbar;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSNavBarNavs<J extends BSNavBarNavs<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSNavBarNavs()
	{
		super("ul");
		addClass("navbar-nav");
	}
}
