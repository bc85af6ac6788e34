// Stand-in for com.jwebmp.plugins.fullcalendar.events: the details of a calendar event as the page sends them; the
// handlers read none of them.
package com.jwebmp.plugins.fullcalendar.events;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FullCalendarDateClickEventInfo
{
}
