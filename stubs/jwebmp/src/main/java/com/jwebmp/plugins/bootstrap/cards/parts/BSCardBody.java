// Stand-in for com.jwebmp.plugins.bootstrap.cards.parts: a <div> component.
package com.jwebmp.plugins.bootstrap.cards.parts;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSCardBody<J extends BSCardBody<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSCardBody()
	{
		super("div");
		addClass("card-body");
	}
}
