// Stand-in for com.jwebmp.plugins.angular.material.accordion: a <mat-accordion> component.
package com.jwebmp.plugins.angular.material.accordion;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatAccordion
		extends ComponentHTMLAttributeBase<MatAccordion>
{
	public MatAccordion()
	{
		super("mat-accordion");
	}
}
