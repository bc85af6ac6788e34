// Stand-in for com.jwebmp.plugins.fullcalendar.options.enumerations: a calendar plugin name.
package com.jwebmp.plugins.fullcalendar.options.enumerations;

public enum FullCalendarPlugins
{
	bootstrap5Plugin,
	listPlugin,
	resourceDayGridPlugin,
	resourceTimelinePlugin
}
