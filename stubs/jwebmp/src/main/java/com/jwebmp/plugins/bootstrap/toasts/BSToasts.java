// Stand-in for com.jwebmp.plugins.bootstrap.toasts: a <div> component.
package com.jwebmp.plugins.bootstrap.toasts;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSToasts<J extends BSToasts<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSToasts(Object service)
	{
		super("div");
		addClass("toast-container");
		addAttribute("data-service", service.getClass()
		                                         .getName());
	}
}
