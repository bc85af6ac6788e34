/*
 * Empty list item type that Bootstrap navs accept as a child, adding nothing to ListItem.
 */
package za.co.seltavia.web.page.menu.horizontal;

import com.jwebmp.core.base.html.ListItem;
import com.jwebmp.plugins.bootstrap.navs.interfaces.BSNavsChildren;

public class NavsChild
		extends ListItem<NavsChild>
		implements BSNavsChildren
{
}
