// Stand-in for com.jwebmp.plugins.bootstrap: a component size (CSS suffix).
package com.jwebmp.plugins.bootstrap;

public enum BSSizes
{
	ExtraLarge("xl"),
	Large("lg");

	private final String text;

	BSSizes(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
