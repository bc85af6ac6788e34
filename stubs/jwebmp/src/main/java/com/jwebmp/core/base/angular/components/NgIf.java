// Stand-in for com.jwebmp.core.base.angular.components: a <ng-container> component.
package com.jwebmp.core.base.angular.components;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class NgIf
		extends ComponentHTMLAttributeBase<NgIf>
{
	public NgIf(String condition)
	{
		super("ng-container");
		addAttribute("*ngIf", condition);
	}
}
