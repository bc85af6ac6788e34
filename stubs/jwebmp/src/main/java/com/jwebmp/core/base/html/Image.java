// Stand-in for com.jwebmp.core.base.html: an <img> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class Image<J extends Image<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public Image(String source)
	{
		super("img");
		addAttribute("src", source);
	}
}
