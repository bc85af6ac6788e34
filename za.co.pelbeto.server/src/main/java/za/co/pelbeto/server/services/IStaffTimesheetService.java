package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;

/**
 * Sessions are identified by a UUID, staff members and stations by an Integer number, as in
 * removeTimeSheets and isLoggedIn. Callers must pass the form each signature takes.
 */
public interface IStaffTimesheetService<J extends IStaffTimesheetService<J>>
{
	
	boolean removeTimeSheets(UUID packingSessionId, Integer packingStaffNumber, Integer stationNumber);
	
	List<PackingStaffTimesheet> getSessionTimeSheetsForSession(UUID packingSessionId);
	
	List<PackingStaffTimesheet> getSessionTimeSheetsMap(UUID packingSessionId);
	
	List<PackingStaffTimesheet> updateCache(boolean update, UUID packingSessionId, List<PackingStaffTimesheet> timesheets);
	
	PackingStaffTimesheet createTimesheet(Farm<?> farm, PackingStaff packingStaff,
	                        Station<?> station, PackingSession<?> packingSession, PackingStaffTimesheet timesheet,
	                        IInvolvedParty<?, ?> createdBy,
	                        ISystems<?, ?> systems, UUID... extraSystemNumbers);
	
	PackingStaffTimesheet updateTimesheet(Farm<?> farm, PackingStaff packingStaff,
	                                   Station<?> station, PackingSession<?> packingSession, PackingStaffTimesheet timesheet,
	                                   IInvolvedParty<?, ?> createdBy,
	                                   ISystems<?, ?> systems, UUID... extraSystemNumbers);
	
	PackingStaffTimesheet removeTimesheet(Farm<?> farm, PackingSession<?> packingSession,
	                         PackingStaffTimesheet timesheet);
	
	boolean isStaffLoggedIn(PackingStaff packingStaff,PackingSession<?> packingSession, Station<?> station, OffsetDateTime atTime);
	
	/**
	 * Returns a timesheet rather than a boolean, unlike isStaffLoggedIn, which takes objects and
	 * returns a flag.
	 */
	PackingStaffTimesheet isLoggedIn(UUID packingSessionId, Integer packingStaffNumber, OffsetDateTime atTime);
	
	List<PackingStaffTimesheet> getOrderedStationStaffLoggedInList(PackingSession<?> packingSession, Station<?> station,
	                                                       OffsetDateTime atTime);
	
	/**
	 * Same as the overload above with an added upper bound, endTime.
	 */
	List<PackingStaffTimesheet> getOrderedStationStaffLoggedInList(PackingSession<?> packingSession, Station<?> station, OffsetDateTime startTime,
	                                                       OffsetDateTime endTime);

	/**
	 * Returns all timesheets for a session on a station
	 * @param packingSessionId
	 * @param stationNumber
	 * @return
	 */
	List<PackingStaffTimesheet> getStationTimeSheets(UUID packingSessionId, Integer stationNumber);
	
	/**
	 * Shares its name with the overload above; the third argument selects this one.
	 */
	List<PackingStaffTimesheet> getStationTimeSheets(UUID packingSessionId, Integer stationNumber, OffsetDateTime atTime);

	List<PackingStaffTimesheet> getStationTimeSheets(UUID packingSessionId, Integer stationNumber,
													 OffsetDateTime startTime,
													 OffsetDateTime endTime);

	
	List<PackingStaffTimesheet> getStationStaffTimeSheets(UUID packingSessionId, Integer stationNumber,
	                                                      Integer packingStaffNumber);
	
	List<PackingStaffTimesheet> getStationStaffTimeSheets(UUID packingSessionId, Integer stationNumber,
	                                                      Integer packingStaffNumber, OffsetDateTime atTime);
	
	List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer packingStaffNumber);
	
	List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer packingStaffNumber, OffsetDateTime atTime);
	
	/**
	 * Takes two boolean flags. A single true or false selects the one-flag overload below, and an
	 * Integer selects the station number overloads.
	 */
	List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer packingStaffNumber,
	                                               boolean byStaff,
	                                               boolean forSession);
	
	List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer stationNumber, boolean byStation);
	
	/**
	 * Takes a time plus a boolean. Passing an OffsetDateTime alone selects the three-argument
	 * overload instead.
	 */
	List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer stationNumber,
	                                               OffsetDateTime atTime,
	                                               boolean byStation);

	List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer packingStaffNumber,
	                                               Integer stationNumber);

	List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer packingStaffNumber,
	                                               Integer stationNumber, OffsetDateTime atTime);
	
	PackingStaffTimesheet getStaffTimeSheet(UUID packingSessionId, UUID timeSheetId);
	
	
	PackingStaffTimesheet getStaffTimeSheet(UUID packingSessionId, Integer packingStaffNumber, UUID timeSheetId);

	
	/**
	 * Returns an Optional, so when there is no earliest clock-in the result is empty rather than
	 * null.
	 */
	Optional<PackingStaffTimesheet> getStaffEarliestClockInAtAnotherStation(UUID packingSessionId, Integer packingStaffNumber, OffsetDateTime fromTime);
}
