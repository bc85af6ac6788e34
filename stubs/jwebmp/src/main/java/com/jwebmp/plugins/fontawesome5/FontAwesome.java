// Stand-in for com.jwebmp.plugins.fontawesome5: an <i> component.
package com.jwebmp.plugins.fontawesome5;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;

public class FontAwesome<J extends FontAwesome<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public FontAwesome()
	{
		super("i");
	}

	public FontAwesome(FontAwesomeStyles style, Object icon)
	{
		super("i");
		addClass(style, icon);
	}

	public static FontAwesome<?> icon(Object icon)
	{
		return new FontAwesome<>(FontAwesomeStyles.Solid, icon);
	}

	public static FontAwesome<?> icon(Object icon, FontAwesomeStyles style)
	{
		return new FontAwesome<>(style, icon);
	}

	public static FontAwesome<?> icon(Object icon, FontAwesomeSizes size, FontAwesomeStyles style)
	{
		return new FontAwesome<>(style, icon).setSize(size);
	}

	public J setSize(FontAwesomeSizes size)
	{
		return addClass(size);
	}
}
