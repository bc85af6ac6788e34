// Stand-in for com.jwebmp.plugins.fullcalendar.events: an entry received from another calendar; the call carries it as "event".
package com.jwebmp.plugins.fullcalendar.events;

import com.jwebmp.core.Event;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;

public abstract class FullCalendarEventReceiveEvent
		extends Event
{
	public abstract void onEventReceive(AjaxCall<?> call, AjaxResponse<?> response, FullCalendarEventInfo event);

	@Override
	public void fireEvent(AjaxCall<?> call, AjaxResponse<?> response)
	{
		onEventReceive(call, response, CalendarCallReader.read(call, "event", FullCalendarEventInfo.class));
	}
}
