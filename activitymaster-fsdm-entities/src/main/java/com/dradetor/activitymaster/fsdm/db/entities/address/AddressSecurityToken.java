/*
 * Maps one row of the Address.AddressSecurityToken table, which ties an Address (the required,
 * lazily fetched base association) to the security and warehouse columns inherited from
 * WarehouseSecurityTable, keyed by a UUID. The public getters and setters delegate to the
 * $$_hibernate_read_/write_ methods. When a PersistentAttributeInterceptor is set, those methods
 * route every value through it; when none is set, they read or assign the field directly. Each
 * write method except the one for id first compares the new value with the current one and, if
 * they differ, records the attribute name in a SimpleFieldTracker that is created on first use.
 * Hibernate reads that name set through $$_hibernate_getDirtyAttributes and empties it through
 * $$_hibernate_clearDirtyAttributes, while the ManagedEntity methods hold the entry, instance id
 * and neighbour links the persistence context keeps for this object.
 */
package com.dradetor.activitymaster.fsdm.db.entities.address;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.address.builders.AddressSecurityTokenQueryBuilder;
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
 * Entity implementation class for Entity: AddressSecurityToken
 */
@Entity()
@Table(name = ("AddressSecurityToken"), schema = ("Address"))
@XmlRootElement
@Access(value = AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class AddressSecurityToken
		extends WarehouseSecurityTable<AddressSecurityToken, AddressSecurityTokenQueryBuilder, UUID>
		implements
		Serializable,
		ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
{
	/**
	 * Fixed serial version, so serialized tokens stay readable as long as the serializable field
	 * layout keeps matching.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key with no generation annotation, so under JPA rules the caller must assign a UUID
	 * before the entity is persisted.
	 */
	@Id
	@Column(name = "AddressSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * Required link to the owning Address through the non-null AddressID column. Because optional
	 * is false, a token with a null base cannot be persisted. Because the fetch is lazy, reading
	 * it may return an uninitialised proxy.
	 */
	@JoinColumn(name = "AddressID", referencedColumnName = "AddressID", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	Address base;

	/**
	 * Builds the text from getId and getBase, so the result embeds the Address's own toString. For
	 * a lazy proxy, printing the token may also force the Address to load, which needs an open
	 * session.
	 */
	@Override
	public String toString()
	{
		return "AddressSecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
	}

	/**
	 * Fluent setter that goes through $$_hibernate_write_base, so a changed Address is recorded as
	 * the dirty attribute "base" before it is stored.
	 */
	public AddressSecurityToken setBase(Address base)
	{
		this.$$_hibernate_write_base(base);
		return this;
	}

	/**
	 * Reads through $$_hibernate_read_base, so an attached interceptor can supply or replace the
	 * value before it is returned.
	 */
	public Address getBase()
	{
		return $$_hibernate_read_base();
	}

	/**
	 * Identity is the id alone: the Address and every inherited security column are ignored.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// The exact-class comparison means an instance of any subclass never equals an instance of
		// this class, even with the same id.
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		AddressSecurityToken that = (AddressSecurityToken) o;
		// Two tokens whose ids are both null compare equal here, because Objects.equals treats two
		// nulls as equal.
		return Objects.equals(getId(), that.getId());
	}

	/**
	 * Hashes only the id, matching equals; a null id hashes to 0. Changing the id of a token
	 * already held in a hash-based collection moves its bucket, so it should be set before the
	 * token is added.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hashCode(getId());
	}

	/**
	 * Returns the key through $$_hibernate_read_id, so an interceptor's value wins over the raw
	 * field.
	 */
	@Override
	public UUID getId()
	{
		return $$_hibernate_read_id();
	}

	/**
	 * Fluent id setter; unlike the other write paths, $$_hibernate_write_id records no dirty
	 * attribute, so changing the id alone leaves $$_hibernate_hasDirtyAttributes unchanged.
	 */
	public AddressSecurityToken setId(UUID id)
	{
		this.$$_hibernate_write_id(id);
		return this;
	}

	/**
	 * No-argument constructor that JPA needs to instantiate the entity when loading rows; it
	 * leaves id and base null.
	 */
	public AddressSecurityToken()
	{

	}

	/**
	 * Sets both fields through the write methods. With no interceptor yet, they are assigned
	 * directly. A non-null base differs from the initial null, so the tracker is created and
	 * "base" is recorded as dirty; the id write records nothing.
	 */
	public AddressSecurityToken(UUID id, Address base)
	{
		this.$$_hibernate_write_id(id);
		this.$$_hibernate_write_base(base);
	}

	/**
	 * Bridges the generic IRootEntity setter to the UUID overload by casting. Any Serializable
	 * that is not a UUID raises ClassCastException, and a null id passes through as null.
	 */
	@Override
	public IRootEntity setId(Serializable id)
	{
		return setId((UUID) id);
	}


	/**
	 * Hibernate's bookkeeping entry for this instance in the current persistence context; null
	 * while the entity is not managed.
	 */
	@Transient
	private transient EntityEntry $$_hibernate_entityEntryHolder;

	/**
	 * Back link in the chain of managed entities the persistence context walks; it is set together
	 * with the forward link by $$_hibernate_setPersistenceInfo.
	 */
	@Transient
	private transient ManagedEntity $$_hibernate_previousManagedEntity;

	/**
	 * Forward link in the same chain of managed entities.
	 */
	@Transient
	private transient ManagedEntity $$_hibernate_nextManagedEntity;

	/**
	 * Flag Hibernate toggles through the ManagedEntity contract; this class only stores and
	 * returns it.
	 */
	@Transient
	private transient boolean $$_hibernate_useTracker;

	/**
	 * Position number assigned by the persistence context, stored alongside the entry and links.
	 */
	@Transient
	private transient int $$_hibernate_instanceId;

	/**
	 * When non-null, every read and write of a mapped attribute is passed to this interceptor, and
	 * the value it returns is what gets stored.
	 */
	@Transient
	private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

	/**
	 * Names of changed attributes. It stays null until the first recorded change or the first
	 * suspend call, and the dirty-query methods treat null as "nothing changed".
	 */
	@Transient
	private transient DirtyTracker $$_hibernate_tracker;

	/**
	 * Returns this object itself as the entity instance Hibernate manages.
	 */
	@Override
	public Object $$_hibernate_getEntityInstance()
	{
		return this;
	}

	@Override
	public EntityEntry $$_hibernate_getEntityEntry()
	{
		return this.$$_hibernate_entityEntryHolder;
	}

	@Override
	public void $$_hibernate_setEntityEntry(EntityEntry
			                                        entityEntry)
	{
		this.$$_hibernate_entityEntryHolder = entityEntry;
	}

	@Override
	public ManagedEntity $$_hibernate_getPreviousManagedEntity()
	{
		return this.$$_hibernate_previousManagedEntity;
	}

	@Override
	public void $$_hibernate_setPreviousManagedEntity(ManagedEntity
			                                                  previous)
	{
		this.$$_hibernate_previousManagedEntity = previous;
	}

	@Override
	public ManagedEntity $$_hibernate_getNextManagedEntity()
	{
		return this.$$_hibernate_nextManagedEntity;
	}

	@Override
	public void $$_hibernate_setNextManagedEntity(ManagedEntity
			                                              next)
	{
		this.$$_hibernate_nextManagedEntity = next;
	}

	@Override
	public boolean $$_hibernate_useTracker()
	{
		return this.$$_hibernate_useTracker;
	}

	@Override
	public void $$_hibernate_setUseTracker(boolean useTracker)
	{
		this.$$_hibernate_useTracker = useTracker;
	}

	@Override
	public int $$_hibernate_getInstanceId()
	{
		return this.$$_hibernate_instanceId;
	}

	@Override
	public void $$_hibernate_setInstanceId(int instanceId)
	{
		this.$$_hibernate_instanceId = instanceId;
	}

	/**
	 * Replaces the entry, both links and the instance id in one call and returns the entry that
	 * was there before, which is null if the entity was not managed.
	 */
	@Override
	public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry
			                                                   entityEntry, ManagedEntity
			                                                   previous, ManagedEntity
			                                                   next, int instanceId)
	{
		final AddressSecurityToken self = this;
		final EntityEntry
				oldEntityEntry = self.$$_hibernate_entityEntryHolder;
		self.$$_hibernate_entityEntryHolder = entityEntry;
		self.$$_hibernate_previousManagedEntity = previous;
		self.$$_hibernate_nextManagedEntity = next;
		self.$$_hibernate_instanceId = instanceId;
		return oldEntityEntry;
	}

	@Override
	public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
	{
		return this.$$_hibernate_attributeInterceptor;
	}

	@Override
	public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor
			                                        interceptor)
	{
		this.$$_hibernate_attributeInterceptor = interceptor;
	}

	/**
	 * Creates the tracker on demand so entities that are never modified pay nothing. The attribute
	 * name is then added to the set that $$_hibernate_getDirtyAttributes reports.
	 */
	@Override
	public void $$_hibernate_trackChange(String attributeName)
	{
		if (this.$$_hibernate_tracker == null)
		{
			this.$$_hibernate_tracker = new SimpleFieldTracker();
		}
		this.$$_hibernate_tracker.add(attributeName);
	}

	/**
	 * Returns the shared empty array when no tracker exists, so callers never receive null.
	 */
	@Override
	public String[] $$_hibernate_getDirtyAttributes()
	{
		final AddressSecurityToken self = this;
		final DirtyTracker tracker = self.$$_hibernate_tracker;
		return (tracker == null) ? ArrayHelper.EMPTY_STRING_ARRAY : tracker.get();
	}

	/**
	 * True only when a tracker exists and holds at least one name. For example, a freshly loaded
	 * token that was never written returns false.
	 */
	@Override
	public boolean $$_hibernate_hasDirtyAttributes()
	{
		final AddressSecurityToken self = this;
		int n = 0;

		return ((self.$$_hibernate_tracker != null) && (!self.$$_hibernate_tracker.isEmpty()));
	}

	/**
	 * Empties the recorded names, typically once Hibernate has flushed them; it does nothing when
	 * no tracker was ever created.
	 */
	@Override
	public void $$_hibernate_clearDirtyAttributes()
	{
		final AddressSecurityToken self = this;
		if (self.$$_hibernate_tracker != null)
		{
			self.$$_hibernate_tracker.clear();
		}
	}

	/**
	 * Creates the tracker if needed so the suspend state is kept even before any change has been
	 * recorded, then passes the flag to it.
	 */
	@Override
	public void $$_hibernate_suspendDirtyTracking(boolean suspend)
	{
		if (this.$$_hibernate_tracker == null)
		{
			this.$$_hibernate_tracker = new SimpleFieldTracker();
		}
		this.$$_hibernate_tracker.suspend(suspend);
	}

	/**
	 * Always hands back the shared no-op collection tracker, because none of the attributes
	 * written here are collections.
	 */
	@Override
	public CollectionTracker $$_hibernate_getCollectionTracker()
	{
		final AddressSecurityToken self = this;
		final DirtyTracker tracker = null;
		return NoopCollectionTracker.INSTANCE;
	}


	/**
	 * With an interceptor, the value it returns is first written back into the inherited field and
	 * then read again. The interceptor's result therefore replaces the stored value, not just the
	 * returned one.
	 */
	@Override
	public boolean $$_hibernate_read_createAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().
			                                                                                readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
		}
		return super.$$_hibernate_read_createAllowed();
	}

	/**
	 * The dirty check runs before the write and compares with the current value read through the
	 * interceptor-aware reader. For example, with createAllowed currently false, writing true
	 * records "createAllowed", while writing false records nothing. With an interceptor, the
	 * stored value is whatever writeBoolean returns, and the early return skips the direct
	 * assignment.
	 */
	@Override
	public void $$_hibernate_write_createAllowed(boolean value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", value, this.$$_hibernate_read_createAllowed()))
		{
			$$_hibernate_trackChange("createAllowed");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().
			                                                                                 writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), value));
			return;
		}
		super.$$_hibernate_write_createAllowed(value);
	}


	/**
	 * Same write-back read as createAllowed, applied to the inherited updateAllowed flag.
	 */
	@Override
	public boolean $$_hibernate_read_updateAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_updateAllowed($$_hibernate_getInterceptor().
			                                                                                readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
		}
		return super.$$_hibernate_read_updateAllowed();
	}

	/**
	 * Records "updateAllowed" only when the value changes, then stores either the interceptor's
	 * result or the value itself.
	 */
	@Override
	public void $$_hibernate_write_updateAllowed(boolean value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", value, this.$$_hibernate_read_updateAllowed()))
		{
			$$_hibernate_trackChange("updateAllowed");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_updateAllowed($$_hibernate_getInterceptor().
			                                                                                 writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), value));
			return;
		}
		super.$$_hibernate_write_updateAllowed(value);
	}


	/**
	 * Interceptor-aware read of the inherited deleteAllowed flag, with the result written back
	 * before returning.
	 */
	@Override
	public boolean $$_hibernate_read_deleteAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_deleteAllowed($$_hibernate_getInterceptor().
			                                                                                readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
		}
		return super.$$_hibernate_read_deleteAllowed();
	}

	/**
	 * Change-tracked write of deleteAllowed; writing the same value twice records it only once,
	 * and only if it differed the first time.
	 */
	@Override
	public void $$_hibernate_write_deleteAllowed(boolean value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", value, this.$$_hibernate_read_deleteAllowed()))
		{
			$$_hibernate_trackChange("deleteAllowed");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_deleteAllowed($$_hibernate_getInterceptor().
			                                                                                 writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), value));
			return;
		}
		super.$$_hibernate_write_deleteAllowed(value);
	}


	/**
	 * Interceptor-aware read of readAllowed, written back into the inherited field before it is
	 * returned.
	 */
	@Override
	public boolean $$_hibernate_read_readAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_readAllowed($$_hibernate_getInterceptor().
			                                                                              readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
		}
		return super.$$_hibernate_read_readAllowed();
	}

	/**
	 * Change-tracked write of readAllowed, following the same compare, record, then store order.
	 */
	@Override
	public void $$_hibernate_write_readAllowed(boolean value)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", value, this.$$_hibernate_read_readAllowed()))
		{
			$$_hibernate_trackChange("readAllowed");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_readAllowed($$_hibernate_getInterceptor().
			                                                                               writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), value));
			return;
		}
		super.$$_hibernate_write_readAllowed(value);
	}


	/**
	 * The interceptor's readObject result is cast to SecurityToken, so an interceptor returning
	 * another type raises ClassCastException here.
	 */
	@Override
	public SecurityToken $$_hibernate_read_securityTokenID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_securityTokenID(((SecurityToken) $$_hibernate_getInterceptor().
			                                                                                          readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID())));
		}
		return super.$$_hibernate_read_securityTokenID();
	}

	/**
	 * Compares the new token with the current one read through the interceptor-aware reader,
	 * records "securityTokenID" on a difference, then stores the token.
	 */
	@Override
	public void $$_hibernate_write_securityTokenID(SecurityToken token)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", token, this.$$_hibernate_read_securityTokenID()))
		{
			$$_hibernate_trackChange("securityTokenID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_securityTokenID(((SecurityToken) $$_hibernate_getInterceptor().
			                                                                                           writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), token)));
			return;
		}
		super.$$_hibernate_write_securityTokenID(token);
	}


	/**
	 * Interceptor-aware read of the inherited ActiveFlag association, cast back to ActiveFlag and
	 * written back before returning.
	 */
	@Override
	public ActiveFlag $$_hibernate_read_activeFlagID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_activeFlagID(((ActiveFlag) $$_hibernate_getInterceptor().
			                                                                                    readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID())));
		}
		return super.$$_hibernate_read_activeFlagID();
	}

	/**
	 * Records "activeFlagID" when the flag differs from the current one, including a change to or
	 * from null.
	 */
	@Override
	public void $$_hibernate_write_activeFlagID(ActiveFlag flag)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", flag, this.$$_hibernate_read_activeFlagID()))
		{
			$$_hibernate_trackChange("activeFlagID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_activeFlagID(((ActiveFlag) $$_hibernate_getInterceptor().
			                                                                                 writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), flag)));
			return;
		}
		super.$$_hibernate_write_activeFlagID(flag);
	}


	/**
	 * Interceptor-aware read of the inherited Systems reference, written back so later reads see
	 * the same object.
	 */
	@Override
	public Systems $$_hibernate_read_systemID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_systemID(((Systems) $$_hibernate_getInterceptor().
			                                                                           readObject(this, "systemID", super.$$_hibernate_read_systemID())));
		}
		return super.$$_hibernate_read_systemID();
	}

	/**
	 * Change-tracked write of the Systems reference under the attribute name "systemID".
	 */
	@Override
	public void $$_hibernate_write_systemID(Systems systems)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", systems, this.$$_hibernate_read_systemID()))
		{
			$$_hibernate_trackChange("systemID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_systemID(((Systems) $$_hibernate_getInterceptor().
			                                                                            writeObject(this, "systemID", super.$$_hibernate_read_systemID(), systems)));
			return;
		}
		super.$$_hibernate_write_systemID(systems);
	}


	/**
	 * Interceptor-aware read of the inherited source-system unique UUID.
	 */
	@Override
	public UUID $$_hibernate_read_originalSourceSystemUniqueID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID(((UUID) $$_hibernate_getInterceptor().
			                                                                                               readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID())));
		}
		return super.$$_hibernate_read_originalSourceSystemUniqueID();
	}

	/**
	 * Records "originalSourceSystemUniqueID" only when the UUID differs from the current one, then
	 * stores it.
	 */
	@Override
	public void $$_hibernate_write_originalSourceSystemUniqueID(UUID uuid)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", uuid, this.$$_hibernate_read_originalSourceSystemUniqueID()))
		{
			$$_hibernate_trackChange("originalSourceSystemUniqueID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID(((UUID) $$_hibernate_getInterceptor().
			                                                                                                writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), uuid)));
			return;
		}
		super.$$_hibernate_write_originalSourceSystemUniqueID(uuid);
	}


	/**
	 * Interceptor-aware read of the inherited source-system UUID, cast back to UUID.
	 */
	@Override
	public UUID $$_hibernate_read_originalSourceSystemID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemID(((UUID) $$_hibernate_getInterceptor().
			                                                                                         readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID())));
		}
		return super.$$_hibernate_read_originalSourceSystemID();
	}

	/**
	 * Change-tracked write of originalSourceSystemID, with the same compare-then-store order as
	 * the other write methods.
	 */
	@Override
	public void $$_hibernate_write_originalSourceSystemID(UUID uuid)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", uuid, this.$$_hibernate_read_originalSourceSystemID()))
		{
			$$_hibernate_trackChange("originalSourceSystemID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemID(((UUID) $$_hibernate_getInterceptor().
			                                                                                          writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), uuid)));
			return;
		}
		super.$$_hibernate_write_originalSourceSystemID(uuid);
	}


	/**
	 * Interceptor-aware read of the inherited Enterprise reference.
	 */
	@Override
	public Enterprise $$_hibernate_read_enterpriseID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_enterpriseID(((Enterprise) $$_hibernate_getInterceptor().
			                                                                                   readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID())));
		}
		return super.$$_hibernate_read_enterpriseID();
	}

	/**
	 * Records "enterpriseID" when the Enterprise differs from the current one, then stores either
	 * the interceptor's result or the given value.
	 */
	@Override
	public void $$_hibernate_write_enterpriseID(Enterprise enterprise)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", enterprise, this.$$_hibernate_read_enterpriseID()))
		{
			$$_hibernate_trackChange("enterpriseID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_enterpriseID(((Enterprise) $$_hibernate_getInterceptor().
			                                                                                    writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), enterprise)));
			return;
		}
		super.$$_hibernate_write_enterpriseID(enterprise);
	}


	/**
	 * Interceptor-aware read of the inherited LocalDate warehouse start date.
	 */
	@Override
	public LocalDate $$_hibernate_read_warehouseFromDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseFromDate(((LocalDate) $$_hibernate_getInterceptor().
			                                                                                       readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate())));
		}
		return super.$$_hibernate_read_warehouseFromDate();
	}

	/**
	 * Change-tracked write of warehouseFromDate; the interceptor's returned date is what ends up
	 * in the field.
	 */
	@Override
	public void $$_hibernate_write_warehouseFromDate(LocalDate date)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", date, this.$$_hibernate_read_warehouseFromDate()))
		{
			$$_hibernate_trackChange("warehouseFromDate");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseFromDate(((LocalDate) $$_hibernate_getInterceptor().
			                                                                                        writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), date)));
			return;
		}
		super.$$_hibernate_write_warehouseFromDate(date);
	}


	/**
	 * Interceptor-aware read of the inherited OffsetDateTime start of effectiveness.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveFromDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveFromDate(((OffsetDateTime) $$_hibernate_getInterceptor().
			                                                                                           readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate())));
		}
		return super.$$_hibernate_read_effectiveFromDate();
	}

	/**
	 * Records "effectiveFromDate" on a changed value before storing it.
	 */
	@Override
	public void $$_hibernate_write_effectiveFromDate(OffsetDateTime time)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", time, this.$$_hibernate_read_effectiveFromDate()))
		{
			$$_hibernate_trackChange("effectiveFromDate");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveFromDate(((OffsetDateTime) $$_hibernate_getInterceptor().
			                                                                                            writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), time)));
			return;
		}
		super.$$_hibernate_write_effectiveFromDate(time);
	}


	/**
	 * Interceptor-aware read of the inherited OffsetDateTime end of effectiveness.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveToDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveToDate(((OffsetDateTime) $$_hibernate_getInterceptor().
			                                                                                         readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate())));
		}
		return super.$$_hibernate_read_effectiveToDate();
	}

	/**
	 * Change-tracked write of effectiveToDate, following the same compare-then-store order.
	 */
	@Override
	public void $$_hibernate_write_effectiveToDate(OffsetDateTime time)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", time, this.$$_hibernate_read_effectiveToDate()))
		{
			$$_hibernate_trackChange("effectiveToDate");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveToDate(((OffsetDateTime) $$_hibernate_getInterceptor().
			                                                                                          writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), time)));
			return;
		}
		super.$$_hibernate_write_effectiveToDate(time);
	}


	/**
	 * Interceptor-aware read of the inherited creation timestamp.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp(((OffsetDateTime) $$_hibernate_getInterceptor().
			                                                                                               readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp())));
		}
		return super.$$_hibernate_read_warehouseCreatedTimestamp();
	}

	/**
	 * Records "warehouseCreatedTimestamp" when the timestamp changes, then stores it.
	 */
	@Override
	public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime time)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", time, this.$$_hibernate_read_warehouseCreatedTimestamp()))
		{
			$$_hibernate_trackChange("warehouseCreatedTimestamp");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp(((OffsetDateTime) $$_hibernate_getInterceptor().
			                                                                                                    writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), time)));
			return;
		}
		super.$$_hibernate_write_warehouseCreatedTimestamp(time);
	}


	/**
	 * Interceptor-aware read of the inherited last-updated timestamp.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp(((OffsetDateTime) $$_hibernate_getInterceptor().
			                                                                                                      readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp())));
		}
		return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
	}

	/**
	 * Change-tracked write of warehouseLastUpdatedTimestamp, the last of the inherited attributes
	 * routed through the interceptor.
	 */
	@Override
	public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime time)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", time, this.$$_hibernate_read_warehouseLastUpdatedTimestamp()))
		{
			$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp(((OffsetDateTime) $$_hibernate_getInterceptor().
			                                                                                                           writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), time)));
			return;
		}
		super.$$_hibernate_write_warehouseLastUpdatedTimestamp(time);
	}


	/**
	 * Reads this class's own field rather than the superclass. With an interceptor, its returned
	 * UUID overwrites the field before the field is returned.
	 */
	public UUID $$_hibernate_read_id()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			this.id = ((UUID) $$_hibernate_getInterceptor().
					                   readObject(this, "id", this.id));
		}
		return this.id;
	}

	/**
	 * Stores the id either as returned by the interceptor's writeObject or directly. It records no
	 * dirty attribute, so an id change alone is not reported to Hibernate's dirty check.
	 */
	public void $$_hibernate_write_id(UUID uuid)
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			this.id = ((UUID) $$_hibernate_getInterceptor().
					                  writeObject(this, "id", this.id, uuid));
			return;
		}
		this.id = uuid;
	}


	/**
	 * Because base is lazy, the interceptor's readObject may return the loaded Address or a proxy.
	 * That result replaces the field, so later reads see it without asking the interceptor again.
	 */
	public Address $$_hibernate_read_base()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			this.base = ((Address) $$_hibernate_getInterceptor().
					                      readObject(this, "base", this.base));
		}
		return this.base;
	}

	/**
	 * Compares against the raw base field rather than going through $$_hibernate_read_base, so the
	 * check itself makes no interceptor read call. A difference records "base" before the value is
	 * stored, either as returned by the interceptor or directly.
	 */
	public void $$_hibernate_write_base(Address address)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "base", address, this.base))
		{
			$$_hibernate_trackChange("base");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			this.base = ((Address) $$_hibernate_getInterceptor().
					                     writeObject(this, "base", this.base, address));
			return;
		}
		this.base = address;
	}

}
