/*
 * Maps one row of the Event.EventXGeographySecurityToken table to an entity that ties an
 * EventXGeography row, held in base, to the security-token, permission, system, enterprise and
 * date columns stored by the WarehouseSecurityTable superclass. The getters, setters and
 * constructor send each persistent value through paired $$_hibernate_read_ and $$_hibernate_write_
 * methods. When a PersistentAttributeInterceptor is attached, the value passes through it;
 * otherwise the field is used directly. Every write except the id's compares the new value with
 * the current one and records the property name in a lazily created SimpleFieldTracker, which
 * Hibernate reads through the SelfDirtinessTracker methods. The ManagedEntity methods hold the
 * persistence context's entry and the previous/next links Hibernate uses to chain managed
 * instances.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXGeographySecurityTokenQueryBuilder;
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
 * Security token that controls CRUD operations on event-geography associations.
 *
 * <p>
 * This entity is a {@link WarehouseSecurityTable} mapped to the {@code Event.EventXGeographySecurityToken} table.
 * It links an {@link EventXGeography} (the target entity being secured) to a
 * {@link SecurityToken} (the security policy rules) and carries the create, update,
 * delete and read permissions inherited from {@link WarehouseSecurityTable}.
 * </p>
 *
 * <p>
 * The entity uses a UUID identifier and is enhanced with Hibernate bytecode
 * (persistent attribute interceptors and dirty tracking) via {@code ManagedEntity},
 * {@code PersistentAttributeInterceptable} and {@code SelfDirtinessTracker}.
 * Setters return the instance for chaining.
 * </p>
 *
 * <p>
 * Database table: {@code Event.EventXGeographySecurityToken}<br>
 * Base entity: {@link EventXGeography}
 * </p>
 *
 * @see WarehouseSecurityTable
 * @see EventXGeography
 * @see SecurityToken
 * @see EventXGeographySecurityTokenQueryBuilder
 */
