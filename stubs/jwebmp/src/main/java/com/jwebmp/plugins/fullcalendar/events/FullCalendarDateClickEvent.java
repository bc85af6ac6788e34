// Stand-in for com.jwebmp.plugins.fullcalendar.events: a click on a date of a calendar; the call carries it as "info".
package com.jwebmp.plugins.fullcalendar.events;

import com.jwebmp.core.Event;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;

public abstract class FullCalendarDateClickEvent
		extends Event
{
	public abstract void onDateClick(AjaxCall<?> call, AjaxResponse<?> response, FullCalendarDateClickEventInfo info);

	@Override
	public void fireEvent(AjaxCall<?> call, AjaxResponse<?> response)
	{
		onDateClick(call, response, CalendarCallReader.read(call, "info", FullCalendarDateClickEventInfo.class));
	}
}
