// Stand-in for com.jwebmp.core.base.html.inputs: an input of type text.
package com.jwebmp.core.base.html.inputs;

import com.jwebmp.core.base.html.Input;

public class InputTextType<J extends InputTextType<?>>
		extends Input<J>
{
	public InputTextType()
	{
		super();
		setTag("input");
		addAttribute("type", "text");
	}
}
