// Stand-in for com.jwebmp.core.base.html: a <h2> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class H2
		extends ComponentHTMLAttributeBase<H2>
{
	public H2()
	{
		super("h2");
	}

	public H2(String text)
	{
		super("h2");
		setText(text);
	}
}
