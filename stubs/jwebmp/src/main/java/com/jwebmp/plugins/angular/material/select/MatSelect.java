// Stand-in for com.jwebmp.plugins.angular.material.select: a <mat-select> component.
package com.jwebmp.plugins.angular.material.select;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatSelect<J extends MatSelect<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public MatSelect(String name)
	{
		super("mat-select");
		setName(name);
	}
}
