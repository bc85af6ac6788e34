// Stand-in for com.jwebmp.plugins.fullcalendar.options: the entries a calendar shows.
package com.jwebmp.plugins.fullcalendar.options;

import com.jwebmp.plugins.fullcalendar.events.FullCalendarEventInfo;

import java.util.ArrayList;

public class FullCalendarEventsList
		extends ArrayList<FullCalendarEventInfo>
{
}
