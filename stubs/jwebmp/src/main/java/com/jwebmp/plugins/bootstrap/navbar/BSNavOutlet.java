// Stand-in for com.jwebmp.plugins.bootstrap.navbar: a <div> component.
package com.jwebmp.plugins.bootstrap.navbar;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSNavOutlet
		extends ComponentHTMLAttributeBase<BSNavOutlet>
{
	public BSNavOutlet(Object navs)
	{
		super("div");
		addClass("tab-content");
		addAttribute("[ngbNavOutlet]", ((ComponentHTMLAttributeBase<?>) navs).getID());
	}
}
