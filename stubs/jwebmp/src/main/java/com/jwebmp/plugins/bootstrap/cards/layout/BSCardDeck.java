// Stand-in for com.jwebmp.plugins.bootstrap.cards.layout: a <div> component.
package com.jwebmp.plugins.bootstrap.cards.layout;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSCardDeck<J extends BSCardDeck<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSCardDeck()
	{
		super("div");
		addClass("card-deck");
	}

	public BSCardColumns<?> addColumnLayout()
	{
		BSCardColumns<?> columns = new BSCardColumns<>();
		add(columns);
		return columns;
	}
}
