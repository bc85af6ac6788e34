// Stand-in for com.jwebmp.plugins.fullcalendar.options: a time span of a calendar slot; written as "HH:mm:ss".
package com.jwebmp.plugins.fullcalendar.options;

import com.fasterxml.jackson.annotation.JsonValue;

import java.time.LocalTime;

public class FullCalendarTimeSlot
{
	private LocalTime time = LocalTime.MIDNIGHT;

	public FullCalendarTimeSlot setTime(LocalTime time)
	{
		this.time = time;
		return this;
	}

	@JsonValue
	@Override
	public String toString()
	{
		return time.toString();
	}
}
