/*
 * Builds the logo area of the top bar as two links pointing to '#', one classed logo-dark and one
 * logo-light. Each link holds a small and a large logo image at a height of 60px. The class
 * annotation lists the image files and the assets folder for the Angular build. Nothing here hides
 * any of the four images; which ones appear is left to styling on the logo-dark, logo-light,
 * logo-sm and logo-lg class names.
 */
package za.co.seltavia.web.page.menu;

import com.jwebmp.core.base.angular.client.annotations.angularconfig.NgAsset;
import com.jwebmp.core.base.angular.client.annotations.angularconfig.NgAssets;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Image;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.plugins.bootstrap.navbar.interfaces.BSNavBarChildren;

/**
 * The image paths below drop the src/ prefix of these entries. For example,
 * src/assets/logo/logo-small.png is loaded as assets/logo/logo-small.png.
 */
@NgAssets({
        @NgAsset("src/assets/logo/logo-large.png"),
        @NgAsset("src/assets/logo/logo-small.png"),
        @NgAsset("src/assets/images/SuccessTick.jpg"),
        @NgAsset("src/assets/images/SuccessTick150.jpg"),
        @NgAsset("src/assets/images/SuccessTick80.jpg"),
        @NgAsset("src/assets/")
})
public class TopBarLogoBox
        extends
        DivSimple<TopBarLogoBox>
        implements BSNavBarChildren {
    public TopBarLogoBox() {
        addClass("logo-box");

        Link<?            > darkLink = new Link<>("#");
        darkLink.addClass("logo");
        darkLink.addClass("logo-dark");
        darkLink.addClass("text-center");

        Span<GlobalChildren, ?, ?> darkSpanSmall = new Span<>();
        darkLink.add(darkSpanSmall);
        darkSpanSmall.addClass("logo-sm");

        Image darkImgSmall = new Image("assets/logo/logo-small.png");
        // The cast is needed because addAttribute returns a type that Span's add does not accept
        // directly; the same pattern repeats for the other three images.
        darkSpanSmall.add((GlobalChildren) darkImgSmall.addAttribute("height", "60px"));
        Span<GlobalChildren, ?, ?> darkSpanLarge = new Span<>();
        darkLink.add(darkSpanLarge);
        darkSpanLarge.addClass("logo-lg");

        Image darkImgLarge = new Image("assets/logo/logo-large.png");
        darkSpanLarge.add((GlobalChildren) darkImgLarge.addAttribute("height", "60px"));

        add(darkLink);

        Link<?            > lightLink = new Link<>("#");
        lightLink.addClass("logo");
        lightLink.addClass("logo-light");
        lightLink.addClass("text-center");

        Span<GlobalChildren, ?, ?> lightSpanSmall = new Span<>();
        lightLink.add(lightSpanSmall);
        lightSpanSmall.addClass("logo-sm");

        lightSpanSmall.add((GlobalChildren) new Image("assets/logo/logo-small.png").addAttribute("height", "60px"));
        Span<GlobalChildren, ?, ?> lightSpanLarge = new Span<>();
        lightLink.add(lightSpanLarge);
        lightSpanLarge.addClass("logo-lg");

        Image img = new Image("assets/logo/logo-large.png");
        lightSpanLarge.add((GlobalChildren) img.addAttribute("height", "60px"));
        add(lightLink);
    }

}
