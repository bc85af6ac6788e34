/*
 * Maps rows of the dbo.ActiveFlagSecurityToken table, each tying one ActiveFlag (the base
 * association) to a SecurityToken, the four permission booleans and the warehouse dating columns
 * held in the WarehouseSecurityTable superclass. Every persistent attribute is read and written
 * through a $$_hibernate_read_X / $$_hibernate_write_X pair. When a PersistentAttributeInterceptor
 * is attached, that pair routes the value through it; otherwise it uses the field directly.
 * Writers compare the new value with the current one and record the attribute name in a lazily
 * created SimpleFieldTracker, which Hibernate reads through the SelfDirtinessTracker methods. The
 * ManagedEntity fields hold the persistence context's EntityEntry, previous and next links and
 * instance id, all set together by $$_hibernate_setPersistenceInfo.
 */
package com.dradetor.activitymaster.fsdm.db.entities.activeflag;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.SCDEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseBaseTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.builders.ActiveFlagSecurityTokenQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken;
import com.dradetor.activitymaster.fsdm.db.entities.systems.Systems;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.CascadeType;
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

import org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper;
import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.engine.spi.SelfDirtinessTracker;
import org.hibernate.internal.util.collections.ArrayHelper;

/**
 * <br><br>
 * Security token entry of an {@link ActiveFlag}, linking it to a {@link SecurityToken}.
 * The class representing the table <strong>ActiveFlagSecurityToken</strong>
 *
 * @see ActiveFlagSecurityTokenQueryBuilder
 */
