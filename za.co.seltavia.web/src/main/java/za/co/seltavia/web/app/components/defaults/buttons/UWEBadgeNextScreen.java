/*
 * Builds a rounded-pill badge with purple background, the font-18 class and the given text,
 * passing true to the BSBadge constructor.
 */
package za.co.seltavia.web.app.components.defaults.buttons;

import com.jwebmp.plugins.bootstrap.badge.BSBadge;
import com.jwebmp.plugins.bootstrap.options.BSBackgroundOptions;

public class UWEBadgeNextScreen extends BSBadge<UWEBadgeNextScreen> {

    public UWEBadgeNextScreen(String text) {
        super(true);
        addClass("rounded-pill");
        addClass(BSBackgroundOptions.Bg_Purple);
        addClass("font-18");
        setText(text);
    }
}
