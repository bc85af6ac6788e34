// Stand-in for com.jwebmp.plugins.bootstrap.buttons.styles: a <button> component.
package com.jwebmp.plugins.bootstrap.buttons.styles;

import com.jwebmp.plugins.bootstrap.buttons.BSButton;

public class BSButtonSecondaryOutline<J extends BSButtonSecondaryOutline<?>>
		extends BSButton<J>
{
	public BSButtonSecondaryOutline()
	{
		super();
		addClass("btn-outline-secondary");
	}

	public BSButtonSecondaryOutline(String text)
	{
		this();
		setText(text);
	}
}
