// Stand-in for com.jwebmp.plugins.bootstrap.containers: a <div> component.
package com.jwebmp.plugins.bootstrap.containers;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSColumn<J extends BSColumn<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSColumn(Object... options)
	{
		super("div");
		addClass(options);
	}
}
