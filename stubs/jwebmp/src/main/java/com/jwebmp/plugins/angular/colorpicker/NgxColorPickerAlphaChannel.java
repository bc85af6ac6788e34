// Stand-in for com.jwebmp.plugins.angular.colorpicker: a colour picker option value.
package com.jwebmp.plugins.angular.colorpicker;

public enum NgxColorPickerAlphaChannel
{
	Always("always");

	private final String text;

	NgxColorPickerAlphaChannel(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
