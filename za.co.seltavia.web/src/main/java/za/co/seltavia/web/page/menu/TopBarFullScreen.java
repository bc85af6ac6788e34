/*
 * Renders a nav-link anchor with an expand icon that toggles browser full-screen mode for the
 * whole page. The constructor marks the anchor with data-toggle="fullscreen", and the
 * after-view-init script finds that attribute with jQuery to attach its click handler, so the
 * attribute and the selector must stay in step. A click toggles the fullscreen-enable class on
 * body and then requests or cancels full screen through standard or vendor-prefixed calls. The
 * exitHandler method is registered for three fullscreenchange events and removes the class when
 * all the prefixed full-screen flags it checks are unset, which covers exits made through the
 * browser's own controls.
 */
package za.co.seltavia.web.page.menu;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.structures.NgMethod;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.attributes.LinkAttributes;
import com.jwebmp.plugins.bootstrap.navs.BSNavsOptions;
import com.jwebmp.plugins.fontawesome5.FontAwesome;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeSizes;
import com.jwebmp.plugins.fontawesome5.options.FontAwesomeStyles;
import com.jwebmp.plugins.fontawesome5pro.FontAwesome5ProIcons;
import com.jwebmp.plugins.waveseffect.WavesEffects;

import java.util.ArrayList;
import java.util.List;

/**
 * The click handler picks a direction from the current state. With no full-screen element it
 * enters through requestFullscreen or mozRequestFullScreen; otherwise it leaves through the first
 * cancel method that exists. The body class is toggled before that check, in both directions.
 */
@NgComponent("top-bar-full-screen")
@NgMethod("""
        exitHandler() {
                         if (!document.webkitIsFullScreen && !document.mozFullScreen && !document.msFullscreenElement) {
                            // console.log('pressed');
                             $('body').removeClass('fullscreen-enable');
                         }
                     }""")
@NgAfterViewInit("""
        $('[data-toggle="fullscreen"]').on("click", function (e : any) {
                               e.preventDefault();
                               $('body').toggleClass('fullscreen-enable');
                               if (!document.fullscreenElement && /* alternative standard method */ !document.mozFullScreenElement && !document.webkitFullscreenElement) {  // current working methods
                                   if (document.documentElement.requestFullscreen) {
                                       document.documentElement.requestFullscreen();
                                   } else if (document.documentElement.mozRequestFullScreen) {
                                       document.documentElement.mozRequestFullScreen();
                                   } /*else if (document.documentElement.webkitRequestFullscreen) {
                                       document.documentElement.webkitRequestFullscreen(Element.ALLOW_KEYBOARD_INPUT);
                                   }*/
                               } else {
                                   if (document.cancelFullScreen) {
                                       document.cancelFullScreen();
                                   } else if (document.mozCancelFullScreen) {
                                       document.mozCancelFullScreen();
                                   } else if (document.webkitCancelFullScreen) {
                                       document.webkitCancelFullScreen();
                                   }
                               }
                           });
                           document.addEventListener('fullscreenchange', this.exitHandler);
                           document.addEventListener("webkitfullscreenchange", this.exitHandler);
                           document.addEventListener("mozfullscreenchange", this.exitHandler);
        """)
public class TopBarFullScreen
        extends DivSimple<TopBarFullScreen>
        implements INgComponent<TopBarFullScreen> {
    public TopBarFullScreen() {
        // Rendered as an anchor; the click script calls preventDefault, so following the link
        // never navigates.
        setTag("a");
        addClass(BSNavsOptions.Nav_Link);
        removeClass("btn");
        // The colour is fixed to purple, unlike the status indicators, whose colour is bound to
        // live data.
        addClass("text-purple");
        addClass("d-inline-block");
        addClass("fa-3x");
        addClass(WavesEffects.Waves_Effect.toString());
        addClass(WavesEffects.Waves_Light.toString());
        addClass("hvr-grow");
        add(FontAwesome.icon(FontAwesome5ProIcons.up_right_and_down_left_from_center, FontAwesomeSizes.$3x, FontAwesomeStyles.Solid));

        // This data-toggle value is the hook the after-view-init script binds its click handler
        // to; renaming it leaves the button without a handler.
        addAttribute(LinkAttributes.Data_Toggle.toString(), "fullscreen");
    }

    // Declares $ and document as any for TypeScript, so the embedded scripts can use jQuery and
    // vendor-prefixed document members such as mozCancelFullScreen without type errors.
    @Override
    public List<String> globalFields() {
        List<String> out = new ArrayList<>();
        out.add("declare var $:any;");
        out.add("declare var document:any;");
        return out;
    }
}