@Entity
@Table(name = "ActiveFlagSecurityToken", schema = "dbo")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ActiveFlagSecurityToken
		extends WarehouseSecurityTable<ActiveFlagSecurityToken, ActiveFlagSecurityTokenQueryBuilder, UUID>
		implements Serializable, ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
{

	/**
	 * Serializable is declared, so changing this value makes instances serialized under the old
	 * value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Goes through $$_hibernate_read_base, so an attached interceptor can replace the field value
	 * before it is returned. Because of the LAZY mapping, the result may be an uninitialised
	 * proxy.
	 */
	@SuppressWarnings("unchecked")
	public ActiveFlag getBase()
	{
		return $$_hibernate_read_base();
	}

	/**
	 * Delegates to $$_hibernate_write_base, which marks "base" dirty only when the new value
	 * differs from the stored one. It returns this so calls can be chained.
	 */
	public ActiveFlagSecurityToken setBase(ActiveFlag base)
	{
		$$_hibernate_write_base(base);
		return this;
	}

	/**
	 * No generation strategy is declared on the id field, so this returns whatever the
	 * two-argument constructor or setId_2 stored. An instance made with the default constructor
	 * returns null until one is set.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public UUID getId()
	{
		return $$_hibernate_read_id();
	}

	/**
	 * Typed setter behind setId(Serializable). Unlike the base setter, the id write it performs is
	 * never recorded as a dirty attribute.
	 */
	public ActiveFlagSecurityToken setId_2(UUID id)
	{
		$$_hibernate_write_id(id);
		return this;
	}

	/**
	 * Primary key column ActiveFlagSecurityTokenID; it is mapped as not null, so the row cannot be
	 * inserted while this is null.
	 */
	@Id
	@Column(nullable = false, name = "ActiveFlagSecurityTokenID")
	UUID id;

	/**
	 * <br><br>
	 * Default constructor
	 */
	public ActiveFlagSecurityToken()
	{
	}

	/**
	 * <br><br>
	 * Constructor with the identifier and the active flag
	 *
	 * @param id   the identifier
	 * @param base the active flag
	 */
	public ActiveFlagSecurityToken(UUID id, ActiveFlag base)
	{
		// Assignments go through the write helpers, not the fields. A fresh instance has no
		// interceptor, so the values land in the fields directly. For base, a non-null argument
		// differs from the initial null and records "base" as dirty from construction; a null
		// argument records nothing.
		$$_hibernate_write_id(id);
		$$_hibernate_write_base(base);
	}

	/**
	 * Casts to UUID, so any other Serializable type throws ClassCastException. A null argument
	 * passes the cast and clears the id. The result is this instance, typed as IRootEntity.
	 */
	@Override
	public IRootEntity setId(final Serializable s)
	{
		return setId_2((UUID) s);
	}

	/**
	 * The join column SecurityTokenActiveFlagID refers to ActiveFlag.ActiveFlagID and may not be
	 * null. Persist, merge, refresh and detach on this token also apply to the linked ActiveFlag,
	 * while removing a token leaves its flag in place. LAZY fetch means the value may be an
	 * uninitialised proxy until it is read.
	 */
	@JoinColumn(name = "SecurityTokenActiveFlagID", referencedColumnName = "ActiveFlagID", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
	ActiveFlag base;

	@Transient
	private transient EntityEntry $$_hibernate_entityEntryHolder;

	/**
	 * The entity acts as its own managed instance, so this returns this rather than a separate
	 * wrapper.
	 */
	public Object $$_hibernate_getEntityInstance()
	{
		return this;
	}

	public EntityEntry $$_hibernate_getEntityEntry()
	{
		return this.$$_hibernate_entityEntryHolder;
	}

	public void $$_hibernate_setEntityEntry(EntityEntry entry)
	{
		this.$$_hibernate_entityEntryHolder = entry;
	}

	/**
	 * Previous and next links let the persistence context chain its managed entities in a doubly
	 * linked list through the entities themselves. Like the entry holder, they are excluded from
	 * serialization and mapping.
	 */
	@Transient
	private transient ManagedEntity $$_hibernate_previousManagedEntity;
	@Transient
	private transient ManagedEntity $$_hibernate_nextManagedEntity;

	public ManagedEntity $$_hibernate_getPreviousManagedEntity()
	{
		return this.$$_hibernate_previousManagedEntity;
	}

	public void $$_hibernate_setPreviousManagedEntity(ManagedEntity entity)
	{
		this.$$_hibernate_previousManagedEntity = entity;
	}

	public ManagedEntity $$_hibernate_getNextManagedEntity()
	{
		return this.$$_hibernate_nextManagedEntity;
	}

	public void $$_hibernate_setNextManagedEntity(ManagedEntity entity)
	{
		this.$$_hibernate_nextManagedEntity = entity;
	}

	/**
	 * Instance id assigned alongside the entry in $$_hibernate_setPersistenceInfo; it is zero
	 * until set.
	 */
	@Transient
	private transient int $$_hibernate_instanceId;

	/**
	 * Plain accessor for the flag stored by $$_hibernate_setUseTracker. Nothing in this class
	 * reads the flag to change tracking behaviour.
	 */
	public boolean $$_hibernate_useTracker()
	{
		return this.$$_hibernate_useTracker;
	}

	public void $$_hibernate_setUseTracker(boolean useTracker)
	{
		this.$$_hibernate_useTracker = useTracker;
	}

	@Transient
	private transient boolean $$_hibernate_useTracker;

	public int $$_hibernate_getInstanceId()
	{
		return this.$$_hibernate_instanceId;
	}

	public void $$_hibernate_setInstanceId(int instanceId)
	{
		this.$$_hibernate_instanceId = instanceId;
	}

	/**
	 * Stores the entry, both links and the instance id in one call. It returns the entry held
	 * before the call, or null if the entity had none.
	 */
	public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId)
	{
		ActiveFlagSecurityToken token = this;
		EntityEntry entryCopy = entry;
		ManagedEntity previousCopy = previous;
		ManagedEntity nextCopy = next;
		int instanceIdCopy = instanceId;
		Object unused = null;
		// The previous entry must be captured before the field is overwritten on the next line;
		// otherwise the method would return the new entry.
		EntityEntry oldEntry = this.$$_hibernate_entityEntryHolder;
		this.$$_hibernate_entityEntryHolder = entry;
		this.$$_hibernate_previousManagedEntity = previous;
		this.$$_hibernate_nextManagedEntity = next;
		this.$$_hibernate_instanceId = instanceId;
		return oldEntry;
	}

	/**
	 * When this is null, every read and write helper below skips interception and uses the stored
	 * fields.
	 */
	@Transient
	private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

	public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
	{
		return this.$$_hibernate_attributeInterceptor;
	}

	public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
	{
		this.$$_hibernate_attributeInterceptor = interceptor;
	}

	@Transient
	private transient DirtyTracker $$_hibernate_tracker;

	/**
	 * The tracker is created only on the first recorded change, so an entity that is never
	 * modified allocates none. Adding the same attribute name again leaves a single entry in the
	 * tracker's set of dirty names.
	 */
	public void $$_hibernate_trackChange(String attribute)
	{
		if (this.$$_hibernate_tracker == null)
		{
			this.$$_hibernate_tracker = new SimpleFieldTracker();
		}

		this.$$_hibernate_tracker.add(attribute);
	}

	public String[] $$_hibernate_getDirtyAttributes()
	{
		ActiveFlagSecurityToken token = this;
		Object unused = null;
		// Never returns null: without a tracker the shared empty array stands for "nothing
		// changed".
		return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
	}

	public boolean $$_hibernate_hasDirtyAttributes()
	{
		ActiveFlagSecurityToken token = this;
		int unused = 0;
		// False when no tracker exists yet or when it holds no names, for example right after
		// $$_hibernate_clearDirtyAttributes.
		return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty();
	}

	public void $$_hibernate_clearDirtyAttributes()
	{
		// Without a tracker there is nothing to clear, so the call is a no-op rather than an
		// allocation.
		if (this.$$_hibernate_tracker != null)
		{
			this.$$_hibernate_tracker.clear();
		}

	}

	public void $$_hibernate_suspendDirtyTracking(boolean suspend)
	{
		// Unlike clearing, suspending creates the tracker if needed. The suspended state therefore
		// lives on the same tracker that later $$_hibernate_trackChange calls will find.
		if (this.$$_hibernate_tracker == null)
		{
			this.$$_hibernate_tracker = new SimpleFieldTracker();
		}

		this.$$_hibernate_tracker.suspend(suspend);
	}

	public CollectionTracker $$_hibernate_getCollectionTracker()
	{
		ActiveFlagSecurityToken token = this;
		Object unused = null;
		// Always hands back the shared no-op tracker, so collection changes are never tracked
		// through this entity.
		return NoopCollectionTracker.INSTANCE;
	}

	/**
	 * The field lives in the superclass, so reads go through super's accessors. With an
	 * interceptor, the value it returns is first stored back into the superclass and then read.
	 * The same pattern repeats for every inherited attribute below.
	 */
	@Override
	public boolean $$_hibernate_read_createAllowed()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			// The read result is stored with super's writer, not this class's. That keeps a plain
			// read from ever marking the attribute dirty.
			super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
		}

		return super.$$_hibernate_read_createAllowed();
	}

	@Override
	public void $$_hibernate_write_createAllowed(boolean value)
	{
		// The current value is fetched through this class's reader, so an interceptor can affect
		// the comparison. Example: writing true over a stored false records "createAllowed";
		// writing false over false records nothing.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", value, this.$$_hibernate_read_createAllowed()))
		{
			this.$$_hibernate_trackChange("createAllowed");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			// The interceptor sees the old and the new value, and whatever it returns is what the
			// superclass stores, not necessarily the value argument.
			super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), value));
		}
		else
		{
			super.$$_hibernate_write_createAllowed(value);
		}

	}

	/**
	 * Same interception as createAllowed, applied to the updateAllowed permission.
	 */
	@Override
	public boolean $$_hibernate_read_updateAllowed()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
		}

		return super.$$_hibernate_read_updateAllowed();
	}

	@Override
	public void $$_hibernate_write_updateAllowed(boolean value)
	{
		// Only a change of value marks "updateAllowed" dirty; repeating the stored value is not
		// tracked.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", value, this.$$_hibernate_read_updateAllowed()))
		{
			this.$$_hibernate_trackChange("updateAllowed");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), value));
		}
		else
		{
			super.$$_hibernate_write_updateAllowed(value);
		}

	}

	/**
	 * Interception and write-back as above, for the deleteAllowed permission.
	 */
	@Override
	public boolean $$_hibernate_read_deleteAllowed()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
		}

		return super.$$_hibernate_read_deleteAllowed();
	}

	@Override
	public void $$_hibernate_write_deleteAllowed(boolean value)
	{
		// Dirty tracking happens before the store, so the comparison sees the value held before
		// this write.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", value, this.$$_hibernate_read_deleteAllowed()))
		{
			this.$$_hibernate_trackChange("deleteAllowed");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), value));
		}
		else
		{
			super.$$_hibernate_write_deleteAllowed(value);
		}

	}

	/**
	 * Interception and write-back as above, for the readAllowed permission.
	 */
	@Override
	public boolean $$_hibernate_read_readAllowed()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
		}

		return super.$$_hibernate_read_readAllowed();
	}

	@Override
	public void $$_hibernate_write_readAllowed(boolean value)
	{
		// Same compare-then-track step; a write equal to the stored readAllowed value is not
		// reported as dirty.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", value, this.$$_hibernate_read_readAllowed()))
		{
			this.$$_hibernate_trackChange("readAllowed");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), value));
		}
		else
		{
			super.$$_hibernate_write_readAllowed(value);
		}

	}

	/**
	 * Object attributes use readObject and cast the result. A value of another type from the
	 * interceptor throws ClassCastException here.
	 */
	@Override
	public SecurityToken $$_hibernate_read_securityTokenID()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_securityTokenID((SecurityToken) this.$$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
		}

		return super.$$_hibernate_read_securityTokenID();
	}

	@Override
	public void $$_hibernate_write_securityTokenID(SecurityToken value)
	{
		// A changed token reference, including a change to or from null, adds "securityTokenID" to
		// the dirty names.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", value, this.$$_hibernate_read_securityTokenID()))
		{
			this.$$_hibernate_trackChange("securityTokenID");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_securityTokenID((SecurityToken) this.$$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), value));
		}
		else
		{
			super.$$_hibernate_write_securityTokenID(value);
		}

	}

	/**
	 * Tracked under the name activeFlagID, separate from the base association declared in this
	 * class. Writing one does not change the other.
	 */
	@Override
	public ActiveFlag $$_hibernate_read_activeFlagID()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
		}

		return super.$$_hibernate_read_activeFlagID();
	}

	@Override
	public void $$_hibernate_write_activeFlagID(ActiveFlag value)
	{
		// Same new-versus-current comparison as the other object attributes, recorded under
		// "activeFlagID".
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", value, this.$$_hibernate_read_activeFlagID()))
		{
			this.$$_hibernate_trackChange("activeFlagID");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), value));
		}
		else
		{
			super.$$_hibernate_write_activeFlagID(value);
		}

	}

	/**
	 * Interceptor-aware read of the inherited system reference, stored back through super before
	 * returning.
	 */
	@Override
	public Systems $$_hibernate_read_systemID()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
		}

		return super.$$_hibernate_read_systemID();
	}

	@Override
	public void $$_hibernate_write_systemID(Systems value)
	{
		// A differing system reference records "systemID"; the store then follows the interceptor
		// or plain path.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", value, this.$$_hibernate_read_systemID()))
		{
			this.$$_hibernate_trackChange("systemID");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), value));
		}
		else
		{
			super.$$_hibernate_write_systemID(value);
		}

	}

	/**
	 * UUID attribute read through readObject and cast back to UUID.
	 */
	@Override
	public UUID $$_hibernate_read_originalSourceSystemUniqueID()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
		}

		return super.$$_hibernate_read_originalSourceSystemUniqueID();
	}

	@Override
	public void $$_hibernate_write_originalSourceSystemUniqueID(UUID value)
	{
		// A different UUID, or one set from or to null, records "originalSourceSystemUniqueID".
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", value, this.$$_hibernate_read_originalSourceSystemUniqueID()))
		{
			this.$$_hibernate_trackChange("originalSourceSystemUniqueID");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), value));
		}
		else
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID(value);
		}

	}

	/**
	 * Same interceptor-aware read, for the originalSourceSystemID UUID.
	 */
	@Override
	public UUID $$_hibernate_read_originalSourceSystemID()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
		}

		return super.$$_hibernate_read_originalSourceSystemID();
	}

	@Override
	public void $$_hibernate_write_originalSourceSystemID(UUID value)
	{
		// Compare-then-track for originalSourceSystemID before the value is stored.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", value, this.$$_hibernate_read_originalSourceSystemID()))
		{
			this.$$_hibernate_trackChange("originalSourceSystemID");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), value));
		}
		else
		{
			super.$$_hibernate_write_originalSourceSystemID(value);
		}

	}

	/**
	 * Interceptor-aware read of the inherited enterprise reference, cast to Enterprise.
	 */
	@Override
	public Enterprise $$_hibernate_read_enterpriseID()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
		}

		return super.$$_hibernate_read_enterpriseID();
	}

	@Override
	public void $$_hibernate_write_enterpriseID(Enterprise value)
	{
		// A differing enterprise reference records "enterpriseID" before the store.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", value, this.$$_hibernate_read_enterpriseID()))
		{
			this.$$_hibernate_trackChange("enterpriseID");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), value));
		}
		else
		{
			super.$$_hibernate_write_enterpriseID(value);
		}

	}

	/**
	 * Date attribute read through readObject and cast to LocalDate.
	 */
	@Override
	public LocalDate $$_hibernate_read_warehouseFromDate()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
		}

		return super.$$_hibernate_read_warehouseFromDate();
	}

	@Override
	public void $$_hibernate_write_warehouseFromDate(LocalDate value)
	{
		// A change of warehouseFromDate is tracked before the new date is stored.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", value, this.$$_hibernate_read_warehouseFromDate()))
		{
			this.$$_hibernate_trackChange("warehouseFromDate");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), value));
		}
		else
		{
			super.$$_hibernate_write_warehouseFromDate(value);
		}

	}

	/**
	 * Interceptor-aware read of effectiveFromDate, cast to OffsetDateTime.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveFromDate()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
		}

		return super.$$_hibernate_read_effectiveFromDate();
	}

	@Override
	public void $$_hibernate_write_effectiveFromDate(OffsetDateTime value)
	{
		// A change of effectiveFromDate records that name in the tracker.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", value, this.$$_hibernate_read_effectiveFromDate()))
		{
			this.$$_hibernate_trackChange("effectiveFromDate");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), value));
		}
		else
		{
			super.$$_hibernate_write_effectiveFromDate(value);
		}

	}

	/**
	 * Interceptor-aware read of effectiveToDate, cast to OffsetDateTime.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveToDate()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
		}

		return super.$$_hibernate_read_effectiveToDate();
	}

	@Override
	public void $$_hibernate_write_effectiveToDate(OffsetDateTime value)
	{
		// A change of effectiveToDate records that name in the tracker.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", value, this.$$_hibernate_read_effectiveToDate()))
		{
			this.$$_hibernate_trackChange("effectiveToDate");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), value));
		}
		else
		{
			super.$$_hibernate_write_effectiveToDate(value);
		}

	}

	/**
	 * Interceptor-aware read of the warehouse creation timestamp.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
		}

		return super.$$_hibernate_read_warehouseCreatedTimestamp();
	}

	@Override
	public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime value)
	{
		// A change of warehouseCreatedTimestamp records that name in the tracker.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", value, this.$$_hibernate_read_warehouseCreatedTimestamp()))
		{
			this.$$_hibernate_trackChange("warehouseCreatedTimestamp");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), value));
		}
		else
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp(value);
		}

	}

	/**
	 * Interceptor-aware read of the last-updated timestamp.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
		}

		return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
	}

	@Override
	public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime value)
	{
		// A change of warehouseLastUpdatedTimestamp records that name before the store.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", value, this.$$_hibernate_read_warehouseLastUpdatedTimestamp()))
		{
			this.$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), value));
		}
		else
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp(value);
		}

	}

	/**
	 * The id field is declared in this class, so it is read and written directly instead of
	 * through super.
	 */
	public UUID $$_hibernate_read_id()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			this.id = (UUID) this.$$_hibernate_getInterceptor().readObject(this, "id", this.id);
		}

		return this.id;
	}

	/**
	 * Unlike every other writer in this class, there is no dirty check here, so an id change never
	 * appears in $$_hibernate_getDirtyAttributes.
	 */
	public void $$_hibernate_write_id(UUID value)
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			this.id = (UUID) this.$$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
		}
		else
		{
			this.id = value;
		}

	}

	/**
	 * Reads the local field; with an interceptor attached, the field is replaced by what the
	 * interceptor returns, which can be a loaded ActiveFlag or a proxy.
	 */
	public ActiveFlag $$_hibernate_read_base()
	{
		if (this.$$_hibernate_getInterceptor() != null)
		{
			this.base = (ActiveFlag) this.$$_hibernate_getInterceptor().readObject(this, "base", this.base);
		}

		return this.base;
	}

	public void $$_hibernate_write_base(ActiveFlag value)
	{
		// The old value is taken straight from the field, not through $$_hibernate_read_base, so
		// the interceptor is not consulted for the comparison.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "base", value, this.base))
		{
			this.$$_hibernate_trackChange("base");
		}

		if (this.$$_hibernate_getInterceptor() != null)
		{
			// With an interceptor, the field receives its returned value rather than the argument
			// itself.
			this.base = (ActiveFlag) this.$$_hibernate_getInterceptor().writeObject(this, "base", this.base, value);
		}
		else
		{
			this.base = value;
		}

	}
}
