// Stand-in for com.jwebmp.plugins.bootstrap.options: a responsive display CSS class.
package com.jwebmp.plugins.bootstrap.options;

public enum BSResponsiveOptions implements IBSComponentOptions
{
	Hidden_SM_Down("d-none d-md-block");

	private final String text;

	BSResponsiveOptions(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
