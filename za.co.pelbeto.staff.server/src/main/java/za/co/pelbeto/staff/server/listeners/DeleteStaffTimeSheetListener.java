package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.util.UUID;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.IStaffService;

/**
 * Checks a delete request against the farm, session and staff records, then asks the StaffUpdate
 * queue to remove the timesheet.
 */
@QueueDefinition("DeleteTimesheetRequestListener")
@Log
public class DeleteStaffTimeSheetListener extends DefaultStaffListener
{
	@Inject
	@Named("StaffUpdate")
	private QueuePublisher staffUpdatePublisher;

	@Override
	@Transactional
	public void consume(UWEServerMessage serverMessage) throws JsonProcessingException
	{
		// timeSheetId must be a UUID string. A missing key or bad format throws before anything is
		// published. The web sends no staff number; the timesheet is found by its id.
		UUID timesheetId = UUID.fromString(serverMessage.getData()
		                                                .get("timeSheetId")
		                                                .toString());

		Farm<?> farm = farmService.getFarm(serverMessage.getFarmId(), system, identityToken);
		farm.getPackingShed(serverMessage.getPackshedId());
		PackingSession<?> packingSession = packingSessionService.getSession(serverMessage.getPackingSessionId());

		var staffTimesheetService = IGuiceContext.get(IStaffTimesheetService.class);
		// The timesheet's staff member number drives the staff lookup below and goes on to the
		// RemoveTimesheet action.
		PackingStaffTimesheet sessionTimeSheet = staffTimesheetService.getStaffTimeSheet(packingSession.getId(), timesheetId);
		serverMessage.getData()
		             .put("staffNumber", sessionTimeSheet.getStaffMemberNumber());

		var staffService = IGuiceContext.get(IStaffService.class);
		staffService.getStaff(sessionTimeSheet.getStaffMemberNumber());

		// The action is built from the incoming message and tagged RemoveTimesheet. The removal
		// itself is left to the StaffUpdate consumer.
		StaffIdentifiableAction<?> staffAction = new StaffIdentifiableAction<>(serverMessage);
		staffAction.setStaffAction(StaffAction.RemoveTimesheet);
		staffUpdatePublisher.publish(writeValueAsString(staffAction));
	}
}
