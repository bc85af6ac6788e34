/*
 * Builds the left-hand list of the top navigation bar with three items: a mobile menu button, a
 * hamburger toggle that collapses the top navigation content, and the session selector dropdown.
 * The constructor sets only styling classes. The items are added in init, and the base init runs
 * after them.
 */
package za.co.seltavia.web.page.menu;

import com.jwebmp.core.base.html.Button;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Italic;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.Span;
import com.jwebmp.core.base.html.interfaces.children.ListItemChildren;
import com.jwebmp.plugins.bootstrap.navbar.BSNavBarNavs;
import com.jwebmp.plugins.bootstrap.navs.interfaces.BSNavsChildren;

import za.co.seltavia.web.page.menu.horizontal.NavsChild;
import za.co.seltavia.web.page.menu.sessionselector.SessionSelectorDropDown;

public class TopBarLeftSide
        extends BSNavBarNavs<TopBarLeftSide> {

    public TopBarLeftSide() {
        addClass("list-unstyled");
        addClass("topnav-menu");
        addClass("topnav-menu-left");
        addClass("m-0");
    }

    @Override
    public void init() {
        // The casts select the child types the nav and list-item add methods accept. The button
        // carries the waves effect classes and an fe-menu icon.
        add((BSNavsChildren) new NavsChild()
                    .add((ListItemChildren) new Button()
                                 .addClass("button-menu-mobile waves-effect waves-light")
                                 .add(
                                         new Italic()
                                                 .addClass("fe-menu")
                                 )
                    )
          );
        // Clicking collapses or expands the element with id topnav-menu-content through
        // Bootstrap's data-bs attributes, so that id has to match an element on the page. The
        // three empty spans inside the lines div form the hamburger bars.
        add((BSNavsChildren) new NavsChild()
                    .add((ListItemChildren)
                            new Link()
                                    .addClass("navbar-toggle nav-link")
                                    .addAttribute("data-bs-toggle", "collapse")
                                    .addAttribute("data-bs-target", "#topnav-menu-content")
                                    .add(
                                            new DivSimple()
                                                    .addClass("lines")
                                                    .add(new Span())
                                                    .add(new Span())
                                                    .add(new Span())
                                      )
                        )
           );
        add((BSNavsChildren) new NavsChild()
                    .add(new SessionSelectorDropDown())
           );
        // Runs last, once all three items are in place.
        super.init();
    }


}
