// Stand-in for com.jwebmp.plugins.angular.colorpicker: a colour picker option value.
package com.jwebmp.plugins.angular.colorpicker;

public enum NgxColorPickerOutputFormats
{
	Rgba("rgba");

	private final String text;

	NgxColorPickerOutputFormats(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
