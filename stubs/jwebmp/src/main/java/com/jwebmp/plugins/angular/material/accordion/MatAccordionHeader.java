// Stand-in for com.jwebmp.plugins.angular.material.accordion: a <mat-expansion-panel-header> component.
package com.jwebmp.plugins.angular.material.accordion;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatAccordionHeader
		extends ComponentHTMLAttributeBase<MatAccordionHeader>
{
	public MatAccordionHeader()
	{
		super("mat-expansion-panel-header");
	}
}
