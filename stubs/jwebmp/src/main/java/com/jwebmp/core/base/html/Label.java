// Stand-in for com.jwebmp.core.base.html: a <label> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class Label
		extends ComponentHTMLAttributeBase<Label>
{
	public Label()
	{
		super("label");
	}

	public Label(String text)
	{
		super("label");
		setText(text);
	}

	public Label setForInputComponent(Input<?> input)
	{
		if (input.getID() == null)
		{
			input.setID("input" + System.identityHashCode(input));
		}
		return addAttribute("for", input.getID());
	}
}
