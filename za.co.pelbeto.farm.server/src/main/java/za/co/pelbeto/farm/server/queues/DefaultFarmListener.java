package za.co.pelbeto.farm.server.queues;

import com.google.inject.Inject;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;

import io.vertx.rabbitmq.RabbitMQMessage;

import java.util.UUID;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.DefaultListener;
import za.co.pelbeto.server.services.IPackingShedService;

/**
 * Base for farm queue consumers. It decodes the body, enters the message's farm scope and hands the
 * message to the subclass. Replies to the web go through DataToWebClient under the listener-name
 * the web's data service or group listens on.
 */
@Log
public abstract class DefaultFarmListener
		extends DefaultListener<DefaultFarmListener>
		implements QueueConsumer, IUWESystem
{
	@Inject
	protected ServiceScoper scope;

	@Inject
	protected WebReplies webReplies;

	/**
	 * Each service call stores its work in a transaction of its own (the warehouse joins or starts
	 * one), so what a consumer stores is visible at once to the consumers of the messages it
	 * publishes, here and in the other programs; the consumer itself runs in none.
	 */
	@Override
	public void consume(RabbitMQMessage rabbitMessage)
	{
		try
		{
			UWEServerMessage serverMessage = read(rabbitMessage.body()
			                                                   .toString());
			scope.enter(serverMessage.getFarmId(), serverMessage.getPackshedId(), serverMessage.getPackingSessionId(),
			            serverMessage.getLocalStorageKey(), 2025);
			consume(serverMessage);
		}
		catch (Throwable e)
		{
			log.log(Level.SEVERE, "Unable to work on message incoming - " + rabbitMessage.body(), e);
		}
		finally
		{
			scope.exit();
		}
	}

	/**
	 * Reads the queue body, a UWEServerMessage for every web and server queue.
	 */
	protected UWEServerMessage read(String body) throws Exception
	{
		return IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
		                    .readValue(body, UWEServerMessage.class);
	}

	public abstract void consume(UWEServerMessage message) throws Exception;

	/**
	 * The farm named by the message (or the system farm).
	 */
	public Farm<?> getFarm(UWEServerMessage message)
	{
		return farmService.getFarm(message.getFarmId(), system, identityToken);
	}

	/**
	 * The packing shed named by the message on the message's farm, else that farm's system shed.
	 */
	public PackingShed<?> getPackingShed(Farm<?> farm, UWEServerMessage message)
	{
		PackingShed<?> packingShed = message.getPackshedId() == null ? null : farm.getPackingShed(message.getPackshedId());
		if (packingShed == null)
		{
			packingShed = farm.getSystemPackingShed();
		}
		return packingShed;
	}

	/**
	 * The packing session named by the message, else the current session of the shed.
	 */
	public PackingSession<?> getPackingSession(PackingShed<?> packingShed, UWEServerMessage message)
	{
		UUID sessionId = message.getPackingSessionId();
		if (sessionId == null && packingShed != null && packingShed.getCurrentSessionMetaData() != null)
		{
			sessionId = packingShed.getCurrentSessionMetaData()
			                       .getPackingSessionId();
		}
		return sessionId == null ? null : packingSessionService.getSession(sessionId);
	}

	/**
	 * Stores the farm's state: FarmService publishes it to the state writer.
	 */
	protected void saveFarm(Farm<?> farm)
	{
		farmService.updateCache(farm.getId(), farm, system, identityToken);
	}

	/**
	 * Creates a packing shed on the farm, with a planned first session so that the shed has a
	 * current session to work in.
	 */
	protected PackingShed<?> createPackingShed(Farm<?> farm, String packingShedName, boolean systemShed) throws Exception
	{
		PackingShed<?> packingShed = new PackingShed<>();
		packingShed.setId(UUID.randomUUID());
		packingShed.setFarmId(farm.getId());
		packingShed.setSystem(systemShed);
		packingShed = IGuiceContext.get(IPackingShedService.class)
		                           .createPackshed(farm.getId(), packingShedName, packingShed, system, identityToken);
		packingShed.setFarmId(farm.getId());
		farm.addPackShed(packingShed);
		planSession(farm, packingShed);
		return packingShed;
	}

	/**
	 * Plans a new session on the shed: the session, its timesheet list, and its metadata on the
	 * shed (sent on as FarmUpdate AddPackingSessionToPackingShedAction, which makes it the shed's
	 * current session).
	 */
	protected PackingSession<?> planSession(Farm<?> farm, PackingShed<?> packingShed) throws Exception
	{
		String sessionName = new PackingSession<>().generateSessionName();
		PackingSession<?> session = packingSessionService.planNewSession(farm.getName(), farm, packingShed.getName(), packingShed, sessionName,
		                                                                 system, identityToken)
		                                                 .get();
		packingSessionService.updateNewSessionAssignedTimesheets(session, system, new UUID[]{identityToken});
		packingSessionService.updateFarmPackingSessionMetaData(farm, packingShed, sessionName, session);
		return session;
	}

	/**
	 * Sends data to the web's listener-name, to the asking socket or else to the group of that name.
	 */
	protected void sendToWeb(UWEServerMessage message, String listenerName, Object data)
	{
		webReplies.sendToWeb(message, listenerName, data);
	}

	/**
	 * Sends data to the group of that listener-name, for every screen that shows it.
	 */
	protected void sendToGroup(UWEServerMessage message, String listenerName, Object data)
	{
		webReplies.sendToGroup(message, listenerName, data);
	}

	/**
	 * A toast to the asking socket, or to the message's group when it has no socket.
	 */
	protected void sendToast(UWEServerMessage message, boolean success, String header, String body)
	{
		webReplies.sendToast(message, success, header, body);
	}
}
