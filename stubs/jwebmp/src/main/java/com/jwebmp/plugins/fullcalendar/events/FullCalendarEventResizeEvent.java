// Stand-in for com.jwebmp.plugins.fullcalendar.events: a calendar entry resized; the call carries "oldEvent" and "event".
package com.jwebmp.plugins.fullcalendar.events;

import com.jwebmp.core.Event;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;

public abstract class FullCalendarEventResizeEvent
		extends Event
{
	public abstract void onEventResize(AjaxCall<?> call, AjaxResponse<?> response, FullCalendarEventInfo oldEvent, FullCalendarEventInfo event);

	@Override
	public void fireEvent(AjaxCall<?> call, AjaxResponse<?> response)
	{
		onEventResize(call, response, CalendarCallReader.read(call, "oldEvent", FullCalendarEventInfo.class), CalendarCallReader.read(call, "event", FullCalendarEventInfo.class));
	}
}
