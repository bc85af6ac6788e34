package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import io.vertx.core.Future;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;

/**
 * Session is every time units are being packed
 *
 * @param <J>
 */
public interface IPackingSessionService<J extends IPackingSessionService<J>>
{
	
	void updateNewSessionAssignedTimesheets(PackingSession<?> packingSession, ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Unlike the other methods here, this takes no systems arguments, and the date is passed as a
	 * String.
	 */
	void updateFarmPackingSessionMetaData(Farm<?> farmNumber, PackingShed<?> packingShed,String date, PackingSession<?> packingSession);
	
	PackingSession<?> startNewSession(String id, Farm<?> farmNumber, String code, String description, PackingSession<?> packingSession,
	                               ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Returns a Vert.x Future, while planNewSession returns a CompletableFuture, so callers must
	 * compose each with its own API.
	 */
	Future<Boolean> isSessionStarted(UUID id);
	
	PackingSession<?> getSession(UUID id);
	
	CompletableFuture<PackingSession<?>> planNewSession(String name, Farm<?> farmNumber, String id, PackingShed<?> packingShed, String description,
	                                        ISystems<?,?> systems,UUID... extraSystemNumbers);


	/**
	 * Rebuilds a session from a stored IArrangement rather than from the separate fields
	 * startNewSession takes.
	 */
	PackingSession<?> toPackingSessionRefresh(String string, Farm<?> party, String id, IArrangement<?, ?> classification,
 									 ISystems<?,?> systems, UUID... extraSystemNumbers);
	
	/**
	 * The session is identified by a UUID here, matching getSession and updateCache.
	 */
	PackingSession<?> endSession(String packingShedName,Farm<?> farmNumber, String code, String description, UUID sessionNumber,PackingSession<?> sessionData, String addLinesForSessionNumber,
	                          ISystems<?,?> systems,UUID... extraSystemNumbers);


	PackingSession<?> updateCache(UUID sessionNumber, PackingSession<?> session,
									ISystems<?,?> systems,UUID... extraSystemNumbers);
}
