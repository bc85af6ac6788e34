package za.co.seltavia.web.partials.session.timesheets;

import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarSelectEvent;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarSelectEventInfo;

public class TimeSheetEntrySelect extends FullCalendarSelectEvent {

	/**
	 * When the selection occurs
	 *
	 * @param ajaxCall
	 * 		The call
	 * @param ajaxResponse
	 * 		The response
	 */
	@Override
	public void onSelect(AjaxCall<?> ajaxCall, AjaxResponse<?> ajaxResponse, FullCalendarSelectEventInfo selectEvent) {

	}
}
