// Stand-in for com.jwebmp.plugins.bootstrap.collapse: makes one component show and hide another.
package com.jwebmp.plugins.bootstrap.collapse;

import com.jwebmp.core.base.html.DivSimple;

public class BSCollapse
{
	public static void link(DivSimple<?> toggle, DivSimple<?> target, boolean shown)
	{
		if (target.getID() == null)
		{
			target.setID("collapse" + System.identityHashCode(target));
		}
		toggle.addAttribute("data-bs-toggle", "collapse")
		      .addAttribute("data-bs-target", "#" + target.getID());
		target.addClass("collapse");
		if (shown)
		{
			target.addClass("show");
		}
	}
}
