// Stand-in for com.jwebmp.plugins.bootstrap.containers: a <div> component.
package com.jwebmp.plugins.bootstrap.containers;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSRow<J extends BSRow<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSRow()
	{
		super("div");
		addClass("row");
	}

	public static BSRow<?> newInstance()
	{
		return new BSRow<>();
	}
}
