// Stand-in for com.jwebmp.plugins.fullcalendarpro: a <div> component.
package com.jwebmp.plugins.fullcalendarpro;

import com.jwebmp.core.Event;
import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.plugins.fullcalendar.events.*;
import com.jwebmp.plugins.fullcalendar.options.FullCalendarEventsList;
import com.jwebmp.plugins.fullcalendar.options.FullCalendarOptions;
import com.jwebmp.plugins.fullcalendar.options.resources.FullCalendarResourceItemsList;

/**
 * Renders only a div whose data- attributes hold the options JSON and each handler's class name;
 * no calendar script is produced, unlike the library's component.
 */
public abstract class FullCalendarPro<J extends FullCalendarPro<?>>
		extends ComponentHTMLAttributeBase<J>
{
	private FullCalendarOptions options;

	public FullCalendarPro(String id)
	{
		super("div");
		setID(id);
	}

	/**
	 * The events the calendar shows first.
	 */
	public abstract FullCalendarEventsList getInitialEvents();

	/**
	 * The resources (rows) the calendar shows first.
	 */
	public abstract FullCalendarResourceItemsList getInitialResources();

	public void setOptions(FullCalendarOptions options)
	{
		this.options = options;
	}

	public void setSelectEvent(FullCalendarSelectEvent event)
	{
		on("select", event);
	}

	public void setEventClickEvent(FullCalendarEventClickEvent event)
	{
		on("eventClick", event);
	}

	public void setDateClickEvent(FullCalendarDateClickEvent event)
	{
		on("dateClick", event);
	}

	public void setEventDropEvent(FullCalendarEventDropEvent event)
	{
		on("eventDrop", event);
	}

	public void setDropEvent(FullCalendarDropEvent event)
	{
		on("drop", event);
	}

	public void setEventResizeEvent(FullCalendarEventResizeEvent event)
	{
		on("eventResize", event);
	}

	public void setReceiveEvent(FullCalendarEventReceiveEvent event)
	{
		on("eventReceive", event);
	}

	private void on(String name, Event event)
	{
		addAttribute("data-" + name, event.getClass()
		                                  .getName());
	}

	@Override
	public void init()
	{
		if (options != null)
		{
			addAttribute("data-options", options.toJson());
		}
		super.init();
	}
}
