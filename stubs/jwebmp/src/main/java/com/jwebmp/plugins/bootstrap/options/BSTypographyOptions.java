// Stand-in for com.jwebmp.plugins.bootstrap.options: a typography CSS class.
package com.jwebmp.plugins.bootstrap.options;

public enum BSTypographyOptions implements IBSComponentOptions
{
	Text_Center("text-center"),
	Text_Uppercase("text-uppercase");

	private final String text;

	BSTypographyOptions(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
