// Stand-in for com.jwebmp.plugins.bootstrap.containers: a <div> component.
package com.jwebmp.plugins.bootstrap.containers;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.plugins.bootstrap.options.BSContainerOptions;

public class BSContainer<J extends BSContainer<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSContainer(BSContainerOptions option)
	{
		super("div");
		addClass(option);
	}
}
