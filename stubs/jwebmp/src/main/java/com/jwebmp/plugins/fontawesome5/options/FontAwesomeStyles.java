// Stand-in for com.jwebmp.plugins.fontawesome5.options: an icon style CSS class.
package com.jwebmp.plugins.fontawesome5.options;

import com.jwebmp.core.base.interfaces.ICssClassName;

public enum FontAwesomeStyles implements ICssClassName
{
	Duotone("fad"),
	Solid("fas");

	private final String text;

	FontAwesomeStyles(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
