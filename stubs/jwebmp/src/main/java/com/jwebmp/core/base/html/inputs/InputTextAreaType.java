// Stand-in for com.jwebmp.core.base.html.inputs: a text area input.
package com.jwebmp.core.base.html.inputs;

import com.jwebmp.core.base.html.Input;

public class InputTextAreaType<J extends InputTextAreaType<?>>
		extends Input<J>
{
	public InputTextAreaType()
	{
		super();
		setTag("textarea");
	}
}
