/*
 * Maps one row of the Product.ProductTypeXClassificationSecurityToken table to an entity that
 * joins a ProductTypeXClassification (base) to a security record, keyed by a UUID and compared by
 * that key alone. Every read and write of its own fields, and of the fields it inherits from
 * WarehouseSecurityTable, passes through a pair of accessor methods. Each pair hands the value to
 * an optional PersistentAttributeInterceptor when one is installed, and each write except the id
 * records the attribute name in a dirty tracker that is created on first use. The persistence
 * context stores its entry, instance id and linked-list neighbours in transient fields through the
 * ManagedEntity methods, and queries and clears the dirty set through the SelfDirtinessTracker
 * methods. Public getters and setters work before any of this state is set, because every path
 * checks for a null interceptor and a null tracker first.
 */
package com.dradetor.activitymaster.fsdm.db.entities.product;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.product.builders.ProductTypeXClassificationSecurityTokenQueryBuilder;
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
 * Field access means the persistence provider reads the mapped fields directly rather than through
 * getters. The class passes itself, its query builder and UUID as the parent's type arguments.
 */
@Entity
@Table(schema = "Product", name = "ProductTypeXClassificationSecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ProductTypeXClassificationSecurityToken
        extends WarehouseSecurityTable<ProductTypeXClassificationSecurityToken, ProductTypeXClassificationSecurityTokenQueryBuilder, UUID>
        implements Serializable, ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {
    /**
     * Prints only id and base and never the inherited fields.
     */
    @Override
    public String toString() {
        // Both values are read through the intercepting readers, so building this string can make
        // the interceptor fetch a lazy base.
        return "ProductTypeXClassificationSecurityToken(id=" + getId() + ", base=" + getBase() + ")";
    }

    /**
     * This is a required, lazily fetched link. The ProductTypeXClassificationID column may not be
     * null, so a row cannot be flushed while base is null.
     */
    @JoinColumn(name = "ProductTypeXClassificationID", referencedColumnName = "ProductTypeXClassificationID", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
   
    ProductTypeXClassification base;


    /**
     * Goes through $$_hibernate_read_base, so an installed interceptor sees the read and may
     * replace the field before it is returned.
     */
    public ProductTypeXClassification getBase() {
        return $$_hibernate_read_base();
    }


    /**
     * Returns this, so calls can be chained. The write is recorded as dirty only when the new base
     * differs from the current field.
     */
    public ProductTypeXClassificationSecurityToken setBase(ProductTypeXClassification base) {
        this.$$_hibernate_write_base(base);
        return this;
    }

    /**
     * Equality depends only on id, so two instances that reference different bases but share an id
     * are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductTypeXClassificationSecurityToken)) return false;
        final ProductTypeXClassificationSecurityToken other = (ProductTypeXClassificationSecurityToken) o;
        // The canEqual call on the other object lets a subclass that overrides canEqual refuse to
        // equal a plain instance, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Two instances whose ids are both null compare equal; an instance with a null id never
        // equals one that has an id.
        if (this$id == null) return other$id == null;
        else return this$id.equals(other$id);
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ProductTypeXClassificationSecurityToken;
    }

    /**
     * This agrees with equals because it uses only id.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // With a null id the result is 1*59+43 = 102. Otherwise it is 59 plus the UUID's hashCode,
        // and int overflow wraps silently.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        return result;
    }


    /**
     * This is the primary key column ProductTypeXClassificationSecurityTokenID. No generation
     * strategy is declared on this field.
     */
    @Id
    @Column(nullable = false, name = "ProductTypeXClassificationSecurityTokenID")
  
    UUID id;

    /**
     * Overrides the parent's getter so the id is read through $$_hibernate_read_id, letting an
     * installed interceptor supply or replace it.
     */
    @Override
    public UUID getId() {
        return $$_hibernate_read_id();
    }


    /**
     * Returns this for chaining. Unlike the other writers, changing the id is never added to the
     * dirty tracker.
     */
    public ProductTypeXClassificationSecurityToken setId(UUID id) {
        this.$$_hibernate_write_id(id);
        return this;
    }


    /**
     * The no-argument constructor is what the persistence provider uses to create instances while
     * loading rows.
     */
    public ProductTypeXClassificationSecurityToken() {
    }

    /**
     * Both values go through the write helpers. No interceptor is installed yet, so they are
     * stored directly, and a non-null base differs from the still-null field, so "base" is marked
     * dirty at once.
     */
    public ProductTypeXClassificationSecurityToken(UUID id, ProductTypeXClassification base) {
        this.$$_hibernate_write_id(id);
        this.$$_hibernate_write_base(base);
    }

    /**
     * The version is fixed at 1, so serialized forms stay readable only while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;


    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * This field and the next link this instance into the persistence context's doubly linked list
     * of managed entities.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * This flag is only stored and returned here, and nothing in this class reads it to decide
     * whether to track changes.
     */
    @Transient
  
    private transient boolean $$_hibernate_useTracker;
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * When this is null, every accessor falls back to plain field or parent access, which is the
     * state of a newly constructed instance.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * The tracker stays null until the first change or suspend call, and the dirty queries treat
     * null as having nothing dirty.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    public EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        $$_hibernate_previousManagedEntity = previous;
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        $$_hibernate_nextManagedEntity = next;
    }

    public boolean $$_hibernate_useTracker() {
        return $$_hibernate_useTracker;
    }

    public void $$_hibernate_setUseTracker(boolean useTracker) {
        $$_hibernate_useTracker = useTracker;
    }

    public int $$_hibernate_getInstanceId() {
        return $$_hibernate_instanceId;
    }

    public void $$_hibernate_setInstanceId(int instanceId) {
        $$_hibernate_instanceId = instanceId;
    }

    /**
     * Replaces the entry, both neighbours and the instance id in one call and returns the entry
     * that was there before, which may be null.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
         ManagedEntity previous1 = previous;
         ManagedEntity next1 = next;
        final EntityEntry old = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entityEntry;
        $$_hibernate_previousManagedEntity = previous1;
        $$_hibernate_nextManagedEntity = next1;
        $$_hibernate_instanceId = instanceId;
        return old;
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * Creates a SimpleFieldTracker on first use, then adds the attribute name. Repeated writes to
     * the same attribute all pass through here.
     */
    public void $$_hibernate_trackChange(String attributeName) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }

        $$_hibernate_tracker.add(attributeName);
    }

    /**
     * Returns the shared empty array when no change has ever been tracked, so callers always get a
     * non-null array.
     */
    public String[] $$_hibernate_getDirtyAttributes() {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        return $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }

    /**
     * This is false both when the tracker was never created and when it exists but was cleared.
     */
    public boolean $$_hibernate_hasDirtyAttributes() {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }

    /**
     * Clears the names but keeps the tracker object, so later changes reuse it.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }

    }

    /**
     * Creates the tracker if needed so the suspend state is kept even before any attribute has
     * changed.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }

        $$_hibernate_tracker.suspend(suspend);
    }

    /**
     * Always returns the shared no-op tracker, so changes inside collections are never recorded
     * through this entity.
     */
    public CollectionTracker $$_hibernate_getCollectionTracker() {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        return NoopCollectionTracker.INSTANCE;
    }

    /**
     * When an interceptor is installed, it receives the parent's current value, and its answer is
     * stored back through the parent's writer. That store bypasses this class's writer, so a read
     * never marks the attribute dirty. The parent's value is returned either way.
     */
    public boolean $$_hibernate_read_createAllowed() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
        }

        return super.$$_hibernate_read_createAllowed();
    }

    /**
     * Compares the new value with the current one read through the intercepting reader and records
     * "createAllowed" only if they differ. For example, writing true over false marks it dirty,
     * and writing false over false does not. The value is then stored, through the interceptor's
     * writeBoolean if one is installed.
     */
    public void $$_hibernate_write_createAllowed(boolean createAllowedValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "createAllowed", createAllowedValue, $$_hibernate_self.$$_hibernate_read_createAllowed())) {
            $$_hibernate_self.$$_hibernate_trackChange("createAllowed");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), createAllowedValue));
        } else {
            super.$$_hibernate_write_createAllowed(createAllowedValue);
        }

    }

    /**
     * This works like the createAllowed reader, for the updateAllowed flag.
     */
    public boolean $$_hibernate_read_updateAllowed() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed($$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
        }

        return super.$$_hibernate_read_updateAllowed();
    }

    /**
     * Marks "updateAllowed" dirty only on a real change. The interceptor, if present, gets both
     * the old and the new value and decides what is stored.
     */
    public void $$_hibernate_write_updateAllowed(boolean updateAllowedValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "updateAllowed", updateAllowedValue, $$_hibernate_self.$$_hibernate_read_updateAllowed())) {
            $$_hibernate_self.$$_hibernate_trackChange("updateAllowed");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed($$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), updateAllowedValue));
        } else {
            super.$$_hibernate_write_updateAllowed(updateAllowedValue);
        }

    }

    /**
     * This is the intercepting reader for deleteAllowed. The interceptor result is written back to
     * the parent before the value is returned.
     */
    public boolean $$_hibernate_read_deleteAllowed() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed($$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
        }

        return super.$$_hibernate_read_deleteAllowed();
    }

    /**
     * The check against the current deleteAllowed value comes before the store, because after the
     * store the old value can no longer be compared.
     */
    public void $$_hibernate_write_deleteAllowed(boolean deleteAllowedValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "deleteAllowed", deleteAllowedValue, $$_hibernate_self.$$_hibernate_read_deleteAllowed())) {
            $$_hibernate_self.$$_hibernate_trackChange("deleteAllowed");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed($$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), deleteAllowedValue));
        } else {
            super.$$_hibernate_write_deleteAllowed(deleteAllowedValue);
        }

    }

    /**
     * This is the intercepting reader for readAllowed, in the same pattern as the other three
     * permission flags.
     */
    public boolean $$_hibernate_read_readAllowed() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed($$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
        }

        return super.$$_hibernate_read_readAllowed();
    }

    /**
     * Records "readAllowed" only if the new flag differs from the current one, then stores it
     * through the interceptor or directly.
     */
    public void $$_hibernate_write_readAllowed(boolean readAllowedValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "readAllowed", readAllowedValue, $$_hibernate_self.$$_hibernate_read_readAllowed())) {
            $$_hibernate_self.$$_hibernate_trackChange("readAllowed");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed($$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), readAllowedValue));
        } else {
            super.$$_hibernate_write_readAllowed(readAllowedValue);
        }

    }

    /**
     * Object-valued attributes use readObject, which returns Object, so the result is cast back to
     * SecurityToken before it is stored in the parent.
     */
    public SecurityToken $$_hibernate_read_securityTokenID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken)$$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
        }

        return super.$$_hibernate_read_securityTokenID();
    }

    /**
     * The comparison goes through the intercepting reader, so a lazy securityTokenID may be loaded
     * just to decide whether this write is a change.
     */
    public void $$_hibernate_write_securityTokenID(SecurityToken securityTokenIDValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "securityTokenID", securityTokenIDValue, $$_hibernate_self.$$_hibernate_read_securityTokenID())) {
            $$_hibernate_self.$$_hibernate_trackChange("securityTokenID");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken)$$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), securityTokenIDValue));
        } else {
            super.$$_hibernate_write_securityTokenID(securityTokenIDValue);
        }

    }

    /**
     * This is the reader for the inherited activeFlagID link. The interceptor's answer, cast to
     * ActiveFlag, replaces the parent's value.
     */
    public ActiveFlag $$_hibernate_read_activeFlagID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag)$$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }

        return super.$$_hibernate_read_activeFlagID();
    }

    /**
     * Marks "activeFlagID" dirty only when the new ActiveFlag differs from the current one, then
     * stores it through writeObject or directly.
     */
    public void $$_hibernate_write_activeFlagID(ActiveFlag activeFlagIDValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "activeFlagID", activeFlagIDValue, $$_hibernate_self.$$_hibernate_read_activeFlagID())) {
            $$_hibernate_self.$$_hibernate_trackChange("activeFlagID");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag)$$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), activeFlagIDValue));
        } else {
            super.$$_hibernate_write_activeFlagID(activeFlagIDValue);
        }

    }

    /**
     * This is the reader for systemID. It casts the interceptor's answer to Systems and writes it
     * back through the parent before returning.
     */
    public Systems $$_hibernate_read_systemID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems)$$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }

        return super.$$_hibernate_read_systemID();
    }

    /**
     * Records "systemID" only when the new Systems value differs from the current value, then
     * stores it.
     */
    public void $$_hibernate_write_systemID(Systems systemIDValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "systemID", systemIDValue, $$_hibernate_self.$$_hibernate_read_systemID())) {
            $$_hibernate_self.$$_hibernate_trackChange("systemID");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems)$$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), systemIDValue));
        } else {
            super.$$_hibernate_write_systemID(systemIDValue);
        }

    }

    /**
     * This is the reader for originalSourceSystemUniqueID. The interceptor's Object result is cast
     * to UUID.
     */
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID)$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }

        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    /**
     * Tracks "originalSourceSystemUniqueID" only on a real change. Writing the same value again
     * leaves the dirty set unchanged.
     */
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID originalSourceSystemUniqueIDValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "originalSourceSystemUniqueID", originalSourceSystemUniqueIDValue, $$_hibernate_self.$$_hibernate_read_originalSourceSystemUniqueID())) {
            $$_hibernate_self.$$_hibernate_trackChange("originalSourceSystemUniqueID");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID)$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), originalSourceSystemUniqueIDValue));
        } else {
            super.$$_hibernate_write_originalSourceSystemUniqueID(originalSourceSystemUniqueIDValue);
        }

    }

    /**
     * This is the reader for originalSourceSystemID, with the same write-back of the interceptor
     * result into the parent.
     */
    public UUID $$_hibernate_read_originalSourceSystemID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID)$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }

        return super.$$_hibernate_read_originalSourceSystemID();
    }

    /**
     * Compares and then stores originalSourceSystemID, recording the attribute name only when the
     * value differs.
     */
    public void $$_hibernate_write_originalSourceSystemID(UUID originalSourceSystemIDValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "originalSourceSystemID", originalSourceSystemIDValue, $$_hibernate_self.$$_hibernate_read_originalSourceSystemID())) {
            $$_hibernate_self.$$_hibernate_trackChange("originalSourceSystemID");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID)$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), originalSourceSystemIDValue));
        } else {
            super.$$_hibernate_write_originalSourceSystemID(originalSourceSystemIDValue);
        }

    }

    /**
     * This is the reader for enterpriseID. The interceptor's answer is cast to Enterprise and
     * stored in the parent.
     */
    public Enterprise $$_hibernate_read_enterpriseID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise)$$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }

        return super.$$_hibernate_read_enterpriseID();
    }

    /**
     * Marks "enterpriseID" dirty only when the new Enterprise differs from the current one.
     */
    public void $$_hibernate_write_enterpriseID(Enterprise enterpriseIDValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "enterpriseID", enterpriseIDValue, $$_hibernate_self.$$_hibernate_read_enterpriseID())) {
            $$_hibernate_self.$$_hibernate_trackChange("enterpriseID");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise)$$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), enterpriseIDValue));
        } else {
            super.$$_hibernate_write_enterpriseID(enterpriseIDValue);
        }

    }

    /**
     * This is the reader for warehouseFromDate. A LocalDate carries no time or offset.
     */
    public LocalDate $$_hibernate_read_warehouseFromDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate)$$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }

        return super.$$_hibernate_read_warehouseFromDate();
    }

    /**
     * Records "warehouseFromDate" only when the new date differs from the current date, then
     * stores it.
     */
    public void $$_hibernate_write_warehouseFromDate(LocalDate warehouseFromDateValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "warehouseFromDate", warehouseFromDateValue, $$_hibernate_self.$$_hibernate_read_warehouseFromDate())) {
            $$_hibernate_self.$$_hibernate_trackChange("warehouseFromDate");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate)$$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), warehouseFromDateValue));
        } else {
            super.$$_hibernate_write_warehouseFromDate(warehouseFromDateValue);
        }

    }

    /**
     * This is the reader for effectiveFromDate, cast to OffsetDateTime after interception.
     */
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime)$$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }

        return super.$$_hibernate_read_effectiveFromDate();
    }

    /**
     * Marks "effectiveFromDate" dirty only when the new value differs from the current one, as
     * decided by areEquals.
     */
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime effectiveFromDateValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "effectiveFromDate", effectiveFromDateValue, $$_hibernate_self.$$_hibernate_read_effectiveFromDate())) {
            $$_hibernate_self.$$_hibernate_trackChange("effectiveFromDate");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime)$$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), effectiveFromDateValue));
        } else {
            super.$$_hibernate_write_effectiveFromDate(effectiveFromDateValue);
        }

    }

    /**
     * This is the reader for effectiveToDate, in the same pattern as effectiveFromDate.
     */
    public OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime)$$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }

        return super.$$_hibernate_read_effectiveToDate();
    }

    /**
     * Tracks "effectiveToDate" only on a change, then stores it through the interceptor or
     * directly.
     */
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime effectiveToDateValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "effectiveToDate", effectiveToDateValue, $$_hibernate_self.$$_hibernate_read_effectiveToDate())) {
            $$_hibernate_self.$$_hibernate_trackChange("effectiveToDate");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime)$$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), effectiveToDateValue));
        } else {
            super.$$_hibernate_write_effectiveToDate(effectiveToDateValue);
        }

    }

    /**
     * This is the reader for warehouseCreatedTimestamp. The interceptor's answer replaces the
     * parent's value before it is returned.
     */
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime)$$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    /**
     * Records "warehouseCreatedTimestamp" only when the new timestamp differs from the current
     * one.
     */
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime warehouseCreatedTimestampValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "warehouseCreatedTimestamp", warehouseCreatedTimestampValue, $$_hibernate_self.$$_hibernate_read_warehouseCreatedTimestamp())) {
            $$_hibernate_self.$$_hibernate_trackChange("warehouseCreatedTimestamp");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime)$$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), warehouseCreatedTimestampValue));
        } else {
            super.$$_hibernate_write_warehouseCreatedTimestamp(warehouseCreatedTimestampValue);
        }

    }

    /**
     * This is the reader for warehouseLastUpdatedTimestamp, cast to OffsetDateTime.
     */
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime)$$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    /**
     * Marks "warehouseLastUpdatedTimestamp" dirty only on a change. It is the last of the
     * inherited attributes routed this way.
     */
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime warehouseLastUpdatedTimestampValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "warehouseLastUpdatedTimestamp", warehouseLastUpdatedTimestampValue, $$_hibernate_self.$$_hibernate_read_warehouseLastUpdatedTimestamp())) {
            $$_hibernate_self.$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }

        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime)$$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), warehouseLastUpdatedTimestampValue));
        } else {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(warehouseLastUpdatedTimestampValue);
        }

    }

    /**
     * Unlike the inherited attributes, id lives in this class, so the interceptor's answer is
     * assigned straight to the field.
     */
    public UUID $$_hibernate_read_id() {
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (UUID)$$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }

        return this.id;
    }

    /**
     * The id write has no areEquals check and no trackChange call, so changing it never appears in
     * the dirty attributes.
     */
    public void $$_hibernate_write_id(UUID idValue) {
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (UUID)$$_hibernate_getInterceptor().writeObject(this, "id", this.id, idValue);
        } else {
            this.id = idValue;
        }

    }

    /**
     * Assigns the interceptor's answer straight to the field, so after a read the field holds
     * whatever the interceptor supplied.
     */
    public ProductTypeXClassification $$_hibernate_read_base() {
        if ($$_hibernate_getInterceptor() != null) {
            this.base = (ProductTypeXClassification)$$_hibernate_getInterceptor().readObject(this, "base", this.base);
        }

        return this.base;
    }

    /**
     * The comparison uses the raw field instead of the intercepting reader, so the current base is
     * not read through the interceptor just to detect a change.
     */
    public void $$_hibernate_write_base(ProductTypeXClassification baseValue) {
         ProductTypeXClassificationSecurityToken $$_hibernate_self = this;
        if (!InlineDirtyCheckerEqualsHelper.areEquals($$_hibernate_self, "base", baseValue, this.base)) {
            $$_hibernate_self.$$_hibernate_trackChange("base");
        }

        // With an interceptor installed, it receives the old and new base and its return value
        // becomes the field; otherwise the new value is assigned directly.
        if ($$_hibernate_getInterceptor() != null) {
            this.base = (ProductTypeXClassification)$$_hibernate_getInterceptor().writeObject(this, "base", this.base, baseValue);
        } else {
            this.base = baseValue;
        }

    }
}
