// Stand-in for com.jwebmp.plugins.bootstrap.navs: a nav CSS class.
package com.jwebmp.plugins.bootstrap.navs;

import com.jwebmp.core.base.interfaces.ICssClassName;

public enum BSNavsOptions implements ICssClassName
{
	Nav_Justified("nav-justified"),
	Nav_Link("nav-link"),
	Nav_Pills("nav-pills");

	private final String text;

	BSNavsOptions(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
