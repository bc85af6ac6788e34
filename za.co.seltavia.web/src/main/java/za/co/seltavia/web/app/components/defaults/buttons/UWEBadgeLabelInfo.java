/*
 * Builds a primary badge with the font-18 class, uppercase text and the given text. Unlike the
 * pill badges, it passes false to BSBadge and adds no rounded-pill class.
 */
package za.co.seltavia.web.app.components.defaults.buttons;

import com.jwebmp.plugins.bootstrap.badge.BSBadge;
import com.jwebmp.plugins.bootstrap.options.BSBackgroundOptions;
import com.jwebmp.plugins.bootstrap.options.BSTypographyOptions;

public class UWEBadgeLabelInfo extends BSBadge<UWEBadgeLabelInfo> {

    public UWEBadgeLabelInfo(String text) {
        super(false);
        addClass(BSBackgroundOptions.Bg_Primary);
        addClass("font-18");
        addClass(BSTypographyOptions.Text_Uppercase);
        setText(text);
    }

}
