// Stand-in for com.jwebmp.core.base.html: a <strong> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class Strong
		extends ComponentHTMLAttributeBase<Strong>
{
	public Strong()
	{
		super("strong");
	}

	public Strong(String text)
	{
		super("strong");
		setText(text);
	}
}
