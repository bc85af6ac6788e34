// Stand-in for com.jwebmp.plugins.fullcalendar.events: a calendar entry moved; the call carries "oldResource", "newResource", "oldEvent" and "event".
package com.jwebmp.plugins.fullcalendar.events;

import com.jwebmp.core.Event;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.plugins.fullcalendar.options.resources.FullCalendarResourceItem;

public abstract class FullCalendarEventDropEvent
		extends Event
{
	public abstract void onEventDrop(AjaxCall<?> call, AjaxResponse<?> response, FullCalendarResourceItem oldResource, FullCalendarResourceItem newResource,
	                                 FullCalendarEventInfo oldEvent, FullCalendarEventInfo event);

	@Override
	public void fireEvent(AjaxCall<?> call, AjaxResponse<?> response)
	{
		onEventDrop(call, response, CalendarCallReader.read(call, "oldResource", FullCalendarResourceItem.class),
		            CalendarCallReader.read(call, "newResource", FullCalendarResourceItem.class),
		            CalendarCallReader.read(call, "oldEvent", FullCalendarEventInfo.class),
		            CalendarCallReader.read(call, "event", FullCalendarEventInfo.class));
	}
}
