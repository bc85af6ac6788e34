// Stand-in for com.jwebmp.core.base.html: a <h6> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class H6
		extends ComponentHTMLAttributeBase<H6>
{
	public H6()
	{
		super("h6");
	}

	public H6(String text)
	{
		super("h6");
		setText(text);
	}
}
