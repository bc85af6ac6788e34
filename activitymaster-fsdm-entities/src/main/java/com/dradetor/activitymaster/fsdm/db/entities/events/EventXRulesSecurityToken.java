/*
 * Maps one row of the Event.EventXRulesSecurityToken table to a persistent object keyed by a UUID.
 * The object links a mandatory, lazily loaded EventXRules record (the base) to the security and
 * warehouse columns it inherits from WarehouseSecurityTable. Every attribute access goes through
 * paired read and write methods. When Hibernate has installed an attribute interceptor these defer
 * to it; otherwise they touch the field directly. Writers record the names of changed attributes
 * in a field tracker that is created on first use, which Hibernate reads and clears through the
 * SelfDirtinessTracker methods. The ManagedEntity methods hold the persistence-context entry, the
 * neighbouring managed entities and an instance id, and equality and hashing rest on the id alone.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.SCDEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseBaseTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXRulesSecurityTokenQueryBuilder;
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
 * The security and warehouse attributes whose accessors are overridden below are stored in the
 * superclass; this class only wraps those accessors so the interceptor and the dirty tracker also
 * see them. Field access means JPA reads and writes the fields themselves rather than calling the
 * getters.
 */
@Entity
@Table(schema = "Event",
        name = "EventXRulesSecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class EventXRulesSecurityToken
        extends WarehouseSecurityTable<EventXRulesSecurityToken, EventXRulesSecurityTokenQueryBuilder, UUID> implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key with no generator annotation here, so the value has to be supplied through the
     * constructor, setId or setId_2 before the row can be persisted.
     */
    @Column(name = "EventXRulesSecurityTokenID", nullable = false)
    @Id
    UUID id;

    /**
     * Required link to the parent rule record: optional=false and nullable=false mean a row cannot
     * be stored without it, and LAZY means a loaded instance may hold an unloaded reference until
     * getBase reads it through the interceptor.
     */
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "EventXRulesID", referencedColumnName = "EventXRulesID", nullable = false)
    EventXRules base;

    /**
     * Persistence-context entry for this instance; null while the object is not attached.
     * Transient keeps it out of both the table mapping and Java serialization, as with every field
     * below.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;

    /**
     * Previous and next neighbours in the persistence context's chain of managed entities, set by
     * Hibernate through the setters below.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;

    /**
     * Flag stored for Hibernate through $$_hibernate_setUseTracker; nothing in this class reads it
     * except its getter.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;

    /**
     * Number Hibernate assigns to this instance when it attaches it, through
     * $$_hibernate_setPersistenceInfo or $$_hibernate_setInstanceId.
     */
    @Transient
    private transient int $$_hibernate_instanceId;

    /**
     * Null until Hibernate installs an interceptor; while it is null every read and write method
     * below works on the fields directly.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    /**
     * Created only by the first recorded change or by a suspend call; while it is null the entity
     * reports no dirty attributes.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    /**
     * Builds the text through the getters. With an interceptor installed, reading base may load
     * the lazy association, and the base's own toString is embedded in the result.
     */
    @Override
    public String toString() {
        return
                "EventXRulesSecurityToken("
                + "id=" + this.getId() + ", "
                + "base=" + this.getBase() + ")";
    }

    /**
     * Reads through $$_hibernate_read_base so an installed interceptor can supply or load the
     * related record.
     */
    @SuppressWarnings("all")
    public EventXRules getBase() {
        return $$_hibernate_read_base();
    }

    /**
     * Fluent setter that returns this so calls can chain, for example new
     * EventXRulesSecurityToken().setId_2(u).setBase(r). It records "base" as dirty when r differs
     * from the current field.
     */
    @SuppressWarnings("all")
    public EventXRulesSecurityToken setBase(EventXRules base) {
        this.$$_hibernate_write_base(base);
        return this;
    }

    /**
     * Identity comparison by primary key only; base and the inherited security fields play no
     * part.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EventXRulesSecurityToken)) return false;
        final EventXRulesSecurityToken other = (EventXRulesSecurityToken) o;
        // The canEqual check lets a subclass refuse equality with a plain instance, which keeps
        // the relation symmetric in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe key comparison: the method returns false when exactly one id is null or when
        // the two ids differ.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof EventXRulesSecurityToken;
    }

    /**
     * Agrees with equals because only the id feeds it. Example: a null id gives 1*59+43 = 102;
     * otherwise the result is 59 plus the UUID's hash, with int overflow simply wrapping.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        return result;
    }

    /**
     * Reads through $$_hibernate_read_id, so an installed interceptor can supply the key value.
     */
    @Override
    @SuppressWarnings("all")
    public UUID getId() {
        return $$_hibernate_read_id();
    }

    /**
     * Typed key setter behind setId. Unlike setBase, it never marks the entity dirty, because
     * $$_hibernate_write_id does no tracking.
     */
    @SuppressWarnings("all")
    public EventXRulesSecurityToken setId_2(UUID id) {
        this.$$_hibernate_write_id(id);
        return this;
    }

    /**
     * No-argument constructor that JPA uses to create instances before filling their fields.
     */
    @SuppressWarnings("all")
    public EventXRulesSecurityToken() {
    }

    /**
     * Both values go through the writer methods. No interceptor exists yet, so they land directly
     * in the fields. A non-null base differs from the initial null, so an instance built with
     * rules r already reports "base" as dirty, while the id is never tracked.
     */
    @SuppressWarnings("all")
    public EventXRulesSecurityToken(UUID id, EventXRules base) {
        this.$$_hibernate_write_id(id);
        this.$$_hibernate_write_base(base);
    }

    /**
     * Bridges the IRootEntity contract to setId_2. A key that is not a UUID fails the cast with a
     * ClassCastException, while null passes through and clears the id.
     */
    @Override
    public IRootEntity setId(final Serializable id) {
        return setId_2((UUID) id);
    }

    /**
     * Returns the entry last stored by Hibernate, or null when the instance has not been attached.
     */
    public EntityEntry $$_hibernate_getEntityEntry() {
        return this.$$_hibernate_entityEntryHolder;
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        this.$$_hibernate_entityEntryHolder = entry;
    }

    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return this.$$_hibernate_previousManagedEntity;
    }

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        this.$$_hibernate_previousManagedEntity = previous;
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return this.$$_hibernate_nextManagedEntity;
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        this.$$_hibernate_nextManagedEntity = next;
    }

    /**
     * Stores the entry, both neighbours and the instance id in one call.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        // returns the entry that was held before this call
        EntityEntry previousEntry = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = entityEntry;
        this.$$_hibernate_previousManagedEntity = previous;
        this.$$_hibernate_nextManagedEntity = next;
        this.$$_hibernate_instanceId = instanceId;
        return previousEntry;
    }

    /**
     * Returns this instance, because the entity object is itself the managed object.
     */
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    public int $$_hibernate_getInstanceId() {
        return $$_hibernate_instanceId;
    }

    public void $$_hibernate_setInstanceId(int instanceId) {
        this.$$_hibernate_instanceId = instanceId;
    }

    /**
     * Returns the flag stored by $$_hibernate_setUseTracker, which is false until Hibernate sets
     * it.
     */
    public boolean $$_hibernate_useTracker() {
        return this.$$_hibernate_useTracker;
    }

    public void $$_hibernate_setUseTracker(boolean useTracker) {
        this.$$_hibernate_useTracker = useTracker;
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        this.$$_hibernate_attributeInterceptor = interceptor;
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return this.$$_hibernate_attributeInterceptor;
    }

    /**
     * Creates the SimpleFieldTracker on first use, so an entity that never changes carries no
     * tracker object, then adds the attribute name to it.
     */
    public void $$_hibernate_trackChange(String attributeName) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(attributeName);
    }

    /**
     * Returns the shared empty array instead of null when nothing was ever tracked, so callers can
     * iterate without a null check.
     */
    public String[] $$_hibernate_getDirtyAttributes() {
        return $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }

    /**
     * Returns false both when no tracker exists and when the tracker holds no names.
     */
    public boolean $$_hibernate_hasDirtyAttributes() {
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }

    /**
     * Does nothing when no tracker exists, because there are then no names to clear.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
    }

    /**
     * Creates the tracker first so the suspend state has an object to live in even before any
     * attribute has changed.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    /**
     * The class declares no collection attributes of its own, so it always returns the shared
     * no-op collection tracker.
     */
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
        return org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker.INSTANCE;
    }

    /**
     * Pattern for inherited attribute reads. When an interceptor exists, it is handed the
     * superclass value and its answer is stored back through the superclass writer rather than
     * this class's writer, so fetching a value never marks it dirty. The stored value is then
     * returned.
     */
    @Override
    public boolean $$_hibernate_read_createAllowed() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
        }
        return super.$$_hibernate_read_createAllowed();
    }

    @Override
    public void $$_hibernate_write_createAllowed(boolean createAllowed) {
        // Pattern for inherited attribute writes. The current value is fetched through this
        // class's reader, which may itself consult the interceptor, before comparing. Example:
        // with a stored true, writing false records "createAllowed", and writing true again
        // records nothing.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", createAllowed, this.$$_hibernate_read_createAllowed())) {
            $$_hibernate_trackChange("createAllowed");
        }
        // With an interceptor, the stored value is whatever writeBoolean returns for the old and
        // new values, so the interceptor can substitute a value. The early return stops a second,
        // direct write.
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), createAllowed));
            return;
        }
        super.$$_hibernate_write_createAllowed(createAllowed);
    }

    /**
     * Same read pattern for updateAllowed: the interceptor's answer replaces the superclass value
     * before it is returned.
     */
    @Override
    public boolean $$_hibernate_read_updateAllowed() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed($$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
        }
        return super.$$_hibernate_read_updateAllowed();
    }

    @Override
    public void $$_hibernate_write_updateAllowed(boolean updateAllowed) {
        // The change is recorded before the interceptor runs, so the dirty mark reflects the value
        // the caller passed even if the interceptor stores something else.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", updateAllowed, this.$$_hibernate_read_updateAllowed())) {
            $$_hibernate_trackChange("updateAllowed");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed($$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), updateAllowed));
            return;
        }
        super.$$_hibernate_write_updateAllowed(updateAllowed);
    }

    /**
     * Same read pattern for deleteAllowed.
     */
    @Override
    public boolean $$_hibernate_read_deleteAllowed() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed($$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
        }
        return super.$$_hibernate_read_deleteAllowed();
    }

    /**
     * Same write pattern for deleteAllowed: compare, record "deleteAllowed" if different, then
     * store either the interceptor's result or the given value.
     */
    @Override
    public void $$_hibernate_write_deleteAllowed(boolean deleteAllowed) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", deleteAllowed, this.$$_hibernate_read_deleteAllowed())) {
            $$_hibernate_trackChange("deleteAllowed");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed($$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), deleteAllowed));
            return;
        }
        super.$$_hibernate_write_deleteAllowed(deleteAllowed);
    }

    /**
     * Same read pattern for readAllowed.
     */
    @Override
    public boolean $$_hibernate_read_readAllowed() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed($$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
        }
        return super.$$_hibernate_read_readAllowed();
    }

    /**
     * Same write pattern for readAllowed.
     */
    @Override
    public void $$_hibernate_write_readAllowed(boolean readAllowed) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", readAllowed, this.$$_hibernate_read_readAllowed())) {
            $$_hibernate_trackChange("readAllowed");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed($$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), readAllowed));
            return;
        }
        super.$$_hibernate_write_readAllowed(readAllowed);
    }

    /**
     * Object-valued version of the read pattern. The interceptor result is cast back to
     * SecurityToken, so an interceptor returning another type would throw a ClassCastException
     * here.
     */
    @Override
    public SecurityToken $$_hibernate_read_securityTokenID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken) $$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
        }
        return super.$$_hibernate_read_securityTokenID();
    }

    /**
     * Comparison, tracking under "securityTokenID" and the interceptor hand-off follow the boolean
     * writers, with readObject and writeObject in place of the boolean calls.
     */
    @Override
    public void $$_hibernate_write_securityTokenID(SecurityToken securityTokenID) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", securityTokenID, this.$$_hibernate_read_securityTokenID())) {
            $$_hibernate_trackChange("securityTokenID");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken) $$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), securityTokenID));
            return;
        }
        super.$$_hibernate_write_securityTokenID(securityTokenID);
    }

    /**
     * Same object read pattern for the active-flag reference, cast to ActiveFlag.
     */
    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    /**
     * Records "activeFlagID" only when the helper reports the new reference differs from the
     * current one.
     */
    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag activeFlagID) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", activeFlagID, this.$$_hibernate_read_activeFlagID())) {
            $$_hibernate_trackChange("activeFlagID");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), activeFlagID));
            return;
        }
        super.$$_hibernate_write_activeFlagID(activeFlagID);
    }

    /**
     * Same object read pattern for the system reference, cast to Systems.
     */
    @Override
    public Systems $$_hibernate_read_systemID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }
        return super.$$_hibernate_read_systemID();
    }

    /**
     * Same write pattern for systemID: the dirty check uses the value read through this class's
     * reader.
     */
    @Override
    public void $$_hibernate_write_systemID(Systems systemID) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", systemID, this.$$_hibernate_read_systemID())) {
            $$_hibernate_trackChange("systemID");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), systemID));
            return;
        }
        super.$$_hibernate_write_systemID(systemID);
    }

    /**
     * Same read pattern for the source-system unique id, cast to UUID.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    /**
     * Same write pattern. Passing the current value again leaves the tracker untouched, but it is
     * still stored, through the interceptor when one exists.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID originalSourceSystemUniqueID) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", originalSourceSystemUniqueID, this.$$_hibernate_read_originalSourceSystemUniqueID())) {
            $$_hibernate_trackChange("originalSourceSystemUniqueID");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), originalSourceSystemUniqueID));
            return;
        }
        super.$$_hibernate_write_originalSourceSystemUniqueID(originalSourceSystemUniqueID);
    }

    /**
     * Same read pattern for originalSourceSystemID.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    /**
     * Same write pattern for originalSourceSystemID.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID originalSourceSystemID) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", originalSourceSystemID, this.$$_hibernate_read_originalSourceSystemID())) {
            $$_hibernate_trackChange("originalSourceSystemID");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), originalSourceSystemID));
            return;
        }
        super.$$_hibernate_write_originalSourceSystemID(originalSourceSystemID);
    }

    /**
     * Same read pattern for the enterprise reference, cast to Enterprise.
     */
    @Override
    public Enterprise $$_hibernate_read_enterpriseID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    /**
     * Same write pattern for enterpriseID.
     */
    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise enterpriseID) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", enterpriseID, this.$$_hibernate_read_enterpriseID())) {
            $$_hibernate_trackChange("enterpriseID");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), enterpriseID));
            return;
        }
        super.$$_hibernate_write_enterpriseID(enterpriseID);
    }

    /**
     * Same read pattern for the warehouse from-date, cast to LocalDate.
     */
    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    /**
     * Same write pattern for warehouseFromDate.
     */
    @Override
    public void $$_hibernate_write_warehouseFromDate(LocalDate warehouseFromDate) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", warehouseFromDate, this.$$_hibernate_read_warehouseFromDate())) {
            $$_hibernate_trackChange("warehouseFromDate");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), warehouseFromDate));
            return;
        }
        super.$$_hibernate_write_warehouseFromDate(warehouseFromDate);
    }

    /**
     * Same read pattern for the effective-from timestamp.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    /**
     * Same write pattern for effectiveFromDate.
     */
    @Override
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime effectiveFromDate) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", effectiveFromDate, this.$$_hibernate_read_effectiveFromDate())) {
            $$_hibernate_trackChange("effectiveFromDate");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), effectiveFromDate));
            return;
        }
        super.$$_hibernate_write_effectiveFromDate(effectiveFromDate);
    }

    /**
     * Same read pattern for the effective-to timestamp.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    /**
     * Same write pattern for effectiveToDate.
     */
    @Override
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime effectiveToDate) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", effectiveToDate, this.$$_hibernate_read_effectiveToDate())) {
            $$_hibernate_trackChange("effectiveToDate");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), effectiveToDate));
            return;
        }
        super.$$_hibernate_write_effectiveToDate(effectiveToDate);
    }

    /**
     * Same read pattern for the warehouse creation timestamp.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    /**
     * Same write pattern for warehouseCreatedTimestamp.
     */
    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime warehouseCreatedTimestamp) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", warehouseCreatedTimestamp, this.$$_hibernate_read_warehouseCreatedTimestamp())) {
            $$_hibernate_trackChange("warehouseCreatedTimestamp");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), warehouseCreatedTimestamp));
            return;
        }
        super.$$_hibernate_write_warehouseCreatedTimestamp(warehouseCreatedTimestamp);
    }

    /**
     * Same read pattern for the last-updated timestamp.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    /**
     * Same write pattern for warehouseLastUpdatedTimestamp.
     */
    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime warehouseLastUpdatedTimestamp) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", warehouseLastUpdatedTimestamp, this.$$_hibernate_read_warehouseLastUpdatedTimestamp())) {
            $$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), warehouseLastUpdatedTimestamp));
            return;
        }
        super.$$_hibernate_write_warehouseLastUpdatedTimestamp(warehouseLastUpdatedTimestamp);
    }

    /**
     * The id field is declared in this class, so the interceptor's answer is stored straight into
     * this.id rather than through a superclass writer.
     */
    @SuppressWarnings("all")
    public UUID $$_hibernate_read_id() {
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    /**
     * No change is recorded for the key, unlike every other writer here, so an id change never
     * appears in $$_hibernate_getDirtyAttributes.
     */
    @SuppressWarnings("all")
    public void $$_hibernate_write_id(UUID id) {
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, id);
            return;
        }
        this.id = id;
    }

    /**
     * May replace the field with the interceptor's value, for example a loaded EventXRules in
     * place of a lazy reference, and keeps that value in the field for later reads.
     */
    @SuppressWarnings("all")
    public EventXRules $$_hibernate_read_base() {
        if ($$_hibernate_getInterceptor() != null) {
            this.base = (EventXRules) $$_hibernate_getInterceptor().readObject(this, "base", this.base);
        }
        return this.base;
    }

    @SuppressWarnings("all")
    public void $$_hibernate_write_base(EventXRules base) {
        // Compares against the raw field rather than calling $$_hibernate_read_base, so checking
        // for a change never triggers the interceptor's read of the association.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "base", base, this.base)) {
            $$_hibernate_trackChange("base");
        }
        // With an interceptor, the field takes whatever writeObject returns for the old and new
        // base; the return skips the direct assignment below.
        if ($$_hibernate_getInterceptor() != null) {
            this.base = (EventXRules) $$_hibernate_getInterceptor().writeObject(this, "base", this.base, base);
            return;
        }
        this.base = base;
    }

}
