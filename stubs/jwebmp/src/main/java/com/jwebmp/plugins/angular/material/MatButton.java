// Stand-in for com.jwebmp.plugins.angular.material: a <button> component.
package com.jwebmp.plugins.angular.material;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class MatButton
		extends ComponentHTMLAttributeBase<MatButton>
{
	public MatButton()
	{
		super("button");
		addAttribute("mat-button", "");
	}

	public MatButton addIcon(String icon)
	{
		return add(new MatIcon(icon));
	}

	public MatButton setMiniFab()
	{
		return addAttribute("mat-mini-fab", "");
	}

	private static class MatIcon
			extends ComponentHTMLAttributeBase<MatIcon>
	{
		MatIcon(String icon)
		{
			super("mat-icon");
			setText(icon);
		}
	}
}
