// Stand-in for com.jwebmp.core.base.html: a <button> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class Button<C, A, F, E, J extends Button<?, ?, ?, ?, ?>>
		extends ComponentHTMLAttributeBase<J>
{
	public Button()
	{
		super("button");
	}
}
