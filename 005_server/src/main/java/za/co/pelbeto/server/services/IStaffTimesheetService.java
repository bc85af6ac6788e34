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
 * Session identifiers are a UUID in some methods and an Integer in others, such as
 * removeTimeSheets and isLoggedIn. Callers must pass the form each signature takes.
 */
public interface IStaffTimesheetService<J extends IStaffTimesheetService<J>>
{
	
	boolean removeTimeSheets(UUID farmId, Integer packshedId, Integer sessionId);
	
	List<PackingStaffTimesheet> getSessionTimeSheetsForSession(UUID sessionID);
	
	List<PackingStaffTimesheet> getSessionTimeSheetsMap(UUID sessionID);
	
	List<PackingStaffTimesheet> updateCache(boolean exists, UUID id1, List<PackingStaffTimesheet> timesheets);
	
	PackingStaffTimesheet createTimesheet(Farm<?> farmNumber, PackingStaff staffNumber,
	                        Station<?> graderStationDeviceNumber, PackingSession<?> sessionNumber, PackingStaffTimesheet classification,
	                        IInvolvedParty<?, ?> graderAssignmentTimeEntryTypeid,
	                        ISystems<?, ?> systems, UUID... extraSystemNumbers);
	
	PackingStaffTimesheet updateTimesheet(Farm<?> farmNumber, PackingStaff staffNumber,
	                                   Station<?> graderStationDeviceNumber, PackingSession<?> sessionNumber, PackingStaffTimesheet classification,
	                                   IInvolvedParty<?, ?> graderAssignmentTimeEntryTypeid,
	                                   ISystems<?, ?> systems, UUID... extraSystemNumbers);
	
	PackingStaffTimesheet removeTimesheet(Farm<?> farmNumber, PackingSession<?> sessionNumber,
	                         PackingStaffTimesheet timesheet);
	
	boolean isStaffLoggedIn(PackingStaff staffNumber,PackingSession<?> forSession, Station<?> forStation, OffsetDateTime onDate);
	
	/**
	 * Returns a timesheet rather than a boolean, unlike isStaffLoggedIn, which takes objects and
	 * returns a flag.
	 */
	PackingStaffTimesheet isLoggedIn(UUID staffNumber, Integer sessionNumber, OffsetDateTime datetime);
	
	List<PackingStaffTimesheet> getOrderedStationStaffLoggedInList(PackingSession<?> sessionNumber, Station<?> graderNumber,
	                                                       OffsetDateTime from);
	
	/**
	 * Same as the overload above with an added upper bound, to.
	 */
	List<PackingStaffTimesheet> getOrderedStationStaffLoggedInList(PackingSession<?> sessionNumber, Station<?> graderNumber, OffsetDateTime from,
	                                                       OffsetDateTime to);

	/**
	 * Returns all timesheets for a session on a station
	 * @param packingSession
	 * @param station
	 * @return
	 */
	List<PackingStaffTimesheet> getStationTimeSheets(UUID packingSession, Integer station);
	
	/**
	 * Shares its name with the overload above; the third argument selects this one. Here the UUID
	 * is named farmId.
	 */
	List<PackingStaffTimesheet> getStationTimeSheets(UUID farmId, Integer packingShedId, OffsetDateTime forDate);

	List<PackingStaffTimesheet> getStationTimeSheets(UUID farmId, Integer packingShedId,
													 OffsetDateTime start,
													 OffsetDateTime end);

	
	List<PackingStaffTimesheet> getStationStaffTimeSheets(UUID farmNumber, Integer stationNumber,
	                                                      Integer staffNumber);
	
	List<PackingStaffTimesheet> getStationStaffTimeSheets(UUID farmNumber, Integer stationNumber,
	                                                      Integer staffNumber, OffsetDateTime from);
	
	List<PackingStaffTimesheet> getStaffTimeSheets(UUID farm_number, Integer staffNumber);
	
	List<PackingStaffTimesheet> getStaffTimeSheets(UUID farm_number, Integer staffNumber, OffsetDateTime end);
	
	/**
	 * Takes two boolean flags. A single true or false selects the one-flag overload below, and an
	 * Integer selects the packshed overloads.
	 */
	List<PackingStaffTimesheet> getStaffTimeSheets(UUID farm_number, Integer staffNumber,
	                                               boolean activeTimesheet,
	                                               boolean seasonalTimesheets);
	
	List<PackingStaffTimesheet> getStaffTimeSheets(UUID farm_number, Integer staffNumber, boolean activeTimesheet);
	
	/**
	 * Takes a start plus a boolean. Passing an OffsetDateTime alone selects the end-bounded
	 * overload instead.
	 */
	List<PackingStaffTimesheet> getStaffTimeSheets(UUID farm_number, Integer staffNumber,
	                                               OffsetDateTime start,
	                                               boolean dateTimesheet);

	List<PackingStaffTimesheet> getStaffTimeSheets(UUID farm_number, Integer staffNumber,
	                                               Integer currentPackshed);

	List<PackingStaffTimesheet> getStaffTimeSheets(UUID farm_number, Integer staffNumber,
	                                               Integer currentPackshed, OffsetDateTime end);
	
	PackingStaffTimesheet getStaffTimeSheet(UUID id, UUID sessionNumber);
	
	
	PackingStaffTimesheet getStaffTimeSheet(UUID farm_number, Integer staffID, UUID sessionNumber);

	
	/**
	 * Returns an Optional, so when there is no earliest clock-in the result is empty rather than
	 * null.
	 */
	Optional<PackingStaffTimesheet> getStaffEarliestClockInAtAnotherStation(UUID id, Integer graderFor, OffsetDateTime offsetDateTime);
}
