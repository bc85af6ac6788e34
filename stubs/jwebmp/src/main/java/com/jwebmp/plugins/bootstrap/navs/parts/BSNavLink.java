// Stand-in for com.jwebmp.plugins.bootstrap.navs.parts: an <a> component.
package com.jwebmp.plugins.bootstrap.navs.parts;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSNavLink
		extends ComponentHTMLAttributeBase<BSNavLink>
{
	public BSNavLink()
	{
		super("a");
		addClass("nav-link");
	}
}
