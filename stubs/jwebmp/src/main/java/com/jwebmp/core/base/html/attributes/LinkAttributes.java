// Stand-in for com.jwebmp.core.base.html.attributes: a link attribute name.
package com.jwebmp.core.base.html.attributes;

public enum LinkAttributes
{
	Data_Toggle("data-toggle");

	private final String text;

	LinkAttributes(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
