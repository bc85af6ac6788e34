/*
 * Clocks staff in at their starting stations for the current packing session. It handles each
 * enabled staff member with a positive starting station number that the session has. For each one
 * it builds a timesheet starting at the session's planning date, writes its fields into the
 * message data and publishes a RequestClockIn staff action. Staff without a usable station are
 * skipped without any message.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.IStaffService;

/**
 * To create timesheet entries for the relevant staff based on their starting station defined information
 */
@QueueDefinition("ImportStaffFromStartingStations")
public class ImportStaffStartingStationsListener extends DefaultStaffListener
{
	@Inject
	@Named("StaffUpdate")
	private QueuePublisher staffUpdatePublisher;

	@Override
	@Transactional
	public void consume(UWEServerMessage serverMessage) throws JsonProcessingException
	{
		Farm<?> farm = farmService.getFarm(serverMessage.getFarmId(), system, identityToken);
		farm.getPackingShed(serverMessage.getPackshedId());
		PackingSession<?> packingSession = packingSessionService.getSession(serverMessage.getPackingSessionId());

		//Get the list of staff and reloop over them
		var staffService = IGuiceContext.get(IStaffService.class);
		List<PackingStaff> staffs = new ArrayList<>(staffService.getStaffEnabled());
		for (PackingStaff staff : staffs) {
			//check their starting station number
			if (staff.getStartingStationNumber() == null || staff.getStartingStationNumber() <= 0) {
				// Null, zero and negative station numbers all mean no starting station, so no
				// timesheet is made.
				continue;
			}
			int stationNumber = (int) staff.getStartingStationNumber();
			//Verify the stations exists
			Station<?> station = packingSession.getStation(stationNumber);
			// A starting station number the session does not have is skipped rather than failing
			// the whole run.
			if (station == null) {
				continue;
			}
			//Create a timesheet entry for the station this member has
			PackingStaffTimesheet staffTimesheet = new PackingStaffTimesheet();
			staffTimesheet.setStationNumber(station.getStationNumber());
			staffTimesheet.setStaffMemberNumber(staff.getStaffID());
			staffTimesheet.setStartDateTime(packingSession.getPlanningDate());
			// The end time is two years and thirteen hours past the planning date. For example, a
			// planning date at 06:00 gives an end at 19:00 two years later.
			staffTimesheet.setEndDateTime(packingSession
					                              .getPlanningDate()
					                              .plusYears(2)
					                              .plusHours(13));

			// The same data map is overwritten for each staff member, so every published action
			// carries that member's values. Incoming keys not set here are kept as they were.
			serverMessage.getData()
			             .put("packingSessionId", packingSession.getId());
			serverMessage.getData()
			             .put("staffNumber", staff.getStaffID());
			serverMessage.getData()
			             .put("stationId", station.getId());
			serverMessage.getData()
			             .put("stationNumber", station.getStationNumber());
			// Times go out as ISO date-time strings alongside the timesheet object itself.
			serverMessage.getData()
			             .put("startTime", staffTimesheet.getStartDateTime()
			                                             .format(DateTimeFormatter.ISO_DATE_TIME));
			serverMessage.getData()
			             .put("endTime", staffTimesheet.getEndDateTime()
			                                           .format(DateTimeFormatter.ISO_DATE_TIME));
			serverMessage.getData()
			             .put("timeSheet", staffTimesheet);

			//Create the timesheet record for this
			StaffIdentifiableAction<?> staffAction = new StaffIdentifiableAction<>(serverMessage);
			staffAction.setStaffAction(StaffAction.RequestClockIn);

			staffUpdatePublisher.publish(writeValueAsString(staffAction));
		}
	}
}
