// Stand-in for com.jwebmp.plugins.bootstrap.popovers: a <div> component.
package com.jwebmp.plugins.bootstrap.popovers;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSPopOverTitle<J extends BSPopOverTitle<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSPopOverTitle()
	{
		super("div");
	}
}
