// Stand-in for com.jwebmp.plugins.fullcalendar.options.toolbars: the controls of a calendar's header bar, written as
// JSON.
package com.jwebmp.plugins.fullcalendar.options.toolbars;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.jwebmp.core.htmlbuilder.javascript.JavaScriptPart;

import java.util.List;
import java.util.stream.Collectors;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		isGetterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FullCalendarHeaderToolBarOptions
		extends JavaScriptPart<FullCalendarHeaderToolBarOptions>
{
	private String left;
	private String center;
	private String right;

	public FullCalendarHeaderToolBarOptions setLeft(List<?> parts)
	{
		left = join(parts);
		return this;
	}

	public FullCalendarHeaderToolBarOptions setCenter(List<?> parts)
	{
		center = join(parts);
		return this;
	}

	public FullCalendarHeaderToolBarOptions setRight(List<?> parts)
	{
		right = join(parts);
		return this;
	}

	private static String join(List<?> parts)
	{
		return parts.stream()
		            .map(Object::toString)
		            .collect(Collectors.joining(","));
	}
}
