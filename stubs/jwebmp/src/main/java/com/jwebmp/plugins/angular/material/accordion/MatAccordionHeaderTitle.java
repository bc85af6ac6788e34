// Stand-in for com.jwebmp.plugins.angular.material.accordion: a <mat-panel-title> component.
package com.jwebmp.plugins.angular.material.accordion;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatAccordionHeaderTitle
		extends ComponentHTMLAttributeBase<MatAccordionHeaderTitle>
{
	public MatAccordionHeaderTitle()
	{
		super("mat-panel-title");
	}
}
