// Stand-in for com.jwebmp.core.base.html.inputs: an input of type checkbox.
package com.jwebmp.core.base.html.inputs;

import com.jwebmp.core.base.html.Input;

public class InputCheckBoxType<J extends InputCheckBoxType<?>>
		extends Input<J>
{
	public InputCheckBoxType()
	{
		super();
		setTag("input");
		addAttribute("type", "checkbox");
	}
}
