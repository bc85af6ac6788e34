// Stand-in for com.jwebmp.plugins.angular.material.accordion: a <div> component.
package com.jwebmp.plugins.angular.material.accordion;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatAccordionContent
		extends ComponentHTMLAttributeBase<MatAccordionContent>
{
	public MatAccordionContent()
	{
		super("div");
	}
}
