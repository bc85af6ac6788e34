/*
 * Turns a calendar request to change a timesheet into an UpdateTimesheet staff action. The
 * timesheet is looked up by id within the message's packing session, and its staff and station
 * numbers are copied into the message data. The message is then wrapped in a
 * StaffIdentifiableAction and published on StaffUpdate, all inside one transaction.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.util.UUID;

import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.IStaffService;

@QueueDefinition("UpdateTimesheetRequestListener")
public class UpdateStaffTimeSheetListener extends DefaultStaffListener
{
	@Inject
	@Named("StaffUpdate")
	private QueuePublisher staffUpdatePublisher;
	
	@Override
	@Transactional
	public void consume(UWEServerMessage message) throws JsonProcessingException
	{
		// timeSheetId must be UUID text, or parsing throws before any lookup. The calendar sends
		// no staff number; the timesheet is found by its id.
		UUID timesheetId = UUID.fromString(message.getData()
		                                          .get("timeSheetId")
		                                          .toString());
		
		var farm = farmService.getFarm(message.getFarmId(), this.system, this.identityToken);
		var packShed = farm.getPackingShed(message.getPackshedId());
		var packingSession = packingSessionService.getSession(message.getPackingSessionId());
		
		IStaffTimesheetService<?> timesheetService = IGuiceContext.get(IStaffTimesheetService.class);
		// If the lookup returns null, the next line throws NullPointerException and nothing is
		// published.
		PackingStaffTimesheet sessionTimeSheet = timesheetService.getStaffTimeSheet(packingSession.getId(), timesheetId);
		message.getData()
		       .put("staffNumber", sessionTimeSheet.getStaffMemberNumber());
		message.getData()
		       .put("stationNumber", sessionTimeSheet.getStationNumber());
		
		IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
		staffService.getStaff(sessionTimeSheet.getStaffMemberNumber());
		
		// The staff and station numbers are put into the data before the action is built from the
		// message.
		StaffIdentifiableAction<?> staffAction = new StaffIdentifiableAction<>(message);
		staffAction.setStaffAction(StaffAction.UpdateTimesheet);
		staffUpdatePublisher.publish(writeValueAsString(staffAction));
	}
}
