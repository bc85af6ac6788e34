/*
 * Guice singleton that creates enterprises, registers the classpath systems with one and runs the
 * classpath updates once each. Enterprises found by name are cached in memory. Creation, each
 * system registration and each update run in their own transaction after taking a PostgreSQL
 * advisory lock held for that transaction. Programs starting together on one database therefore
 * take turns, and each re-checks under the lock whether the work is already done. Each update is
 * recorded as a resource item of the update type carrying the update's class name, which lets
 * later starts skip it. loadUpdates needs the security token system that createNewEnterprise
 * registers.
 */
package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.IEnterpriseService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.ISystemsService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.IActivityMasterSystem;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.systems.SecurityTokenSystem;
import com.dradetor.client.IGuiceContext;
import com.google.inject.Singleton;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import lombok.extern.java.Log;

/**
 * Creates and finds enterprises, registers the systems on the classpath with them and runs the updates on the
 * classpath once each.
 */
@Singleton
@Log
public class EnterpriseService implements IEnterpriseService<EnterpriseService>
{
	/**
	 * Serialises installs of programs that start together on one database.
	 */
	private static final long INSTALL_LOCK = 0x50656c6265546fL;

	/**
	 * An entry is added only when a row is found, so an unknown name is queried again on each
	 * call. Cached entities are not reloaded afterwards.
	 */
	private final Map<String, Enterprise> enterprises = new ConcurrentHashMap<>();

	@Override
	public boolean doesEnterpriseExist(String name)
	{
		return getEnterprise(name) != null;
	}

	@Override
	public IEnterprise<?, ?> getEnterprise(String name)
	{
		if (name == null)
		{
			return null;
		}
		Enterprise cached = enterprises.get(name);
		if (cached != null)
		{
			return cached;
		}
		// If several enterprises share a name, the one created earliest is returned.
		Enterprise found = Warehouse.tx(() -> Warehouse.em()
		                                               .createQuery("select e from Enterprise e where e.name = :name order by e.warehouseCreatedTimestamp", Enterprise.class)
		                                               .setParameter("name", name)
		                                               .setMaxResults(1)
		                                               .getResultStream()
		                                               .findFirst()
		                                               .orElse(null));
		if (found != null)
		{
			enterprises.put(name, found);
		}
		return found;
	}

	@Override
	public IEnterprise<?, ?> createNewEnterprise(String name, String description)
	{
		// This fast check runs outside the lock. The count below repeats it under the lock,
		// because another program may create the enterprise in between.
		IEnterprise<?, ?> existing = getEnterprise(name);
		if (existing != null)
		{
			return existing;
		}
		Warehouse.tx(() -> {
			// The lock is taken before the count, so the check and the insert happen under one
			// hold of the lock.
			lock();
			if (Warehouse.em()
			             .createQuery("select count(e) from Enterprise e where e.name = :name", Long.class)
			             .setParameter("name", name)
			             .getSingleResult() > 0)
			{
				// Another program created the enterprise in the meantime; the final getEnterprise
				// reads it back.
				return null;
			}
			log.info("Creating the enterprise " + name);
			Enterprise enterprise = new Enterprise();
			enterprise.setId(UUID.randomUUID());
			enterprise.setName(name);
			enterprise.setDescription(description);
			enterprise.stamp(null, null);
			Warehouse.em()
			         .persist(enterprise);
			// The enterprise refers to itself as its enterprise, and the active flag below refers
			// to itself as its flag, since both are the first rows of their kinds. These links are
			// set after persist, once the enterprise is managed.
			enterprise.setEnterpriseID(enterprise);
			ActiveFlag active = Warehouse.activeFlag(enterprise);
			enterprise.setActiveFlagID(active);
			active.setActiveFlagID(active);
			// The security token system and its defaults are created in the same transaction as
			// the enterprise, so they commit together.
			ISystems<?, ?> system = IGuiceContext.get(SecurityTokenSystem.class)
			                                     .registerSystem(enterprise);
			IGuiceContext.get(SecurityTokenSystem.class)
			             .createDefaults(enterprise);
			return system;
		});
		// Reads the enterprise back by name, whether this call or another program created it.
		return getEnterprise(name);
	}

