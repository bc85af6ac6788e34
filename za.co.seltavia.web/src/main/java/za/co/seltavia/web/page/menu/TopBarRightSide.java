/*
 * Builds the right-hand, end-floated list of the top bar, holding the scanners status, the servers
 * status and the full-screen button, each hidden on small screens and below.
 */
package za.co.seltavia.web.page.menu;

import com.jwebmp.plugins.bootstrap.navbar.BSNavBarNavs;
import com.jwebmp.plugins.bootstrap.navs.interfaces.BSNavsChildren;
import com.jwebmp.plugins.bootstrap.options.BSResponsiveOptions;

import za.co.seltavia.web.page.menu.horizontal.NavsChild;

public class TopBarRightSide
        extends BSNavBarNavs<TopBarRightSide> {
    public TopBarRightSide() {
        addClass("list-unstyled");
        addClass("topnav-menu");
        addClass("float-end");
        addClass("mb-0");
        addClass("mt-1");
    }

    @Override
    public void init() {
        // Dropping navbar-nav in init, before the items are added, keeps this list on the
        // topnav-menu styling instead of Bootstrap's navbar-nav layout.
        removeClass("navbar-nav");

        add((BSNavsChildren) new NavsChild().add(new ScannersStatus())
                 .addClass(BSResponsiveOptions.Hidden_SM_Down));
        add((BSNavsChildren) new NavsChild().add(new ServersStatus())
                 .addClass(BSResponsiveOptions.Hidden_SM_Down));

                add((BSNavsChildren) new NavsChild().add(new TopBarFullScreen())
                         .addClass(BSResponsiveOptions.Hidden_SM_Down));
        super.init();
    }

}