@Entity
@Table(schema = "Event", name = "EventXGeographySecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class EventXGeographySecurityToken
        extends WarehouseSecurityTable<EventXGeographySecurityToken, EventXGeographySecurityTokenQueryBuilder, UUID>
        implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {
    private static final long serialVersionUID = 1L;

    /**
     * Primary key, a UUID in column EventXGeographySecurityTokenID. It is the only value equals
     * and hashCode look at, and it is accessed through $$_hibernate_read_id and
     * $$_hibernate_write_id rather than directly.
     */
    @Id
    @Column(name = "EventXGeographySecurityTokenID", nullable = false)
    UUID id;

    /**
     * The secured event-geography row. optional = false and nullable = false make the join column
     * mandatory, and LAZY fetching is why reads go through $$_hibernate_read_base, where an
     * attached interceptor can supply the association.
     */
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "EventXGeographyID", referencedColumnName = "EventXGeographyID",
            nullable = false)
    EventXGeography base;

    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * Previous and next neighbours in the chain of managed entities.
     * $$_hibernate_setPersistenceInfo replaces both together with the entry.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * Flag Hibernate sets through $$_hibernate_setUseTracker; in this class only its own getter
     * reads it.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * Interceptor attached by Hibernate. While it is null, every read and write method in this
     * class falls back to plain field access.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * Names of properties changed since the last clear. It is created on first use by
     * $$_hibernate_trackChange or $$_hibernate_suspendDirtyTracking, so null means no change has
     * been recorded yet.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    /**
     * Returns a string representation of the event geography security token.
     *
     * @return a string representation of this object
     */
    @Override
    public String toString() {
        // Reads id and base through the getters. With an interceptor attached, printing the entity
        // therefore goes through the interceptor for the lazy base association, and base is
        // rendered by EventXGeography's own toString.
        return "EventXGeographySecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
    }

    /**
     * Returns the event geography association secured by the token.
     *
     * @return the event geography association
     */
    public EventXGeography getBase() {
        // Goes through $$_hibernate_read_base so an attached interceptor can supply the lazily
        // fetched association before it is returned.
        return this.$$_hibernate_read_base();
    }

    /**
     * Routes through $$_hibernate_write_base, which records "base" as dirty when the new value
     * differs from the current field, then returns this so calls can be chained.
     */
    public EventXGeographySecurityToken setBase(final EventXGeography base) {
        this.$$_hibernate_write_base(base);
        return this;
    }

    /**
     * Compares this event geography security token with another object for equality.
     *
     * @param other the object to compare with
     * @return true if the objects are equal, false otherwise
     */
    @Override
    public boolean equals(final Object other) {
        // Identity shortcut. Beyond it, equality depends only on the id, so two tokens for the
        // same row compare equal whatever their base or permission flags hold.
        if (other == this) return true;
        if (!(other instanceof EventXGeographySecurityToken)) return false;
        final EventXGeographySecurityToken other1 = (EventXGeographySecurityToken) other;
        // Asks the other object's canEqual, so a subclass that overrides it can refuse equality
        // with this type and the relation stays symmetric.
        if (!other1.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other1.getId();
        // Two tokens whose ids are both null count as equal, so unsaved instances collapse to one
        // element in a hash-based set until ids are assigned.
        return this$id == null ? other$id == null : this$id.equals(other$id);
    }

    /**
     * Determines whether the provided object can be considered equal to the current instance.
     *
     * @param other the object to be compared for equality with this instance
     * @return true if the provided object can be equal to this instance, false otherwise
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EventXGeographySecurityToken;
    }

    /**
     * Returns the hash code for this object.
     *
     * @return the hash code value
     */
    @Override
    public int hashCode() {
        // The hash comes from the id alone, matching equals. A null id gives 1 * 59 + 43 = 102,
        // and a set id gives 59 + id.hashCode(), so the hash changes once an id is assigned.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        return result;
    }

    /**
     * Returns the universally unique identifier of this event geography security token.
     *
     * @return the token ID
     */
    @Override
    public UUID getId() {
        // Reads through $$_hibernate_read_id so an attached interceptor can supply the identifier.
        return this.$$_hibernate_read_id();
    }

    /**
     * Typed identifier setter behind setId(Serializable). It writes through $$_hibernate_write_id,
     * which records no dirty change, and returns this for chaining.
     */
    public EventXGeographySecurityToken setId_2(final UUID id) {
        this.$$_hibernate_write_id(id);
        return this;
    }

    /**
     * Default constructor for EventXGeographySecurityToken.
     */
    public EventXGeographySecurityToken() {
    }

    /**
     * Constructs an EventXGeographySecurityToken with the specified ID and base event geography.
     *
     * @param id   the unique identifier
     * @param base the associated event geography
     */
    public EventXGeographySecurityToken(final UUID id, final EventXGeography base) {
        // The interceptor field is still null here, so both values are stored directly. Only the
        // base write also runs its dirty check, against the still-null field.
        this.$$_hibernate_write_id(id);
        this.$$_hibernate_write_base(base);
    }

    @Override
    public IRootEntity setId(final Serializable id) {
        // Implements the untyped id setter by casting to UUID. Any other Serializable type throws
        // ClassCastException, while null passes the cast and clears the id.
        return this.setId_2((UUID) id);
    }

    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    public EntityEntry $$_hibernate_getEntityEntry() {
        return this.$$_hibernate_entityEntryHolder;
    }

    /**
     * Hibernate stores its per-instance entry here. $$_hibernate_setPersistenceInfo sets it
     * together with the chain links in a single call.
     */
    public void $$_hibernate_setEntityEntry(final EntityEntry entityEntry) {
        this.$$_hibernate_entityEntryHolder = entityEntry;
    }

    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return this.$$_hibernate_previousManagedEntity;
    }

    public void $$_hibernate_setPreviousManagedEntity(final ManagedEntity previous) {
        this.$$_hibernate_previousManagedEntity = previous;
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return this.$$_hibernate_nextManagedEntity;
    }

    public void $$_hibernate_setNextManagedEntity(final ManagedEntity next) {
        this.$$_hibernate_nextManagedEntity = next;
    }

    public boolean $$_hibernate_useTracker() {
        return this.$$_hibernate_useTracker;
    }

    public void $$_hibernate_setUseTracker(final boolean useTracking) {
        this.$$_hibernate_useTracker = useTracking;
    }

    public int $$_hibernate_getInstanceId() {
        return this.$$_hibernate_instanceId;
    }

    public void $$_hibernate_setInstanceId(final int instanceId) {
        this.$$_hibernate_instanceId = instanceId;
    }

    public EntityEntry $$_hibernate_setPersistenceInfo(final EntityEntry entityEntry, final ManagedEntity previous,
            final ManagedEntity next, final int instanceId) {
        final EventXGeographySecurityToken self = this;
        final EntityEntry instance = entityEntry;
        final ManagedEntity enhancedInstance = previous;
        final ManagedEntity previous1 = next;
        final int next1 = instanceId;
        EntityEntry old = null;
        // The entry being replaced is captured before it is overwritten so it can be returned to
        // the caller. The links and the instance id are replaced unconditionally, even with nulls.
        old = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = entityEntry;
        this.$$_hibernate_previousManagedEntity = previous;
        this.$$_hibernate_nextManagedEntity = next;
        this.$$_hibernate_instanceId = instanceId;
        return old;
    }

    /**
     * Null until Hibernate attaches an interceptor; every read and write method checks this getter
     * first.
     */
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return this.$$_hibernate_attributeInterceptor;
    }

    public void $$_hibernate_setInterceptor(final PersistentAttributeInterceptor interceptor) {
        this.$$_hibernate_attributeInterceptor = interceptor;
    }

    public void $$_hibernate_trackChange(final String propertyName) {
        // Creates the tracker on the first change, so an instance that is never modified keeps the
        // field null.
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.add(propertyName);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        final EventXGeographySecurityToken self = this;
        String[] dirtyAttributes = null;
        // With no tracker yet, returns the shared empty array instead of null, so callers can
        // iterate without a null check.
        return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        final EventXGeographySecurityToken self = this;
        boolean hasDirtyAttributes = false;
        // False when no tracker exists or the tracker is empty. A tracker created only by
        // suspendDirtyTracking therefore reports no dirty attributes.
        return this.$$_hibernate_tracker != null && this.$$_hibernate_tracker.isEmpty() == false;
    }

    public void $$_hibernate_clearDirtyAttributes() {
        // Clearing is skipped when no tracker exists, since nothing has been recorded. An existing
        // tracker object is kept and reused.
        if (this.$$_hibernate_tracker != null) {
            this.$$_hibernate_tracker.clear();
        }
    }

    public void $$_hibernate_suspendDirtyTracking(final boolean suspend) {
        // Creates the tracker if needed so the suspend flag has somewhere to live, even before any
        // change is recorded.
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.suspend(suspend);
    }

    public CollectionTracker $$_hibernate_getCollectionTracker() {
        final EventXGeographySecurityToken self = this;
        CollectionTracker collectionTracker = null;
        // Always the shared no-op tracker, because this class declares no collection fields.
        return NoopCollectionTracker.INSTANCE;
    }

    @Override
    public boolean $$_hibernate_read_createAllowed() {
        // With an interceptor attached, the stored value passes through readBoolean and the result
        // is written back through the superclass write, not this class's override, so this class's
        // dirty check does not run for the write-back. The final read then returns that value.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor()
                    .readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
        }
        return super.$$_hibernate_read_createAllowed();
    }

    @Override
    public void $$_hibernate_write_createAllowed(final boolean value) {
        // Compares the new value against $$_hibernate_read_createAllowed, which may itself consult
        // the interceptor, and records "createAllowed" only on a real change. Writing true over
        // true leaves the tracker untouched.
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", value,
                this.$$_hibernate_read_createAllowed());
        if (!areEquals) {
            this.$$_hibernate_trackChange("createAllowed");
        }
        // The interceptor receives the superclass's old value and the new one, and whatever it
        // returns is what gets stored. Without an interceptor, the value is stored as given.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this,
                    "createAllowed", super.$$_hibernate_read_createAllowed(), value));
        } else {
            super.$$_hibernate_write_createAllowed(value);
        }
    }

    @Override
    public boolean $$_hibernate_read_updateAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor()
                    .readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
        }
        return super.$$_hibernate_read_updateAllowed();
    }

    @Override
    public void $$_hibernate_write_updateAllowed(final boolean value) {
        // The property name string must match the mapped attribute name, because it is what the
        // tracker reports as dirty and what the interceptor receives.
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", value,
                this.$$_hibernate_read_updateAllowed());
        if (!areEquals) {
            this.$$_hibernate_trackChange("updateAllowed");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this,
                    "updateAllowed", super.$$_hibernate_read_updateAllowed(), value));
        } else {
            super.$$_hibernate_write_updateAllowed(value);
        }
    }

    @Override
    public boolean $$_hibernate_read_deleteAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor()
                    .readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
        }
        return super.$$_hibernate_read_deleteAllowed();
    }

    @Override
    public void $$_hibernate_write_deleteAllowed(final boolean value) {
        // Order matters: the dirty check reads the current value before the write below replaces
        // it. Swapping the two steps would compare the new value with itself and never record a
        // change.
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", value,
                this.$$_hibernate_read_deleteAllowed());
        if (!areEquals) {
            this.$$_hibernate_trackChange("deleteAllowed");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this,
                    "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), value));
        } else {
            super.$$_hibernate_write_deleteAllowed(value);
        }
    }

    @Override
    public boolean $$_hibernate_read_readAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // readBoolean serves the primitive permission flags. The object-valued columns below
            // use readObject and a cast instead.
            super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor()
                    .readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
        }
        return super.$$_hibernate_read_readAllowed();
    }

    @Override
    public void $$_hibernate_write_readAllowed(final boolean value) {
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", value,
                this.$$_hibernate_read_readAllowed());
        if (!areEquals) {
            this.$$_hibernate_trackChange("readAllowed");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this,
                    "readAllowed", super.$$_hibernate_read_readAllowed(), value));
        } else {
            super.$$_hibernate_write_readAllowed(value);
        }
    }

    @Override
    public SecurityToken $$_hibernate_read_securityTokenID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // readObject returns Object, so the result is cast back to SecurityToken before it is
            // stored; a value of another type would throw ClassCastException here.
            super.$$_hibernate_write_securityTokenID((SecurityToken) this.$$_hibernate_getInterceptor()
                    .readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
        }
        return super.$$_hibernate_read_securityTokenID();
    }

    @Override
    public void $$_hibernate_write_securityTokenID(final SecurityToken value) {
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", value,
                this.$$_hibernate_read_securityTokenID());
        if (!areEquals) {
            this.$$_hibernate_trackChange("securityTokenID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken) this.$$_hibernate_getInterceptor().writeObject(
                    this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), value));
        } else {
            super.$$_hibernate_write_securityTokenID(value);
        }
    }

    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // Reading activeFlagID with an interceptor also writes the result back into the
            // superclass field, so a read can change stored state without passing through this
            // class's dirty check.
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor()
                    .readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    @Override
    public void $$_hibernate_write_activeFlagID(final ActiveFlag value) {
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", value,
                this.$$_hibernate_read_activeFlagID());
        if (!areEquals) {
            this.$$_hibernate_trackChange("activeFlagID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().writeObject(
                    this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), value));
        } else {
            super.$$_hibernate_write_activeFlagID(value);
        }
    }

    @Override
    public Systems $$_hibernate_read_systemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor()
                    .readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }
        return super.$$_hibernate_read_systemID();
    }

    @Override
    public void $$_hibernate_write_systemID(final Systems value) {
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", value,
                this.$$_hibernate_read_systemID());
        if (!areEquals) {
            this.$$_hibernate_trackChange("systemID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().writeObject(this,
                    "systemID", super.$$_hibernate_read_systemID(), value));
        } else {
            super.$$_hibernate_write_systemID(value);
        }
    }

    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // The two original-source-system columns are UUIDs, so both the interceptor result and
            // the stored value are cast to UUID.
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().readObject(
                    this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(final UUID value) {
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID",
                value, this.$$_hibernate_read_originalSourceSystemUniqueID());
        if (!areEquals) {
            this.$$_hibernate_trackChange("originalSourceSystemUniqueID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID(
                    (UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID",
                            super.$$_hibernate_read_originalSourceSystemUniqueID(), value));
        } else {
            super.$$_hibernate_write_originalSourceSystemUniqueID(value);
        }
    }

    @Override
    public UUID $$_hibernate_read_originalSourceSystemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().readObject(
                    this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemID(final UUID value) {
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID",
                value, this.$$_hibernate_read_originalSourceSystemID());
        if (!areEquals) {
            this.$$_hibernate_trackChange("originalSourceSystemID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID(
                    (UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID",
                            super.$$_hibernate_read_originalSourceSystemID(), value));
        } else {
            super.$$_hibernate_write_originalSourceSystemID(value);
        }
    }

    @Override
    public Enterprise $$_hibernate_read_enterpriseID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor()
                    .readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    @Override
    public void $$_hibernate_write_enterpriseID(final Enterprise value) {
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", value,
                this.$$_hibernate_read_enterpriseID());
        if (!areEquals) {
            this.$$_hibernate_trackChange("enterpriseID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().writeObject(
                    this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), value));
        } else {
            super.$$_hibernate_write_enterpriseID(value);
        }
    }

    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // Same read-back rule as the other inherited columns; here the interceptor's result
            // must be a LocalDate.
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor()
                    .readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    @Override
    public void $$_hibernate_write_warehouseFromDate(final LocalDate value) {
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", value,
                this.$$_hibernate_read_warehouseFromDate());
        if (!areEquals) {
            this.$$_hibernate_trackChange("warehouseFromDate");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().writeObject(
                    this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), value));
        } else {
            super.$$_hibernate_write_warehouseFromDate(value);
        }
    }

    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    @Override
    public void $$_hibernate_write_effectiveFromDate(final OffsetDateTime value) {
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", value,
                this.$$_hibernate_read_effectiveFromDate());
        if (!areEquals) {
            this.$$_hibernate_trackChange("effectiveFromDate");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(),
                            value));
        } else {
            super.$$_hibernate_write_effectiveFromDate(value);
        }
    }

    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    @Override
    public void $$_hibernate_write_effectiveToDate(final OffsetDateTime value) {
        // effectiveToDate is tracked separately from effectiveFromDate, so changing only the end
        // of a validity range records just "effectiveToDate".
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", value,
                this.$$_hibernate_read_effectiveToDate());
        if (!areEquals) {
            this.$$_hibernate_trackChange("effectiveToDate");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(),
                            value));
        } else {
            super.$$_hibernate_write_effectiveToDate(value);
        }
    }

    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(final OffsetDateTime value) {
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", value,
                this.$$_hibernate_read_warehouseCreatedTimestamp());
        if (!areEquals) {
            this.$$_hibernate_trackChange("warehouseCreatedTimestamp");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "warehouseCreatedTimestamp",
                            super.$$_hibernate_read_warehouseCreatedTimestamp(), value));
        } else {
            super.$$_hibernate_write_warehouseCreatedTimestamp(value);
        }
    }

    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .readObject(this, "warehouseLastUpdatedTimestamp",
                            super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(final OffsetDateTime value) {
        // With an interceptor attached, one write calls readObject through the dirty check's read
        // and then writeObject for the store, so the interceptor sees both calls.
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp",
                value, this.$$_hibernate_read_warehouseLastUpdatedTimestamp());
        if (!areEquals) {
            this.$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "warehouseLastUpdatedTimestamp",
                            super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), value));
        } else {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(value);
        }
    }

    public UUID $$_hibernate_read_id() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // Unlike the inherited columns, the id lives in this class, so the interceptor's
            // result is stored straight into the field.
            this.id = (UUID) this.$$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    public void $$_hibernate_write_id(final UUID value) {
        // No dirty check here: changing the id never adds "id" to the tracker, unlike every other
        // write method in this class.
        if (this.$$_hibernate_getInterceptor() != null) {
            this.id = (UUID) this.$$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
        } else {
            this.id = value;
        }
    }

    public EventXGeography $$_hibernate_read_base() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // For the LAZY base association, the interceptor's readObject is where a
            // not-yet-loaded value can be supplied; its result replaces the field before it is
            // returned.
            this.base = (EventXGeography) this.$$_hibernate_getInterceptor().readObject(this, "base",
                    this.base);
        }
        return this.base;
    }

    public void $$_hibernate_write_base(final EventXGeography value) {
        // Compares against the raw field rather than $$_hibernate_read_base, so the dirty check
        // for base does not itself go through the interceptor.
        final Boolean areEquals = InlineDirtyCheckerEqualsHelper.areEquals(this, "base", value,
                this.base);
        if (!areEquals) {
            this.$$_hibernate_trackChange("base");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            // The interceptor sees the raw field as the old value, and its return value becomes
            // the stored association.
            this.base = (EventXGeography) this.$$_hibernate_getInterceptor().writeObject(this, "base",
                    this.base, value);
        } else {
            this.base = value;
        }
    }
}
