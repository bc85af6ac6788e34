// Stand-in for com.jwebmp.plugins.bootstrap.options: an offset CSS class.
package com.jwebmp.plugins.bootstrap.options;

public enum BSOffsetOptions implements IBSComponentOptions
{
	Offset_Md_3("offset-md-3");

	private final String text;

	BSOffsetOptions(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
