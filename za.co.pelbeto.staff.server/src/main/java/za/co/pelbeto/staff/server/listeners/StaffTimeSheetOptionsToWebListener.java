/*
 * Answers a web client's request for the options of a session's timesheet calendar. It loads the
 * farm, packing shed and packing session named in the message. It builds a
 * FullCalendarDynamicOptionsDTO whose valid range and scroll time come from the session's dates,
 * and publishes the message on the DataToWebClient queue, tagged for the sessionTimesheetsOptions
 * listener. If building or publishing the reply throws, a failure toast goes to ToastsUpdate
 * instead.
 */
package za.co.pelbeto.staff.server.listeners;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.TimeMappings;
import za.co.pelbeto.web.dto.FullCalendarDynamicOptionsDTO;
import za.co.pelbeto.web.dto.FullCalendarDynamicOptionsVisibleRangeDTO;

@QueueDefinition("StaffTimeSheetOptionsToWeb")
public class StaffTimeSheetOptionsToWebListener extends DefaultStaffListener implements TimeMappings
{
	@Inject
	@Named("DataToWebClient")
	private QueuePublisher dataToWebClientPublisher;
	
	@Inject
	@Named("ToastsUpdate")
	private QueuePublisher toastsUpdatePublisher;
	
	@Override
	public void consume(UWEServerMessage message)
	{
		var farm = farmService.getFarm(message.getFarmId(), this.system, this.identityToken);
		var packShed = farm.getPackingShed(message.getPackshedId());
		var packingSession = packingSessionService.getSession(message.getPackingSessionId());
		var calendarDTO = new FullCalendarDynamicOptionsDTO();
		
		// The valid range starts on the session's planning day and ends on its end day. A session
		// with no end date is treated as still open, so its range ends today.
		calendarDTO.setValidRange(new FullCalendarDynamicOptionsVisibleRangeDTO().setStart(packingSession.getPlanningDate().toLocalDate())
		                                                                         .setEnd(packingSession.getEndDate() == null ? LocalDateTime.now()
		                                                                                                                                    .toLocalDate() : packingSession.getEndDate()
		                                                                                                                                                                   .toLocalDate()));
		// Scroll time uses the full end timestamp, or the current time when the session has no end
		// date, so an open session scrolls to now.
		calendarDTO.setScrollTime(packingSession.getEndDate() == null ? LocalDateTime.now() : packingSession.getEndDate()
		                                                                                                    .toLocalDateTime());
		
		try
		{
			message.setSuccess(true);
			message.setData(new HashMap<>());
			message.getData()
			       .put("socketId", message.getSocketId());
			message.getData()
			       .put("listener-name", "sessionTimesheetsOptions");
			message.getData()
			       .put("data", calendarDTO);
			dataToWebClientPublisher.publish(writeValueAsString(message));
		}
		catch (Exception pse)
		{
			// Only the reply building and publishing are guarded, because the lookups above run
			// outside the try and their failures propagate to the caller. String.valueOf turns a
			// null exception message into the text "null".
			message.setData(Map.of("success", "false", "header", "Staff TimeSheet get Dynamic Options Fetch Failed", "body", String.valueOf(pse.getMessage())));
			toastsUpdatePublisher.publish(writeValueAsString(message));
		}
	}
}
