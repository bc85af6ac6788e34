/*
 * Maps one row of the Classification.ClassificationDataConceptSecurityToken table to a JPA entity
 * that ties a required ClassificationDataConcept, held in base, to the security columns inherited
 * from WarehouseSecurityTable. Every read of a persistent attribute goes through a
 * $$_hibernate_read_ method, which lets an attached PersistentAttributeInterceptor supply or
 * replace the value. Every write goes through a $$_hibernate_write_ method, which first records
 * the attribute name in a per-instance DirtyTracker if the value changes. Hibernate reads that
 * tracker through the SelfDirtinessTracker methods when it decides what to flush. The
 * ManagedEntity fields hold the persistence-context bookkeeping that Hibernate installs on the
 * instance.
 */
package com.dradetor.activitymaster.fsdm.db.entities.classifications;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.SCDEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseBaseTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.builders.ClassificationDataConceptSecurityTokenQueryBuilder;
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
 * Identity comes only from id, while the inherited security flags, token, system, enterprise and
 * warehouse date columns are stored through the overridden read and write pairs further down.
 */
@Entity
@Table(schema = "Classification", name = "ClassificationDataConceptSecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ClassificationDataConceptSecurityToken
        extends WarehouseSecurityTable<ClassificationDataConceptSecurityToken, ClassificationDataConceptSecurityTokenQueryBuilder, UUID>
        implements Serializable, ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {
    private static final long serialVersionUID = 1L;
    /**
     * No generator is declared, so the caller must assign the UUID through the two-argument
     * constructor, setId or setId_2 before persisting. The column is non-null, so a row cannot be
     * saved without it.
     */
    @Id
    @Column(nullable = false, name = "ClassificationDataConceptSecurityTokenID")
    UUID id;

    /**
     * This link is required (optional = false and a non-null join column) and lazily fetched. A
     * read through $$_hibernate_read_base can therefore go to the interceptor to load the concept
     * instead of returning a populated field.
     */
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "ClassificationDataConceptID", referencedColumnName = "ClassificationDataConceptID", nullable = false)
    ClassificationDataConcept base;
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * Together with the next field, this links the instance to its neighbours in the persistence
     * context's chain of managed entities. Only the setters and $$_hibernate_setPersistenceInfo
     * change it.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * Defaults to false and is only stored and returned here. Hibernate sets and reads it through
     * $$_hibernate_setUseTracker and $$_hibernate_useTracker.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;
    /**
     * Set together with the entry and the neighbour links by $$_hibernate_setPersistenceInfo, or
     * on its own by $$_hibernate_setInstanceId.
     */
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * When this is null, every read and write accessor falls back to the plain field or the
     * superclass accessor. When it is set, the interceptor decides what value is returned or
     * stored.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * Created lazily by $$_hibernate_trackChange or $$_hibernate_suspendDirtyTracking, so a new
     * entity carries no tracker until its first tracked change.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    /**
     * Calls getBase rather than reading the field. If an interceptor is attached, printing the
     * entity can therefore go through the lazy-loading path for the concept.
     */
    public String toString() {
        return "ClassificationDataConceptSecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
    }

    /**
     * Fluent setter. Because it routes through $$_hibernate_write_base, a changed concept is
     * recorded as dirty "base" before it is stored.
     */
    public ClassificationDataConceptSecurityToken setBase(ClassificationDataConcept base) {
        this.$$_hibernate_write_base(base);
        return this;
    }

    public ClassificationDataConcept getBase() {
        return this.$$_hibernate_read_base();
    }

    /**
     * Equality depends only on id, and the exact runtime class must match, so instances of a
     * subclass never compare equal. Two unsaved instances whose ids are both null compare equal,
     * because Objects.equals(null, null) is true.
     */
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ClassificationDataConceptSecurityToken that = (ClassificationDataConceptSecurityToken) o;
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Consistent with equals. A null id hashes to 0. The hash changes once an id is assigned, so
     * an instance should not sit in a hash-based collection across that assignment.
     */
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    public UUID getId() {
        return this.$$_hibernate_read_id();
    }

    /**
     * Typed identifier setter that returns this for chaining. Unlike base, id writes are never
     * recorded in the dirty tracker.
     */
    public ClassificationDataConceptSecurityToken setId_2(UUID id) {
        this.$$_hibernate_write_id(id);
        return this;
    }

    /**
     * No-argument constructor needed by JPA to instantiate the entity when loading rows.
     */
    public ClassificationDataConceptSecurityToken() {
    }

    /**
     * Goes through the write methods rather than assigning fields. A non-null base therefore
     * differs from the initial null field, and "base" is marked dirty straight away.
     */
    public ClassificationDataConceptSecurityToken(UUID id, ClassificationDataConcept base) {
        this.$$_hibernate_write_id(id);
        this.$$_hibernate_write_base(base);
    }

    /**
     * Satisfies IRootEntity by casting to UUID and delegating to setId_2. Any other Serializable
     * type fails with ClassCastException, while null passes the cast and clears the id.
     */
    public IRootEntity setId(final Serializable id) {
        return this.setId_2((UUID) id);
    }

    /**
     * The entity is its own managed instance, so Hibernate gets this object back rather than a
     * separate holder.
     */
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    public EntityEntry $$_hibernate_getEntityEntry() {
        return this.$$_hibernate_entityEntryHolder;
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        this.$$_hibernate_entityEntryHolder = entityEntry;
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

    public boolean $$_hibernate_useTracker() {
        return this.$$_hibernate_useTracker;
    }

    public void $$_hibernate_setUseTracker(boolean useTracker) {
        this.$$_hibernate_useTracker = useTracker;
    }

    public int $$_hibernate_getInstanceId() {
        return this.$$_hibernate_instanceId;
    }

    public void $$_hibernate_setInstanceId(int instanceId) {
        this.$$_hibernate_instanceId = instanceId;
    }

    /**
     * Replaces the entry, both neighbour links and the instance id in one call and returns the
     * entry that was held before. For example, passing a null entry with null links detaches the
     * bookkeeping and hands back the old EntityEntry.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry newEntityEntry,
                                                       ManagedEntity previous,
                                                       ManagedEntity next,
                                                       int instanceId) {
        var previousEntityEntry = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = newEntityEntry;
        this.$$_hibernate_previousManagedEntity = previous;
        this.$$_hibernate_nextManagedEntity = next;
        this.$$_hibernate_instanceId = instanceId;
        return previousEntityEntry;
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return this.$$_hibernate_attributeInterceptor;
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor attributeInterceptor) {
        this.$$_hibernate_attributeInterceptor = attributeInterceptor;
    }

    /**
     * Builds the SimpleFieldTracker the first time a change is recorded, then adds the attribute
     * name to it.
     */
    public void $$_hibernate_trackChange(String attributeName) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }

        this.$$_hibernate_tracker.add(attributeName);
    }

    /**
     * Returns the shared empty array when no change has ever been tracked. Otherwise it returns
     * the tracker's current list of names.
     */
    public String[] $$_hibernate_getDirtyAttributes() {
        return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
    }

    /**
     * False both when no tracker exists yet and when the tracker has been cleared.
     */
    public boolean $$_hibernate_hasDirtyAttributes() {
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty();
    }

    /**
     * Empties the tracker but keeps it. Without a tracker there is nothing to clear, so the call
     * does nothing.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        if (this.$$_hibernate_tracker != null) {
            this.$$_hibernate_tracker.clear();
        }
    }

    /**
     * Creates the tracker if needed so that the suspend flag has somewhere to live even before the
     * first change.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.suspend(suspend);
    }

    /**
     * Always returns the shared no-op tracker, since no collection attributes are declared or
     * inherited through the overrides shown.
     */
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return NoopCollectionTracker.INSTANCE;
    }

    /**
     * Each inherited attribute follows this read pattern. When an interceptor is set, its answer
     * is written back into the superclass field and then read again, so field and return value
     * agree. Example: if the field holds false and readBoolean returns true, the field becomes
     * true and true is returned.
     */
    @Override
    public boolean $$_hibernate_read_createAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
        }

        return super.$$_hibernate_read_createAllowed();
    }

    @Override
    public void $$_hibernate_write_createAllowed(boolean value) {
        // The old value is obtained through the overriding read method, so an attached interceptor
        // is consulted before the comparison. Only a real change adds "createAllowed" to the
        // tracker. Writing false over false records nothing.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", value, this.$$_hibernate_read_createAllowed())) {
            this.$$_hibernate_trackChange("createAllowed");
        }

        // With an interceptor, the value it returns from writeBoolean is what gets stored, which
        // may differ from the argument. Without one, the argument is stored directly.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), value));
        } else {
            super.$$_hibernate_write_createAllowed(value);
        }

    }

    /**
     * Same read pattern as createAllowed, applied to the inherited updateAllowed flag.
     */
    @Override
    public boolean $$_hibernate_read_updateAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
        }

        return super.$$_hibernate_read_updateAllowed();
    }

    /**
     * Records "updateAllowed" only when the new value differs from the current read value, then
     * stores it through the interceptor if one is present.
     */
    @Override
    public void $$_hibernate_write_updateAllowed(boolean value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", value, this.$$_hibernate_read_updateAllowed())) {
            this.$$_hibernate_trackChange("updateAllowed");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), value));
        } else {
            super.$$_hibernate_write_updateAllowed(value);
        }

    }

    /**
     * Same read pattern, applied to the inherited deleteAllowed flag.
     */
    @Override
    public boolean $$_hibernate_read_deleteAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
        }

        return super.$$_hibernate_read_deleteAllowed();
    }

    /**
     * Marks "deleteAllowed" dirty only on an actual change before storing the value.
     */
    @Override
    public void $$_hibernate_write_deleteAllowed(boolean value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", value, this.$$_hibernate_read_deleteAllowed())) {
            this.$$_hibernate_trackChange("deleteAllowed");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), value));
        } else {
            super.$$_hibernate_write_deleteAllowed(value);
        }

    }

    /**
     * Same read pattern, applied to the inherited readAllowed flag.
     */
    @Override
    public boolean $$_hibernate_read_readAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
        }

        return super.$$_hibernate_read_readAllowed();
    }

    /**
     * Marks "readAllowed" dirty only on an actual change before storing the value.
     */
    @Override
    public void $$_hibernate_write_readAllowed(boolean value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", value, this.$$_hibernate_read_readAllowed())) {
            this.$$_hibernate_trackChange("readAllowed");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), value));
        } else {
            super.$$_hibernate_write_readAllowed(value);
        }

    }

    /**
     * Object-valued version of the read pattern. readObject's result is cast back to SecurityToken
     * before being written into the superclass field.
     */
    @Override
    public SecurityToken $$_hibernate_read_securityTokenID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken) this.$$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
        }

        return super.$$_hibernate_read_securityTokenID();
    }

    /**
     * The comparison goes through InlineDirtyCheckerEqualsHelper against the current token, so a
     * change is tracked only when the helper reports the two tokens differ.
     */
    @Override
    public void $$_hibernate_write_securityTokenID(SecurityToken value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", value, this.$$_hibernate_read_securityTokenID())) {
            this.$$_hibernate_trackChange("securityTokenID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken) this.$$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), value));
        } else {
            super.$$_hibernate_write_securityTokenID(value);
        }

    }

    /**
     * Interceptor-aware read of the inherited ActiveFlag reference, with the result cast and
     * written back before it is returned.
     */
    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }

        return super.$$_hibernate_read_activeFlagID();
    }

    /**
     * Tracks "activeFlagID" only when the flag reference changes, then stores the value through
     * the interceptor or directly.
     */
    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", value, this.$$_hibernate_read_activeFlagID())) {
            this.$$_hibernate_trackChange("activeFlagID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), value));
        } else {
            super.$$_hibernate_write_activeFlagID(value);
        }

    }

    /**
     * Interceptor-aware read of the inherited Systems reference.
     */
    @Override
    public Systems $$_hibernate_read_systemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }

        return super.$$_hibernate_read_systemID();
    }

    /**
     * Tracks "systemID" only when the reference changes before storing it.
     */
    @Override
    public void $$_hibernate_write_systemID(Systems value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", value, this.$$_hibernate_read_systemID())) {
            this.$$_hibernate_trackChange("systemID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), value));
        } else {
            super.$$_hibernate_write_systemID(value);
        }

    }

    /**
     * Interceptor-aware read of the inherited source-system unique UUID.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }

        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    /**
     * Tracks "originalSourceSystemUniqueID" on change. Setting the same UUID again adds nothing to
     * the tracker.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", value, this.$$_hibernate_read_originalSourceSystemUniqueID())) {
            this.$$_hibernate_trackChange("originalSourceSystemUniqueID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), value));
        } else {
            super.$$_hibernate_write_originalSourceSystemUniqueID(value);
        }

    }

    /**
     * Interceptor-aware read of the inherited originalSourceSystemID UUID.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }

        return super.$$_hibernate_read_originalSourceSystemID();
    }

    /**
     * Tracks "originalSourceSystemID" on change, then stores the value.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", value, this.$$_hibernate_read_originalSourceSystemID())) {
            this.$$_hibernate_trackChange("originalSourceSystemID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), value));
        } else {
            super.$$_hibernate_write_originalSourceSystemID(value);
        }

    }

    /**
     * Interceptor-aware read of the inherited Enterprise reference.
     */
    @Override
    public Enterprise $$_hibernate_read_enterpriseID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }

        return super.$$_hibernate_read_enterpriseID();
    }

    /**
     * Tracks "enterpriseID" only when the enterprise reference changes.
     */
    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", value, this.$$_hibernate_read_enterpriseID())) {
            this.$$_hibernate_trackChange("enterpriseID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), value));
        } else {
            super.$$_hibernate_write_enterpriseID(value);
        }

    }

    /**
     * Interceptor-aware read of the inherited warehouse-from LocalDate.
     */
    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }

        return super.$$_hibernate_read_warehouseFromDate();
    }

    /**
     * Tracks "warehouseFromDate" on change, then stores the value through the interceptor or
     * directly.
     */
    @Override
    public void $$_hibernate_write_warehouseFromDate(LocalDate value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", value, this.$$_hibernate_read_warehouseFromDate())) {
            this.$$_hibernate_trackChange("warehouseFromDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), value));
        } else {
            super.$$_hibernate_write_warehouseFromDate(value);
        }

    }

    /**
     * Interceptor-aware read of the inherited effective-from OffsetDateTime.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }

        return super.$$_hibernate_read_effectiveFromDate();
    }

    /**
     * Tracks "effectiveFromDate" when the helper reports the timestamps differ.
     */
    @Override
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", value, this.$$_hibernate_read_effectiveFromDate())) {
            this.$$_hibernate_trackChange("effectiveFromDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), value));
        } else {
            super.$$_hibernate_write_effectiveFromDate(value);
        }

    }

    /**
     * Interceptor-aware read of the inherited effective-to OffsetDateTime.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }

        return super.$$_hibernate_read_effectiveToDate();
    }

    /**
     * Tracks "effectiveToDate" on change, then stores the value.
     */
    @Override
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", value, this.$$_hibernate_read_effectiveToDate())) {
            this.$$_hibernate_trackChange("effectiveToDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), value));
        } else {
            super.$$_hibernate_write_effectiveToDate(value);
        }

    }

    /**
     * Interceptor-aware read of the inherited created timestamp.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    /**
     * Tracks "warehouseCreatedTimestamp" on change before storing the value.
     */
    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", value, this.$$_hibernate_read_warehouseCreatedTimestamp())) {
            this.$$_hibernate_trackChange("warehouseCreatedTimestamp");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), value));
        } else {
            super.$$_hibernate_write_warehouseCreatedTimestamp(value);
        }

    }

    /**
     * Interceptor-aware read of the inherited last-updated timestamp. It is the last of the
     * overridden superclass accessors.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    /**
     * Tracks "warehouseLastUpdatedTimestamp" on change, then stores the value.
     */
    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", value, this.$$_hibernate_read_warehouseLastUpdatedTimestamp())) {
            this.$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), value));
        } else {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(value);
        }

    }

    /**
     * Reads this class's own id field. An attached interceptor's result replaces the field before
     * it is returned.
     */
    public UUID $$_hibernate_read_id() {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.id = (UUID) this.$$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    /**
     * Stores the id with no dirty tracking at all. The identifier is therefore never reported by
     * $$_hibernate_getDirtyAttributes.
     */
    public void $$_hibernate_write_id(UUID value) {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.id = (UUID) this.$$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
        } else {
            this.id = value;
        }
    }

    /**
     * Reads this class's own base field, letting the interceptor supply the lazily fetched concept
     * and caching it in the field.
     */
    public ClassificationDataConcept $$_hibernate_read_base() {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.base = (ClassificationDataConcept) this.$$_hibernate_getInterceptor().readObject(this, "base", this.base);
        }
        return this.base;
    }

    /**
     * Unlike the inherited attributes, the change check compares against the raw base field rather
     * than calling the read method, so the interceptor is not consulted for the old value.
     */
    public void $$_hibernate_write_base(ClassificationDataConcept value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "base", value, this.base)) {
            this.$$_hibernate_trackChange("base");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            this.base = (ClassificationDataConcept) this.$$_hibernate_getInterceptor().writeObject(this, "base", this.base, value);
        } else {
            this.base = value;
        }
    }
}
