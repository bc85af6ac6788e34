// Stand-in for com.jwebmp.plugins.bootstrap.popovers: a <div> component.
package com.jwebmp.plugins.bootstrap.popovers;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSPopOverContent<J extends BSPopOverContent<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSPopOverContent()
	{
		super("div");
	}
}
