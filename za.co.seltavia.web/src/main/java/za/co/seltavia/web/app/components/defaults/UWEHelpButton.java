/*
 * Declares the uwe-help-button Angular component, an outlined secondary button holding a
 * doubled-size solid question-mark icon.
 */
package za.co.seltavia.web.app.components.defaults;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.plugins.bootstrap.buttons.styles.BSButtonSecondaryOutline;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;

@NgComponent("uwe-help-button")
public class UWEHelpButton
		extends BSButtonSecondaryOutline<UWEHelpButton>
		implements INgComponent<UWEHelpButton>
{

	public UWEHelpButton()
	{
		// The title attribute provides the hover text and mx-1 adds horizontal margin. No click
		// handler is bound in this class, so any tour behaviour must be attached elsewhere.
		add(FontAwesome.icon(FontAwesome5ProIcons.question, FontAwesomeSizes.$2x, FontAwesomeStyles.Solid))
				.addAttribute("title", "Provide a tour for this screen")
				.addClass("mx-1");
	}
}
