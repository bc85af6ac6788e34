// Stand-in for com.jwebmp.plugins.bootstrap.navs.parts: a <ng-template> component.
package com.jwebmp.plugins.bootstrap.navs.parts;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSNavContent
		extends ComponentHTMLAttributeBase<BSNavContent>
{
	public BSNavContent()
	{
		super("ng-template");
		addAttribute("ngbNavContent", "");
	}
}
