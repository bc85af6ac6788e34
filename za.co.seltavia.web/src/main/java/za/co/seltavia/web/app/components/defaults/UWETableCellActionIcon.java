/*
 * Span that wraps a Font Awesome icon for table actions. The span gets font-14 and an optional
 * title tooltip. The icon gets the rounded-pill and waves classes plus optional Bootstrap
 * background and text-colour classes.
 */
package za.co.seltavia.web.app.components.defaults;

import com.google.common.base.Strings;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.core.base.html.attributes.NoAttributes;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.plugins.bootstrap.options.BSBackgroundOptions;
import com.jwebmp.plugins.bootstrap.options.BSColoursOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;

public class UWETableCellActionIcon
		extends Span<GlobalChildren, NoAttributes, UWETableCellActionIcon>
		implements INgComponent<UWETableCellActionIcon>
{

	public UWETableCellActionIcon(FontAwesome<?> icon, String tooltipText)
	{
		// The shorter constructors pass null for background and colour, and the full constructor
		// then skips those classes.
		this(icon, tooltipText, null, null);
	}

	public UWETableCellActionIcon(FontAwesome<?> icon, String tooltipText, BSBackgroundOptions background)
	{
		this(icon, tooltipText, background, null);
	}

	public UWETableCellActionIcon(FontAwesome<?> icon, String tooltipText, BSBackgroundOptions background, BSColoursOptions textColour)
	{
		add(icon);
		addClass("font-14");
		icon.addClass("rounded-pill waves-effect waves-light");

		// A null or empty tooltip leaves the span without a title attribute.
		if (!Strings.isNullOrEmpty(tooltipText))
		{
			addAttribute("title", tooltipText);
		}
		if (background != null)
		{
			icon.addClass(background);
		}
		if (textColour != null)
		{
			icon.addClass(textColour);
		}
	}

}
