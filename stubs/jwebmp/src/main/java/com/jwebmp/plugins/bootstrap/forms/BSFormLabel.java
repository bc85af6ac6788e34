// Stand-in for com.jwebmp.plugins.bootstrap.forms: a <label> component.
package com.jwebmp.plugins.bootstrap.forms;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSFormLabel<J extends BSFormLabel<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSFormLabel()
	{
		super("label");
	}

	public BSFormLabel(String text)
	{
		super("label");
		setText(text);
	}
}
