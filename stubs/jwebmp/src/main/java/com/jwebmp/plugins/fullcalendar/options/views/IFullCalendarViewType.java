// Stand-in for com.jwebmp.plugins.fullcalendar.options.views: a kind of calendar view.
package com.jwebmp.plugins.fullcalendar.options.views;

public interface IFullCalendarViewType<J extends IFullCalendarViewType<J>>
{
}
