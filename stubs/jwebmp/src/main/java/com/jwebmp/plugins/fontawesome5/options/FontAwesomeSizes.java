// Stand-in for com.jwebmp.plugins.fontawesome5.options: an icon size CSS class.
package com.jwebmp.plugins.fontawesome5.options;

import com.jwebmp.core.base.interfaces.ICssClassName;

/**
 * Only 2x–5x; the library offers more.
 */
public enum FontAwesomeSizes implements ICssClassName
{
	$2x("fa-2x"),
	$3x("fa-3x"),
	$4x("fa-4x"),
	$5x("fa-5x");

	private final String text;

	FontAwesomeSizes(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
