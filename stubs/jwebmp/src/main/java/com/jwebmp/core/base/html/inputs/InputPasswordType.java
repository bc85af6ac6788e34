// Stand-in for com.jwebmp.core.base.html.inputs: an input of type password.
package com.jwebmp.core.base.html.inputs;

import com.jwebmp.core.base.html.Input;

public class InputPasswordType<J extends InputPasswordType<?>>
		extends Input<J>
{
	public InputPasswordType()
	{
		super();
		setTag("input");
		addAttribute("type", "password");
	}
}
