// Stand-in for com.jwebmp.core.base.html.inputs: an input of type number.
package com.jwebmp.core.base.html.inputs;

import com.jwebmp.core.base.html.Input;

public class InputNumberType<J extends InputNumberType<?>>
		extends Input<J>
{
	public InputNumberType()
	{
		super();
		setTag("input");
		addAttribute("type", "number");
	}
}
