// Stand-in for com.jwebmp.plugins.bootstrap.navs: an <ul> component.
package com.jwebmp.plugins.bootstrap.navs;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSNavs<J extends BSNavs<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSNavs()
	{
		super("ul");
		addClass("nav");
	}

	public J setActiveId(String activeId)
	{
		return addAttribute("[activeId]", activeId);
	}

	public J setAnimation(boolean animation)
	{
		return addAttribute("[animation]", animation);
	}

	public J setDestroyOnHide(boolean destroyOnHide)
	{
		return addAttribute("[destroyOnHide]", destroyOnHide);
	}
}
