// Stand-in for com.jwebmp.plugins.angular.material.checkbox: a <mat-checkbox> component.
package com.jwebmp.plugins.angular.material.checkbox;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatCheckbox<J extends MatCheckbox<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public MatCheckbox()
	{
		super("mat-checkbox");
	}
}
