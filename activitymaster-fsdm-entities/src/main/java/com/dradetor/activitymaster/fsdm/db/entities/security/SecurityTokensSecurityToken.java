/*
 * Maps one row of the Security.SecurityTokensSecurityToken table, keyed by a UUID and pointing to
 * a required SecurityToken. Every read and write of a persistent attribute, whether declared here
 * or inherited, goes through a $$_hibernate_read_ or $$_hibernate_write_ method. When an attribute
 * interceptor is set, those methods route the value through it. Each write that changes a value
 * records the attribute name in a lazily created dirty tracker, which the persistence layer reads
 * and clears. Transient fields hold this instance's place in the persistence context, and equality
 * depends only on the id.
 */
package com.dradetor.activitymaster.fsdm.db.entities.security;

import com.dradetor.activitymaster.fsdm.db.abstraction.SCDEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseBaseTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.security.builders.SecurityTokensSecurityTokenQueryBuilder;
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
import java.util.Objects;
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
 * Field access means JPA reads and writes the fields directly rather than through getters. The
 * EnhancementInfo flags say dirty checking is included and association management is not, so
 * setting base changes nothing on the SecurityToken side.
 */
@Entity
@Table(name = "SecurityTokensSecurityToken", schema = "Security")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class SecurityTokensSecurityToken extends WarehouseSecurityTable<SecurityTokensSecurityToken, SecurityTokensSecurityTokenQueryBuilder, UUID> implements Serializable, ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
{
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key, stored in SecurityTokenAccessID. No generation strategy is declared here, so an
	 * id has to be set before the row is persisted.
	 */
	@Id
	@Column(nullable = false, name = "SecurityTokenAccessID")
	UUID id;
	
	/**
	 * Required lazy many-to-one: SecurityTokenToID holds the referenced token's SecurityTokenID.
	 * Until it is accessed, the value may be an uninitialised proxy.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "SecurityTokenToID", nullable = false, referencedColumnName = "SecurityTokenID")
	SecurityToken base;

	/**
	 * Reads through $$_hibernate_read_base so that an interceptor, when present, can supply or
	 * load the lazy value first.
	 */
	public SecurityToken getBase()
	{
		return $$_hibernate_read_base();
	}

	/**
	 * Fluent setter that returns this for chaining. Going through $$_hibernate_write_base records
	 * base as dirty when the new value differs.
	 */
	public SecurityTokensSecurityToken setBase(SecurityToken base)
	{
		$$_hibernate_write_base(base);
		return this;
	}

	/**
	 * Equality rests only on the id, and the runtime classes must match exactly, so a proxy
	 * subclass never equals a loaded instance of this class. Two instances whose ids are both
	 * still null compare equal, because Objects.equals(null, null) is true.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		SecurityTokensSecurityToken that = (SecurityTokensSecurityToken) o;
		return Objects.equals(getId(), that.getId());
	}

	/**
	 * Stays consistent with equals by hashing only the id. A null id hashes to 0, so the hash
	 * changes once an id is assigned; an instance put into a hash-based collection before that can
	 * no longer be found by lookup.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hashCode(getId());
	}

	/**
	 * Overrides the accessor declared by the base table type. It reads through the
	 * interceptor-aware accessor rather than the raw field.
	 */
	@Override
	public UUID getId()
	{
		return $$_hibernate_read_id();
	}

	/**
	 * Returns this for chaining. Unlike the other attributes, a change of id is not recorded in
	 * the dirty tracker.
	 */
	@Override
	public SecurityTokensSecurityToken setId(UUID id)
	{
		$$_hibernate_write_id(id);
		return this;
	}

	/**
	 * No-argument constructor, which JPA needs to instantiate rows it loads.
	 */
	public SecurityTokensSecurityToken()
	{
	}

	/**
	 * Assigns through the write methods rather than the fields. Passing a non-null base therefore
	 * marks base dirty straight away, because it differs from the initial null.
	 */
	public SecurityTokensSecurityToken(UUID id, SecurityToken base)
	{
		this.$$_hibernate_write_id(id);
		this.$$_hibernate_write_base(base);
	}

	/**
	 * This instance's entry in the persistence context; null while the instance is not managed.
	 */
	@Transient
	private transient EntityEntry $$_hibernate_entityEntryHolder;
	/**
	 * Together with the next field, this links managed instances into a doubly linked chain inside
	 * the persistence context.
	 */
	@Transient
	private transient ManagedEntity $$_hibernate_previousManagedEntity;
	@Transient
	private transient ManagedEntity $$_hibernate_nextManagedEntity;
	/**
	 * Flag the persistence context sets through $$_hibernate_setUseTracker and reads back through
	 * $$_hibernate_useTracker.
	 */
	@Transient
	private transient boolean $$_hibernate_useTracker;
	/**
	 * Instance number assigned by the persistence context along with the entry.
	 */
	@Transient
	private transient int $$_hibernate_instanceId;
	/**
	 * When null, every accessor falls back to plain field access with no interception.
	 */
	@Transient
	private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
	/**
	 * Created on first use by trackChange or suspendDirtyTracking, so an entity that has never
	 * been changed carries no tracker.
	 */
	@Transient
	private transient DirtyTracker $$_hibernate_tracker;

	@Override
	public Object $$_hibernate_getEntityInstance()
	{
		return this;
	}

	@Override
	public EntityEntry $$_hibernate_getEntityEntry()
	{
		return $$_hibernate_entityEntryHolder;
	}

	@Override
	public void $$_hibernate_setEntityEntry(EntityEntry entityEntry)
	{
		$$_hibernate_entityEntryHolder = entityEntry;
	}

	@Override
	public ManagedEntity $$_hibernate_getPreviousManagedEntity()
	{
		return $$_hibernate_previousManagedEntity;
	}

	@Override
	public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous)
	{
		$$_hibernate_previousManagedEntity = previous;
	}

	@Override
	public ManagedEntity $$_hibernate_getNextManagedEntity()
	{
		return $$_hibernate_nextManagedEntity;
	}

	@Override
	public void $$_hibernate_setNextManagedEntity(ManagedEntity next)
	{
		$$_hibernate_nextManagedEntity = next;
	}

	@Override
	public boolean $$_hibernate_useTracker()
	{
		return $$_hibernate_useTracker;
	}

	public void $$_hibernate_setUseTracker(boolean useTracker)
	{
		$$_hibernate_useTracker = useTracker;
	}

	@Override
	public int $$_hibernate_getInstanceId()
	{
		return $$_hibernate_instanceId;
	}

	@Override
	public void $$_hibernate_setInstanceId(int instanceId)
	{
		$$_hibernate_instanceId = instanceId;
	}

	/**
	 * Replaces the entry, both chain links and the instance id in one call. It returns the entry
	 * held before the call, so the caller can tell whether one was already attached.
	 */
	@Override
	public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId)
	{
		EntityEntry result = $$_hibernate_entityEntryHolder;
		$$_hibernate_entityEntryHolder = entityEntry;
		$$_hibernate_previousManagedEntity = previous;
		$$_hibernate_nextManagedEntity = next;
		$$_hibernate_instanceId = instanceId;
		return result;
	}

	@Override
	public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
	{
		return $$_hibernate_attributeInterceptor;
	}

	@Override
	public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
	{
		$$_hibernate_attributeInterceptor = interceptor;
	}

	/**
	 * Creates the tracker on the first change, then adds the attribute name to it.
	 */
	@Override
	public void $$_hibernate_trackChange(String name)
	{
		DirtyTracker tracker = $$_hibernate_tracker;
		if (tracker == null)
		{
			tracker = this.$$_hibernate_tracker = new SimpleFieldTracker();
		}
		tracker.add(name);
	}

	/**
	 * Returns the shared empty array when no tracker exists, so callers never get null.
	 */
	@Override
	public String[] $$_hibernate_getDirtyAttributes()
	{
		DirtyTracker tracker = $$_hibernate_tracker;
		return tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : tracker.get();
	}

	/**
	 * False when no tracker has been created, as well as when the tracker holds no names.
	 */
	@Override
	public boolean $$_hibernate_hasDirtyAttributes()
	{
		DirtyTracker tracker = $$_hibernate_tracker;
		return tracker != null && !tracker.isEmpty();
	}

	/**
	 * Keeps the tracker object and only empties it. Without a tracker there is nothing to clear.
	 */
	@Override
	public void $$_hibernate_clearDirtyAttributes()
	{
		DirtyTracker tracker = $$_hibernate_tracker;
		if (tracker != null)
		{
			tracker.clear();
		}
	}

	/**
	 * Creates a tracker even just to suspend, so the suspension is already in place before any
	 * later change is recorded.
	 */
	@Override
	public void $$_hibernate_suspendDirtyTracking(boolean suspend)
	{
		DirtyTracker tracker = $$_hibernate_tracker;
		if (tracker == null)
		{
			tracker = this.$$_hibernate_tracker = new SimpleFieldTracker();
		}
		tracker.suspend(suspend);
	}

	/**
	 * A no-op tracker is returned.
	 */
	@Override
	public CollectionTracker $$_hibernate_getCollectionTracker()
	{
		return NoopCollectionTracker.INSTANCE;
	}

	/**
	 * With an interceptor, the value it returns is written into the inherited field before being
	 * returned. For example, if the field holds false and the interceptor answers true, the field
	 * becomes true and true is returned.
	 */
	@Override
	public boolean $$_hibernate_read_createAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_createAllowed(
				$$_hibernate_getInterceptor().readBoolean(
					this,
					"createAllowed",
					super.$$_hibernate_read_createAllowed() ) );
		}
		return super.$$_hibernate_read_createAllowed();
	}

	/**
	 * Compares the new value with the current one, read through this class's read method so the
	 * interceptor runs first. Writing false over false records nothing; writing true over false
	 * records createAllowed. The value actually stored is whatever the interceptor returns.
	 */
	@Override
	public void $$_hibernate_write_createAllowed(boolean value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", value, this.$$_hibernate_read_createAllowed()) )
		{
			$$_hibernate_trackChange( "createAllowed" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_createAllowed(
				$$_hibernate_getInterceptor().writeBoolean(
					this,
					"createAllowed",
					super.$$_hibernate_read_createAllowed(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_createAllowed(value);
		}
	}

	/**
	 * Same read-back as createAllowed: the interceptor's answer replaces the inherited field
	 * before the field is returned.
	 */
	@Override
	public boolean $$_hibernate_read_updateAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_updateAllowed(
				$$_hibernate_getInterceptor().readBoolean(
					this,
					"updateAllowed",
					super.$$_hibernate_read_updateAllowed() ) );
		}
		return super.$$_hibernate_read_updateAllowed();
	}

	/**
	 * Marks updateAllowed dirty only on a real change; the interceptor, if present, decides the
	 * stored value.
	 */
	@Override
	public void $$_hibernate_write_updateAllowed(boolean value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", value, this.$$_hibernate_read_updateAllowed()) )
		{
			$$_hibernate_trackChange( "updateAllowed" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_updateAllowed(
				$$_hibernate_getInterceptor().writeBoolean(
					this,
					"updateAllowed",
					super.$$_hibernate_read_updateAllowed(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_updateAllowed(value);
		}
	}

	/**
	 * The interceptor's view of deleteAllowed is copied into the inherited field before returning.
	 */
	@Override
	public boolean $$_hibernate_read_deleteAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_deleteAllowed(
				$$_hibernate_getInterceptor().readBoolean(
					this,
					"deleteAllowed",
					super.$$_hibernate_read_deleteAllowed() ) );
		}
		return super.$$_hibernate_read_deleteAllowed();
	}

	/**
	 * Writing the same boolean again leaves deleteAllowed out of the dirty set.
	 */
	@Override
	public void $$_hibernate_write_deleteAllowed(boolean value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", value, this.$$_hibernate_read_deleteAllowed()) )
		{
			$$_hibernate_trackChange( "deleteAllowed" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_deleteAllowed(
				$$_hibernate_getInterceptor().writeBoolean(
					this,
					"deleteAllowed",
					super.$$_hibernate_read_deleteAllowed(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_deleteAllowed(value);
		}
	}

	/**
	 * Interceptor-aware read of the inherited readAllowed flag.
	 */
	@Override
	public boolean $$_hibernate_read_readAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_readAllowed(
				$$_hibernate_getInterceptor().readBoolean(
					this,
					"readAllowed",
					super.$$_hibernate_read_readAllowed() ) );
		}
		return super.$$_hibernate_read_readAllowed();
	}

	/**
	 * Change detection runs before the store, so the comparison sees the old value rather than the
	 * new one.
	 */
	@Override
	public void $$_hibernate_write_readAllowed(boolean value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", value, this.$$_hibernate_read_readAllowed()) )
		{
			$$_hibernate_trackChange( "readAllowed" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_readAllowed(
				$$_hibernate_getInterceptor().writeBoolean(
					this,
					"readAllowed",
					super.$$_hibernate_read_readAllowed(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_readAllowed(value);
		}
	}

	/**
	 * Object-valued inherited attributes use readObject, whose Object result is cast back to the
	 * attribute's type before being stored in the inherited field.
	 */
	@Override
	public SecurityToken $$_hibernate_read_securityTokenID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_securityTokenID(
				(SecurityToken) $$_hibernate_getInterceptor().readObject(
					this,
					"securityTokenID",
					super.$$_hibernate_read_securityTokenID() ) );
		}
		return super.$$_hibernate_read_securityTokenID();
	}

	/**
	 * The equality helper decides whether the SecurityToken reference changed. Only then is
	 * securityTokenID added to the dirty names; the write itself happens either way.
	 */
	@Override
	public void $$_hibernate_write_securityTokenID(SecurityToken value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", value, this.$$_hibernate_read_securityTokenID()) )
		{
			$$_hibernate_trackChange( "securityTokenID" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_securityTokenID(
				(SecurityToken) $$_hibernate_getInterceptor().writeObject(
					this,
					"securityTokenID",
					super.$$_hibernate_read_securityTokenID(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_securityTokenID(value);
		}
	}

	/**
	 * Interceptor-aware read of the inherited activeFlagID reference.
	 */
	@Override
	public ActiveFlag $$_hibernate_read_activeFlagID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_activeFlagID(
				(ActiveFlag) $$_hibernate_getInterceptor().readObject(
					this,
					"activeFlagID",
					super.$$_hibernate_read_activeFlagID() ) );
		}
		return super.$$_hibernate_read_activeFlagID();
	}

	/**
	 * Records activeFlagID as dirty only when the helper finds the new reference different from
	 * the current one.
	 */
	@Override
	public void $$_hibernate_write_activeFlagID(ActiveFlag value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", value, this.$$_hibernate_read_activeFlagID()) )
		{
			$$_hibernate_trackChange( "activeFlagID" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_activeFlagID(
				(ActiveFlag) $$_hibernate_getInterceptor().writeObject(
					this,
					"activeFlagID",
					super.$$_hibernate_read_activeFlagID(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_activeFlagID(value);
		}
	}

	/**
	 * Interceptor-aware read of the inherited systemID reference.
	 */
	@Override
	public Systems $$_hibernate_read_systemID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_systemID(
				(Systems) $$_hibernate_getInterceptor().readObject(
					this,
					"systemID",
					super.$$_hibernate_read_systemID() ) );
		}
		return super.$$_hibernate_read_systemID();
	}

	/**
	 * Follows the same compare, track, then store order as the other inherited references.
	 */
	@Override
	public void $$_hibernate_write_systemID(Systems value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", value, this.$$_hibernate_read_systemID()) )
		{
			$$_hibernate_trackChange( "systemID" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_systemID(
				(Systems) $$_hibernate_getInterceptor().writeObject(
					this,
					"systemID",
					super.$$_hibernate_read_systemID(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_systemID(value);
		}
	}

	/**
	 * The inherited UUID is routed through readObject and cast back to UUID.
	 */
	@Override
	public UUID $$_hibernate_read_originalSourceSystemUniqueID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID(
				(UUID) $$_hibernate_getInterceptor().readObject(
					this,
					"originalSourceSystemUniqueID",
					super.$$_hibernate_read_originalSourceSystemUniqueID() ) );
		}
		return super.$$_hibernate_read_originalSourceSystemUniqueID();
	}

	/**
	 * A write of an equal UUID value is not recorded as a change.
	 */
	@Override
	public void $$_hibernate_write_originalSourceSystemUniqueID(UUID value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", value, this.$$_hibernate_read_originalSourceSystemUniqueID()) )
		{
			$$_hibernate_trackChange( "originalSourceSystemUniqueID" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID(
				(UUID) $$_hibernate_getInterceptor().writeObject(
					this,
					"originalSourceSystemUniqueID",
					super.$$_hibernate_read_originalSourceSystemUniqueID(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID(value);
		}
	}

	/**
	 * Interceptor-aware read of the inherited originalSourceSystemID value.
	 */
	@Override
	public UUID $$_hibernate_read_originalSourceSystemID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemID(
				(UUID) $$_hibernate_getInterceptor().readObject(
					this,
					"originalSourceSystemID",
					super.$$_hibernate_read_originalSourceSystemID() ) );
		}
		return super.$$_hibernate_read_originalSourceSystemID();
	}

	/**
	 * Tracks originalSourceSystemID only when the value differs.
	 */
	@Override
	public void $$_hibernate_write_originalSourceSystemID(UUID value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", value, this.$$_hibernate_read_originalSourceSystemID()) )
		{
			$$_hibernate_trackChange( "originalSourceSystemID" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemID(
				(UUID) $$_hibernate_getInterceptor().writeObject(
					this,
					"originalSourceSystemID",
					super.$$_hibernate_read_originalSourceSystemID(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_originalSourceSystemID(value);
		}
	}

	/**
	 * Interceptor-aware read of the inherited enterpriseID reference.
	 */
	@Override
	public Enterprise $$_hibernate_read_enterpriseID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_enterpriseID(
				(Enterprise) $$_hibernate_getInterceptor().readObject(
					this,
					"enterpriseID",
					super.$$_hibernate_read_enterpriseID() ) );
		}
		return super.$$_hibernate_read_enterpriseID();
	}

	/**
	 * Compares through the read method, so a lazy value may be resolved by the interceptor before
	 * the comparison.
	 */
	@Override
	public void $$_hibernate_write_enterpriseID(Enterprise value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", value, this.$$_hibernate_read_enterpriseID()) )
		{
			$$_hibernate_trackChange( "enterpriseID" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_enterpriseID(
				(Enterprise) $$_hibernate_getInterceptor().writeObject(
					this,
					"enterpriseID",
					super.$$_hibernate_read_enterpriseID(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_enterpriseID(value);
		}
	}

	/**
	 * LocalDate values pass through readObject like any other object attribute.
	 */
	@Override
	public LocalDate $$_hibernate_read_warehouseFromDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseFromDate(
				(LocalDate) $$_hibernate_getInterceptor().readObject(
					this,
					"warehouseFromDate",
					super.$$_hibernate_read_warehouseFromDate() ) );
		}
		return super.$$_hibernate_read_warehouseFromDate();
	}

	/**
	 * Marks warehouseFromDate dirty only when the date changes.
	 */
	@Override
	public void $$_hibernate_write_warehouseFromDate(LocalDate value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", value, this.$$_hibernate_read_warehouseFromDate()) )
		{
			$$_hibernate_trackChange( "warehouseFromDate" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseFromDate(
				(LocalDate) $$_hibernate_getInterceptor().writeObject(
					this,
					"warehouseFromDate",
					super.$$_hibernate_read_warehouseFromDate(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_warehouseFromDate(value);
		}
	}

	/**
	 * Interceptor-aware read of the inherited effectiveFromDate timestamp.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveFromDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveFromDate(
				(OffsetDateTime) $$_hibernate_getInterceptor().readObject(
					this,
					"effectiveFromDate",
					super.$$_hibernate_read_effectiveFromDate() ) );
		}
		return super.$$_hibernate_read_effectiveFromDate();
	}

	/**
	 * The equality helper decides whether effectiveFromDate counts as changed.
	 */
	@Override
	public void $$_hibernate_write_effectiveFromDate(OffsetDateTime value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", value, this.$$_hibernate_read_effectiveFromDate()) )
		{
			$$_hibernate_trackChange( "effectiveFromDate" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveFromDate(
				(OffsetDateTime) $$_hibernate_getInterceptor().writeObject(
					this,
					"effectiveFromDate",
					super.$$_hibernate_read_effectiveFromDate(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_effectiveFromDate(value);
		}
	}

	/**
	 * Interceptor-aware read of the inherited effectiveToDate timestamp.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveToDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveToDate(
				(OffsetDateTime) $$_hibernate_getInterceptor().readObject(
					this,
					"effectiveToDate",
					super.$$_hibernate_read_effectiveToDate() ) );
		}
		return super.$$_hibernate_read_effectiveToDate();
	}

	/**
	 * Tracks effectiveToDate only when the value differs from the current one.
	 */
	@Override
	public void $$_hibernate_write_effectiveToDate(OffsetDateTime value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", value, this.$$_hibernate_read_effectiveToDate()) )
		{
			$$_hibernate_trackChange( "effectiveToDate" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveToDate(
				(OffsetDateTime) $$_hibernate_getInterceptor().writeObject(
					this,
					"effectiveToDate",
					super.$$_hibernate_read_effectiveToDate(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_effectiveToDate(value);
		}
	}

	/**
	 * Interceptor-aware read of the inherited warehouseCreatedTimestamp.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp(
				(OffsetDateTime) $$_hibernate_getInterceptor().readObject(
					this,
					"warehouseCreatedTimestamp",
					super.$$_hibernate_read_warehouseCreatedTimestamp() ) );
		}
		return super.$$_hibernate_read_warehouseCreatedTimestamp();
	}

	/**
	 * Marks warehouseCreatedTimestamp dirty only on a change; the interceptor may still alter the
	 * stored value.
	 */
	@Override
	public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", value, this.$$_hibernate_read_warehouseCreatedTimestamp()) )
		{
			$$_hibernate_trackChange( "warehouseCreatedTimestamp" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp(
				(OffsetDateTime) $$_hibernate_getInterceptor().writeObject(
					this,
					"warehouseCreatedTimestamp",
					super.$$_hibernate_read_warehouseCreatedTimestamp(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp(value);
		}
	}

	/**
	 * Interceptor-aware read of the inherited warehouseLastUpdatedTimestamp.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp(
				(OffsetDateTime) $$_hibernate_getInterceptor().readObject(
					this,
					"warehouseLastUpdatedTimestamp",
					super.$$_hibernate_read_warehouseLastUpdatedTimestamp() ) );
		}
		return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
	}

	/**
	 * Writing an equal timestamp leaves warehouseLastUpdatedTimestamp out of the dirty names.
	 */
	@Override
	public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", value, this.$$_hibernate_read_warehouseLastUpdatedTimestamp()) )
		{
			$$_hibernate_trackChange( "warehouseLastUpdatedTimestamp" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp(
				(OffsetDateTime) $$_hibernate_getInterceptor().writeObject(
					this,
					"warehouseLastUpdatedTimestamp",
					super.$$_hibernate_read_warehouseLastUpdatedTimestamp(),
					value ) );
		}
		else
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp(value);
		}
	}

	/**
	 * Works on this class's own id field rather than a superclass accessor. The interceptor's
	 * answer is stored back into the field before it is returned.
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
	 * Has no dirty-tracking step, so changing the id never appears among the dirty attributes.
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
	 * Reads this class's own base field. Through the interceptor, an uninitialised lazy reference
	 * can be replaced by its loaded value.
	 */
	public SecurityToken $$_hibernate_read_base()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			this.base = (SecurityToken) $$_hibernate_getInterceptor().readObject(this, "base", this.base);
		}
		return this.base;
	}

	/**
	 * Compares the new value with the raw base field rather than with $$_hibernate_read_base, so
	 * no interceptor read happens before the check. A difference marks base dirty, and the value
	 * is then stored directly or through the interceptor.
	 */
	public void $$_hibernate_write_base(SecurityToken value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "base", value, this.base) )
		{
			$$_hibernate_trackChange( "base" );
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			this.base = (SecurityToken) $$_hibernate_getInterceptor().writeObject(this, "base", this.base, value);
		}
		else
		{
			this.base = value;
		}
	}

}
