// Stand-in for com.jwebmp.core.base.html: a <h3> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class H3<J extends H3<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public H3()
	{
		super("h3");
	}

	public H3(String text)
	{
		super("h3");
		setText(text);
	}
}
