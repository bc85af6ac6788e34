// Stand-in for com.jwebmp.plugins.bootstrap.cards: a <div> component.
package com.jwebmp.plugins.bootstrap.cards;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardBody;
import com.jwebmp.plugins.bootstrap.cards.parts.BSCardHeader;

public class BSCard<J extends BSCard<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSCard()
	{
		super("div");
		addClass("card");
	}

	public BSCardHeader<?> addCardHeader(String text)
	{
		BSCardHeader<?> header = new BSCardHeader<>();
		header.getHeader()
		      .setText(text);
		add(header);
		return header;
	}

	public BSCardBody<?> addCardBody()
	{
		BSCardBody<?> body = new BSCardBody<>();
		add(body);
		return body;
	}

	public void addCardFooter(Object footer)
	{
		add(new DivSimple<>().addClass("card-footer")
		                     .add(footer));
	}
}
