// Stand-in for com.jwebmp.plugins.bootstrap.buttons.checkbox: a <div> component.
package com.jwebmp.plugins.bootstrap.buttons.checkbox;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.Label;
import com.jwebmp.core.base.html.inputs.InputCheckBoxType;

public class BSCheckBoxGroup<J extends BSCheckBoxGroup<?>>
		extends ComponentHTMLAttributeBase<J>
{
	private final InputCheckBoxType<?> input = new InputCheckBoxType<>().addClass("form-check-input");
	private final Label label = new Label().addClass("form-check-label");

	public BSCheckBoxGroup()
	{
		super("div");
		addClass("form-check");
		add(input);
		add(label);
	}

	public InputCheckBoxType<?> getInput()
	{
		return input;
	}

	public Label getLabel()
	{
		return label;
	}

	public J setCustomControl(boolean customControl)
	{
		return customControl ? addClass("form-switch") : removeClass("form-switch");
	}
}
