/*
 * Builds the non-dashboard page shell. It holds a top bar and horizontal menu, then a content-page
 * that wraps the routed pages and the footer, and the ngIf attribute shows it only while the app
 * service's menu data is not in dashboard mode.
 */
package za.co.seltavia.web.app;

import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.bootstrap.containers.BSContainer;
import com.jwebmp.plugins.bootstrap.options.BSContainerOptions;

import za.co.seltavia.web.page.menu.Footer;
import za.co.seltavia.web.page.menu.TopBar;
import za.co.seltavia.web.page.menu.horizontal.HorizontalMenu;

public class UWEApplication
		extends DivSimple<UWEApplication>
{
	private DivSimple<?> contentPage;
	private DivSimple<?> content;
	private BSContainer<?> container;
	private Footer footer;

	public UWEApplication()
	{
		setID("wrapper");
		add(new TopBar());
		add(new HorizontalMenu());
		// Hidden on dashboard URLs, when UWEAppBoot's dashboard div shows instead.
		addAttribute("*ngIf","!appService.menuData.dashboard");
		contentPage = new DivSimple<>();
		contentPage.addClass("content-page");
		content = new DivSimple<>();
		content.addClass("content");
		container = new BSContainer<>(BSContainerOptions.Container_Fluid);
		// Routed pages render inside the content-page, content and fluid container nesting.
		container.add(new UWERoutingOutlet());
		add(contentPage);
		contentPage.add(content);
		content.add(container);
		// The footer is added after the content div, so it renders below the routed pages inside
		// content-page.
		footer = new Footer();
		contentPage.add(footer);
	}
}
