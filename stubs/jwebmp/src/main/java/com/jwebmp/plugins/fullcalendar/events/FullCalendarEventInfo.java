// Stand-in for com.jwebmp.plugins.fullcalendar.events: a calendar entry as the page sends it (id, start, end).
package com.jwebmp.plugins.fullcalendar.events;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FullCalendarEventInfo
{
	private String id;
	private LocalDateTime start;
	private LocalDateTime end;

	public String getId()
	{
		return id;
	}

	public LocalDateTime getStart()
	{
		return start;
	}

	public LocalDateTime getEnd()
	{
		return end;
	}
}
