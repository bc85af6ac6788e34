// Stand-in for com.jwebmp.plugins.bootstrap.buttons.radio: a <div> component.
package com.jwebmp.plugins.bootstrap.buttons.radio;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.Label;
import com.jwebmp.core.base.html.inputs.InputRadioType;

public class BSRadioButtonGroup<J extends BSRadioButtonGroup<?>>
		extends ComponentHTMLAttributeBase<J>
{
	private final InputRadioType input = new InputRadioType().addClass("form-check-input");

	public BSRadioButtonGroup()
	{
		super("div");
		addClass("form-check");
		add(input);
	}

	public InputRadioType getInput()
	{
		return input;
	}

	public J addLabel(String text)
	{
		return add(new Label(text).addClass("form-check-label"));
	}
}
