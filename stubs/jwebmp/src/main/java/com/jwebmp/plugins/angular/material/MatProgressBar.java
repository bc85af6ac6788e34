// Stand-in for com.jwebmp.plugins.angular.material: a <mat-progress-bar> component.
package com.jwebmp.plugins.angular.material;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatProgressBar
		extends ComponentHTMLAttributeBase<MatProgressBar>
{
	public MatProgressBar()
	{
		super("mat-progress-bar");
	}

	public void setMode(String mode)
	{
		addAttribute("mode", mode);
	}

	public void setValue(String value)
	{
		addAttribute("value", value);
	}
}
