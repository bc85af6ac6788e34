// Stand-in for com.jwebmp.core.base.html.inputs: an input of type file.
package com.jwebmp.core.base.html.inputs;

import com.jwebmp.core.base.html.Input;

public class InputFileType<J extends InputFileType<?>>
		extends Input<J>
{
	public InputFileType()
	{
		super();
		setTag("input");
		addAttribute("type", "file");
	}
}
