// Stand-in for com.jwebmp.plugins.fontawesome5.icons: an icon CSS class.
package com.jwebmp.plugins.fontawesome5.icons;

import com.jwebmp.core.base.interfaces.ICssClassName;

/**
 * Two icons only; library lists hundreds.
 */
public enum FontAwesomeIcons implements ICssClassName
{
	square_plus("fa-square-plus"),
	user_shield("fa-user-shield");

	private final String text;

	FontAwesomeIcons(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
