// Stand-in for com.jwebmp.core.base.html: an <a> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class Link<J extends Link<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public Link()
	{
		super("a");
	}

	public Link(String href)
	{
		super("a");
		addAttribute("href", href);
	}
}
