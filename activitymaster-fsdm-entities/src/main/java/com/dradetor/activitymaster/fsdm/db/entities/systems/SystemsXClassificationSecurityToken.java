/*
 * Maps rows of the dbo.SystemXClassificationSecurityToken table to an entity keyed by a UUID, each
 * row tied to one required SystemsXClassification through a lazy many-to-one join on
 * SystemXClassificationID. Public getters and setters delegate to $$_hibernate_read_ and
 * $$_hibernate_write_ accessors. These accessors go through the attached
 * PersistentAttributeInterceptor when one is set, and otherwise work on the field directly. Writes
 * that change a value record the attribute name in a lazily created dirty tracker, which Hibernate
 * queries through the SelfDirtinessTracker methods. The superclass's attributes (permission flags,
 * security token, active flag, system, enterprise, source ids, dates and timestamps) get accessor
 * overrides that follow the same read-through and dirty-recording steps. Equality and hashing
 * depend only on the id.
 */
package com.dradetor.activitymaster.fsdm.db.entities.systems;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken;
import com.dradetor.activitymaster.fsdm.db.entities.systems.builders.SystemXClassificationSecurityTokenQueryBuilder;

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
import java.util.UUID;

import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.SelfDirtinessTracker;

/**
 * Field access means JPA reads and writes id and base directly rather than through the getters.
 * The generic arguments bind the superclass to this entity type, its query builder and a UUID key,
 * and the annotation records that dirty checking is built into the class.
 */
