// Stand-in for com.jwebmp.plugins.bootstrap.navbar: a <nav> component.
package com.jwebmp.plugins.bootstrap.navbar;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.bootstrap.BSSizes;
import com.jwebmp.plugins.bootstrap.navbar.enumerations.BSNavBarColourSchemes;

public class BSNavBar<J extends BSNavBar<?>>
		extends ComponentHTMLAttributeBase<J>
{
	private final DivSimple<?> collapseDiv = new DivSimple<>().addClass("collapse navbar-collapse");

	public BSNavBar()
	{
		super("nav");
		addClass("navbar");
		add(collapseDiv);
	}

	public DivSimple<?> getCollapseDiv()
	{
		return collapseDiv;
	}

	public void addNavs(BSNavBarNavs<?> navs)
	{
		collapseDiv.add(navs);
	}

	public void setCollapseWhen(BSSizes size)
	{
		addClass("navbar-expand-" + size);
	}

	public void setColourTheme(BSNavBarColourSchemes scheme)
	{
		addClass(scheme);
	}
}
