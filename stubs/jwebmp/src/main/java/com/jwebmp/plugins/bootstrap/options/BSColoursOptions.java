// Stand-in for com.jwebmp.plugins.bootstrap.options: a text colour CSS class.
package com.jwebmp.plugins.bootstrap.options;

public enum BSColoursOptions implements IBSComponentOptions
{
	Text_Dark("text-dark"),
	Text_Light("text-light"),
	Text_Primary("text-primary"),
	Text_Success("text-success");

	private final String text;

	BSColoursOptions(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
