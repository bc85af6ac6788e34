/*
 * Removes timesheets at one station of the current packing session when the web asks. The station
 * number comes from the message data. The farm, packshed and session are looked up in the scope
 * the base listener entered, and removal runs only if the session has that station.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;

import jakarta.transaction.Transactional;

import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.staff.server.IStaffService;

@QueueDefinition("DeleteStationTimesheetRequestListener")
public class DeleteStationsStaffTimeSheetListener extends DefaultStaffListener
{

	@Override
	@Transactional
	public void consume(UWEServerMessage serverMessage) throws JsonProcessingException
	{
		// A missing stationNumber key or a non-numeric value throws before any removal.
		Integer stationNumber = Integer.valueOf(serverMessage.getData()
		                                                .get("stationNumber")
		                                                .toString());

		Farm<?> farm = farmService.getFarm(serverMessage.getFarmId(), system, identityToken);
		farm.getPackingShed(serverMessage.getPackshedId());
		PackingSession<?> packingSession = packingSessionService.getSession(serverMessage.getPackingSessionId());

		IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
		Station<?> stationToFind = packingSession.getStation(stationNumber);
		if (stationToFind != null) {
			// Collects the ID of every enabled staff member, not just those seen on the station.
			// The set drops duplicate IDs, so each staff member's removal call runs once.
			Set<Integer> allStaffOnStation = new HashSet<>();
			for (PackingStaff packingStaff : staffService.getStaffEnabled()) {
				allStaffOnStation.add(packingStaff.getStaffID());
			}
			// Removals run in turn on the calling thread, within this transaction.
			allStaffOnStation
					.stream()
					.forEach(staffId ->
							         staffTimesheetService.removeTimeSheets(packingSession.getId(), staffId, stationNumber));
		}
	}
}
