package com.dradetor.activitymaster.fsdm.db.abstraction;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.activeflag.IActiveFlag;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.security.ISecurityToken;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken;
import com.dradetor.activitymaster.fsdm.db.entities.systems.Systems;
import com.entityassist.services.entities.IRootEntity;
import com.google.common.reflect.TypeToken;

import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MappedSuperclass;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The core of every warehouse row: its active flag and the system that owns it, its id, its query builder and its
 * security rows.
 *
 * @param <J> the row itself
 * @param <Q> its query builder
 * @param <I> its id
 * @param <S> its security rows
 */
@MappedSuperclass
public abstract class WarehouseCoreTable<J extends WarehouseCoreTable<J, Q, I, S>, Q, I, S>
		extends WarehouseTable
		implements IRootEntity
{
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ActiveFlagID", referencedColumnName = "ActiveFlagID")
	ActiveFlag activeFlagID;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SystemID", referencedColumnName = "SystemID")
	Systems systemID;

	public abstract I getId();

	/**
	 * Sets the id; a row class sets it either here or through setId(Serializable).
	 */
	@SuppressWarnings("unchecked")
	public J setId(I id)
	{
		return (J) setId((Serializable) id);
	}

	@Override
	@SuppressWarnings("unchecked")
	public IRootEntity setId(Serializable id)
	{
		return setId((I) id);
	}

	/**
	 * Points a security row of this row back at it.
	 */
	public void configureSecurityEntity(S securityEntity)
	{
	}

	public ActiveFlag getActiveFlagID()
	{
		return $$_hibernate_read_activeFlagID();
	}

	public void setActiveFlagID(IActiveFlag<?, ?> activeFlagID)
	{
		$$_hibernate_write_activeFlagID((ActiveFlag) activeFlagID);
	}

	public Systems getSystemID()
	{
		return $$_hibernate_read_systemID();
	}

	public void setSystemID(ISystems<?, ?> systemID)
	{
		$$_hibernate_write_systemID((Systems) systemID);
	}

	public ActiveFlag $$_hibernate_read_activeFlagID()
	{
		return activeFlagID;
	}

	public void $$_hibernate_write_activeFlagID(ActiveFlag activeFlagID)
	{
		this.activeFlagID = activeFlagID;
	}

	public Systems $$_hibernate_read_systemID()
	{
		return systemID;
	}

	public void $$_hibernate_write_systemID(Systems systemID)
	{
		this.systemID = systemID;
	}

	/**
	 * Stamps a new row for the system: its enterprise, active flag and source, effective from now until the end of
	 * time.
	 */
	@SuppressWarnings("unchecked")
	public J stamp(ISystems<?, ?> system, ActiveFlag activeFlag)
	{
		OffsetDateTime now = Warehouse.now();
		if (system != null)
		{
			setSystemID(system);
			setEnterpriseID(system.getEnterprise());
			setOriginalSourceSystemID(system.getId());
		}
		setActiveFlagID(activeFlag);
		setOriginalSourceSystemUniqueID(new UUID(0L, 0L));
		setWarehouseFromDate(LocalDate.now());
		setEffectiveFromDate(now);
		setEffectiveToDate(SCDEntity.EndOfTime);
		setWarehouseCreatedTimestamp(now);
		setWarehouseLastUpdatedTimestamp(now);
		return (J) this;
	}

	/**
	 * A query builder on the thread's entity manager.
	 */
	public Q builder()
	{
		return builder(null);
	}

	/**
	 * A query builder on the given entity manager (or reactive/stateless session).
	 */
	@SuppressWarnings("unchecked")
	public Q builder(Object entityManager)
	{
		Class<?> builderType = TypeToken.of(getClass())
		                                .resolveType(WarehouseCoreTable.class.getTypeParameters()[1])
		                                .getRawType();
		try
		{
			Object builder = builderType.getDeclaredConstructor()
			                            .newInstance();
			if (builder instanceof QueryBuilderSCD<?, ?, ?, ?> scd)
			{
				scd.setEntityType(getClass());
				scd.setEntityManager(entityManager);
			}
			return (Q) builder;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot create the query builder " + builderType, e);
		}
	}

	/**
	 * Ends this row now: it stays in the warehouse but is no longer current.
	 */
	public void expire()
	{
		Warehouse.tx(() -> {
			Object managed = Warehouse.em()
			                          .find(getClass(), getId());
			if (managed instanceof SCDEntity row)
			{
				row.setEffectiveToDate(Warehouse.now());
				row.setWarehouseLastUpdatedTimestamp(Warehouse.now());
			}
			setEffectiveToDate(Warehouse.now());
			return null;
		});
	}

	/**
	 * The security rows a new row gets: one per token, for the system, with every right granted.
	 */
	@SuppressWarnings("unchecked")
	public Collection<S> prepareDefaultSecurityRows(ISystems<?, ?> system, Enterprise enterprise, IActiveFlag<?, ?> activeFlag, Map<String, ISecurityToken<?, ?>> tokens)
	{
		List<S> rows = new ArrayList<>();
		Class<?> securityType = TypeToken.of(getClass())
		                                 .resolveType(WarehouseCoreTable.class.getTypeParameters()[3])
		                                 .getRawType();
		if (!WarehouseSecurityTable.class.isAssignableFrom(securityType) || tokens == null)
		{
			return rows;
		}
		for (ISecurityToken<?, ?> token : tokens.values())
		{
			try
			{
				WarehouseSecurityTable<?, ?, ?> row = (WarehouseSecurityTable<?, ?, ?>) securityType.getDeclaredConstructor()
				                                                                                    .newInstance();
				row.stamp(system, (ActiveFlag) activeFlag);
				row.setEnterpriseID(enterprise);
				((WarehouseCoreTable<?, ?, Object, ?>) row).setId(UUID.randomUUID());
				row.setSecurityTokenID((SecurityToken) token);
				row.setCreateAllowed(true);
				row.setReadAllowed(true);
				row.setUpdateAllowed(true);
				row.setDeleteAllowed(true);
				configureSecurityEntity((S) row);
				rows.add((S) row);
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException("Cannot create the security row " + securityType, e);
			}
		}
		return rows;
	}
}
