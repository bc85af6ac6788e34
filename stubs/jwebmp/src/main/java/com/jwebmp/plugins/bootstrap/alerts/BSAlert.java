// Stand-in for com.jwebmp.plugins.bootstrap.alerts: a <div> component.
package com.jwebmp.plugins.bootstrap.alerts;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSAlert<J extends BSAlert<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSAlert()
	{
		super("div");
		addClass("alert");
		addAttribute("role", "alert");
	}

	public J setDismissible(boolean dismissible)
	{
		return dismissible ? addClass("alert-dismissible") : removeClass("alert-dismissible");
	}
}
