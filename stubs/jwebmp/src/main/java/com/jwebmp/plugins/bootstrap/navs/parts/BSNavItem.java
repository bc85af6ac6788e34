// Stand-in for com.jwebmp.plugins.bootstrap.navs.parts: a <li> component.
package com.jwebmp.plugins.bootstrap.navs.parts;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSNavItem
		extends ComponentHTMLAttributeBase<BSNavItem>
{
	public BSNavItem(int id)
	{
		super("li");
		addClass("nav-item");
		addAttribute("[ngbNavItem]", id);
	}

	public BSNavItem setLinkItem(BSNavLink link)
	{
		return add(link);
	}

	public BSNavItem setContent(BSNavContent content)
	{
		return add(content);
	}
}
