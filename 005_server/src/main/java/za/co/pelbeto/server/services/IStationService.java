package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Future;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;

/**
 * J is bound to the implementing type. Each method ends in extraSystemNumbers varargs, which may
 * be empty.
 */
public interface IStationService<J extends IStationService<J>>
{
	
	Set<PackInstructionGroup> getAllGroups(Farm<?> farmNumber, Station<?> stationNumber,
	                                          ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Same as the overload above, with an added farmName.
	 */
	Set<PackInstructionGroup> getAllGroups(Farm<?> farmNumber, Station<?> stationNumber,
	                                             String farmName,
	                                             ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * futures is a raw Map of java.util.concurrent.Future, not of Vert.x futures, so its values
	 * carry no result type.
	 */
	Station<?> createStation(String farmName, Farm<?> farmNumber, String externalLocationNumber,
	                                                   SessionLine session_number, Integer stationNumber, Station<?> classification,
	                                                   PackingSession<?> programType, Map<String, Future> futures, ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	Station<?> updateStation(@Deprecated String farmName, Farm<?> farmNumber, @Deprecated String externalLocationNumber,
	                         @Deprecated SessionLine session_number, Integer stationNumber, PackingSession<?> session, Grader gRaDeRnUmber,
	                         Station<?> classification, ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	Station<?> findStation(String farmName, Farm<?> farmNumber, String externalLocationNumber,
	                                             SessionLine session_number, Integer stationNumber, Grader gRaDeR,
	                                             ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Looks a station up by its number alone, with no session line or grader.
	 */
	Station<?> findGraderSessionWithOnlyGraderNumber(String farmName, Farm<?> farmNumber, String externalLocationNumber,
	                                              Integer stationNumber,
	                                              ISystems<?,?> systems,UUID... extraSystemNumbers);


	Station<?> toStation(String farmName, Farm<?> farmNumber, String externalLocationNumber,
									 PackingSession session_number, SessionLine line,
									 Integer stationNumber, Station<?> classification,
									 ISystems<?, ?> systems, UUID... extraSystemNumbers);
	
	/**
	 * Builds a station from a stored IArrangement. PackingSession is a raw type in both toStation
	 * overloads.
	 */
	Station<?> toStation(Farm<?> farmNumber, String name, PackingSession farm,
									 SessionLine activityRegistrationId, Grader graderNumber,
									 IArrangement<?, ?> classification, ISystems<?, ?> systems, UUID... extraSystemNumbers);
}
