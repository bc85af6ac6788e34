// Stand-in for com.jwebmp.plugins.fullcalendar.options.resources: a calendar resource (row) as the page sends it.
package com.jwebmp.plugins.fullcalendar.options.resources;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FullCalendarResourceItem
{
	private String id;

	public String getId()
	{
		return id;
	}
}
