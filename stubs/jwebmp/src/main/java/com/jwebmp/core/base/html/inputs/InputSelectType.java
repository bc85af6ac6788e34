// Stand-in for com.jwebmp.core.base.html.inputs: a select input.
package com.jwebmp.core.base.html.inputs;

import com.jwebmp.core.base.html.Input;

public class InputSelectType<J extends InputSelectType<?>>
		extends Input<J>
{
	public InputSelectType()
	{
		super();
		setTag("select");
	}
}
