// Stand-in for com.jwebmp.core.base.html: a <li> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class ListItem<J extends ListItem<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public ListItem()
	{
		super("li");
	}
}
