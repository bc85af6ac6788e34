// Stand-in for com.jwebmp.plugins.bootstrap.cards.themed: a <div> component.
package com.jwebmp.plugins.bootstrap.cards.themed;

import com.jwebmp.plugins.bootstrap.cards.BSCard;

public class BSCardPrimaryOutline
		extends BSCard<BSCardPrimaryOutline>
{
	public BSCardPrimaryOutline()
	{
		super();
		addClass("border-primary");
	}
}
