/*
 * Declares the life cycle of a packing session in a packing shed: plan, start, end, look up by
 * UUID and rebuild from a stored arrangement, plus timesheet and metadata updates. Most methods
 * take an ISystems and extra system UUIDs; isSessionStarted, getSession and
 * updateFarmPackingSessionMetaData do not.
 */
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
	 * Unlike the other methods here, this takes no systems arguments, and the session name is
	 * passed as a String.
	 */
	void updateFarmPackingSessionMetaData(Farm<?> farm, PackingShed<?> packingShed,String sessionName, PackingSession<?> session);
	
	PackingSession<?> startNewSession(String farmName, Farm<?> farm, String packShedName, String sessionName, PackingSession<?> session,
	                               ISystems<?,?> systems,UUID... extraSystemNumbers);
	
	/**
	 * Answers through a Vert.x Future, while planNewSession returns a java.util.concurrent
	 * CompletableFuture, so callers handle two different future types.
	 */
	Future<Boolean> isSessionStarted(UUID id);
	
	PackingSession<?> getSession(UUID id);
	
	CompletableFuture<PackingSession<?>> planNewSession(String farmName, Farm<?> farm, String packShedName, PackingShed<?> packingShed, String sessionName,
	                                        ISystems<?,?> systems,UUID... extraSystemNumbers);


	/**
	 * Builds a PackingSession from an IArrangement, unlike the methods above that take a
	 * PackingSession.
	 */
	PackingSession<?> toPackingSessionRefresh(String farmName, Farm<?> farm, String packShedName, IArrangement<?, ?> packingSession,
 									 ISystems<?,?> systems, UUID... extraSystemNumbers);
	
	/**
	 * Takes the session both as a UUID and as a PackingSession object, along with a separate
	 * newSessionName.
	 */
	PackingSession<?> endSession(String farmName,Farm<?> farm, String packShedName, String sessionName, UUID sessionId,PackingSession<?> session, String newSessionName,
	                          ISystems<?,?> systems,UUID... extraSystemNumbers);


	/**
	 * The session key is a UUID passed apart from the session object.
	 */
	PackingSession<?> updateCache(UUID sessionKey, PackingSession<?> session,
									ISystems<?,?> systems,UUID... extraSystemNumbers);
}
