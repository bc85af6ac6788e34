package za.co.pelbeto.staff.server.listeners;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;

import io.vertx.rabbitmq.RabbitMQMessage;

import jakarta.transaction.Transactional;

import java.util.UUID;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.PackingSessionService;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.DefaultListener;
import za.co.pelbeto.server.services.IStaffTimesheetService;

/**
 * Base for staff queue consumers. It decodes the body, enters the message's farm scope, then hands
 * off to the injector-built instance so method interceptors apply.
 */
@Log
public abstract class DefaultStaffListener
		extends DefaultListener<DefaultStaffListener>
		implements QueueConsumer, IUWESystem
{
	protected IStaffTimesheetService<?> staffTimesheetService;


	@Inject
	protected ServiceScoper scope;

	@Override
	public void consume(RabbitMQMessage rabbitMessage)
	{
		try {

			//Get the body as a UWEServer Message
			UWEServerMessage serverMessage = IGuiceContext
					                                 .get(ObjectBinderKeys.DefaultObjectMapper)
					                                 .readValue(rabbitMessage.body()
					                                                         .toString(), UWEServerMessage.class);
			// Messages without a farm id are dropped silently. The finally block still calls
			// scope.exit().
			if (serverMessage.getFarmId() == null) {
				return;
			}

			//Enter the scope of the farm, packshed and session of the message
			scope.enter(serverMessage.getFarmId(), serverMessage.getPackshedId(), serverMessage.getPackingSessionId(),
					serverMessage.getLocalStorageKey(), 2025);

			//Check if the class of this is proxy'd or not
			String canonicalName = this.getClass()
			                           .getCanonicalName();
			Class<?> clazz = this.getClass();
			// Guice proxy subclasses carry "EnhancerByGuice" after "$$" in their name. Trimming at
			// "$$" recovers the declared class, so the injector is asked for the bound type rather
			// than the proxy.
			if (canonicalName.contains("EnhancerByGuice")) {
				canonicalName = canonicalName.substring(0, canonicalName.indexOf("$$"));
				clazz = Class.forName(canonicalName);
			}

			//Consume the message through the injected instance
			DefaultStaffListener defaultWebServerListener = (DefaultStaffListener) IGuiceContext.get(clazz);
			// Going through the injected instance lets @Transactional on transactionalConsume take
			// effect. consumeAfter runs only if that call returns normally.
			defaultWebServerListener.transactionalConsume(serverMessage);
			defaultWebServerListener.consumeAfter();


		}
		catch (Throwable e) {
			// Any failure, including an unreadable body, is logged and swallowed rather than
			// rethrown to the queue consumer.
			log.log(Level.SEVERE, "Unable to work on message incoming", e);
		}
		finally {
			scope.exit();
		}

	}

	public abstract void consume(UWEServerMessage serverMessage) throws Exception;

	@Transactional
	public void transactionalConsume(UWEServerMessage serverMessage) throws Exception
	{
		consume(serverMessage);
	}

	/**
	 * Hook for subclasses; it does nothing by default.
	 */
	public void consumeAfter()
	{

	}

	/**
	 * The session as the farm server, which keeps the sessions and their results, last stored it;
	 * this server's own copy of a session that is not stored.
	 */
	protected PackingSession<?> getStoredSession(UUID sessionId)
	{
		IArrangement<?, ?> stored = sessionId == null ? null : IGuiceContext.get(IArrangementsService.class)
		                                                                    .find(sessionId.toString());
		if (stored == null)
		{
			return packingSessionService.getSession(sessionId);
		}
		PackingSession<?> session = IGuiceContext.get(PackingSessionService.class)
		                                         .toPackingSession(stored, system, identityToken);
		// The stored totals keep no bonus structure of their own: they take the session's.
		return session.setBonusStructure(session.getBonusStructure());
	}

	/**
	 * Runs on injection and fetches the timesheet service that subclasses use as a field.
	 */
	@Transactional
	@Inject
	void configure()
	{
		this.staffTimesheetService = IGuiceContext.get(IStaffTimesheetService.class);
	}
}
