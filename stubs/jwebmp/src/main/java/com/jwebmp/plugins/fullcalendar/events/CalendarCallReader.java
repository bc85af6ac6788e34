// Stand-in for com.jwebmp.plugins.fullcalendar.events: reads a calendar event's details from the call's fields.
package com.jwebmp.plugins.fullcalendar.events;

import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.jwebmp.core.base.ajax.AjaxCall;

final class CalendarCallReader
{
	private CalendarCallReader()
	{
	}

	static <T> T read(AjaxCall<?> call, String field, Class<T> type)
	{
		Object value = call.getUnknownFields()
		                   .get(field);
		return value == null ? null : IJsonRepresentation.getObjectMapper()
		                                                  .convertValue(value, type);
	}
}
