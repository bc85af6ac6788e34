/*
 * Creates the systems of an enterprise and resolves them and their identity tokens, keeping two
 * in-memory maps on this singleton. One maps enterprise id and name to a system, the other maps
 * system ids to token ids. Both maps store only found results, so a miss queries the warehouse
 * again on the next call. create asks findSystem first and persists a new system only when none is
 * found. registerNewSystem checks getSecurityIdentityToken before storing a token named after the
 * system, which that method later finds by name.
 */
package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.ISystemsService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken;
import com.dradetor.activitymaster.fsdm.db.entities.systems.Systems;
import com.google.inject.Singleton;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates and finds the systems of an enterprise; a registered system has a security token of its own name, which
 * is its identity token.
 */
@Singleton
public class SystemsService implements ISystemsService<SystemsService>
{
	/**
	 * The key is the enterprise id, a slash, then the name or id text that was looked up.
	 * ConcurrentHashMap lets concurrent callers read and add entries without locking.
	 */
	private final Map<String, Systems> systems = new ConcurrentHashMap<>();
	/**
	 * Maps a system id to the id of its security token.
	 */
	private final Map<UUID, UUID> tokens = new ConcurrentHashMap<>();

	@Override
	public ISystems<?, ?> create(IEnterprise<?, ?> enterprise, String name, String description, UUID... identityToken)
	{
		ISystems<?, ?> existing = findSystem(enterprise, name);
		if (existing != null)
		{
			return existing;
		}
		return Warehouse.tx(() -> {
			// enterprise must be the Enterprise entity, since it is cast. getReference provides
			// the owner without necessarily loading it.
			Enterprise owner = Warehouse.em()
			                            .getReference(Enterprise.class, ((Enterprise) enterprise).getId());
			Systems system = new Systems();
			// Unlike the entities in the other services, a system's id is a UUID, and here it is
			// always random.
			system.setId(UUID.randomUUID());
			system.setName(name);
			// A null description falls back to the name.
			system.setDescription(description == null ? name : description);
			system.stamp(null, Warehouse.activeFlag(owner));
			system.setEnterpriseID(owner);
			Warehouse.em()
			         .persist(system);
			// After persist, the system is recorded as its own system and as its own original
			// source.
			system.setSystemID(system);
			system.setOriginalSourceSystemID(system.getId());
			// The new system is not put into the cache; the next findSystem call loads it and
			// caches it.
			return system;
		});
	}

	@Override
	public void registerNewSystem(IEnterprise<?, ?> enterprise, ISystems<?, ?> system)
	{
		// Nothing is done for a null system or for one that already has a token, so repeated calls
		// store only one token.
		if (system == null || getSecurityIdentityToken(system) != null)
		{
			return;
		}
		Warehouse.tx(() -> {
			SecurityToken token = new SecurityToken();
			token.setId(UUID.randomUUID());
			// The token is named after the system, which is how getSecurityIdentityToken finds it
			// later.
			token.setName(system.getName());
			token.setDescription("The identity of the system " + system.getName());
			Warehouse.stampNew(token, system);
			Warehouse.em()
			         .persist(token);
			return token;
		});
	}

	@Override
	public ISystems<?, ?> findSystem(IEnterprise<?, ?> enterprise, String name)
	{
		if (enterprise == null || name == null)
		{
			return null;
		}
		UUID enterpriseId = ((Enterprise) enterprise).getId();
		// For example, enterprise id E and name Billing give the key E/Billing.
		String key = enterpriseId + "/" + name;
		Systems cached = systems.get(key);
		if (cached != null)
		{
			return cached;
		}
		Systems found = Warehouse.tx(() -> Warehouse.em()
		                                            .createQuery("select s from Systems s where (s.name = :name or cast(s.id as String) = :name) and s.enterpriseID.id = :enterprise and s.effectiveToDate > :now order by s.warehouseCreatedTimestamp", Systems.class)
		                                            .setParameter("name", name)
		                                            .setParameter("enterprise", enterpriseId)
		                                            .setParameter("now", Warehouse.now())
		                                            .setMaxResults(1)
		                                            .getResultStream()
		                                            .findFirst()
		                                            .orElse(null));
		// Only hits are cached; a null result is not remembered.
		if (found != null)
		{
			systems.put(key, found);
		}
		return found;
	}

	@Override
	public UUID getSecurityIdentityToken(ISystems<?, ?> system)
	{
		if (system == null)
		{
			return null;
		}
		UUID cached = tokens.get(system.getId());
		if (cached != null)
		{
			return cached;
		}
		// Found by the system's name, scoped to that same system.
		UUID found = Warehouse.tx(() -> Warehouse.findNamed(SecurityToken.class, system.getName(), system)
		                                         .map(SecurityToken::getId)
		                                         .orElse(null));
		if (found != null)
		{
			tokens.put(system.getId(), found);
		}
		return found;
	}
}
