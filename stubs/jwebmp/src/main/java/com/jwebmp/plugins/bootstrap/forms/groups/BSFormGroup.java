// Stand-in for com.jwebmp.plugins.bootstrap.forms.groups: a <div> component.
package com.jwebmp.plugins.bootstrap.forms.groups;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.Input;
import com.jwebmp.core.base.html.Label;

public class BSFormGroup<J extends BSFormGroup<J, I>, I extends Input<?>>
		extends ComponentHTMLAttributeBase<J>
{
	private final I input;

	public BSFormGroup(I input, String label)
	{
		super("div");
		this.input = input;
		addClass("mb-3");
		if (label != null)
		{
			add(new Label(label).addClass("form-label"));
		}
		add(input.addClass("form-control"));
	}

	public I getInput()
	{
		return input;
	}
}
