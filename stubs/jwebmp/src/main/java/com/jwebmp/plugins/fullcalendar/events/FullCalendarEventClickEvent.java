// Stand-in for com.jwebmp.plugins.fullcalendar.events: a click on a calendar entry; the call carries it as "event".
package com.jwebmp.plugins.fullcalendar.events;

import com.jwebmp.core.Event;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;

public abstract class FullCalendarEventClickEvent
		extends Event
{
	public abstract void onEventClick(AjaxCall<?> call, AjaxResponse<?> response, FullCalendarEventInfo event);

	@Override
	public void fireEvent(AjaxCall<?> call, AjaxResponse<?> response)
	{
		onEventClick(call, response, CalendarCallReader.read(call, "event", FullCalendarEventInfo.class));
	}
}
