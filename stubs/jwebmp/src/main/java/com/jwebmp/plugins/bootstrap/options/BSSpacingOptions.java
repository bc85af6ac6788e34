// Stand-in for com.jwebmp.plugins.bootstrap.options: a spacing CSS class.
package com.jwebmp.plugins.bootstrap.options;

public enum BSSpacingOptions implements IBSComponentOptions
{
	Margin_Bottom_2("mb-2"),
	Margin_Bottom_5("mb-5"),
	Margin_Left_2("ms-2"),
	Margin_Top_2("mt-2"),
	Margin_Top_3("mt-3");

	private final String text;

	BSSpacingOptions(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
