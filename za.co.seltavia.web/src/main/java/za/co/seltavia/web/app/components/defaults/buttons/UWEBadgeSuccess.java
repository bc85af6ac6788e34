/*
 * Builds a rounded-pill badge on the success background with the font-18 class and the given text,
 * passing true to BSBadge.
 */
package za.co.seltavia.web.app.components.defaults.buttons;

import com.jwebmp.plugins.bootstrap.badge.BSBadge;
import com.jwebmp.plugins.bootstrap.options.BSBackgroundOptions;

public class UWEBadgeSuccess extends BSBadge<UWEBadgeSuccess> {

    public UWEBadgeSuccess(String text) {
        super(true);
        addClass("rounded-pill");
        addClass(BSBackgroundOptions.Bg_Success);
        addClass("font-18");
        setText(text);
    }
}
