// Stand-in for com.jwebmp.plugins.angular.material.forms: a <mat-label> component.
package com.jwebmp.plugins.angular.material.forms;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatLabel<J extends MatLabel<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public MatLabel()
	{
		super("mat-label");
	}

	public MatLabel(String text)
	{
		super("mat-label");
		setText(text);
	}
}
