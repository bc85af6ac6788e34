// Stand-in for com.jwebmp.plugins.bootstrap.badge: a <span> component.
package com.jwebmp.plugins.bootstrap.badge;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSBadge<J extends BSBadge<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSBadge(boolean pill)
	{
		super("span");
		addClass("badge");
		if (pill)
		{
			addClass("rounded-pill");
		}
	}
}
