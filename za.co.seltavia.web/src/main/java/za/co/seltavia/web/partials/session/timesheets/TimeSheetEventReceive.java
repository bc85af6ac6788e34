package za.co.seltavia.web.partials.session.timesheets;

import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarEventInfo;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarEventReceiveEvent;

public class TimeSheetEventReceive extends FullCalendarEventReceiveEvent {

	/**
	 * When an event is received by the calendar
	 *
	 * @param ajaxCall
	 * 		The call
	 * @param ajaxResponse
	 * 		The response
	 */
	@Override
	public void onEventReceive(AjaxCall<?> ajaxCall, AjaxResponse<?> ajaxResponse, FullCalendarEventInfo selectEvent) {
	}
}
