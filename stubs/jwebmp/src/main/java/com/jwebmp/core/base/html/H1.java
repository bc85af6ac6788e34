// Stand-in for com.jwebmp.core.base.html: a <h1> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class H1<J extends H1<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public H1()
	{
		super("h1");
	}

	public H1(String text)
	{
		super("h1");
		setText(text);
	}
}
