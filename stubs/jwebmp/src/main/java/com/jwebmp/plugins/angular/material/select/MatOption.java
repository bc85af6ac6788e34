// Stand-in for com.jwebmp.plugins.angular.material.select: a <mat-option> component.
package com.jwebmp.plugins.angular.material.select;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatOption<J extends MatOption<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public MatOption()
	{
		super("mat-option");
	}

	public MatOption(String text)
	{
		super("mat-option");
		setText(text);
	}

	public J setValue(String value)
	{
		return addAttribute("[value]", value);
	}
}
