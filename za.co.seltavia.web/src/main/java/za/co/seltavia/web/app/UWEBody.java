/*
 * Page body that writes the horizontal layout mode and a JSON layout configuration as data
 * attributes. Its content is the `UWEAppBoot` root component.
 */
package za.co.seltavia.web.app;

import com.jwebmp.core.base.html.Body;
import com.jwebmp.core.base.html.interfaces.children.BodyFeatures;

import za.co.seltavia.web.page.options.LayoutMenuPosition;
import za.co.seltavia.web.page.options.LayoutMode;
import za.co.seltavia.web.page.options.LayoutOptions;
import za.co.seltavia.web.page.options.LayoutTopbarOptions;
import za.co.seltavia.web.page.options.LayoutWidths;

public class UWEBody
		extends Body<BodyFeatures, UWEBody>
{
	/**
	 * Light mode, fluid width, a fixed menu and a light top bar; serialised into `data-layout` by
	 * the constructor.
	 */
	private LayoutOptions layout = new LayoutOptions()
			.setMode(LayoutMode.light)
			.setWidth(LayoutWidths.fluid)
			.setMenuPosition(LayoutMenuPosition.fixed)
			.setTopBar(new LayoutTopbarOptions()
					.setColor(LayoutMode.light));

	public UWEBody()
	{
		addAttribute("data-layout-mode", "horizontal");
		addAttribute("data-layout", layout.toJson(true));
		setInvertColonRender(true);
		add(new UWEAppBoot());
	}
}
