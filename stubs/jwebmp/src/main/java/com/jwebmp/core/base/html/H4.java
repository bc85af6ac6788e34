// Stand-in for com.jwebmp.core.base.html: a <h4> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class H4<J extends H4<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public H4()
	{
		super("h4");
	}

	public H4(String text)
	{
		super("h4");
		setText(text);
	}
}
