// Stand-in for com.jwebmp.plugins.angular.material.forms: an <input> component.
package com.jwebmp.plugins.angular.material.forms;

import com.jwebmp.core.base.html.Input;

public class MatInput
		extends Input<MatInput>
{
	public MatInput()
	{
		super();
		setTag("input");
		addAttribute("matInput", "");
	}
}
