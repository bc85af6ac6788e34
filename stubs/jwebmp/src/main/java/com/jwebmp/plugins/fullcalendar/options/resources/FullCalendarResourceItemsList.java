// Stand-in for com.jwebmp.plugins.fullcalendar.options.resources: the resources (rows) a calendar shows.
package com.jwebmp.plugins.fullcalendar.options.resources;

import java.util.ArrayList;

public class FullCalendarResourceItemsList
		extends ArrayList<FullCalendarResourceItem>
{
}
