/*
 * Maps rows of the Event.EventXInvolvedPartySecurityToken table. Each row is keyed by a UUID and
 * tied to exactly one EventXInvolvedParty through a required, lazily loaded many-to-one link, and
 * it inherits the permission, source-system and warehouse-date columns from
 * WarehouseSecurityTable. Every read and write of a persistent attribute goes through a matching
 * $$_hibernate_read_X / $$_hibernate_write_X pair. Reads let an attached
 * PersistentAttributeInterceptor supply or replace the stored value. Writes first compare the old
 * and new values and record the attribute name in a dirty tracker before storing. Hibernate keeps
 * its per-session bookkeeping in transient fields on the instance, and the public getters and
 * chained setters route through the same pairs.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXInvolvedPartySecurityTokenQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken;
import com.dradetor.activitymaster.fsdm.db.entities.systems.Systems;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.UUID;

import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.SelfDirtinessTracker;

/**
 * Equality and hash code use only the explicitly included id, and inherited fields are ignored.
 * Two unsaved instances whose ids are both null therefore compare equal. Lombok setters return
 * this because of chain = true, matching the hand-written setId and setBase.
 */
@XmlRootElement()
@Access(AccessType.FIELD)
@lombok.Data
@lombok.NoArgsConstructor
@lombok.experimental.Accessors(chain = true)
@lombok.EqualsAndHashCode(onlyExplicitlyIncluded = true)
@Entity
@Table(schema="Event",name = "EventXInvolvedPartySecurityToken")
@org.hibernate.bytecode.enhance.spi.EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class EventXInvolvedPartySecurityToken
			extends WarehouseSecurityTable<EventXInvolvedPartySecurityToken, EventXInvolvedPartySecurityTokenQueryBuilder, UUID>
			implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
	{
	
	private static final long serialVersionUID = 1L;
	/**
	 * The hash code changes when the id is assigned. An instance put into a HashSet or used as a
	 * HashMap key before it has an id will not be found there afterwards.
	 */
	@lombok.EqualsAndHashCode.Include
	@Id
	@Column(nullable = false,name = "EventXInvolvedPartySecurityTokenID")
	UUID id;
	
	/**
	 * Declared lazy, so the value can be an uninitialised proxy until it is read through getBase.
	 * optional = false together with the non-null join column means a row cannot be flushed
	 * without a base.
	 */
	@JoinColumn(name = "EventXInvolvedPartyID", referencedColumnName = "EventXInvolvedPartyID", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	EventXInvolvedParty base;
	
	/**
	 * Holds the session's EntityEntry for this instance. It stays null while the object is not
	 * attached to a persistence context.
	 */
	@Transient
	private transient org.hibernate.engine.spi.EntityEntry $$_hibernate_entityEntryHolder;
	
	/**
	 * Together with the next field, this links the managed instances of one persistence context
	 * into a doubly linked list. The links are maintained by Hibernate through the setters below.
	 */
	@Transient
	private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_previousManagedEntity;
	
	@Transient
	private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_nextManagedEntity;
	
	@Transient
	private transient boolean $$_hibernate_useTracker;
	
	/**
	 * Set by Hibernate together with the entry and the neighbour links in
	 * $$_hibernate_setPersistenceInfo.
	 */
	@Transient
	private transient int $$_hibernate_instanceId;
	
	/**
	 * Null unless Hibernate attaches an interceptor, for example for lazy attribute handling.
	 * Every read and write method below checks it first and falls back to plain field access when
	 * it is absent.
	 */
	@Transient
	private transient org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
	
	/**
	 * Created lazily by the first tracked change or suspend call. A null tracker means no
	 * attribute has been marked dirty.
	 */
	@Transient
	private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;
	
	/**
	 * Routes both values through the write methods rather than plain assignment. base starts as
	 * null, so any non-null base is recorded as a changed attribute, while id is never tracked. No
	 * interceptor is attached at construction time, so both values are stored directly.
	 */
	public EventXInvolvedPartySecurityToken(UUID id, EventXInvolvedParty base)
		{
		$$_hibernate_write_id(id);
		$$_hibernate_write_base(base);
		}
	
	/**
	 * Reads through $$_hibernate_read_base so an attached interceptor can resolve a lazy
	 * association before it is returned.
	 */
	public EventXInvolvedParty getBase()
		{
		return $$_hibernate_read_base();
		}
	
	/**
	 * Goes through the tracked write, so Hibernate sees the association as dirty when the new
	 * party differs from the current one. Returns this for chaining.
	 */
	public EventXInvolvedPartySecurityToken setBase(EventXInvolvedParty base)
		{
		$$_hibernate_write_base(base);
		return this;
		}
	
	@Override
	public UUID getId()
		{
		// Reads the identifier through the interceptor-aware accessor instead of the raw field.
		return $$_hibernate_read_id();
		}
	
	/**
	 * Identifier writes go through $$_hibernate_write_id, which does not add "id" to the dirty
	 * tracker.
	 */
	public EventXInvolvedPartySecurityToken setId(UUID id)
		{
		$$_hibernate_write_id(id);
		return this;
		}
	
	/**
	 * Bridges the generic IRootEntity setter to the typed one. A non-UUID argument throws
	 * ClassCastException; null passes the cast and clears the id.
	 */
	@Override
	public IRootEntity setId(Serializable id)
		{
		return setId((UUID) id);
		}
	
	/**
	 * Returns the object itself, because this instance is both the managed wrapper and the entity.
	 */
	public java.lang.Object $$_hibernate_getEntityInstance()
		{
		return this;
		}
	
	/**
	 * Returns null when the instance is not attached to a session.
	 */
	public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry()
		{
		return $$_hibernate_entityEntryHolder;
		}
	
	public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entityEntry)
		{
		$$_hibernate_entityEntryHolder = entityEntry;
		}
	
	/**
	 * The previous and next accessors let Hibernate walk and relink its list of managed entities
	 * without an external map.
	 */
	public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity()
		{
		return $$_hibernate_previousManagedEntity;
		}
	
	public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity previous)
		{
		$$_hibernate_previousManagedEntity = previous;
		}
	
	public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity()
		{
		return $$_hibernate_nextManagedEntity;
		}
	
	public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity next)
		{
		$$_hibernate_nextManagedEntity = next;
		}
	
	/**
	 * The flag is only stored and returned here; Hibernate decides what it means.
	 */
	public boolean $$_hibernate_useTracker()
		{
		return $$_hibernate_useTracker;
		}
	
	public void $$_hibernate_setUseTracker(boolean useTracker)
		{
		$$_hibernate_useTracker = useTracker;
		}
	
	/**
	 * Returns the identifier Hibernate assigned within its persistence context. It stays 0 until
	 * one is set.
	 */
	public int $$_hibernate_getInstanceId()
		{
		return $$_hibernate_instanceId;
		}
	
	public void $$_hibernate_setInstanceId(int instanceId)
		{
		$$_hibernate_instanceId = instanceId;
		}
	
	/**
	 * Replaces the entry, both list neighbours and the instance id in a single call. It returns
	 * the entry that was held before, which is null on first attachment, so the caller can see
	 * what it displaced.
	 */
	public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(org.hibernate.engine.spi.EntityEntry entityEntry, org.hibernate.engine.spi.ManagedEntity previous, org.hibernate.engine.spi.ManagedEntity next, int instanceId)
		{
		final org.hibernate.engine.spi.EntityEntry previousEntityEntry = $$_hibernate_entityEntryHolder;
		$$_hibernate_entityEntryHolder = entityEntry;
		$$_hibernate_previousManagedEntity = previous;
		$$_hibernate_nextManagedEntity = next;
		$$_hibernate_instanceId = instanceId;
		return previousEntityEntry;
		}
	
	public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor()
		{
		return $$_hibernate_attributeInterceptor;
		}
	
	/**
	 * Attaching an interceptor changes how every following read and write behaves: values then
	 * pass through its readX/writeX calls.
	 */
	public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor)
		{
		$$_hibernate_attributeInterceptor = interceptor;
		}
	
	/**
	 * Records an attribute name as changed. The tracker is created here on first use, so instances
	 * that are never modified carry no tracker object.
	 */
	public void $$_hibernate_trackChange(java.lang.String name)
		{
		if ($$_hibernate_tracker == null)
			{
			$$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
			}
		$$_hibernate_tracker.add(name);
		}
	
	/**
	 * Never returns null. With no tracker it returns a shared empty array; otherwise it returns
	 * the names recorded since the last clear.
	 */
	public java.lang.String[] $$_hibernate_getDirtyAttributes()
		{
		return $$_hibernate_tracker == null ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
		}
	
	/**
	 * False both when no tracker exists yet and when the tracker has been cleared.
	 */
	public boolean $$_hibernate_hasDirtyAttributes()
		{
		return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
		}
	
	/**
	 * Empties the tracker but keeps the object, so later changes reuse it. With no tracker there
	 * is nothing to clear.
	 */
	public void $$_hibernate_clearDirtyAttributes()
		{
		if ($$_hibernate_tracker != null)
			{
			$$_hibernate_tracker.clear();
			}
		}
	
	/**
	 * Creates the tracker if needed so the suspended state is kept even before any change has been
	 * recorded.
	 */
	public void $$_hibernate_suspendDirtyTracking(boolean suspend)
		{
		if ($$_hibernate_tracker == null)
			{
			$$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
			}
		$$_hibernate_tracker.suspend(suspend);
		}
	
	/**
	 * Returns a shared no-op tracker, so collection sizes are not tracked for this type.
	 */
	public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker()
		{
		return org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker.INSTANCE;
		}
	
	/**
	 * The createAllowed value lives in the superclass. When an interceptor is present, its answer
	 * is written back with super's plain write, which bypasses dirty tracking, and the stored
	 * value is then returned.
	 */
	public boolean $$_hibernate_read_createAllowed()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
			}
		return super.$$_hibernate_read_createAllowed();
		}
	
	/**
	 * Compares the new value with the current one, read through the interceptor-aware reader,
	 * before storing. For example, with a current value of false, writing true adds
	 * "createAllowed" to the tracker; writing false again records nothing. With an interceptor,
	 * the value actually stored is whatever writeBoolean returns.
	 */
	public void $$_hibernate_write_createAllowed(boolean value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", value, $$_hibernate_read_createAllowed()))
			{
			$$_hibernate_trackChange("createAllowed");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), value));
			}
		else
			{
			super.$$_hibernate_write_createAllowed(value);
			}
		}
	
	/**
	 * Same read-through pattern as createAllowed: the interceptor's answer is stored in the
	 * superclass field before it is returned.
	 */
	public boolean $$_hibernate_read_updateAllowed()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_updateAllowed($$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
			}
		return super.$$_hibernate_read_updateAllowed();
		}
	
	/**
	 * Marks "updateAllowed" dirty only when the value really changes, then stores it through the
	 * interceptor if one is attached.
	 */
	public void $$_hibernate_write_updateAllowed(boolean value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", value, $$_hibernate_read_updateAllowed()))
			{
			$$_hibernate_trackChange("updateAllowed");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_updateAllowed($$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), value));
			}
		else
			{
			super.$$_hibernate_write_updateAllowed(value);
			}
		}
	
	/**
	 * Same interceptor read-back as the other permission flags, applied to deleteAllowed.
	 */
	public boolean $$_hibernate_read_deleteAllowed()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_deleteAllowed($$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
			}
		return super.$$_hibernate_read_deleteAllowed();
		}
	
	/**
	 * Dirty check first, then store. The order matters because the comparison must see the old
	 * value before it is overwritten.
	 */
	public void $$_hibernate_write_deleteAllowed(boolean value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", value, $$_hibernate_read_deleteAllowed()))
			{
			$$_hibernate_trackChange("deleteAllowed");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_deleteAllowed($$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), value));
			}
		else
			{
			super.$$_hibernate_write_deleteAllowed(value);
			}
		}
	
	/**
	 * The interceptor may replace the stored readAllowed value; the replacement is kept in the
	 * superclass field.
	 */
	public boolean $$_hibernate_read_readAllowed()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_readAllowed($$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
			}
		return super.$$_hibernate_read_readAllowed();
		}
	
	/**
	 * Changes to readAllowed are tracked the same way as the other three permission flags.
	 */
	public void $$_hibernate_write_readAllowed(boolean value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", value, $$_hibernate_read_readAllowed()))
			{
			$$_hibernate_trackChange("readAllowed");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_readAllowed($$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), value));
			}
		else
			{
			super.$$_hibernate_write_readAllowed(value);
			}
		}
	
	/**
	 * Object-valued attributes use readObject and a cast back to the attribute type. A value of
	 * another type returned by the interceptor would raise ClassCastException here.
	 */
	public SecurityToken $$_hibernate_read_securityTokenID()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_securityTokenID((SecurityToken) $$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
			}
		return super.$$_hibernate_read_securityTokenID();
		}
	
	/**
	 * Records "securityTokenID" when the helper reports the new token differs from the current
	 * one, then stores through writeObject or directly.
	 */
	public void $$_hibernate_write_securityTokenID(SecurityToken value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", value, $$_hibernate_read_securityTokenID()))
			{
			$$_hibernate_trackChange("securityTokenID");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_securityTokenID((SecurityToken) $$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), value));
			}
		else
			{
			super.$$_hibernate_write_securityTokenID(value);
			}
		}
	
	/**
	 * Interceptor-aware read of the inherited ActiveFlag reference; the result is stored in the
	 * superclass before it is returned.
	 */
	public ActiveFlag $$_hibernate_read_activeFlagID()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
			}
		return super.$$_hibernate_read_activeFlagID();
		}
	
	/**
	 * Replacing the ActiveFlag marks "activeFlagID" dirty only when the helper judges the values
	 * unequal.
	 */
	public void $$_hibernate_write_activeFlagID(ActiveFlag value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", value, $$_hibernate_read_activeFlagID()))
			{
			$$_hibernate_trackChange("activeFlagID");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), value));
			}
		else
			{
			super.$$_hibernate_write_activeFlagID(value);
			}
		}
	
	/**
	 * Same read-back pattern as the other inherited references, for the Systems reference.
	 */
	public Systems $$_hibernate_read_systemID()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
			}
		return super.$$_hibernate_read_systemID();
		}
	
	/**
	 * Tracks "systemID" on change and lets an attached interceptor decide the stored value.
	 */
	public void $$_hibernate_write_systemID(Systems value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", value, $$_hibernate_read_systemID()))
			{
			$$_hibernate_trackChange("systemID");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), value));
			}
		else
			{
			super.$$_hibernate_write_systemID(value);
			}
		}
	
	/**
	 * UUID attributes follow the same object path as the entity references: readObject followed by
	 * a cast.
	 */
	public UUID $$_hibernate_read_originalSourceSystemUniqueID()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
			}
		return super.$$_hibernate_read_originalSourceSystemUniqueID();
		}
	
	/**
	 * Writing an unchanged UUID leaves the tracker untouched, so no update is issued for it.
	 */
	public void $$_hibernate_write_originalSourceSystemUniqueID(UUID value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", value, $$_hibernate_read_originalSourceSystemUniqueID()))
			{
			$$_hibernate_trackChange("originalSourceSystemUniqueID");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), value));
			}
		else
			{
			super.$$_hibernate_write_originalSourceSystemUniqueID(value);
			}
		}
	
	/**
	 * Interceptor-aware read of the second source-system UUID, stored back before it is returned.
	 */
	public UUID $$_hibernate_read_originalSourceSystemID()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
			}
		return super.$$_hibernate_read_originalSourceSystemID();
		}
	
	/**
	 * Dirty-checked write for originalSourceSystemID, with the same ordering as the other writers.
	 */
	public void $$_hibernate_write_originalSourceSystemID(UUID value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", value, $$_hibernate_read_originalSourceSystemID()))
			{
			$$_hibernate_trackChange("originalSourceSystemID");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), value));
			}
		else
			{
			super.$$_hibernate_write_originalSourceSystemID(value);
			}
		}
	
	/**
	 * The Enterprise reference is read through the interceptor when one is attached.
	 */
	public Enterprise $$_hibernate_read_enterpriseID()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
			}
		return super.$$_hibernate_read_enterpriseID();
		}
	
	/**
	 * Marks "enterpriseID" dirty on change; without an interceptor the value goes straight to the
	 * superclass.
	 */
	public void $$_hibernate_write_enterpriseID(Enterprise value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", value, $$_hibernate_read_enterpriseID()))
			{
			$$_hibernate_trackChange("enterpriseID");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), value));
			}
		else
			{
			super.$$_hibernate_write_enterpriseID(value);
			}
		}
	
	/**
	 * LocalDate values pass through readObject and are cast back to LocalDate.
	 */
	public LocalDate $$_hibernate_read_warehouseFromDate()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
			}
		return super.$$_hibernate_read_warehouseFromDate();
		}
	
	/**
	 * Tracks "warehouseFromDate" only when the new date differs from the stored one.
	 */
	public void $$_hibernate_write_warehouseFromDate(LocalDate value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", value, $$_hibernate_read_warehouseFromDate()))
			{
			$$_hibernate_trackChange("warehouseFromDate");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), value));
			}
		else
			{
			super.$$_hibernate_write_warehouseFromDate(value);
			}
		}
	
	/**
	 * Interceptor-aware read of the effective start timestamp.
	 */
	public OffsetDateTime $$_hibernate_read_effectiveFromDate()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
			}
		return super.$$_hibernate_read_effectiveFromDate();
		}
	
	/**
	 * Dirty-checked write of effectiveFromDate; the interceptor, if present, supplies the value
	 * that is kept.
	 */
	public void $$_hibernate_write_effectiveFromDate(OffsetDateTime value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", value, $$_hibernate_read_effectiveFromDate()))
			{
			$$_hibernate_trackChange("effectiveFromDate");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), value));
			}
		else
			{
			super.$$_hibernate_write_effectiveFromDate(value);
			}
		}
	
	/**
	 * Same pattern for the end of the effective period.
	 */
	public OffsetDateTime $$_hibernate_read_effectiveToDate()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
			}
		return super.$$_hibernate_read_effectiveToDate();
		}
	
	/**
	 * Setting effectiveToDate to its current value records nothing in the tracker.
	 */
	public void $$_hibernate_write_effectiveToDate(OffsetDateTime value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", value, $$_hibernate_read_effectiveToDate()))
			{
			$$_hibernate_trackChange("effectiveToDate");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), value));
			}
		else
			{
			super.$$_hibernate_write_effectiveToDate(value);
			}
		}
	
	/**
	 * Read-through for the warehouse creation timestamp held in the superclass.
	 */
	public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
			}
		return super.$$_hibernate_read_warehouseCreatedTimestamp();
		}
	
	/**
	 * Records "warehouseCreatedTimestamp" only on an actual change.
	 */
	public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", value, $$_hibernate_read_warehouseCreatedTimestamp()))
			{
			$$_hibernate_trackChange("warehouseCreatedTimestamp");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), value));
			}
		else
			{
			super.$$_hibernate_write_warehouseCreatedTimestamp(value);
			}
		}
	
	/**
	 * Read-through for the last-updated timestamp.
	 */
	public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
			}
		return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
		}
	
	/**
	 * Dirty-checked write of warehouseLastUpdatedTimestamp, following the same compare, track,
	 * then store order as the other writers.
	 */
	public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", value, $$_hibernate_read_warehouseLastUpdatedTimestamp()))
			{
			$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), value));
			}
		else
			{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp(value);
			}
		}
	
	/**
	 * id is declared in this class, so it is read from this.id directly instead of through super.
	 */
	public UUID $$_hibernate_read_id()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			this.id = (UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
			}
		return this.id;
		}
	
	/**
	 * Unlike the other writers, this one makes no dirty check, so changing the identifier never
	 * appears in $$_hibernate_getDirtyAttributes.
	 */
	public void $$_hibernate_write_id(UUID value)
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			this.id = (UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
			}
		else
			{
			this.id = value;
			}
		}
	
	/**
	 * Lets an interceptor substitute the loaded association for a lazy placeholder. The result is
	 * cached in the field before it is returned.
	 */
	public EventXInvolvedParty $$_hibernate_read_base()
		{
		if ($$_hibernate_getInterceptor() != null)
			{
			this.base = (EventXInvolvedParty) $$_hibernate_getInterceptor().readObject(this, "base", this.base);
			}
		return this.base;
		}
	
	/**
	 * Compares against the raw field rather than through $$_hibernate_read_base, so the dirty
	 * check itself does not go through the interceptor. "base" is recorded only when the helper
	 * reports a difference.
	 */
	public void $$_hibernate_write_base(EventXInvolvedParty value)
		{
		if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "base", value, this.base))
			{
			$$_hibernate_trackChange("base");
			}
		if ($$_hibernate_getInterceptor() != null)
			{
			this.base = (EventXInvolvedParty) $$_hibernate_getInterceptor().writeObject(this, "base", this.base, value);
			}
		else
			{
			this.base = value;
			}
		}
	}
