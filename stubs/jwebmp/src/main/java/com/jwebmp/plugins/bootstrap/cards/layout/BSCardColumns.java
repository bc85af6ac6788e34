// Stand-in for com.jwebmp.plugins.bootstrap.cards.layout: a <div> component.
package com.jwebmp.plugins.bootstrap.cards.layout;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.plugins.bootstrap.cards.BSCard;

public class BSCardColumns<J extends BSCardColumns<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSCardColumns()
	{
		super("div");
		addClass("card-columns");
	}

	public BSCard<?> addCard()
	{
		BSCard<?> card = new BSCard<>();
		add(card);
		return card;
	}
}
