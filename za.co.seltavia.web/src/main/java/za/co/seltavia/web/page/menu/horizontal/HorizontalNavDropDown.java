/*
 * Renders one Bootstrap dropdown nav item: a toggle link holding the icon, a text paragraph and an
 * arrow, then a dropdown-menu div labelled by the toggle's ID. The addItem overloads append links
 * to that menu div and return this so calls chain. Each link can carry a route, a click event and
 * a [state] binding.
 */
package za.co.seltavia.web.page.menu.horizontal;

import com.google.common.base.Strings;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.jwebmp.core.Event;
import com.jwebmp.core.base.angular.modules.services.angular.RoutingModule;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.Link;
import com.jwebmp.core.base.html.ListItem;
import com.jwebmp.core.base.html.Paragraph;
import com.jwebmp.plugins.bootstrap.navs.interfaces.BSNavsChildren;
import com.jwebmp.plugins.fontawesome5.FontAwesome;

import java.util.Map;

public class HorizontalNavDropDown
		extends ListItem<HorizontalNavDropDown>
		implements BSNavsChildren
{
	private final String id;
	private final FontAwesome icon;
	private final String text;
	/**
	 * Set once in the constructor; every addItem overload adds its link here, so items appear in
	 * call order.
	 */
	private DivSimple<?> menu;

	public HorizontalNavDropDown(String id, FontAwesome<?> icon, String text)
	{
		this.id = id;
		this.icon = icon;
		this.text = text;

		addClass("nav-item");
		addClass("dropdown");

		// The given id becomes both the toggle's element ID and the menu's aria-labelledby, so
		// each dropdown on a page needs its own id.
		Link<?> dropdownLink = new Link("#");
		dropdownLink.setID(id);
		dropdownLink.addClass("nav-link");
		dropdownLink.addClass("dropdown-toggle");
		dropdownLink.addClass("arrow-none");
		dropdownLink.addAttribute("data-bs-toggle", "dropdown");
		dropdownLink.addAttribute("aria-haspopup", "true");
		dropdownLink.addAttribute("aria-expanded", "true");
		dropdownLink.add(icon)
		            .add(new Paragraph(text).setTextOnly(true))
		            .add(new DivSimple<>().addClass("arrow-down"));
		add(dropdownLink);

		menu = new DivSimple<>();
		menu.addClass("dropdown-menu");
		menu.addAttribute("aria-labelledby", id);
		add(menu);
	}

	public HorizontalNavDropDown addItem(String name, String routerLink)
	{
		// The String cast is required: a bare null would match the Event, Map and String overloads
		// alike and not compile.
		return addItem(name, routerLink, (String) null);
	}

	public HorizontalNavDropDown addItem(String name, String routerLink, Event onAfterTagEvent)
	{
		return addItem(name, routerLink, null, onAfterTagEvent);
	}

	public HorizontalNavDropDown addItem(String name, String routerLink, Map dataObject)
	{
		return addItem(name, routerLink, dataObject, null);
	}

	public HorizontalNavDropDown addItem(String name, String routerLink, Map dataObject, Event onAfterTagEvent)
	{
		Link<?> link = (Link<?>) new Link("#").setText(name);
		link.addClass("dropdown-item");
		if (onAfterTagEvent != null)
		{
			link.addEvent(onAfterTagEvent);
		}
		// A null or empty routerLink leaves the link pointing at "#" with no route applied.
		if (!Strings.isNullOrEmpty(routerLink))
		{
			RoutingModule.applyRoute(link, routerLink, null);
		}
		if (dataObject != null)
		{
			try
			{
				// The map is written as JSON by the object mapper bound in Guice; if that throws,
				// the trace is printed and the link is still added without [state].
				link.addAttribute("[state]", IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
				                                     .writeValueAsString(dataObject));
			}
			catch (Throwable e)
			{
				e.printStackTrace();
			}
		}
		menu.add(link);

		return this;
	}

	/**
	 * Unlike the Map overload, this one takes the state as a ready string, also sets the name
	 * attribute to the item text, and accepts no event.
	 */
	public HorizontalNavDropDown addItem(String name, String routerLink, String dataObject)
	{
		Link<?> link = (Link<?>) new Link("#").setText(name);
		link.addClass("dropdown-item");
		link.setName(name);
		if (!Strings.isNullOrEmpty(routerLink))
		{
			RoutingModule.applyRoute(link, routerLink, null);
		}
		if (dataObject != null)
		{
			link.addAttribute("[state]", dataObject);
		}
		menu.add(link);

		return this;
	}

	@Override
	public void init()
	{
		super.init();
	}

}
