/*
 * Builds a rounded-pill badge with primary background, the font-18 class and the given text,
 * passing true to the BSBadge constructor.
 */
package za.co.seltavia.web.app.components.defaults.buttons;

import com.jwebmp.plugins.bootstrap.badge.BSBadge;
import com.jwebmp.plugins.bootstrap.options.BSBackgroundOptions;

public class UWEBadgeInfo extends BSBadge<UWEBadgeInfo> {

    public UWEBadgeInfo(String text) {
        super(true);
        addClass("rounded-pill");
        addClass(BSBackgroundOptions.Bg_Primary);
        addClass("font-18");
        setText(text);
    }

}
