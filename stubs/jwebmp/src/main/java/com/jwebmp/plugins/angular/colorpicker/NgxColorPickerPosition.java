// Stand-in for com.jwebmp.plugins.angular.colorpicker: a colour picker option value.
package com.jwebmp.plugins.angular.colorpicker;

public enum NgxColorPickerPosition
{
	Bottom("bottom");

	private final String text;

	NgxColorPickerPosition(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
