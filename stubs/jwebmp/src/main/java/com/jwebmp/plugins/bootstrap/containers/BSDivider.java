// Stand-in for com.jwebmp.plugins.bootstrap.containers: a <div> component.
package com.jwebmp.plugins.bootstrap.containers;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSDivider
		extends ComponentHTMLAttributeBase<BSDivider>
{
	public BSDivider()
	{
		super("div");
		addClass("dropdown-divider");
	}
}
