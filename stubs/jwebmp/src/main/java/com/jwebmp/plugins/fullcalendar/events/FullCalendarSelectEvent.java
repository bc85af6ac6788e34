// Stand-in for com.jwebmp.plugins.fullcalendar.events: a selection of a time span on a calendar; the call carries it as "info".
package com.jwebmp.plugins.fullcalendar.events;

import com.jwebmp.core.Event;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;

public abstract class FullCalendarSelectEvent
		extends Event
{
	public abstract void onSelect(AjaxCall<?> call, AjaxResponse<?> response, FullCalendarSelectEventInfo info);

	@Override
	public void fireEvent(AjaxCall<?> call, AjaxResponse<?> response)
	{
		onSelect(call, response, CalendarCallReader.read(call, "info", FullCalendarSelectEventInfo.class));
	}
}
