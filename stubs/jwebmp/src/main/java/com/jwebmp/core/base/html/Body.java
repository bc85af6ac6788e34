// Stand-in for com.jwebmp.core.base.html: a <body> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class Body<C, J extends Body<?, ?>>
		extends ComponentHTMLAttributeBase<J>
{
	private boolean invertColonRender;

	public Body()
	{
		super("body");
	}

	public void setInvertColonRender(boolean invertColonRender)
	{
		this.invertColonRender = invertColonRender;
	}
}
