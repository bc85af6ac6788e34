// Stand-in for com.jwebmp.core.base.html.attributes: the type attribute of an input.
package com.jwebmp.core.base.html.attributes;

public enum InputTypes
{
	Number("number"),
	Text("text");

	private final String text;

	InputTypes(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
