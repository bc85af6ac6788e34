// Stand-in for com.jwebmp.plugins.fullcalendar.options.views: a calendar view name.
package com.jwebmp.plugins.fullcalendar.options.views;

public enum FullCalendarDefaultViews
{
	listDay,
	resourceTimeline
}
