// Stand-in for com.jwebmp.core.htmlbuilder.css.measurement: a CSS length in pixels.
package com.jwebmp.core.htmlbuilder.css.measurement;

public record MeasurementCSSImpl(int value)
{
	@Override
	public String toString()
	{
		return value + "px";
	}
}
