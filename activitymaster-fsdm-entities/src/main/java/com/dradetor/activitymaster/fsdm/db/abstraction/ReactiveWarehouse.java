/*
 * Runs reactive lookups, each as a Uni on a stateless session: the enterprise's current
 * classification of a name, its active flag, and the security tokens of a system and of given
 * identities. Unlike the blocking Warehouse helpers, these only read, so a missing classification
 * or flag yields null rather than a new row. Each query is limited to the system's (or given)
 * enterprise, and both single-row lookups cap the result at one row.
 */
package com.dradetor.activitymaster.fsdm.db.abstraction;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.activeflag.IActiveFlag;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.security.ISecurityToken;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken;

import io.smallrye.mutiny.Uni;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.hibernate.reactive.mutiny.Mutiny;

/**
 * The warehouse lookups the bulk writers make on a reactive session: the same rows the blocking services find.
 */
public final class ReactiveWarehouse
{
	/**
	 * No instances; every member is static.
	 */
	private ReactiveWarehouse()
	{
	}

	/**
	 * Only rows whose effectiveToDate lies after Warehouse.now() count. Ordering by the created
	 * stamp with a single result picks the oldest current row of that name, as
	 * Warehouse.findClassification does.
	 */
	public static Uni<IClassification<?, ?>> classification(Mutiny.StatelessSession session, String name, ISystems<?, ?> system)
	{
		// The trailing map only widens the item type from Classification to IClassification; a
		// null result passes through as null.
		return session.createSelectionQuery("select c from Classification c where c.name = :name and c.enterpriseID.id = :enterprise and c.effectiveToDate > :now order by c.warehouseCreatedTimestamp", Classification.class)
		              .setParameter("name", name)
		              .setParameter("enterprise", system.getEnterprise()
		                                                .getId())
		              .setParameter("now", Warehouse.now())
		              .setMaxResults(1)
		              .getSingleResultOrNull()
		              .map(classification -> classification);
	}

	/**
	 * Matches on the Active name alone, with no effective-date filter. It yields null when the
	 * enterprise has no flag yet, since nothing here creates one.
	 */
	public static Uni<IActiveFlag<?, ?>> activeFlag(Mutiny.StatelessSession session, Enterprise enterprise)
	{
		return session.createSelectionQuery("select a from ActiveFlag a where a.name = :name and a.enterpriseID.id = :enterprise", ActiveFlag.class)
		              .setParameter("name", Warehouse.ACTIVE)
		              .setParameter("enterprise", enterprise.getId())
		              .setMaxResults(1)
		              .getSingleResultOrNull()
		              .map(flag -> flag);
	}

	/**
	 * The system's own token and the identity tokens given, by name.
	 */
	public static Uni<Map<String, ISecurityToken<?, ?>>> defaultTokens(Mutiny.StatelessSession session, ISystems<?, ?> system, UUID... identityToken)
	{
		// An explicit null array counts as no identity tokens.
		List<UUID> ids = identityToken == null ? List.of() : Arrays.asList(identityToken);
		return session.createSelectionQuery("select t from SecurityToken t where t.enterpriseID.id = :enterprise and (t.name = :system or t.id in :ids)", SecurityToken.class)
		              .setParameter("enterprise", system.getEnterprise()
		                                                .getId())
		              .setParameter("system", system.getName())
		              .setParameter("ids", ids.isEmpty() ? List.of(new UUID(0L, 0L)) : ids)
		              .getResultList()
		              .map(tokens -> {
			              // Keyed by token name in result order; two tokens with the same name
			              // leave the later token's value at the first one's position.
			              Map<String, ISecurityToken<?, ?>> byName = new LinkedHashMap<>();
			              for (SecurityToken token : tokens)
			              {
				              byName.put(token.getName(), token);
			              }
			              return byName;
		              });
	}
}
