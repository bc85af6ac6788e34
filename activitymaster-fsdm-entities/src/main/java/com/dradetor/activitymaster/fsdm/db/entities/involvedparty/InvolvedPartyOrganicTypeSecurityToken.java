/*
 * Maps one row of the Party.InvolvedPartyOrganicTypeSecurityToken table, tying a required
 * InvolvedPartyOrganicType to the security flags, references and warehouse dates inherited from
 * WarehouseSecurityTable. Every persisted attribute, whether its own id and base or an inherited
 * one, is read and written through a pair of $$_hibernate_read_/$$_hibernate_write_ methods. When
 * an attribute interceptor is set, those methods hand the value to the interceptor and store what
 * it returns; otherwise they use the field directly. Before a write is stored, most write methods
 * compare the new value with the current one and record the attribute name in a tracker, and the
 * SelfDirtinessTracker methods report those names to Hibernate. The ManagedEntity methods hold the
 * entry, neighbours and instance id that the persistence context assigns, and equality rests on id
 * alone.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.db.abstraction.SCDEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseBaseTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyOrganicTypeSecurityTokenQueryBuilder;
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
 * Field access lets Hibernate read and write the fields directly. includesDirtyChecking=true
 * matches the tracker methods below, and includesAssociationManagement=false means setBase does
 * not update any other side of the base association.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyOrganicTypeSecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(
		version = "7.3.2.Final",
		includesDirtyChecking = true,
		includesAssociationManagement = false
)
public class InvolvedPartyOrganicTypeSecurityToken extends WarehouseSecurityTable<InvolvedPartyOrganicTypeSecurityToken, InvolvedPartyOrganicTypeSecurityTokenQueryBuilder, UUID>
		implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
{
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key column. equals and hashCode use only this value, so two unsaved instances whose
	 * ids are both null compare equal.
	 */
	@Id
	@Column(nullable = false, name = "InvolvedPartyOrganicTypeSecurityTokenID")
	UUID id;
	
	/**
	 * Required foreign key, loaded lazily. Read it through getBase rather than the field so that
	 * the interceptor is consulted and a lazily held value is resolved.
	 */
	@JoinColumn(name = "InvolvedPartyOrganicTypeID", referencedColumnName = "InvolvedPartyOrganicTypeID", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	InvolvedPartyOrganicType base;
	
	@Transient
	private transient EntityEntry $$_hibernate_entityEntryHolder;
	/**
	 * Together with the next field, these link this instance to its neighbouring managed entities,
	 * as set by $$_hibernate_setPersistenceInfo or the individual setters.
	 */
	@Transient
	private transient ManagedEntity $$_hibernate_previousManagedEntity;
	@Transient
	private transient ManagedEntity $$_hibernate_nextManagedEntity;
	/**
	 * Only stored and returned by its accessor pair. Nothing else in this class reads it.
	 */
	@Transient
	private transient boolean $$_hibernate_useTracker;
	@Transient
	private transient int $$_hibernate_instanceId;
	/**
	 * When non-null, every read and write helper below routes its value through this interceptor.
	 * When null, the fields are used as plain storage.
	 */
	@Transient
	private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
	/**
	 * Stays null until the first tracked change or suspend call. A null tracker is reported as
	 * having no dirty attributes.
	 */
	@Transient
	private transient DirtyTracker $$_hibernate_tracker;
	
	/**
	 * ToString method
	 */
	@Override
	public String toString()
	{
		// Reads both values through the getters, and so through the interceptor. base is printed
		// using its own toString.
		return "InvolvedPartyOrganicTypeSecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
	}
	
	public InvolvedPartyOrganicType getBase()
	{
		// Goes through the read helper so an interceptor can supply or resolve the lazy
		// association.
		return $$_hibernate_read_base();
	}
	
	public InvolvedPartyOrganicTypeSecurityToken setBase(InvolvedPartyOrganicType base)
	{
		// The write helper records "base" as dirty when the new value differs from the current
		// one. Returning this allows chained setters.
		$$_hibernate_write_base(base);
		return this;
	}
	
	/**
	 * Equals method
	 */
	@Override
	public boolean equals(Object o)
	{
		// Identity shortcut, taken before any getter or interceptor is involved.
		if (o == this)
		{
			return true;
		}
		if (!(o instanceof InvolvedPartyOrganicTypeSecurityToken))
		{
			return false;
		}
		InvolvedPartyOrganicTypeSecurityToken other = (InvolvedPartyOrganicTypeSecurityToken) o;
		// Asking the other object's canEqual keeps equality symmetric when a subclass overrides
		// canEqual to refuse instances of this class.
		if (!other.canEqual(this))
		{
			return false;
		}
		Object this$id = this.getId();
		Object other$id = other.getId();
		// A null-safe comparison: two null ids count as equal, and a null id never equals a
		// non-null id.
		if (this$id == null ? other$id != null : !this$id.equals(other$id))
		{
			return false;
		}
		return true;
	}
	
	protected boolean canEqual(Object other)
	{
		return other instanceof InvolvedPartyOrganicTypeSecurityToken;
	}
	
	@Override
	public int hashCode()
	{
		// Uses only id, to stay consistent with equals. With a null id the result is 1*59+43 =
		// 102, and otherwise it is 59 + id.hashCode(). Assigning an id after an instance is placed
		// in a hash-based set therefore changes its bucket.
		final int PRIME = 59;
		int result = 1;
		Object $id = this.getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		return result;
	}
	
	@Override
	public UUID getId()
	{
		// Reads through the interceptor helper like every other attribute, rather than returning
		// the field.
		return $$_hibernate_read_id();
	}
 
	@Override
	public InvolvedPartyOrganicTypeSecurityToken setId(
			UUID id)
	{
		// Unlike base, an id write is never recorded as a dirty attribute, because
		// $$_hibernate_write_id has no change check.
		$$_hibernate_write_id(id);
		return this;
	}
	
	/**
	 * JPA needs a no-argument constructor to create instances when loading rows.
	 */
	public InvolvedPartyOrganicTypeSecurityToken()
	{
		
	}
	
	/**
	 * Parameterized constructor for required parameters
	 */
	public InvolvedPartyOrganicTypeSecurityToken(UUID id, InvolvedPartyOrganicType base)
	{
		// No interceptor is set yet, so both values go straight into the fields. When base is not
		// null it differs from the initial null field, so "base" is recorded as dirty and the
		// tracker is created.
		$$_hibernate_write_id(id);
		$$_hibernate_write_base(base);
	}

	public Object $$_hibernate_getEntityInstance()
	{
		return this;
	}
	
	public EntityEntry $$_hibernate_getEntityEntry()
	{
		return $$_hibernate_entityEntryHolder;
	}
	
	public void $$_hibernate_setEntityEntry(EntityEntry entityEntry)
	{
		$$_hibernate_entityEntryHolder = entityEntry;
	}
	
	public ManagedEntity $$_hibernate_getPreviousManagedEntity()
	{
		return $$_hibernate_previousManagedEntity;
	}
	
	public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous)
	{
		$$_hibernate_previousManagedEntity = previous;
	}
	
	public ManagedEntity $$_hibernate_getNextManagedEntity()
	{
		return $$_hibernate_nextManagedEntity;
	}
	
	public void $$_hibernate_setNextManagedEntity(ManagedEntity next)
	{
		$$_hibernate_nextManagedEntity = next;
	}
	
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
		return $$_hibernate_instanceId;
	}
	
	public void $$_hibernate_setInstanceId(int instanceId)
	{
		$$_hibernate_instanceId = instanceId;
	}
	
	/**
	 * Replaces the entry, both neighbours and the instance id in one call. It returns the previous
	 * entry, which is null if none had been set.
	 */
	public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId)
	{
		InvolvedPartyOrganicTypeSecurityToken _HibernateTempVar$0 = this;
		EntityEntry _HibernateTempVar$1 = entityEntry;
		ManagedEntity _HibernateTempVar$2 = previous;
		ManagedEntity _HibernateTempVar$3 = next;
		int _HibernateTempVar$4 = instanceId;
		Object _HibernateTempVar$5 = null;
		EntityEntry old = $$_hibernate_entityEntryHolder;
		$$_hibernate_entityEntryHolder = entityEntry;
		$$_hibernate_previousManagedEntity = previous;
		$$_hibernate_nextManagedEntity = next;
		$$_hibernate_instanceId = instanceId;
		return old;
	}
	
	public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
	{
		return $$_hibernate_attributeInterceptor;
	}
	
	public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
	{
		$$_hibernate_attributeInterceptor = interceptor;
	}
	
	/**
	 * Creates the tracker on first use, so entities that never change never allocate one.
	 */
	public void $$_hibernate_trackChange(String path)
	{
		if ($$_hibernate_tracker == null)
		{
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		$$_hibernate_tracker.add(path);
	}
	
	public String[] $$_hibernate_getDirtyAttributes()
	{
		InvolvedPartyOrganicTypeSecurityToken _HibernateTempVar$0 = this;
		Object _HibernateTempVar$1 = null;
		// Never returns null. With no tracker, callers get the shared empty array.
		return $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
	}
	
	public boolean $$_hibernate_hasDirtyAttributes()
	{
		InvolvedPartyOrganicTypeSecurityToken _HibernateTempVar$0 = this;
		int _HibernateTempVar$1 = 0;
		// False both when no tracker exists yet and when the tracker holds no names.
		return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
	}
	
	public void $$_hibernate_clearDirtyAttributes()
	{
		// Keeps the tracker object and only empties it, so a later change reuses the same
		// instance.
		if ($$_hibernate_tracker != null)
		{
			$$_hibernate_tracker.clear();
		}
	}
	
	public void $$_hibernate_suspendDirtyTracking(boolean suspend)
	{
		// The tracker is created first so that a suspension requested before any change still
		// takes effect.
		if ($$_hibernate_tracker == null)
		{
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		$$_hibernate_tracker.suspend(suspend);
	}
	
	public CollectionTracker $$_hibernate_getCollectionTracker()
	{
		InvolvedPartyOrganicTypeSecurityToken _HibernateTempVar$0 = this;
		Object _HibernateTempVar$1 = null;
		// Always returns the shared no-op tracker, so no collection-level changes are recorded
		// through this entity.
		return NoopCollectionTracker.INSTANCE;
	}
	
	public boolean $$_hibernate_read_createAllowed()
	{
		// The superclass value is passed to the interceptor, and the result is stored back through
		// the superclass writer rather than this class's writer. That avoids a dirty-tracking
		// entry and avoids recursing into this override.
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_createAllowed(
					$$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
		}
		return super.$$_hibernate_read_createAllowed();
	}
	
	public void $$_hibernate_write_createAllowed(boolean value)
	{
		// The comparison runs before storing, while the old value is still readable. The old value
		// is read through this class's reader, so an interceptor can supply it first.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", value, this.$$_hibernate_read_createAllowed()))
		{
			$$_hibernate_trackChange("createAllowed");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			// The interceptor receives both the old and the new value and decides what is stored.
			// The early return skips the plain store below.
			super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), value));
			return;
		}
		super.$$_hibernate_write_createAllowed(value);
	}
	
	/**
	 * Same read pattern as createAllowed, applied to the inherited updateAllowed flag.
	 */
	public boolean $$_hibernate_read_updateAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_updateAllowed(
					$$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
		}
		return super.$$_hibernate_read_updateAllowed();
	}
	
	public void $$_hibernate_write_updateAllowed(boolean value)
	{
		// Records "updateAllowed" only when the boolean actually changes, so writing true over
		// true leaves the entity clean.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", value, this.$$_hibernate_read_updateAllowed()))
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
	 * Same interceptor pass-through as the other flags, for deleteAllowed.
	 */
	public boolean $$_hibernate_read_deleteAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_deleteAllowed(
					$$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
		}
		return super.$$_hibernate_read_deleteAllowed();
	}
	
	public void $$_hibernate_write_deleteAllowed(boolean value)
	{
		// A dirty entry is recorded only on a real change, as for the other permission flags.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", value, this.$$_hibernate_read_deleteAllowed()))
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
	 * Read helper for the inherited readAllowed flag, following the same pattern.
	 */
	public boolean $$_hibernate_read_readAllowed()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_readAllowed(
					$$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
		}
		return super.$$_hibernate_read_readAllowed();
	}
	
	public void $$_hibernate_write_readAllowed(boolean value)
	{
		// Change detection for readAllowed, run before the value is stored.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", value, this.$$_hibernate_read_readAllowed()))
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
	
	public SecurityToken $$_hibernate_read_securityTokenID()
	{
		// Object-valued attributes use readObject, and the result is cast back to SecurityToken
		// before it is stored in the superclass.
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_securityTokenID(
					(SecurityToken) $$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
		}
		return super.$$_hibernate_read_securityTokenID();
	}
	
	public void $$_hibernate_write_securityTokenID(SecurityToken value)
	{
		// Equality for the reference is decided by InlineDirtyCheckerEqualsHelper. Passing the
		// same instance again records nothing.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", value, this.$$_hibernate_read_securityTokenID()))
		{
			$$_hibernate_trackChange("securityTokenID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_securityTokenID((SecurityToken) $$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), value));
			return;
		}
		super.$$_hibernate_write_securityTokenID(value);
	}
	
	public ActiveFlag $$_hibernate_read_activeFlagID()
	{
		// Read helper for the inherited ActiveFlag reference, using the same interceptor round
		// trip.
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_activeFlagID(
					(ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
		}
		return super.$$_hibernate_read_activeFlagID();
	}
	
	public void $$_hibernate_write_activeFlagID(ActiveFlag value)
	{
		// Records "activeFlagID" when the flag reference changes, for example from one ActiveFlag
		// to another.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", value, this.$$_hibernate_read_activeFlagID()))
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
	
	public Systems $$_hibernate_read_systemID()
	{
		// Read helper for the inherited Systems reference.
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_systemID(
					(Systems) $$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
		}
		return super.$$_hibernate_read_systemID();
	}
	
	public void $$_hibernate_write_systemID(Systems value)
	{
		// Change detection and store for the Systems reference, in the same order as the other
		// writers.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", value, this.$$_hibernate_read_systemID()))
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
	
	public UUID $$_hibernate_read_originalSourceSystemUniqueID()
	{
		// The UUID attributes follow the object pattern, with a cast back to UUID.
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID(
					(UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
		}
		return super.$$_hibernate_read_originalSourceSystemUniqueID();
	}
	
	public void $$_hibernate_write_originalSourceSystemUniqueID(UUID value)
	{
		// Compares the UUID values before storing, so writing an equal value leaves
		// "originalSourceSystemUniqueID" untracked.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", value, this.$$_hibernate_read_originalSourceSystemUniqueID()))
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
	
	public UUID $$_hibernate_read_originalSourceSystemID()
	{
		// Read helper for the inherited originalSourceSystemID value.
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemID(
					(UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
		}
		return super.$$_hibernate_read_originalSourceSystemID();
	}
	
	public void $$_hibernate_write_originalSourceSystemID(UUID value)
	{
		// Change detection for originalSourceSystemID.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", value, this.$$_hibernate_read_originalSourceSystemID()))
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
	
	public Enterprise $$_hibernate_read_enterpriseID()
	{
		// Read helper for the inherited Enterprise reference.
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_enterpriseID(
					(Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
		}
		return super.$$_hibernate_read_enterpriseID();
	}
	
	public void $$_hibernate_write_enterpriseID(Enterprise value)
	{
		// Records "enterpriseID" when the Enterprise reference changes, then stores it, through
		// the interceptor if one is set.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", value, this.$$_hibernate_read_enterpriseID()))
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
	
	public LocalDate $$_hibernate_read_warehouseFromDate()
	{
		// The date and timestamp attributes below follow the same read pattern. This one handles
		// the LocalDate warehouseFromDate.
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseFromDate(
					(LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
		}
		return super.$$_hibernate_read_warehouseFromDate();
	}
	
	public void $$_hibernate_write_warehouseFromDate(LocalDate value)
	{
		// Change detection for warehouseFromDate, run before the value is stored.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", value, this.$$_hibernate_read_warehouseFromDate()))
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
	
	public OffsetDateTime $$_hibernate_read_effectiveFromDate()
	{
		// Read helper for effectiveFromDate, an OffsetDateTime.
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveFromDate(
					(OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
		}
		return super.$$_hibernate_read_effectiveFromDate();
	}
	
	public void $$_hibernate_write_effectiveFromDate(OffsetDateTime value)
	{
		// Records "effectiveFromDate" when the value changes.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", value, this.$$_hibernate_read_effectiveFromDate()))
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
	
	public OffsetDateTime $$_hibernate_read_effectiveToDate()
	{
		// Read helper for effectiveToDate.
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveToDate(
					(OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
		}
		return super.$$_hibernate_read_effectiveToDate();
	}
	
	public void $$_hibernate_write_effectiveToDate(OffsetDateTime value)
	{
		// Records "effectiveToDate" when the value changes, before it is stored.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", value, this.$$_hibernate_read_effectiveToDate()))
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
	
	public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
	{
		// Read helper for warehouseCreatedTimestamp.
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp(
					(OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
		}
		return super.$$_hibernate_read_warehouseCreatedTimestamp();
	}
	
	public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime value)
	{
		// Change detection for warehouseCreatedTimestamp.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", value, this.$$_hibernate_read_warehouseCreatedTimestamp()))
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
	
	public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
	{
		// Read helper for warehouseLastUpdatedTimestamp.
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp(
					(OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
		}
		return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
	}
	
	public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime value)
	{
		// Records "warehouseLastUpdatedTimestamp" when the value changes, following the same write
		// order as the other attributes.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", value, this.$$_hibernate_read_warehouseLastUpdatedTimestamp()))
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
	
	public UUID $$_hibernate_read_id()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			// id is declared in this class, so its helpers work on the local field instead of
			// calling the superclass.
			this.id = (UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
		}
		return this.id;
	}
	
	public void $$_hibernate_write_id(UUID value)
	{
		// No dirty check precedes the store here, so changing the id never appears in
		// $$_hibernate_getDirtyAttributes.
		if ($$_hibernate_getInterceptor() != null)
		{
			this.id = (UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
			return;
		}
		this.id = value;
	}
	
	public InvolvedPartyOrganicType $$_hibernate_read_base()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			// Whatever the interceptor returns, possibly a resolved association, replaces the
			// field before it is returned.
			this.base = (InvolvedPartyOrganicType) $$_hibernate_getInterceptor().readObject(this, "base", this.base);
		}
		return this.base;
	}
	
	public void $$_hibernate_write_base(InvolvedPartyOrganicType value)
	{
		// The old value is taken from the field directly rather than through the read helper, so
		// the interceptor is not consulted for the comparison. For example, replacing a null base
		// with X records "base", while writing the same X again does not.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "base", value, this.base))
		{
			$$_hibernate_trackChange("base");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			// With an interceptor set, the value it returns is what the field keeps.
			this.base = (InvolvedPartyOrganicType) $$_hibernate_getInterceptor().writeObject(this, "base", this.base, value);
			return;
		}
		this.base = value;
	}
}
