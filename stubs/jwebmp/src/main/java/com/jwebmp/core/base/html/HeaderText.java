// Stand-in for com.jwebmp.core.base.html: a <h5> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class HeaderText
		extends ComponentHTMLAttributeBase<HeaderText>
{
	public HeaderText()
	{
		super("h5");
	}
}
