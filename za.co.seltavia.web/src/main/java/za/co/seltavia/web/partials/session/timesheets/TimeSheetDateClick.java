package za.co.seltavia.web.partials.session.timesheets;

import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarDateClickEvent;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarDateClickEventInfo;

/**
 * Date click handler with an empty body. Clicking an empty slot sends nothing to the server.
 */
public class TimeSheetDateClick extends FullCalendarDateClickEvent {

	/**
	 * When a date is clicked
	 *
	 * @param ajaxCall
	 * 		The call
	 * @param ajaxResponse
	 * 		The response
	 */
	@Override
	public void onDateClick(AjaxCall<?> ajaxCall, AjaxResponse<?> ajaxResponse, FullCalendarDateClickEventInfo dateClickEvent) {
	}
}
