// Stand-in for com.jwebmp.core.base.html: a <small> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class SmallText
		extends ComponentHTMLAttributeBase<SmallText>
{
	public SmallText()
	{
		super("small");
	}

	public SmallText(String text)
	{
		super("small");
		setText(text);
	}
}
