/*
 * Maps a row of the Resource.ResourceItemDataXClassificationSecurityToken table, which links a
 * security-token record to one ResourceItemDataXClassification under its own UUID key. The class
 * holds only the id and the required lazy base link itself. The permission flags, token, active
 * flag, system, enterprise and date fields live in WarehouseSecurityTable and are reached here
 * through overriding read and write hooks. Every read and write of a persistent field goes through
 * the attached PersistentAttributeInterceptor when one is set. Writes to every field except id
 * record the attribute name in a dirty tracker that is created on first use. Equality and hashing
 * depend on the id alone.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders.ResourceItemDataXClassificationSecurityTokenQueryBuilder;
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
 * Field access makes the persistence provider read and write the fields directly rather than
 * through getters. The enhancement annotation declares that dirty checking is built into this
 * class and that bidirectional association management is not.
 */
@Entity
@Table(schema = "Resource", name = "ResourceItemDataXClassificationSecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)

public class ResourceItemDataXClassificationSecurityToken
        extends WarehouseSecurityTable<ResourceItemDataXClassificationSecurityToken, ResourceItemDataXClassificationSecurityTokenQueryBuilder, UUID>
        implements Serializable, ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {
    private static final long serialVersionUID = 1L;

    /**
     * No generation annotation sits on this key, so under JPA rules the id is application-assigned
     * and must be set through setId or the constructor before the row is persisted.
     */
    @Id
    @Column(nullable = false, name = "ResourceItemDataXClassificationSecurityTokenID")

    UUID id;


    /**
     * Non-optional and lazy, so every row must reference an existing classification row. Reading
     * this field through getBase may resolve it via the interceptor rather than return a loaded
     * object.
     */
    @JoinColumn(name = "ResourceItemDataXClassificationID", referencedColumnName = "ResourceItemDataXClassificationID", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    ResourceItemDataXClassification base;

    /**
     * JPA needs this no-argument constructor to instantiate rows; it leaves id, base, the
     * interceptor and the tracker all null.
     */
    public ResourceItemDataXClassificationSecurityToken() {
    }

    /**
     * Both values go through the write hooks rather than straight into the fields. A non-null base
     * therefore differs from the initial null and is recorded as a dirty attribute, while the id
     * write records nothing.
     */
    public ResourceItemDataXClassificationSecurityToken(UUID id, ResourceItemDataXClassification base) {
        this.$$_hibernate_write_id(id);
        this.$$_hibernate_write_base(base);
    }

    @Override
    public String toString() {
        // Uses the getters, so with an interceptor attached both values are read through it, and
        // the related classification's own toString is embedded in the result.
        return "ResourceItemDataXClassificationSecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ResourceItemDataXClassificationSecurityToken)) {
            return false;
        }
        final ResourceItemDataXClassificationSecurityToken other = (ResourceItemDataXClassificationSecurityToken) o;
        // The check runs in reverse, so a subclass that overrides canEqual to reject this class
        // keeps equals symmetric between parent and subclass instances.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object thisId = this.getId();
        final Object otherId = other.getId();
        // Two instances that both have a null id count as equal, so unsaved rows without assigned
        // ids collapse into one element in hash-based collections.
        return thisId == null ? otherId == null : thisId.equals(otherId);
    }

    protected boolean canEqual(Object other) {
        return other instanceof ResourceItemDataXClassificationSecurityToken;
    }

    @Override
    public int hashCode() {
        // With a null id the result is 1 * 59 + 43 = 102. Otherwise it is 59 + id.hashCode(),
        // which keeps the hash consistent with equals because both depend on the id alone.
        final int PRIME = 59;
        int result = 1;
        final Object thisId = this.getId();
        result = result * PRIME + (thisId == null ? 43 : thisId.hashCode());
        return result;
    }

    @Override
    public UUID getId() {
        return this.$$_hibernate_read_id();
    }

    /**
     * Returns this so calls can be chained, for example new
     * ResourceItemDataXClassificationSecurityToken().setId(u).setBase(b).
     */
    public ResourceItemDataXClassificationSecurityToken setId(UUID id) {
        this.$$_hibernate_write_id(id);
        return this;
    }

    /**
     * May hand back whatever the interceptor supplies for the lazy association instead of the raw
     * field.
     */
    public ResourceItemDataXClassification getBase() {
        return this.$$_hibernate_read_base();
    }

    /**
     * Routes through the write hook so the base change is recorded for dirty checking; returns
     * this for chaining.
     */
    public ResourceItemDataXClassificationSecurityToken setBase(ResourceItemDataXClassification base) {
        this.$$_hibernate_write_base(base);
        return this;
    }

    /**
     * When an interceptor is attached, its answer is stored back into the field before returning,
     * so later direct field reads see the same value.
     */
    public UUID $$_hibernate_read_id() {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.id = (UUID)this.$$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }

        return this.id;
    }

    /**
     * Unlike the other write hooks, this one never calls the dirty tracker, so changing the id
     * alone leaves the dirty-attribute list unchanged.
     */
    public void $$_hibernate_write_id(UUID newId) {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.id = (UUID)this.$$_hibernate_getInterceptor().writeObject(this, "id", this.id, newId);
        } else {
            this.id = newId;
        }

    }

    /**
     * Same read-and-store-back pattern as the id hook, applied to the lazy association.
     */
    public ResourceItemDataXClassification $$_hibernate_read_base() {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.base = (ResourceItemDataXClassification)this.$$_hibernate_getInterceptor().readObject(this, "base", this.base);
        }

        return this.base;
    }

    public void $$_hibernate_write_base(ResourceItemDataXClassification newBase) {
        // The change is recorded before the assignment because the comparison needs the old field
        // value; after the write both sides would be equal and nothing would be tracked.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "base", newBase, this.base)) {
            this.$$_hibernate_trackChange("base");
        }

        // The interceptor receives both the old and the new value and its return value is what
        // ends up in the field; without an interceptor the new value is assigned directly.
        if (this.$$_hibernate_getInterceptor() != null) {
            this.base = (ResourceItemDataXClassification)this.$$_hibernate_getInterceptor().writeObject(this, "base", this.base, newBase);
        } else {
            this.base = newBase;
        }

    }

    /**
     * Transient, so none of this bookkeeping state is mapped to columns or serialized with the
     * row.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * This field and the next one hold the neighbours that the persistence context links through
     * these setters, letting it walk its managed instances without a separate map.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * Stored and returned as given; nothing in this class reads it.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;
    /**
     * Set together with the entry and links in setPersistenceInfo.
     */
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * Null means detached or unintercepted state, and every read and write hook falls back to
     * plain field access in that case.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * Stays null until the first tracked change or suspend call, so an untouched instance
     * allocates no tracker.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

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
     * entry it replaced, which is null if none was set before.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        EntityEntry oldEntry = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = entityEntry;
        this.$$_hibernate_previousManagedEntity = previous;
        this.$$_hibernate_nextManagedEntity = next;
        this.$$_hibernate_instanceId = instanceId;
        return oldEntry;
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return this.$$_hibernate_attributeInterceptor;
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        this.$$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * Creates a SimpleFieldTracker on first use, then adds the attribute name; the tracker's add
     * decides how repeated names are handled.
     */
    public void $$_hibernate_trackChange(String attributeName) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }

        this.$$_hibernate_tracker.add(attributeName);
    }

    /**
     * Returns the shared empty array while no tracker exists, so callers never receive null.
     */
    public String[] $$_hibernate_getDirtyAttributes() {
        return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
    }

    /**
     * False both when no tracker has been created and when it holds no names.
     */
    public boolean $$_hibernate_hasDirtyAttributes() {
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty();
    }

    /**
     * Has no effect while no tracker exists, so no empty tracker is allocated just to clear it.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        if (this.$$_hibernate_tracker != null) {
            this.$$_hibernate_tracker.clear();
        }

    }

    /**
     * Unlike clear, this forces a tracker into existence so that the suspend flag has somewhere to
     * live.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }

        this.$$_hibernate_tracker.suspend(suspend);
    }

    /**
     * The class maps no collection attributes, so the shared no-op collection tracker is always
     * returned.
     */
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return NoopCollectionTracker.INSTANCE;
    }

    /**
     * Overrides the inherited hook. When an interceptor is attached, the inherited value is passed
     * to readBoolean and the result is written back through the parent's write hook, so the value
     * returned afterwards comes from the parent field.
     */
    public boolean $$_hibernate_read_createAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
        }

        return super.$$_hibernate_read_createAllowed();
    }

    public void $$_hibernate_write_createAllowed(boolean allowed) {
        // The comparison reads the current value through this class's read hook, so with an
        // interceptor attached that read also goes through the interceptor before the change is
        // detected.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", allowed, this.$$_hibernate_read_createAllowed())) {
            this.$$_hibernate_trackChange("createAllowed");
        }

        // The interceptor gets the parent's stored value as the old value and the requested flag
        // as the new one, and whatever it returns is what the parent stores.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), allowed));
        } else {
            super.$$_hibernate_write_createAllowed(allowed);
        }

    }

    /**
     * Same interceptor read and store-back pattern as createAllowed, applied to the update
     * permission flag.
     */
    public boolean $$_hibernate_read_updateAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
        }

        return super.$$_hibernate_read_updateAllowed();
    }

    public void $$_hibernate_write_updateAllowed(boolean allowed) {
        // A change is tracked under the name updateAllowed only when the new flag differs from the
        // current value.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", allowed, this.$$_hibernate_read_updateAllowed())) {
            this.$$_hibernate_trackChange("updateAllowed");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), allowed));
        } else {
            super.$$_hibernate_write_updateAllowed(allowed);
        }

    }

    /**
     * Same pattern for the delete permission flag; without an interceptor it simply returns the
     * parent's value.
     */
    public boolean $$_hibernate_read_deleteAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
        }

        return super.$$_hibernate_read_deleteAllowed();
    }

    public void $$_hibernate_write_deleteAllowed(boolean allowed) {
        // Assigning the flag it already holds records nothing, so repeated identical writes leave
        // the dirty list untouched.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", allowed, this.$$_hibernate_read_deleteAllowed())) {
            this.$$_hibernate_trackChange("deleteAllowed");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), allowed));
        } else {
            super.$$_hibernate_write_deleteAllowed(allowed);
        }

    }

    /**
     * Same pattern for the read permission flag.
     */
    public boolean $$_hibernate_read_readAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
        }

        return super.$$_hibernate_read_readAllowed();
    }

    public void $$_hibernate_write_readAllowed(boolean allowed) {
        // Tracked under readAllowed, the same name the interceptor receives, so dirty names and
        // intercepted attributes match.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", allowed, this.$$_hibernate_read_readAllowed())) {
            this.$$_hibernate_trackChange("readAllowed");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), allowed));
        } else {
            super.$$_hibernate_write_readAllowed(allowed);
        }

    }

    /**
     * Object-valued fields use readObject instead of readBoolean and cast the result back to
     * SecurityToken before storing it in the parent.
     */
    public SecurityToken $$_hibernate_read_securityTokenID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken)this.$$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
        }

        return super.$$_hibernate_read_securityTokenID();
    }

    public void $$_hibernate_write_securityTokenID(SecurityToken securityToken) {
        // Equality is checked against the current token, so writing the same token again marks
        // nothing dirty.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", securityToken, this.$$_hibernate_read_securityTokenID())) {
            this.$$_hibernate_trackChange("securityTokenID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken)this.$$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), securityToken));
        } else {
            super.$$_hibernate_write_securityTokenID(securityToken);
        }

    }

    /**
     * Same read pattern for the inherited active-flag association.
     */
    public ActiveFlag $$_hibernate_read_activeFlagID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag)this.$$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }

        return super.$$_hibernate_read_activeFlagID();
    }

    public void $$_hibernate_write_activeFlagID(ActiveFlag activeFlag) {
        // Tracked under activeFlagID, matching the attribute name passed to the interceptor.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", activeFlag, this.$$_hibernate_read_activeFlagID())) {
            this.$$_hibernate_trackChange("activeFlagID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag)this.$$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), activeFlag));
        } else {
            super.$$_hibernate_write_activeFlagID(activeFlag);
        }

    }

    /**
     * Same read pattern for the inherited system association, cast to Systems.
     */
    public Systems $$_hibernate_read_systemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems)this.$$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }

        return super.$$_hibernate_read_systemID();
    }

    public void $$_hibernate_write_systemID(Systems system) {
        // A different Systems value, including a change to or from null, is recorded as dirty
        // under systemID.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", system, this.$$_hibernate_read_systemID())) {
            this.$$_hibernate_trackChange("systemID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems)this.$$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), system));
        } else {
            super.$$_hibernate_write_systemID(system);
        }

    }

    /**
     * Same read pattern for the inherited source-system unique id, cast to UUID.
     */
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID)this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }

        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID uniqueId) {
        // Recorded as dirty under originalSourceSystemUniqueID only when the new UUID differs from
        // the current one.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", uniqueId, this.$$_hibernate_read_originalSourceSystemUniqueID())) {
            this.$$_hibernate_trackChange("originalSourceSystemUniqueID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID)this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), uniqueId));
        } else {
            super.$$_hibernate_write_originalSourceSystemUniqueID(uniqueId);
        }

    }

    /**
     * Same read pattern for the inherited source-system id.
     */
    public UUID $$_hibernate_read_originalSourceSystemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID)this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }

        return super.$$_hibernate_read_originalSourceSystemID();
    }

    public void $$_hibernate_write_originalSourceSystemID(UUID systemId) {
        // Recorded as dirty under originalSourceSystemID only when the new UUID differs from the
        // current one.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", systemId, this.$$_hibernate_read_originalSourceSystemID())) {
            this.$$_hibernate_trackChange("originalSourceSystemID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID)this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), systemId));
        } else {
            super.$$_hibernate_write_originalSourceSystemID(systemId);
        }

    }

    /**
     * Same read pattern for the inherited enterprise association.
     */
    public Enterprise $$_hibernate_read_enterpriseID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise)this.$$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }

        return super.$$_hibernate_read_enterpriseID();
    }

    public void $$_hibernate_write_enterpriseID(Enterprise enterprise) {
        // Recorded as dirty under enterpriseID only when the new enterprise differs from the
        // current one.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", enterprise, this.$$_hibernate_read_enterpriseID())) {
            this.$$_hibernate_trackChange("enterpriseID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise)this.$$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), enterprise));
        } else {
            super.$$_hibernate_write_enterpriseID(enterprise);
        }

    }

    /**
     * Same read pattern for the inherited warehouse from-date, cast to LocalDate.
     */
    public LocalDate $$_hibernate_read_warehouseFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate)this.$$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }

        return super.$$_hibernate_read_warehouseFromDate();
    }

    public void $$_hibernate_write_warehouseFromDate(LocalDate date) {
        // Recorded as dirty under warehouseFromDate only when the new date differs from the
        // current one.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", date, this.$$_hibernate_read_warehouseFromDate())) {
            this.$$_hibernate_trackChange("warehouseFromDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate)this.$$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), date));
        } else {
            super.$$_hibernate_write_warehouseFromDate(date);
        }

    }

    /**
     * Same read pattern for the inherited effective-from timestamp.
     */
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime)this.$$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }

        return super.$$_hibernate_read_effectiveFromDate();
    }

    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime date) {
        // Recorded as dirty under effectiveFromDate only when the new timestamp differs from the
        // current one.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", date, this.$$_hibernate_read_effectiveFromDate())) {
            this.$$_hibernate_trackChange("effectiveFromDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime)this.$$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), date));
        } else {
            super.$$_hibernate_write_effectiveFromDate(date);
        }

    }

    /**
     * Same read pattern for the inherited effective-to timestamp.
     */
    public OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime)this.$$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }

        return super.$$_hibernate_read_effectiveToDate();
    }

    public void $$_hibernate_write_effectiveToDate(OffsetDateTime date) {
        // Recorded as dirty under effectiveToDate only when the new timestamp differs from the
        // current one.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", date, this.$$_hibernate_read_effectiveToDate())) {
            this.$$_hibernate_trackChange("effectiveToDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime)this.$$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), date));
        } else {
            super.$$_hibernate_write_effectiveToDate(date);
        }

    }

    /**
     * Same read pattern for the inherited creation timestamp.
     */
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime)this.$$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime timestamp) {
        // Recorded as dirty under warehouseCreatedTimestamp only when the new timestamp differs
        // from the current one.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", timestamp, this.$$_hibernate_read_warehouseCreatedTimestamp())) {
            this.$$_hibernate_trackChange("warehouseCreatedTimestamp");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime)this.$$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), timestamp));
        } else {
            super.$$_hibernate_write_warehouseCreatedTimestamp(timestamp);
        }

    }

    /**
     * Same read pattern for the inherited last-updated timestamp.
     */
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime)this.$$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    /**
     * Last of the inherited write hooks. As with the others, the dirty check runs before the value
     * is stored, because comparing afterwards would always find the values equal.
     */
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime timestamp) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", timestamp, this.$$_hibernate_read_warehouseLastUpdatedTimestamp())) {
            this.$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime)this.$$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), timestamp));
        } else {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(timestamp);
        }

    }
}
