// Stand-in for com.jwebmp.plugins.bootstrap.buttons.styles: a <button> component.
package com.jwebmp.plugins.bootstrap.buttons.styles;

import com.jwebmp.plugins.bootstrap.buttons.BSButton;

public class BSButtonSuccessOutline<J extends BSButtonSuccessOutline<?>>
		extends BSButton<J>
{
	public BSButtonSuccessOutline()
	{
		super();
		addClass("btn-outline-success");
	}

	public BSButtonSuccessOutline(String text)
	{
		this();
		setText(text);
	}
}
