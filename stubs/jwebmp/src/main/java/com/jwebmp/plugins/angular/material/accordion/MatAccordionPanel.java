// Stand-in for com.jwebmp.plugins.angular.material.accordion: a <mat-expansion-panel> component.
package com.jwebmp.plugins.angular.material.accordion;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatAccordionPanel
		extends ComponentHTMLAttributeBase<MatAccordionPanel>
{
	public MatAccordionPanel()
	{
		super("mat-expansion-panel");
	}
}
