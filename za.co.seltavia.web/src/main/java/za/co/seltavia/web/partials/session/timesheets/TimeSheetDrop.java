package za.co.seltavia.web.partials.session.timesheets;

import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarDropEvent;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarEventInfo;

/**
 * Drop handler with an empty body. The options set droppable to false, so outside items are not
 * dropped in.
 */
public class TimeSheetDrop extends FullCalendarDropEvent {

	/**
	 * When something is dropped onto the calendar
	 *
	 * @param ajaxCall
	 * 		The call
	 * @param ajaxResponse
	 * 		The response
	 */
	@Override
	public void onDrop(AjaxCall<?> ajaxCall, AjaxResponse<?> ajaxResponse, FullCalendarEventInfo selectEvent) {
	}
}
