// Stand-in for com.jwebmp.plugins.bootstrap.dropdown: a <div> component.
package com.jwebmp.plugins.bootstrap.dropdown;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.Button;
import com.jwebmp.core.base.html.interfaces.GlobalChildren;
import com.jwebmp.plugins.bootstrap.containers.BSDivider;
import com.jwebmp.plugins.bootstrap.dropdown.parts.BSDropDownItem;

public class BSDropDown<J extends BSDropDown<?>>
		extends ComponentHTMLAttributeBase<J>
{
	private final Button<GlobalChildren, ?, ?, ?, ?> dropDownButton = new Button<>();
	private final BSDropDownMenu dropDownMenu = new BSDropDownMenu();

	public BSDropDown()
	{
		super("div");
		addClass("dropdown");
		dropDownButton.addClass("dropdown-toggle")
		              .addAttribute("data-bs-toggle", "dropdown");
		add(dropDownButton);
		add(dropDownMenu);
	}

	public Button<GlobalChildren, ?, ?, ?, ?> getDropDownButton()
	{
		return dropDownButton;
	}

	public BSDropDownMenu getDropDownMenu()
	{
		return dropDownMenu;
	}

	public static class BSDropDownMenu
			extends ComponentHTMLAttributeBase<BSDropDownMenu>
	{
		BSDropDownMenu()
		{
			super("div");
			addClass("dropdown-menu");
		}

		public BSDropDownItem<?> addItem(String text)
		{
			BSDropDownItem<?> item = new BSDropDownItem<>().setText(text);
			add(item);
			return item;
		}

		public BSDropDownMenu addDivider()
		{
			return add(new BSDivider());
		}
	}
}
