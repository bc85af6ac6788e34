// Stand-in for com.jwebmp.plugins.bootstrap.buttons: a button size CSS class.
package com.jwebmp.plugins.bootstrap.buttons;

import com.jwebmp.core.base.interfaces.ICssClassName;

public enum BSButtonSizeOptions implements ICssClassName
{
	Btn_Lg("btn-lg");

	private final String text;

	BSButtonSizeOptions(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
