// Stand-in for com.jwebmp.core.base.html.inputs: an input of type radio.
package com.jwebmp.core.base.html.inputs;

import com.jwebmp.core.base.html.Input;

public class InputRadioType
		extends Input<InputRadioType>
{
	public InputRadioType()
	{
		super();
		setTag("input");
		addAttribute("type", "radio");
	}

	/**
	 * Radio buttons of one group share a name.
	 */
	public InputRadioType setGroup(String group)
	{
		return setName(group);
	}
}
