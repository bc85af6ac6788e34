// Stand-in for com.jwebmp.plugins.angular.material.autocomplete: a <mat-autocomplete> component.
package com.jwebmp.plugins.angular.material.autocomplete;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.plugins.angular.material.select.MatOption;

public class MatAutoComplete
		extends ComponentHTMLAttributeBase<MatAutoComplete>
{
	private final MatOption<?> optionTemplate = new MatOption<>();

	public MatAutoComplete(String name, Object provider)
	{
		super("mat-autocomplete");
		setID(name);
		add(optionTemplate);
	}

	public MatOption<?> getOptionTemplate()
	{
		return optionTemplate;
	}
}
