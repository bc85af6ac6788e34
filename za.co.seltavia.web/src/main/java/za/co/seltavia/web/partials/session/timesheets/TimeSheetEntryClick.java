/*
 * Turns a click on a calendar entry into a redirect message naming a /sessions/timesheet route,
 * published on the RedirectUpdate queue.
 */
package za.co.seltavia.web.partials.session.timesheets;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarEventClickEvent;
import com.jwebmp.plugins.fullcalendar.events.FullCalendarEventInfo;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Map;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class TimeSheetEntryClick extends FullCalendarEventClickEvent {

	@Inject
	@Named("RedirectUpdate")
	private QueuePublisher redirectUpdate;

	/**
	 * When an entry is clicked, redirects to that timesheet
	 *
	 * @param ajaxCall
	 * 		The call
	 * @param ajaxResponse
	 * 		The response
	 */
	@Override
	public void onEventClick(AjaxCall<?> ajaxCall, AjaxResponse<?> ajaxResponse, FullCalendarEventInfo selectEvent) {
		UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(ajaxCall);
		// setData replaces the message's data with an immutable one-entry map holding only
		// pathRoute, e.g. id ab12 gives /sessions/timesheet?timeSheetId=ab12; the id is appended
		// as is, without URL encoding.
		serverMessage.setData(Map.of("pathRoute", "/sessions/timesheet?timeSheetId="+selectEvent.getId()) );
		redirectUpdate.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
	}
}
