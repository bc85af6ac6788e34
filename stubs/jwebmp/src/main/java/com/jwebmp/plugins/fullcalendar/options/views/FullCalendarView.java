// Stand-in for com.jwebmp.plugins.fullcalendar.options.views: a named calendar view, written as JSON.
package com.jwebmp.plugins.fullcalendar.options.views;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.jwebmp.core.htmlbuilder.javascript.JavaScriptPart;

/**
 * Keeps only type, buttonText and dayCount, far fewer than the library; name is never written,
 * only used as the Views key.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		isGetterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class FullCalendarView<J extends FullCalendarView<J>>
		extends JavaScriptPart<J>
{
	@JsonIgnore
	private String name;
	private FullCalendarDefaultViews type;
	private String buttonText;
	private Integer dayCount;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setType(FullCalendarDefaultViews type)
	{
		this.type = type;
	}

	public void setButtonText(String buttonText)
	{
		this.buttonText = buttonText;
	}

	public void setDayCount(int dayCount)
	{
		this.dayCount = dayCount;
	}
}
