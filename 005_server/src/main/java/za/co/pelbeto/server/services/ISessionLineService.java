package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;

/**
 * This has less to do with pack lines(craters, crates, cartons, etc...) and more to do with print definitions and grader/station line configurations
 */
public interface ISessionLineService<J extends ISessionLineService<J>>
{
	
	/**
	 * Identifies the farm both by name and by Farm object, and the shed both by a String number
	 * and by a PackingShed.
	 */
	Set<SessionLine> getAllSessionLines(String farmName,Farm<?> farm_number,String packingShedNumber, PackingShed<?> shed, PackingSession<?> session,
									ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Returns a raw Set<Station>, so the elements carry no type argument.
	 */
	Set<Station> getAllLineGraders(String farmName,Farm<?> id, String id1, PackingShed<?> party, SessionLine session,
								   ISystems<?,?> systems,UUID... extraSystemNumbers);

	
	/**
	 * Takes only the farm, session and station, with no farm name, shed or line.
	 */
	Station<?> addMeasurementUnitToStation(Farm<?> farmNumber, PackingSession<?> sessionNumber,
									   Station<?> stationNumber, PackingMeasurementUnit packingMeasurementUnit,
									   ISystems<?, ?> systems, UUID... extraSystemNumbers);
	
	/**
	 * The measurement units stored for the session (by addMeasurementUnitToStation), in no set
	 * order.
	 */
	List<PackingMeasurementUnit> getMeasurementUnits(PackingSession<?> session, ISystems<?, ?> systems, UUID... extraSystemNumbers);
	
	SessionLine getLineForGrader(String farmName,Farm<?> farmNumber, String externalLocationNumber, PackingSession<?> sessionNumber,
	                             Grader graderNumber, ISystems<?,?> systems,UUID... extraSystemNumbers);

	
	SessionLine createSessionLine(String farmName,Farm<?> farmNumber, String externalLocationNumber, PackingShed<?> shed, String name,
	                              PackingSession<?> party, SessionLine classification,
	                              ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Has the same parameter list as createSessionLine. The session parameter is named farm here.
	 */
	SessionLine updateSessionLine(String farmName,Farm<?> farmNumber, String externalLocationNumber, PackingShed<?> shed, String name,
	                              PackingSession<?> farm, SessionLine classification,
	                              ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	SessionLine toSessionLine(String farmName,Farm<?> farmNumber, String externalLocationNumber, PackingShed<?> packingShed, PackingSession<?> farm,
									   String name, SessionLine classification,
									   ISystems<?, ?> systems, UUID... extraSystemNumbers);
	
	/**
	 * Builds a line from a stored IArrangement. Farm is raw here, while the other overload takes
	 * Farm<?>.
	 */
	SessionLine toSessionLine(Farm farmNumber, String name,
	                                 PackingSession<?> farm, IArrangement<?, ?> arrangement,
	                                 ISystems<?, ?> systems, UUID... extraSystemNumbers);
}
