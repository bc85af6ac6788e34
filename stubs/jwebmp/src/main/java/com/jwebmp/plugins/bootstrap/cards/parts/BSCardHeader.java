// Stand-in for com.jwebmp.plugins.bootstrap.cards.parts: a <div> component.
package com.jwebmp.plugins.bootstrap.cards.parts;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.HeaderText;
import com.jwebmp.plugins.bootstrap.options.BSBackgroundOptions;
import com.jwebmp.plugins.bootstrap.options.BSColoursOptions;

public class BSCardHeader<J extends BSCardHeader<?>>
		extends ComponentHTMLAttributeBase<J>
{
	private final HeaderText header = new HeaderText();

	public BSCardHeader()
	{
		super("div");
		addClass("card-header");
		add(header);
	}

	public HeaderText getHeader()
	{
		return header;
	}

	public J addBackground(BSBackgroundOptions background)
	{
		return addClass(background);
	}

	public void addForeground(BSColoursOptions colour)
	{
		addClass(colour);
	}
}
