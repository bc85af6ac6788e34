// Stand-in for com.jwebmp.plugins.bootstrap: what closes a popover.
package com.jwebmp.plugins.bootstrap;

public enum BSTriggers
{
	Outside("focus");

	private final String text;

	BSTriggers(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
