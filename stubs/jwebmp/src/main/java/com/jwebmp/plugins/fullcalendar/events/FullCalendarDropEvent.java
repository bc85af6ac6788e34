// Stand-in for com.jwebmp.plugins.fullcalendar.events: an outside item dropped on a calendar; the call carries it as "event".
package com.jwebmp.plugins.fullcalendar.events;

import com.jwebmp.core.Event;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;

public abstract class FullCalendarDropEvent
		extends Event
{
	public abstract void onDrop(AjaxCall<?> call, AjaxResponse<?> response, FullCalendarEventInfo event);

	@Override
	public void fireEvent(AjaxCall<?> call, AjaxResponse<?> response)
	{
		onDrop(call, response, CalendarCallReader.read(call, "event", FullCalendarEventInfo.class));
	}
}
