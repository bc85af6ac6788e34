// Stand-in for com.jwebmp.angular.forms: a <form> bound to a data service provider.
package com.jwebmp.angular.forms;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class AngularForm<J extends AngularForm<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public AngularForm(String name, Object provider)
	{
		super("form");
		setName(name);
		addAttribute("#" + name, "ngForm");
	}
}
