// Stand-in for com.jwebmp.plugins.fullcalendar.options.views.defaults: the resource timeline view; written as its
// view name.
package com.jwebmp.plugins.fullcalendar.options.views.defaults;

import com.fasterxml.jackson.annotation.JsonValue;
import com.jwebmp.plugins.fullcalendar.options.views.FullCalendarDefaultViews;

public class FullCalendarViewResourceTimeLine
{
	@JsonValue
	@Override
	public String toString()
	{
		return FullCalendarDefaultViews.resourceTimeline.name();
	}
}
