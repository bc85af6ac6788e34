// Stand-in for com.jwebmp.plugins.angular.material.formfield: a <mat-hint> component.
package com.jwebmp.plugins.angular.material.formfield;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatHint
		extends ComponentHTMLAttributeBase<MatHint>
{
	public MatHint()
	{
		super("mat-hint");
	}
}
