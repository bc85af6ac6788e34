// Stand-in for com.jwebmp.plugins.angular.material.accordion: a <mat-panel-description> component.
package com.jwebmp.plugins.angular.material.accordion;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatAccordionHeaderDescription
		extends ComponentHTMLAttributeBase<MatAccordionHeaderDescription>
{
	public MatAccordionHeaderDescription()
	{
		super("mat-panel-description");
	}
}
