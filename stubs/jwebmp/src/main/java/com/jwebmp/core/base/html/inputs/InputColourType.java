// Stand-in for com.jwebmp.core.base.html.inputs: an input of type color.
package com.jwebmp.core.base.html.inputs;

import com.jwebmp.core.base.html.Input;

public class InputColourType<J extends InputColourType<?>>
		extends Input<J>
{
	public InputColourType()
	{
		super();
		setTag("input");
		addAttribute("type", "color");
	}
}