	@Override
	public void performPostStartup(IEnterprise<?, ?> enterprise)
	{
		List<IActivityMasterSystem<?>> systems = new ArrayList<>();
		systems.add(IGuiceContext.get(SecurityTokenSystem.class));
		for (IActivityMasterSystem<?> system : ServiceLoader.load(IActivityMasterSystem.class))
		{
			// Each discovered class is fetched from Guice so the instance used has its injections;
			// the ServiceLoader instance supplies only the class.
			systems.add(IGuiceContext.get(system.getClass()));
		}
		// A null sortOrder counts as 0, and List.sort is stable. Example: orders null, 5 and -1
		// run as -1, null and 5, and ties keep the security token system first and then discovery
		// order.
		systems.sort(Comparator.comparing(system -> system.sortOrder() == null ? 0 : system.sortOrder()));
		ISystemsService<?> systemsService = IGuiceContext.get(ISystemsService.class);
		for (IActivityMasterSystem<?> system : systems)
		{
			// Each system registers in its own transaction under the lock, so the findSystem check
			// cannot race with another program registering the same system.
			Warehouse.tx(() -> {
				lock();
				if (systemsService.findSystem(enterprise, system.getSystemName()) == null)
				{
					log.info("Registering the system " + system.getSystemName());
					system.registerSystem(enterprise);
					system.createDefaults(enterprise);
				}
				return null;
			});
		}
		// postStartup runs only after every system is registered, so each system's start-up work
		// can find the others.
		for (IActivityMasterSystem<?> system : systems)
		{
			Warehouse.tx(() -> {
				system.postStartup(enterprise);
				return null;
			});
		}
	}

	@Override
	public void loadUpdates(IEnterprise<?, ?> enterprise)
	{
		List<ISystemUpdate> updates = new ArrayList<>();
		ServiceLoader.load(ISystemUpdate.class)
		             .forEach(updates::add);
		// Updates without @SortedUpdate get Integer.MAX_VALUE and run last, in discovery order
		// among themselves.
		updates.sort(Comparator.comparing(EnterpriseService::sortOrder));
		ISystemsService<?> systemsService = IGuiceContext.get(ISystemsService.class);
		IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
		// Update records are stored and looked up under the security token system and its identity
		// token.
		ISystems<?, ?> system = systemsService.findSystem(enterprise, SecurityTokenSystem.SYSTEM_NAME);
		UUID token = systemsService.getSecurityIdentityToken(system);
		for (ISystemUpdate provided : updates)
		{
			String name = provided.getClass()
			                      .getName();
			SortedUpdate sorted = provided.getClass()
			                              .getAnnotation(SortedUpdate.class);
			// A forced update runs on every start, even when its record already exists.
			boolean force = sorted != null && sorted.force();
			try
			{
				Warehouse.tx(() -> {
					lock();
					// Checked under the lock: when two programs start together, the second sees
					// the first's record once the lock is released at commit, and skips a
					// non-forced update.
					if (!force && !resourceItemService.findByResourceItemType(EnterpriseUpdates.UPDATE_TYPE, name, system, token)
					                                  .isEmpty())
					{
						return null;
					}
					log.info("Running the update " + name);
					// The update is fetched from Guice by class so it gets its injections.
					ISystemUpdate update = IGuiceContext.get(provided.getClass());
					update.update(enterprise);
					// This check keeps a forced update from adding a second record on each run.
					if (resourceItemService.findByResourceItemType(EnterpriseUpdates.UPDATE_TYPE, name, system, token)
					                       .isEmpty())
					{
						// The record gets a random id and the class name in the position the
						// lookup matches on.
						ResourceItemService.store(EnterpriseUpdates.UPDATE_TYPE, UUID.randomUUID()
						                                                          .toString(), name, null, system, token);
					}
					return null;
				});
			}
			catch (RuntimeException e)
			{
				// If the update throws, its record is never written, so it runs again on the next
				// start. The loop ends here and the updates sorted after it wait for a later
				// start.
				log.log(Level.SEVERE, "The update " + name + " failed; the updates after it are not run", e);
				return;
			}
		}
	}

	private static int sortOrder(ISystemUpdate update)
	{
		SortedUpdate sorted = update.getClass()
		                            .getAnnotation(SortedUpdate.class);
		// A missing annotation sorts last.
		return sorted == null ? Integer.MAX_VALUE : sorted.sortOrder();
	}

	/**
	 * Holds the install lock until the transaction ends.
	 */
	private static void lock()
	{
		// pg_advisory_xact_lock waits until the key is free and is released at commit or rollback,
		// so it must run inside the transaction it guards. Calling it again in the same
		// transaction does not block, because the lock is held by the same session.
		Warehouse.em()
		         .createNativeQuery("select pg_advisory_xact_lock(:key)")
		         .setParameter("key", INSTALL_LOCK)
		         .getSingleResult();
	}
}
