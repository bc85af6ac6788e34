// Stand-in for com.jwebmp.plugins.fullcalendar.options.enumerations: a control of a calendar's header bar.
package com.jwebmp.plugins.fullcalendar.options.enumerations;

public enum FullCalendarHeaderParts
{
	today,
	prev,
	next,
	title
}
