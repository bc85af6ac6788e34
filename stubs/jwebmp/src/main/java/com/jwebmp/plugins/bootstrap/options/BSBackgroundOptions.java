// Stand-in for com.jwebmp.plugins.bootstrap.options: a background CSS class.
package com.jwebmp.plugins.bootstrap.options;

public enum BSBackgroundOptions implements IBSComponentOptions
{
	Bg_Light("bg-light"),
	Bg_Primary("bg-primary"),
	Bg_Purple("bg-purple"),
	Bg_Secondary("bg-secondary"),
	Bg_Success("bg-success");

	private final String text;

	BSBackgroundOptions(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
