// Stand-in for com.jwebmp.core.base.html: a <span> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class Span<C, A, J extends Span<?, ?, ?>>
		extends ComponentHTMLAttributeBase<J>
{
	public Span()
	{
		super("span");
	}

	public Span(String text)
	{
		super("span");
		setText(text);
	}
}
