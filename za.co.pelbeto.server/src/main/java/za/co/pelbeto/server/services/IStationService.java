/*
 * Declares operations on grader stations within a session line: listing pack instruction groups,
 * creating, updating and finding stations, and converting stored data into Station objects.
 * Station numbers are boxed Integers, so the signatures allow null. Each method takes an ISystems
 * and extra system UUIDs as varargs.
 */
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

public interface IStationService<J extends IStationService<J>>
{
	
	Set<PackInstructionGroup> getAllGroups(Farm<?> farm, Station<?> station,
	                                          ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Same as the overload above, with an added rulesType.
	 */
	Set<PackInstructionGroup> getAllGroups(Farm<?> farm, Station<?> station,
	                                             String rulesType,
	                                             ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Takes a Map of named java.util.concurrent Future values; the Future type is raw, so this
	 * signature does not fix their result type.
	 */
	Station<?> createStation(String farmName, Farm<?> farm, String packshedName,
	                                                   SessionLine line, Integer stationNumber, Station<?> station,
	                                                   PackingSession<?> packingSession, Map<String, Future> futures, ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	Station<?> updateStation(@Deprecated String farmName, Farm<?> farm, @Deprecated String packshedName,
	                         @Deprecated SessionLine line, Integer stationNumber, PackingSession<?> packingSession, Grader grader,
	                         Station<?> station, ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Needs both the SessionLine and the Grader along with the station number.
	 */
	Station<?> findStation(String farmName, Farm<?> farm, String packshedName,
	                                             SessionLine line, Integer stationNumber, Grader grader,
	                                             ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Looks a station up by its number alone, without the SessionLine or Grader that findStation
	 * takes.
	 */
	Station<?> findGraderSessionWithOnlyGraderNumber(String farmName, Farm<?> farm, String packshedName,
	                                              Integer stationNumber,
	                                              ISystems<?,?> systems,UUID... extraSystemNumbers);


	/**
	 * Builds from a Station with arrangement and an Integer grader number, unlike the overload
	 * below, which takes a Grader and an IArrangement; both take a raw PackingSession.
	 */
	Station<?> toStation(String farmName, Farm<?> farm, String packshedName,
									 PackingSession session, SessionLine line,
									 Integer graderNumber, Station<?> stationWithArrangement,
									 ISystems<?, ?> systems, UUID... extraSystemNumbers);
	
	Station<?> toStation(Farm<?> farm, String packshedName, PackingSession packingSession,
									 SessionLine line, Grader grader,
									 IArrangement<?, ?> arrangement, ISystems<?, ?> systems, UUID... extraSystemNumbers);
}
