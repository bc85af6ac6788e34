// Stand-in for com.jwebmp.plugins.bootstrap.buttons.styles: a <button> component.
package com.jwebmp.plugins.bootstrap.buttons.styles;

import com.jwebmp.plugins.bootstrap.buttons.BSButton;

public class BSButtonPrimary
		extends BSButton<BSButtonPrimary>
{
	public BSButtonPrimary()
	{
		super();
		addClass("btn-primary");
	}

	public BSButtonPrimary(String text)
	{
		this();
		setText(text);
	}
}
