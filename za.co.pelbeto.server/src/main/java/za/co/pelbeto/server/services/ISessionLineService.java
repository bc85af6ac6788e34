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
	 * Identifies the farm both by name and by Farm object, and the shed both by a String name
	 * and by a PackingShed.
	 */
	Set<SessionLine> getAllSessionLines(String farmName,Farm<?> farm,String packshedName, PackingShed<?> shed, PackingSession<?> session,
									ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Returns a raw Set<Station>, so the elements carry no type argument.
	 */
	Set<Station> getAllLineGraders(String farmName,Farm<?> farm, String packshedName, PackingShed<?> packingShed, SessionLine line,
								   ISystems<?,?> systems,UUID... extraSystemNumbers);

	
	/**
	 * Takes only the farm, session and station, with no farm name, shed or line.
	 */
	Station<?> addMeasurementUnitToStation(Farm<?> farm, PackingSession<?> session,
									   Station<?> station, PackingMeasurementUnit packingMeasurementUnit,
									   ISystems<?, ?> systems, UUID... extraSystemNumbers);
	
	/**
	 * The measurement units stored for the session (by addMeasurementUnitToStation), in no set
	 * order.
	 */
	List<PackingMeasurementUnit> getMeasurementUnits(PackingSession<?> session, ISystems<?, ?> systems, UUID... extraSystemNumbers);
	
	SessionLine getLineForGrader(String farmName,Farm<?> farm, String packshedName, PackingSession<?> packingSession,
	                             Grader grader, ISystems<?,?> systems,UUID... extraSystemNumbers);

	
	SessionLine createSessionLine(String farmName,Farm<?> farm, String packshedName, PackingShed<?> shed, String lineName,
	                              PackingSession<?> session, SessionLine line,
	                              ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Has the same parameter list as createSessionLine.
	 */
	SessionLine updateSessionLine(String farmName,Farm<?> farm, String packshedName, PackingShed<?> shed, String lineName,
	                              PackingSession<?> session, SessionLine line,
	                              ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	SessionLine toSessionLine(String farmName,Farm<?> farm, String packshedName, PackingShed<?> packingShed, PackingSession<?> session,
									   String lineName, SessionLine sessionLineWithArrangement,
									   ISystems<?, ?> systems, UUID... extraSystemNumbers);
	
	/**
	 * Builds a line from a stored IArrangement. Farm is raw here, while the other overload takes
	 * Farm<?>.
	 */
	SessionLine toSessionLine(Farm farm, String packshedName,
	                                 PackingSession<?> session, IArrangement<?, ?> arrangement,
	                                 ISystems<?, ?> systems, UUID... extraSystemNumbers);
}
