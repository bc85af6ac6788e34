/*
 * Maps one row of the Arrangement.ArrangementTypeXClassificationSecurityToken table: a UUID key
 * and a required lazy link to an ArrangementTypeXClassification, on top of the security and
 * warehouse attributes inherited from WarehouseSecurityTable. Every public getter and setter, and
 * the two-argument constructor, goes through $$_hibernate_read_* and $$_hibernate_write_*
 * accessors rather than the fields. Each accessor hands the value to the attribute interceptor
 * when one is set. Each write except the id write records the attribute name in a dirty tracker
 * that is created on first use when the value changes. The persistence context attaches its
 * bookkeeping through the entity-entry, linked-entity, instance-id and interceptor fields, and
 * later reads and clears the tracker.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementTypeXClassificationSecurityTokenQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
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
 * Field access means JPA reads and writes the annotated fields directly rather than through
 * getters. The dirty-checking flag in the enhancement annotation matches the tracker methods
 * below, and association management is off, so setting base never updates the other side.
 */
@Entity
@Table(schema = "Arrangement", name = "ArrangementTypeXClassificationSecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ArrangementTypeXClassificationSecurityToken
		extends WarehouseSecurityTable<ArrangementTypeXClassificationSecurityToken, ArrangementTypeXClassificationSecurityTokenQueryBuilder, UUID>
		implements Serializable, ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primary key column, never null in the table; equals and hashCode depend on this value alone.
	 */
	@Id
	@Column(nullable = false, name = "ArrangementTypeXClassificationSecurityTokenID")
	UUID id;
	
	/**
	 * Required many-to-one join on ArrangementTypeXClassificationID. Because it is lazy, callers
	 * should reach it through getBase or $$_hibernate_read_base so an interceptor can supply the
	 * loaded value.
	 */
	@JoinColumn(name = "ArrangementTypeXClassificationID", referencedColumnName = "ArrangementTypeXClassificationID", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	ArrangementTypeXClassification base;


	@Override
	public String toString()
	{
		// Uses the getters rather than the fields, so both values pass through the interceptor
		// when one is set, and base is printed with its own toString.
		return "ArrangementTypeXClassificationSecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
	}

	/**
	 * Fluent setter; writing through $$_hibernate_write_base records "base" as dirty before the
	 * value is stored.
	 */
	public ArrangementTypeXClassificationSecurityToken setBase(ArrangementTypeXClassification base)
	{
		this.$$_hibernate_write_base(base);
		return this;
	}

	public ArrangementTypeXClassification getBase()
	{
		// Reads through the accessor so a lazily supplied value from the interceptor is returned
		// instead of the raw field.
		return this.$$_hibernate_read_base();
	}

	/**
	 * Identity shortcut first, then an exact class match, so an instance of any subclass never
	 * equals an instance of this class.
	 */
	@Override
	public boolean equals(final Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || this.getClass() != o.getClass())
		{
			return false;
		}
		final ArrangementTypeXClassificationSecurityToken that = (ArrangementTypeXClassificationSecurityToken) o;
		// Compares only the ids via getId. Two new instances that both have a null id compare
		// equal, because Objects.equals(null, null) is true.
		return java.util.Objects.equals(this.getId(), that.getId());
	}

	@Override
	public int hashCode()
	{
		// Consistent with equals: equal ids give equal hashes, and a null id hashes to 0.
		return java.util.Objects.hashCode(this.getId());
	}

	@Override
	public UUID getId()
	{
		// Reads through the accessor so the interceptor, when present, can supply the id.
		return this.$$_hibernate_read_id();
	}

	/**
	 * Fluent setter; unlike setBase, the id write never adds an entry to the dirty tracker.
	 */
	public ArrangementTypeXClassificationSecurityToken setId(final UUID id)
	{
		this.$$_hibernate_write_id(id);
		return this;
	}

	/**
	 * No-argument constructor, which JPA needs to instantiate the entity.
	 */
	public ArrangementTypeXClassificationSecurityToken()
	{
	}

	/**
	 * Writes both values through the accessors. With no interceptor set, they go straight into the
	 * fields, and a non-null base differs from the initial null field, so "base" is recorded as
	 * dirty.
	 */
	public ArrangementTypeXClassificationSecurityToken(final UUID id, final ArrangementTypeXClassification base)
	{
		this.$$_hibernate_write_id(id);
		this.$$_hibernate_write_base(base);
	}
	
	// Hibernate bytecode-enhancement support: managed entity state, interception and dirty tracking
	@Transient
	private transient EntityEntry $$_hibernate_entityEntryHolder;
	/**
	 * Links this instance to its neighbours in the persistence context's chain of managed
	 * entities; they are set one at a time or together by $$_hibernate_setPersistenceInfo.
	 */
	@Transient
	private transient ManagedEntity $$_hibernate_previousManagedEntity;
	@Transient
	private transient ManagedEntity $$_hibernate_nextManagedEntity;
	
	/**
	 * The entity acts as its own managed wrapper, so the managed instance is simply this object.
	 */
	public Object $$_hibernate_getEntityInstance()
	{
		return this;
	}
	
	public EntityEntry $$_hibernate_getEntityEntry()
	{
		return this.$$_hibernate_entityEntryHolder;
	}
	
	public void $$_hibernate_setEntityEntry(final EntityEntry entityEntry)
	{
		this.$$_hibernate_entityEntryHolder = entityEntry;
	}
	
	public ManagedEntity $$_hibernate_getPreviousManagedEntity()
	{
		return this.$$_hibernate_previousManagedEntity;
	}
	
	public void $$_hibernate_setPreviousManagedEntity(final ManagedEntity previous)
	{
		this.$$_hibernate_previousManagedEntity = previous;
	}
	
	public ManagedEntity $$_hibernate_getNextManagedEntity()
	{
		return this.$$_hibernate_nextManagedEntity;
	}
	
	public void $$_hibernate_setNextManagedEntity(final ManagedEntity next)
	{
		this.$$_hibernate_nextManagedEntity = next;
	}
	
	/**
	 * Both values are only stored and returned here; the instance id is also replaced as part of
	 * $$_hibernate_setPersistenceInfo.
	 */
	@Transient
	private transient boolean $$_hibernate_useTracker;
	@Transient
	private transient int $$_hibernate_instanceId;
	
	public boolean $$_hibernate_useTracker()
	{
		return $$_hibernate_useTracker;
	}
	
	public void $$_hibernate_setUseTracker(boolean useTracker)
	{
		$$_hibernate_useTracker = useTracker;
	}
	
	public int $$_hibernate_getInstanceId()
	{
		return this.$$_hibernate_instanceId;
	}
	
	public void $$_hibernate_setInstanceId(int instanceId)
	{
		this.$$_hibernate_instanceId = instanceId;
	}
	
	/**
	 * Replaces the entry, both links and the instance id in one call and returns the entry that
	 * was held before, which is null the first time.
	 */
	@Override
	public EntityEntry $$_hibernate_setPersistenceInfo(final EntityEntry entityEntry, final ManagedEntity previous, final ManagedEntity next, final int identifier)
	{
		EntityEntry original = this.$$_hibernate_entityEntryHolder;
		this.$$_hibernate_entityEntryHolder = entityEntry;
		this.$$_hibernate_previousManagedEntity = previous;
		this.$$_hibernate_nextManagedEntity = next;
		this.$$_hibernate_instanceId = identifier;
		
		return original;
	}
	
	/**
	 * Shared by every read and write accessor. When null, accessors use the fields directly; when
	 * set, it decides the value read or stored.
	 */
	@Transient
	private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
	
	public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
	{
		return $$_hibernate_attributeInterceptor;
	}
	
	public void $$_hibernate_setInterceptor(final PersistentAttributeInterceptor interceptor)
	{
		$$_hibernate_attributeInterceptor = interceptor;
	}
	
	/**
	 * Stays null until the first recorded change or suspend call, and null is read as having no
	 * dirty attributes.
	 */
	@Transient
	private transient DirtyTracker $$_hibernate_tracker;
	
	/**
	 * Creates a SimpleFieldTracker on first use and adds the attribute name, so entities that are
	 * never changed carry no tracker.
	 */
	public void $$_hibernate_trackChange(final String name)
	{
		if ($$_hibernate_tracker == null)
		{
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		
		$$_hibernate_tracker.add(name);
	}
	
	@Override
	public String[] $$_hibernate_getDirtyAttributes()
	{
		// Returns a shared empty array rather than null when no tracker exists, so callers can
		// iterate without a null check.
		return $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
	}
	
	public boolean $$_hibernate_hasDirtyAttributes()
	{
		// False both when no tracker has been created and when the tracker has been emptied.
		return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
	}
	
	public void $$_hibernate_clearDirtyAttributes()
	{
		// Empties the existing tracker but keeps the instance, so later changes reuse it.
		if ($$_hibernate_tracker != null)
		{
			$$_hibernate_tracker.clear();
		}
	}
	
	@Override
	public void $$_hibernate_suspendDirtyTracking(final boolean suspend)
	{
		// Creates the tracker if needed so the suspend flag is recorded even before any change has
		// been tracked.
		if ($$_hibernate_tracker == null)
		{
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		
		$$_hibernate_tracker.suspend(suspend);
	}
	
	/**
	 * The entity has no collection attributes, so the no-op collection tracker is returned.
	 */
	public CollectionTracker $$_hibernate_getCollectionTracker()
	{
		return NoopCollectionTracker.INSTANCE;
	}
	
	/**
	 * Pattern shared by all inherited read accessors: when an interceptor is set, it receives the
	 * current superclass value and its answer is written back into the superclass, so the value
	 * returned afterwards is the interceptor's.
	 */
	@Override
	public boolean $$_hibernate_read_createAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_createAllowed(($$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed())));
		}
		
		return super.$$_hibernate_read_createAllowed();
	}
	
	/**
	 * Pattern shared by all inherited write accessors: the new value is compared with the current
	 * one, read through the accessor, before storing. For example, current false and new true
	 * records "createAllowed", while writing false over false records nothing. Tracking must come
	 * first, because after the store the two values would always match.
	 */
	@Override
	public void $$_hibernate_write_createAllowed(final boolean value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", value, $$_hibernate_read_createAllowed()))
		{
			$$_hibernate_trackChange("createAllowed");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			// The interceptor receives the old and new values and returns the value that is
			// actually stored.
			super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), value));
			
			// Returns early so the direct store below does not overwrite the interceptor's result.
			return;
		}
		
		super.$$_hibernate_write_createAllowed(value);
	}
	/**
	 * Same interceptor read-back as createAllowed, for the updateAllowed flag.
	 */
	@Override
	public boolean $$_hibernate_read_updateAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_updateAllowed(($$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed())));
		}
		
		return super.$$_hibernate_read_updateAllowed();
	}
	
	/**
	 * Same compare, track and store order as createAllowed, recording "updateAllowed" only when
	 * the flag actually changes.
	 */
	@Override
	public void $$_hibernate_write_updateAllowed(final boolean value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", value, $$_hibernate_read_updateAllowed()))
		{
			$$_hibernate_trackChange("updateAllowed");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_updateAllowed($$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), value));
			
			return;
		}
		
		super.$$_hibernate_write_updateAllowed(value);
	}
	/**
	 * Same interceptor read-back as createAllowed, for the deleteAllowed flag.
	 */
	@Override
	public boolean $$_hibernate_read_deleteAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_deleteAllowed(($$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed())));
		}
		
		return super.$$_hibernate_read_deleteAllowed();
	}
	
	/**
	 * Records "deleteAllowed" only when the new flag differs from the current one, then stores
	 * directly or through the interceptor.
	 */
	@Override
	public void $$_hibernate_write_deleteAllowed(final boolean value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", value, $$_hibernate_read_deleteAllowed()))
		{
			$$_hibernate_trackChange("deleteAllowed");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_deleteAllowed($$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), value));
			
			return;
		}
		
		super.$$_hibernate_write_deleteAllowed(value);
	}
	/**
	 * Same interceptor read-back as createAllowed, for the readAllowed flag.
	 */
	@Override
	public boolean $$_hibernate_read_readAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_readAllowed(($$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed())));
		}
		
		return super.$$_hibernate_read_readAllowed();
	}
	
	/**
	 * Records "readAllowed" only on a real change, then stores directly or through the
	 * interceptor.
	 */
	@Override
	public void $$_hibernate_write_readAllowed(final boolean value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", value, $$_hibernate_read_readAllowed()))
		{
			$$_hibernate_trackChange("readAllowed");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_readAllowed($$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), value));
			
			return;
		}
		
		super.$$_hibernate_write_readAllowed(value);
	}
	/**
	 * Object attributes use readObject, and the result is cast back to SecurityToken before being
	 * written into the superclass.
	 */
	@Override
	public SecurityToken $$_hibernate_read_securityTokenID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_securityTokenID((SecurityToken) $$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
		}
		
		return super.$$_hibernate_read_securityTokenID();
	}
	
	@Override
	public void $$_hibernate_write_securityTokenID(final SecurityToken value)
	{
		// Equality is checked before the write, so assigning the same token again adds no dirty
		// entry.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", value, $$_hibernate_read_securityTokenID()))
		{
			$$_hibernate_trackChange("securityTokenID");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			// writeObject returns the value to store, which is cast back to SecurityToken.
			super.$$_hibernate_write_securityTokenID((SecurityToken) $$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), value));
			
			return;
		}
		
		super.$$_hibernate_write_securityTokenID(value);
	}
	
	/**
	 * Same read-back as securityTokenID, with the result cast to ActiveFlag.
	 */
	@Override
	public ActiveFlag $$_hibernate_read_activeFlagID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
		}
		
		return super.$$_hibernate_read_activeFlagID();
	}
	
	/**
	 * Records "activeFlagID" only when the new flag object differs from the current one, then
	 * stores directly or through the interceptor.
	 */
	@Override
	public void $$_hibernate_write_activeFlagID(final ActiveFlag value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", value, $$_hibernate_read_activeFlagID()))
		{
			$$_hibernate_trackChange("activeFlagID");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), value));
			
			return;
		}
		
		super.$$_hibernate_write_activeFlagID(value);
	}
	/**
	 * Same read-back as securityTokenID, with the result cast to Systems.
	 */
	@Override
	public Systems $$_hibernate_read_systemID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
		}
		
		return super.$$_hibernate_read_systemID();
	}
	
	/**
	 * Tracks "systemID" on change, then stores directly or through the interceptor.
	 */
	@Override
	public void $$_hibernate_write_systemID(final Systems value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", value, $$_hibernate_read_systemID()))
		{
			$$_hibernate_trackChange("systemID");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), value));
			
			return;
		}
		
		super.$$_hibernate_write_systemID(value);
	}
	
	/**
	 * Same read-back pattern, with the interceptor's answer cast to UUID.
	 */
	@Override
	public UUID $$_hibernate_read_originalSourceSystemUniqueID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
		}
		
		return super.$$_hibernate_read_originalSourceSystemUniqueID();
	}
	
	/**
	 * Tracks "originalSourceSystemUniqueID" on change, then stores directly or through the
	 * interceptor.
	 */
	@Override
	public void $$_hibernate_write_originalSourceSystemUniqueID(final UUID value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", value, $$_hibernate_read_originalSourceSystemUniqueID()))
		{
			$$_hibernate_trackChange("originalSourceSystemUniqueID");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), value));
			
			return;
		}
		
		super.$$_hibernate_write_originalSourceSystemUniqueID(value);
	}
	/**
	 * Same read-back pattern, with the interceptor's answer cast to UUID.
	 */
	@Override
	public UUID $$_hibernate_read_originalSourceSystemID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
		}
		
		return super.$$_hibernate_read_originalSourceSystemID();
	}
	
	/**
	 * Tracks "originalSourceSystemID" on change, then stores directly or through the interceptor.
	 */
	@Override
	public void $$_hibernate_write_originalSourceSystemID(final UUID value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", value, $$_hibernate_read_originalSourceSystemID()))
		{
			$$_hibernate_trackChange("originalSourceSystemID");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), value));
			
			return;
		}
		
		super.$$_hibernate_write_originalSourceSystemID(value);
	}
	
	/**
	 * Same read-back pattern, with the interceptor's answer cast to Enterprise.
	 */
	@Override
	public Enterprise $$_hibernate_read_enterpriseID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
		}
		
		return super.$$_hibernate_read_enterpriseID();
	}
	
	/**
	 * Tracks "enterpriseID" on change, then stores directly or through the interceptor.
	 */
	@Override
	public void $$_hibernate_write_enterpriseID(final Enterprise value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", value, $$_hibernate_read_enterpriseID()))
		{
			$$_hibernate_trackChange("enterpriseID");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), value));
			
			return;
		}
		
		super.$$_hibernate_write_enterpriseID(value);
	}
	
	/**
	 * Same read-back pattern, with the interceptor's answer cast to LocalDate.
	 */
	@Override
	public LocalDate $$_hibernate_read_warehouseFromDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
		}
		
		return super.$$_hibernate_read_warehouseFromDate();
	}
	
	/**
	 * Tracks "warehouseFromDate" on change, then stores directly or through the interceptor.
	 */
	@Override
	public void $$_hibernate_write_warehouseFromDate(final LocalDate value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", value, $$_hibernate_read_warehouseFromDate()))
		{
			$$_hibernate_trackChange("warehouseFromDate");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), value));
			
			return;
		}
		
		super.$$_hibernate_write_warehouseFromDate(value);
	}
	/**
	 * Same read-back pattern, with the interceptor's answer cast to OffsetDateTime;
	 * effectiveToDate below follows the same path.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveFromDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
		}
		
		return super.$$_hibernate_read_effectiveFromDate();
	}
	
	/**
	 * Tracks "effectiveFromDate" on change, then stores directly or through the interceptor.
	 */
	@Override
	public void $$_hibernate_write_effectiveFromDate(final OffsetDateTime value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", value, $$_hibernate_read_effectiveFromDate()))
		{
			$$_hibernate_trackChange("effectiveFromDate");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), value));
			
			return;
		}
		
		super.$$_hibernate_write_effectiveFromDate(value);
	}
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveToDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
		}
		
		return super.$$_hibernate_read_effectiveToDate();
	}
	
	/**
	 * Tracks "effectiveToDate" on change, then stores directly or through the interceptor.
	 */
	@Override
	public void $$_hibernate_write_effectiveToDate(final OffsetDateTime value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", value, $$_hibernate_read_effectiveToDate()))
		{
			$$_hibernate_trackChange("effectiveToDate");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), value));
			
			return;
		}
		
		super.$$_hibernate_write_effectiveToDate(value);
	}
	/**
	 * Same read-back pattern for the creation timestamp, with the answer cast to OffsetDateTime.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
		}
		
		return super.$$_hibernate_read_warehouseCreatedTimestamp();
	}
	
	/**
	 * Tracks "warehouseCreatedTimestamp" on change, then stores directly or through the
	 * interceptor.
	 */
	@Override
	public void $$_hibernate_write_warehouseCreatedTimestamp(final OffsetDateTime value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", value, $$_hibernate_read_warehouseCreatedTimestamp()))
		{
			$$_hibernate_trackChange("warehouseCreatedTimestamp");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), value));
			
			return;
		}
		
		super.$$_hibernate_write_warehouseCreatedTimestamp(value);
	}
	/**
	 * Same read-back pattern for the last-updated timestamp, with the answer cast to
	 * OffsetDateTime.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
		}
		
		return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
	}
	
	/**
	 * Tracks "warehouseLastUpdatedTimestamp" on change, then stores directly or through the
	 * interceptor.
	 */
	@Override
	public void $$_hibernate_write_warehouseLastUpdatedTimestamp(final OffsetDateTime value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", value, $$_hibernate_read_warehouseLastUpdatedTimestamp()))
		{
			$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), value));
			
			return;
		}
		
		super.$$_hibernate_write_warehouseLastUpdatedTimestamp(value);
	}
	
	/**
	 * Works on this class's own field rather than the superclass. The interceptor's answer
	 * replaces the field before it is returned.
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
	 * Stores the id without any dirty-tracking step, so changing the id never appears in
	 * $$_hibernate_getDirtyAttributes.
	 */
	public void $$_hibernate_write_id(final UUID value)
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			this.id = (UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
			
			return;
		}
		
		this.id = value;
	}
	
	/**
	 * For this lazy association the interceptor may return a loaded object in place of the current
	 * field value, and that object is kept in the field.
	 */
	public ArrangementTypeXClassification $$_hibernate_read_base()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			this.base = (ArrangementTypeXClassification) $$_hibernate_getInterceptor().readObject(this, "base", this.base);
		}
		
		return this.base;
	}
	
	/**
	 * Compares against the raw field rather than the read accessor, so the dirty check itself does
	 * not go through an interceptor read.
	 */
	public void $$_hibernate_write_base(final ArrangementTypeXClassification value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "base", value, this.base))
		{
			$$_hibernate_trackChange("base");
		}
		
		if ($$_hibernate_getInterceptor() != null)
		{
			// The interceptor receives the old and new associations and returns the one to keep in
			// the field.
			this.base = (ArrangementTypeXClassification) $$_hibernate_getInterceptor().writeObject(this, "base", this.base, value);
			
			return;
		}
		
		// Without an interceptor, the value is stored directly after the dirty check above.
		this.base = value;
	}
	
}
