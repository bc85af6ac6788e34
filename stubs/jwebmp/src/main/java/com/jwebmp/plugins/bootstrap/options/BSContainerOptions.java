// Stand-in for com.jwebmp.plugins.bootstrap.options: a container CSS class.
package com.jwebmp.plugins.bootstrap.options;

public enum BSContainerOptions implements IBSComponentOptions
{
	Container_Fluid("container-fluid"),
	Row("row");

	private final String text;

	BSContainerOptions(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
