// Stand-in for com.jwebmp.core.base.html: an <i> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class Italic
		extends ComponentHTMLAttributeBase<Italic>
{
	public Italic()
	{
		super("i");
	}
}
