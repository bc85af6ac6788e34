// Stand-in for com.jwebmp.core.base.html: a <form> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class Form<J extends Form<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public Form()
	{
		super("form");
	}
}
