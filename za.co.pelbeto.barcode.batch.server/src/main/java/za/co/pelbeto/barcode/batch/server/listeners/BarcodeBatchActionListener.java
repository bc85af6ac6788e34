/*
 * Consumes barcode batch action messages one at a time and hands each to the action classes
 * registered for its action type. A static block registers the classes once from the classpath
 * scan, building a map from each action to an ordered set of classes. For each message it reads
 * the action and enters a service scope from the message's farm, pack shed, session and storage
 * key. Then, for each registered class, it gets an instance from Guice, copies the incoming
 * action's fields onto it, performs it and calls performAfter.
 */
package za.co.pelbeto.barcode.batch.server.listeners;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import io.github.classgraph.ClassInfo;
import io.github.classgraph.ClassInfoList;
import io.github.classgraph.ScanResult;
import io.vertx.rabbitmq.RabbitMQMessage;

import jakarta.transaction.Transactional;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;

import lombok.Getter;
import lombok.extern.java.Log;

import za.co.pelbeto.barcode.batch.server.BarcodeActionable;
import za.co.pelbeto.barcode.batch.server.actions.DefaultBarcodeBatchAction;
import za.co.pelbeto.constants.actions.BarcodeIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.BarcodeBatchAction;
import za.co.pelbeto.server.scoping.ServiceScoper;

@QueueDefinition(value = "BarcodeBatchUpdates",
		options = @QueueOptions(autoAck = false, singleConsumer = true, fetchCount = 1, transacted = false))
@Log
public class BarcodeBatchActionListener implements QueueConsumer{

	protected static final Map<BarcodeBatchAction, Set<Class<? extends DefaultBarcodeBatchAction<?>>>> actions = new HashMap<>();
	// Registers every concrete @BarcodeActionable class under the action it handles
	static {
		// Concrete classes found from annotated abstract types or interfaces are registered under
		// the annotation read from the concrete class itself.
		ScanResult sr = GuiceContext.instance().getScanResult();
		ClassInfoList classesWithAnnotation = sr.getClassesWithAnnotation(BarcodeActionable.class);
		for (ClassInfo classInfo : classesWithAnnotation)
		{
			Set<Class<?>> classes = getAllValidClasses(classInfo);
			for (Class<?> aClass : classes)
			{
				BarcodeActionable fa = aClass.getAnnotation(BarcodeActionable.class);
				addActionClass(fa.value(), (Class<DefaultBarcodeBatchAction<?>>) aClass);
			}
		}
		actions.forEach((key,value) ->
				value.forEach(action ->
						log.config("Action [" + key + "] configured to Barcode Batch Actions [" + action.getCanonicalName() + "]")));
	}


	@Inject
	protected ServiceScoper scope;

	protected ISystems<?,?> system;
	protected UUID identityToken;

	/**
	 * Injected method, so Guice calls it after construction to look up the grader system and its
	 * token.
	 */
	@Inject
	void configure()
	{
		system = IActivityMasterService.getISystem("GraderSystem");
		identityToken = IActivityMasterService.getISystemToken("GraderSystem");
	}
	/**
	 * Expands a scanned class into loadable concrete classes: an interface yields its concrete
	 * implementers, an abstract class yields its concrete subclasses, and any other class yields
	 * only itself. Abstract or interface results are skipped, so an interface with no concrete
	 * implementer yields an empty set.
	 */
	public static Set<Class<?>> getAllValidClasses(ClassInfo classInfo) {
		Set<Class<?>> classes  = new HashSet<>();
		if (classInfo.isInterface() || classInfo.isAbstract())
		{
			for (ClassInfo subclass : (!classInfo.isInterface() ?
										classInfo.getSubclasses() :
										classInfo.getClassesImplementing()))
			{
				if (subclass.isAbstract() || subclass.isInterface())
					continue;
				classes.add(subclass.loadClass());
			}
		}
		else
		{
			Class<?> aClass = classInfo.loadClass();
			classes.add(aClass);
		}
		return classes;
	}

	public static void addActionClass(BarcodeBatchAction action, Class<? extends DefaultBarcodeBatchAction<?>> clazz)
	{
		// The LinkedHashSet keeps registration order for dispatch and ignores a class added twice
		// for the same action.
		actions.putIfAbsent(action, new LinkedHashSet<>());
		actions.get(action)
				.add(clazz);
	}

	@Override
	public void consume(RabbitMQMessage rabbitMessage)
	{
		try
		{
			BarcodeIdentifiableAction<?> fia = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
					.readValue(rabbitMessage.body()
							.toString(), BarcodeIdentifiableAction.class);

			UWEServerMessage serverMessage = fia.getServerMessage();
			// The scope is entered before dispatch and exited in finally, so it is left even when
			// reading or performing fails. Any Throwable is logged with the message and not
			// rethrown.
			scope.enter(
					serverMessage.getFarmId(),
					serverMessage.getPackshedId(),
					serverMessage.getPackingSessionId(),
					serverMessage.getLocalStorageKey(),
					2025);
			consume(fia, serverMessage);
		} catch (Throwable e)
		{
			log.log(Level.SEVERE, "Unable to process action - \n" +
										  rabbitMessage, e);
		} finally
		{
			scope.exit();
		}
	}
	@Getter
	private UUID barcodeBatchId;

	public BarcodeBatchActionListener setBarcodeBatchId(UUID barcodeBatchId) {
		this.barcodeBatchId = barcodeBatchId;
		return this;
	}

	public void consume(BarcodeIdentifiableAction<?> fia, UWEServerMessage message) throws Exception
	{
		BarcodeBatchAction barcodeBatchAction = fia.getBarcodeBatchAction();

		// Replaces the incoming batch id with this listener's own id only when
		// setBarcodeBatchId was called.
		if (getBarcodeBatchId() != null)
		{
			fia.setBarcodeBatchId(getBarcodeBatchId());
		}

		// An action with no registered classes is logged and dropped without running anything.
		if (!actions.containsKey(barcodeBatchAction) || actions.get(barcodeBatchAction)
				.isEmpty())
		{
			log.severe("Action sent without a configured add packing specified");
			return;
		}
		for (Class<? extends DefaultBarcodeBatchAction<?>> aClass : actions.get(barcodeBatchAction))
		{
			if (aClass == null)
			{
				log.severe("Action sent without a configured add packing specified");
			}
			// Fields are copied one by one from the deserialised action because this instance
			// comes from Guice, which also fills its injected services.
			DefaultBarcodeBatchAction<?> actualFia = IGuiceContext.get(aClass);
			actualFia.setBarcodeBatchAction(fia.getBarcodeBatchAction());
			actualFia.setId(fia.getId());
			actualFia.setDatafile(fia.getDatafile());
			actualFia.setProperties(fia.getProperties());
			actualFia.setServerMessage(fia.getServerMessage());
			actualFia.setActionDateTime(fia.getActionDateTime());
			actualFia.setBarcodeBatchId(fia.getBarcodeBatchId());
			actualFia.setPackInstructionId(fia.getPackInstructionId());
			actualFia.setPackInstructionFileNumber(fia.getPackInstructionFileNumber());
			// Each class performs and then runs performAfter before the next registered class
			// starts; an exception stops the remaining classes and propagates out of this method.
			transactionalPerform(actualFia, message);
			actualFia.performAfter();
		}
	}


	/**
	 * Kept as a separate method so the transactional annotation wraps only perform and not
	 * performAfter.
	 */
	@Transactional
	void transactionalPerform(DefaultBarcodeBatchAction<?> actualFia, UWEServerMessage message) throws Exception
	{
		actualFia.perform(message);
	}


}
