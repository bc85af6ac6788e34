/*
 * Sends a single staff timesheet to the web client's create-or-edit form. With no timeSheetId in
 * the message it replies with a new timesheet starting now; otherwise it loads the timesheet from
 * the packing session through IStaffTimesheetService. A lookup that finds nothing ends the call
 * with nothing sent. A timesheet for staff number -10111 is refused with a toast and a redirect to
 * /sessions.
 */
package za.co.pelbeto.staff.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.TypeMappings;
import za.co.pelbeto.web.dto.StaffTimesheetDTO;

@QueueDefinition("StaffTimeSheetToWeb")
public class StaffTimeSheetToWebListener extends DefaultStaffListener
{
	@Inject
	@Named("DataToWebClient")
	private QueuePublisher dataToWebClientPublisher;
	
	@Inject
	@Named("ToastsUpdate")
	private QueuePublisher toastsUpdatePublisher;
	
	@Inject
	@Named("RedirectUpdate")
	private QueuePublisher redirectUpdatePublisher;
	
	@Override
	public void consume(UWEServerMessage message)
	{
		var timeSheetId = message.getData()
		                         .get("timeSheetId");
		PackingStaffTimesheet staffTimeSheet = null;
		if (timeSheetId == null)
		{
			staffTimeSheet = new PackingStaffTimesheet();
			staffTimeSheet.setStartDateTime(OffsetDateTime.now());
		}
		else
		{
			IStaffTimesheetService<?> timesheetService = IGuiceContext.get(IStaffTimesheetService.class);
			// The id is read through toString and parsed as a UUID, so text that is not a UUID
			// throws IllegalArgumentException before the lookup.
			staffTimeSheet = timesheetService.getStaffTimeSheet(message.getPackingSessionId(), UUID.fromString(timeSheetId.toString()));
			if (staffTimeSheet == null)
			{
				return;
			}
			if (staffTimeSheet.getStaffMemberNumber()
			                  .equals(-10111))
			{
				// A mutable copy is needed because pathRoute is added to this same map after the
				// toast is sent, and an immutable Map.of would reject that put.
				message.setData(new HashMap<>(Map.of("success", "false", "header", "Cannot edit the unallocated staff member", "body", "Cannot edit the unallocated staff member")));
				this.toastsUpdatePublisher.publish(writeValueAsString(message));
				
				message.getData()
				       .put("pathRoute", "/sessions");
				this.redirectUpdatePublisher.publish(writeValueAsString(message));
				return;
			}
		}
		
		
		try
		{
			message.setSuccess(true);
			// Replacing the data map drops the incoming entries, so timeSheetId must be read
			// before this point.
			message.setData(new HashMap<>());
			message.getData()
			       .put("socketId", message.getSocketId());
			message.getData()
			       .put("listener-name", "uwe-session-timesheet-create-service");
			
			StaffTimesheetDTO dto = TypeMappings.INSTANCE.toTimeSheetDTO(staffTimeSheet);
			message.getData()
			       .put("data", dto);
			dataToWebClientPublisher.publish(writeValueAsString(message));
		}
		catch (Exception pse)
		{
			message.setData(Map.of("success", "false", "header", "Staff Create Fetch Failed", "body", String.valueOf(pse.getMessage())));
			toastsUpdatePublisher.publish(writeValueAsString(message));
		}
	}
}
