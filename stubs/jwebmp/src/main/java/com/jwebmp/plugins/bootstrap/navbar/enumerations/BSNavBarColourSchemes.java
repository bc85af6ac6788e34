// Stand-in for com.jwebmp.plugins.bootstrap.navbar.enumerations: a nav bar colour CSS class.
package com.jwebmp.plugins.bootstrap.navbar.enumerations;

import com.jwebmp.core.base.interfaces.ICssClassName;

public enum BSNavBarColourSchemes implements ICssClassName
{
	Navbar_Light("navbar-light");

	private final String text;

	BSNavBarColourSchemes(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