@Entity
@Table(name = "SystemXClassificationSecurityToken", schema = "dbo")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(
        version = "7.3.2.Final",
        includesDirtyChecking = true,
        includesAssociationManagement = false
)
public class SystemsXClassificationSecurityToken
        extends WarehouseSecurityTable<SystemsXClassificationSecurityToken, SystemXClassificationSecurityTokenQueryBuilder, UUID>
        implements Serializable, ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Primary key; the column is non-null, but a new instance holds null here until setId, setId_2
     * or the two-argument constructor assigns it. The field is package-private, so same-package
     * code can bypass the accessors and the interceptor.
     */
    @Id
    
    @Column(nullable = false, name = "SystemXClassificationSecurityTokenID")
    UUID id;

    /**
     * Required parent link: optional=false and nullable=false both declare that a token must
     * belong to a classification. Because fetching is lazy, the value can remain unloaded until it
     * is read through the interceptor.
     */
    @JoinColumn(name = "SystemXClassificationID", referencedColumnName = "SystemXClassificationID", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    SystemsXClassification base;

    /**
     * Reads both values through the getters, so printing an unloaded instance can trigger a lazy
     * fetch of base, and then calls base's own toString.
     */
    @Override
    public String toString()
    {
        return "SystemXClassificationSecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
    }

    /**
     * Goes through $$_hibernate_read_base, so an attached interceptor can supply or load the
     * association before it is returned.
     */
    public SystemsXClassification getBase()
    {
        return $$_hibernate_read_base();
    }

    /**
     * Returns this so calls can be chained; a value that differs from the current one marks "base"
     * dirty before it is stored.
     */
    public SystemsXClassificationSecurityToken setBase(SystemsXClassification base)
    {
        $$_hibernate_write_base(base);
        return this;
    }

    /**
     * Two tokens are equal only when both are this type (or accept this type through canEqual) and
     * their ids match. Two unsaved tokens with null ids therefore compare equal, because the null
     * branch returns true when both ids are null.
     */
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof SystemsXClassificationSecurityToken)) return false;
        final SystemsXClassificationSecurityToken other = (SystemsXClassificationSecurityToken) o;
        // The reverse check lets a subclass that overrides canEqual refuse equality with a plain
        // instance, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        return this$id == null ? other$id == null : this$id.equals(other$id);
    }

    /**
     * Subclasses that add state to equality are expected to override this so that mixed
     * comparisons return false.
     */
    protected boolean canEqual(final Object other)
    {
        return other instanceof SystemsXClassificationSecurityToken;
    }

    /**
     * Hash depends only on the id, matching equals. A null id gives 1*59+43 = 102. Otherwise the
     * result is 59 plus the UUID's hash, with int overflow wrapping silently. Assigning an id
     * after the instance has been placed in a hash-based collection changes its hash.
     */
    public int hashCode()
    {
        int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        return result;
    }

    /**
     * Reads through $$_hibernate_read_id, so an interceptor may replace the stored value on the
     * way out.
     */
    public UUID getId()
    {
        return $$_hibernate_read_id();
    }

    /**
     * Typed fluent setter behind setId. It does not mark "id" dirty, because $$_hibernate_write_id
     * has no tracking step.
     */
    public SystemsXClassificationSecurityToken setId_2(UUID id)
    {
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * No-argument constructor needed by JPA to instantiate rows; it leaves both id and base null.
     */
    public SystemsXClassificationSecurityToken()
    {
    }

    /**
     * Implements the IRootEntity contract by casting to UUID. Any other Serializable type throws
     * ClassCastException, while null passes the cast and clears the id.
     */
    @Override
    public IRootEntity setId(final Serializable entityId)
    {
        return setId_2((UUID) entityId);
    }

    /**
     * Assigns through the write accessors. A fresh object has no interceptor, so both values land
     * directly in the fields, and a non-null base is recorded as a dirty attribute straight away.
     */
    public SystemsXClassificationSecurityToken(UUID id, SystemsXClassification base)
    {
        $$_hibernate_write_id(id);
        $$_hibernate_write_base(base);
    }

    @Transient
    private transient org.hibernate.engine.spi.EntityEntry $$_hibernate_entityEntryHolder;

    /**
     * Together with the next field, forms a link to the neighbouring managed entities, so the
     * persistence context can chain its entities without a separate map.
     */
    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_nextManagedEntity;

    /**
     * Flag the persistence context sets to say whether this instance's own dirty tracker should be
     * consulted.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;

    /**
     * Identifier assigned by the persistence context; it is 0 until $$_hibernate_setInstanceId or
     * $$_hibernate_setPersistenceInfo runs.
     */
    @Transient
    private transient int $$_hibernate_instanceId;

    /**
     * The entity is its own managed wrapper, so this always returns the same object.
     */
    public Object $$_hibernate_getEntityInstance()
    {
        return this;
    }

    /**
     * Null while the instance is not attached to a persistence context.
     */
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry()
    {
        return $$_hibernate_entityEntryHolder;
    }

    public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entityEntry)
    {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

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
     * Replaces the entry, both neighbour links and the instance id in one call, and returns the
     * entry that was held before so the caller can tell whether the instance was already attached.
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

    /**
     * When null, every accessor below reads and writes fields directly; when set, every read and
     * write is routed through it, which is how lazy loading and interception reach this class.
     */
    @Transient
    private transient org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor()
    {
        return $$_hibernate_attributeInterceptor;
    }

    public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor)
    {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * Stays null until the first tracked change or suspend call, so untouched instances carry no
     * tracker.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;

    /**
     * Creates a SimpleFieldTracker on first use and then adds the attribute name; a name recorded
     * twice is passed to the tracker again.
     */
    public void $$_hibernate_trackChange(String name)
    {
        if ($$_hibernate_tracker == null)
        {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(name);
    }

    /**
     * With no tracker yet, returns the shared empty array instead of null, so callers can iterate
     * the result without a null check.
     */
    public String[] $$_hibernate_getDirtyAttributes()
    {
        return $$_hibernate_tracker == null ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }

    /**
     * False both when no tracker exists and when the tracker is empty.
     */
    public boolean $$_hibernate_hasDirtyAttributes()
    {
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }

    /**
     * Clears the recorded names but keeps the tracker object; it does nothing when no tracker was
     * ever created.
     */
    public void $$_hibernate_clearDirtyAttributes()
    {
        if ($$_hibernate_tracker != null)
        {
            $$_hibernate_tracker.clear();
        }
    }

    /**
     * Creates the tracker if needed even just to suspend it, so the suspend state is kept for
     * later changes.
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
     * The entity maps no collections, so a shared no-op tracker is returned.
     */
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker()
    {
        return org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker.INSTANCE;
    }

    /**
     * Read pattern shared by all inherited attributes: the interceptor receives the current
     * superclass value, its answer is written back into the superclass, and that stored value is
     * returned. Without an interceptor, this simply returns the superclass value.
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
     * Write pattern shared by all inherited attributes. The new value is first compared with the
     * current one read through the interceptor, and "createAllowed" is recorded only when they
     * differ. The value is then stored, passing through writeBoolean when an interceptor is
     * attached. For example, writing true over false marks the flag dirty, while writing false
     * over false leaves the dirty set unchanged.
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
     * Same read-through as createAllowed, for the update permission flag.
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
     * Records "updateAllowed" only when the value actually changes, before storing it.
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
     * Read-through for the delete permission flag, using the interceptor's boolean read.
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
     * Change detection happens before the store, so the dirty name is recorded even if the
     * interceptor alters the value it finally writes.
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
     * Read-through for the read permission flag.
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
     * Records "readAllowed" on change, then stores directly or through writeBoolean.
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
     * Object attributes use readObject, so the interceptor's result is cast back to SecurityToken;
     * a different type there would raise ClassCastException.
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
     * The comparison uses the value returned by the read accessor, so with an interceptor a lazy
     * token can be loaded just to decide whether this write is a change.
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
     * Same cast-and-store read-through as the security token, for the ActiveFlag association.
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
     * Marks "activeFlagID" dirty only on a change, then stores the possibly intercepted value.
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
     * Reads the Systems association through the interceptor when one is attached.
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
     * Records "systemID" when the new Systems value differs from the current one.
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
     * UUID attributes also go through readObject and are cast back to UUID.
     */
    public java.util.UUID $$_hibernate_read_originalSourceSystemUniqueID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID((java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    /**
     * Marks "originalSourceSystemUniqueID" dirty only when the UUID differs.
     */
    public void $$_hibernate_write_originalSourceSystemUniqueID(java.util.UUID value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", value, $$_hibernate_read_originalSourceSystemUniqueID()))
        {
            $$_hibernate_trackChange("originalSourceSystemUniqueID");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID((java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), value));
        }
        else
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID(value);
        }
    }

    /**
     * Read-through for the source system UUID.
     */
    public java.util.UUID $$_hibernate_read_originalSourceSystemID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID((java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    /**
     * Records "originalSourceSystemID" on change before storing.
     */
    public void $$_hibernate_write_originalSourceSystemID(java.util.UUID value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", value, $$_hibernate_read_originalSourceSystemID()))
        {
            $$_hibernate_trackChange("originalSourceSystemID");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID((java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), value));
        }
        else
        {
            super.$$_hibernate_write_originalSourceSystemID(value);
        }
    }

    /**
     * Reads the Enterprise association through the interceptor when present.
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
     * Marks "enterpriseID" dirty when the enterprise changes.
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
     * Date attributes use readObject and are cast back to LocalDate.
     */
    public java.time.LocalDate $$_hibernate_read_warehouseFromDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate((java.time.LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    /**
     * Records "warehouseFromDate" only when the new date differs from the current one.
     */
    public void $$_hibernate_write_warehouseFromDate(java.time.LocalDate value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", value, $$_hibernate_read_warehouseFromDate()))
        {
            $$_hibernate_trackChange("warehouseFromDate");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate((java.time.LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), value));
        }
        else
        {
            super.$$_hibernate_write_warehouseFromDate(value);
        }
    }

    /**
     * Read-through for the start of the effective period.
     */
    public java.time.OffsetDateTime $$_hibernate_read_effectiveFromDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate((java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    /**
     * Records "effectiveFromDate" when the OffsetDateTime value changes.
     */
    public void $$_hibernate_write_effectiveFromDate(java.time.OffsetDateTime value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", value, $$_hibernate_read_effectiveFromDate()))
        {
            $$_hibernate_trackChange("effectiveFromDate");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate((java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), value));
        }
        else
        {
            super.$$_hibernate_write_effectiveFromDate(value);
        }
    }

    /**
     * Read-through for the end of the effective period.
     */
    public java.time.OffsetDateTime $$_hibernate_read_effectiveToDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate((java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    /**
     * Records "effectiveToDate" when the end value changes.
     */
    public void $$_hibernate_write_effectiveToDate(java.time.OffsetDateTime value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", value, $$_hibernate_read_effectiveToDate()))
        {
            $$_hibernate_trackChange("effectiveToDate");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate((java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), value));
        }
        else
        {
            super.$$_hibernate_write_effectiveToDate(value);
        }
    }

    /**
     * Read-through for the creation timestamp.
     */
    public java.time.OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp((java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    /**
     * Records "warehouseCreatedTimestamp" on change before storing.
     */
    public void $$_hibernate_write_warehouseCreatedTimestamp(java.time.OffsetDateTime value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", value, $$_hibernate_read_warehouseCreatedTimestamp()))
        {
            $$_hibernate_trackChange("warehouseCreatedTimestamp");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp((java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), value));
        }
        else
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp(value);
        }
    }

    /**
     * Read-through for the last-updated timestamp.
     */
    public java.time.OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    /**
     * Records "warehouseLastUpdatedTimestamp" on change, then stores through the interceptor when
     * one is attached.
     */
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(java.time.OffsetDateTime value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", value, $$_hibernate_read_warehouseLastUpdatedTimestamp()))
        {
            $$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), value));
        }
        else
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(value);
        }
    }

    /**
     * Works on this class's own field rather than the superclass; the interceptor's result
     * overwrites the field before it is returned.
     */
    public java.util.UUID $$_hibernate_read_id()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.id = (java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    /**
     * Unlike the other writers, this one never calls $$_hibernate_trackChange, so changing the id
     * leaves no dirty attribute behind.
     */
    public void $$_hibernate_write_id(java.util.UUID value)
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.id = (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
        }
        else
        {
            this.id = value;
        }
    }

    /**
     * An attached interceptor can load the lazy association here and cache the result in the
     * field.
     */
    public SystemsXClassification $$_hibernate_read_base()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.base = (SystemsXClassification) $$_hibernate_getInterceptor().readObject(this, "base", this.base);
        }
        return this.base;
    }

    /**
     * Compares against the raw field rather than $$_hibernate_read_base, so no interceptor read or
     * lazy load happens before deciding whether "base" is dirty.
     */
    public void $$_hibernate_write_base(SystemsXClassification value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "base", value, this.base))
        {
            $$_hibernate_trackChange("base");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            this.base = (SystemsXClassification) $$_hibernate_getInterceptor().writeObject(this, "base", this.base, value);
        }
        else
        {
            this.base = value;
        }
    }
}
