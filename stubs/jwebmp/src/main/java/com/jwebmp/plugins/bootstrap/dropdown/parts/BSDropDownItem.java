// Stand-in for com.jwebmp.plugins.bootstrap.dropdown.parts: an <a> component.
package com.jwebmp.plugins.bootstrap.dropdown.parts;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSDropDownItem<J extends BSDropDownItem<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSDropDownItem()
	{
		super("a");
		addClass("dropdown-item");
	}
}
