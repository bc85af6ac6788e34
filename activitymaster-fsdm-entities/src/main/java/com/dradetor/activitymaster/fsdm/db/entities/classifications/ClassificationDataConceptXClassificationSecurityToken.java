/*
 * Maps one row of the Classification.ClassificationDataConceptXClassificationSecurityToken table,
 * keyed by a UUID and tied through the lazily fetched base association to the
 * ClassificationDataConceptXClassification it secures. Each field read and write goes through a
 * $$_hibernate_read_/write_ pair: if an attribute interceptor is attached the value is passed
 * through it, otherwise the field is used directly. Every write method except the one for id first
 * compares the new value with the current one and records the field name in a dirty tracker that
 * is created on first use. The SelfDirtinessTracker methods expose and reset that tracker. The
 * overrides for the permission flags, security token, active flag, system, enterprise, source ids
 * and dates apply the same pattern to storage kept in WarehouseSecurityTable. Equality and hash
 * code rest on the id alone.
 */
package com.dradetor.activitymaster.fsdm.db.entities.classifications;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.builders.ClassificationDataConceptXClassificationSecurityTokenQueryBuilder;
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

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.engine.spi.SelfDirtinessTracker;

/**
 * Classification:ClassificationDataConceptXClassificationSecurityToken<div>
 * Security token assigned to a {@link ClassificationDataConceptXClassification}</div>
 */
@Entity
@Table(schema = "Classification",
     name = "ClassificationDataConceptXClassificationSecurityToken")
@XmlRootElement

@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
@Access(AccessType.FIELD)
public class ClassificationDataConceptXClassificationSecurityToken
        extends WarehouseSecurityTable<ClassificationDataConceptXClassificationSecurityToken, ClassificationDataConceptXClassificationSecurityTokenQueryBuilder, UUID>
        implements Serializable,
        ManagedEntity,
        PersistentAttributeInterceptable,
        SelfDirtinessTracker {
    /**
     * Fixed serialization version for the Serializable contract; the tracking fields declared
     * further down are all transient, so Java serialization writes only the mapped state and a
     * deserialized copy starts with no entry, interceptor or tracker.
     */
    private static final long serialVersionUID = 1L;
    /**
     * ClassificationDataConceptXClassificationSecurityTokenID
     * <b>PrimaryKey column</b>
     */
    @Id
    @Column(nullable = false,
            name = "ClassificationDataConceptXClassificationSecurityTokenID")
    UUID id;
    /**
     * ClassificationDataConceptXClassificationID
     * <b>FK to the ClassificationDataConceptXClassification this security token applies to</b>
     */
    @JoinColumn(name = "ClassificationDataConceptXClassificationID",
              referencedColumnName = "ClassificationDataConceptXClassificationID",
              nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    ClassificationDataConceptXClassification base;

    /**
     * Reads id and base through the getters rather than the raw fields, so with an interceptor
     * attached the values shown are the ones the interceptor returns; base is printed with its own
     * toString, so whatever that method reads is pulled in as well.
     */
    @Override
    public String toString() {
        return "ClassificationDataConceptXClassificationSecurityToken(id=" + getId() + ", base=" + getBase() + ")";
    }

    /**
     * Fluent setter: routes through $$_hibernate_write_base so that a changed association is
     * recorded as dirty under the name "base", then returns this so calls can be chained.
     */
    public ClassificationDataConceptXClassificationSecurityToken setBase(ClassificationDataConceptXClassification base) {
        $$_hibernate_write_base(base);
        return this;
    }

    /**
     * Delegates to $$_hibernate_read_base, so an attached interceptor can supply or replace the
     * value of the lazily fetched association before it is returned.
     */
    public ClassificationDataConceptXClassification getBase() {
        return $$_hibernate_read_base();
    }

    /**
     * The persistence entry currently bound to this instance, held only in memory; null until
     * $$_hibernate_setEntityEntry or $$_hibernate_setPersistenceInfo stores one.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * Link to the preceding ManagedEntity; this class only stores and returns it, and the next
     * link below is kept the same way.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * Instance number handed in through $$_hibernate_setInstanceId or
     * $$_hibernate_setPersistenceInfo; zero until one of them is called.
     */
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * ManagedEntity contract: the entity is its own managed wrapper, so the instance returned is
     * always this object.
     */
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }
    public EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        this.$$_hibernate_entityEntryHolder = entityEntry;
    }
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        this.$$_hibernate_previousManagedEntity = previous;
    }
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        this.$$_hibernate_nextManagedEntity = next;
    }
    /**
     * Flag stored for the ManagedEntity contract; nothing in this class reads it except its own
     * getter, and it defaults to false.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;
    public boolean $$_hibernate_useTracker() {
        return $$_hibernate_useTracker;
    }
    public void $$_hibernate_setUseTracker(boolean use) {
        this.$$_hibernate_useTracker = use;
    }
    public int $$_hibernate_getInstanceId() {
        return $$_hibernate_instanceId;
    }
    public void $$_hibernate_setInstanceId(int id) {
        this.$$_hibernate_instanceId = id;
    }
    /**
     * Sets entry, both neighbour links and instance id in one call; the old entry is captured
     * before the overwrite so the caller gets back whatever entry was bound before, or null on the
     * first call.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        EntityEntry oldEntry = null;
        oldEntry = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = entityEntry;
        this.$$_hibernate_previousManagedEntity = previous;
        this.$$_hibernate_nextManagedEntity = next;
        this.$$_hibernate_instanceId = instanceId;
        return oldEntry;
    }

    /**
     * Attribute interceptor; while it is null every read and write accessor below bypasses
     * interception and touches the stored value directly.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        this.$$_hibernate_attributeInterceptor = interceptor;
    }
    /**
     * Records names of changed attributes; stays null until the first change or the first suspend
     * call, and every reader below treats null as "nothing dirty".
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;
    /**
     * Creates a SimpleFieldTracker on first use and then adds the attribute name, so no tracker
     * exists for an entity that has never had a change recorded.
     */
    public void $$_hibernate_trackChange(String name) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(name);
    }
        /**
         * With an interceptor, the parent's current value is handed to readBoolean and the result
         * is written back through the parent's own writer, not this class's override, so the
         * refresh is never recorded as a dirty change; the value returned is then re-read from the
         * parent.
         */
        @Override
        public boolean $$_hibernate_read_createAllowed() {
            if ($$_hibernate_getInterceptor() != null) {
                // Writing the intercepted value back keeps parent storage in step with what the
                // interceptor reported, so later direct reads of the parent see the same value.
                super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
            }
            return super.$$_hibernate_read_createAllowed();
        }

        /**
         * Marks "createAllowed" dirty only when the value actually differs: if the current value
         * is true, writing false records the name, while writing true again records nothing; the
         * store then goes through writeBoolean, which receives old and new values, or straight to
         * the parent when no interceptor is set.
         */
        @Override
        public void $$_hibernate_write_createAllowed(boolean value) {
            // The comparison reads the current value through the intercepting reader above, so an
            // attached interceptor may refresh the stored value before it is compared.
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", value,  $$_hibernate_read_createAllowed()) ) {
              $$_hibernate_trackChange("createAllowed");
            }
            if ($$_hibernate_getInterceptor() != null) {
                // The interceptor's return value, not the caller's argument, is what ends up
                // stored; the early return skips the direct write in the else branch.
                super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), value));
                return;
            }
            else {
                super.$$_hibernate_write_createAllowed(value);
            }
        }
        /**
         * Same read pattern as createAllowed, applied to the updateAllowed flag held by the parent
         * class.
         */
        @Override
        public boolean $$_hibernate_read_updateAllowed() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_updateAllowed($$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
            }
            return super.$$_hibernate_read_updateAllowed();
        }

        /**
         * Same change check and store pattern as createAllowed: the name "updateAllowed" is
         * recorded only if the new flag differs from the current one.
         */
        @Override
        public void $$_hibernate_write_updateAllowed(boolean value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", value,  $$_hibernate_read_updateAllowed()) ) {
              $$_hibernate_trackChange("updateAllowed");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_updateAllowed($$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), value));
                return;
            }
            else {
                super.$$_hibernate_write_updateAllowed(value);
            }
        }
        /**
         * Intercepted read of the deleteAllowed flag; the interceptor result is written back into
         * parent storage before the value is returned.
         */
        @Override
        public boolean $$_hibernate_read_deleteAllowed() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_deleteAllowed($$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
            }
            return super.$$_hibernate_read_deleteAllowed();
        }

        /**
         * Records "deleteAllowed" only on a real change, for example current false and new true,
         * then stores through the interceptor when present.
         */
        @Override
        public void $$_hibernate_write_deleteAllowed(boolean value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", value,  $$_hibernate_read_deleteAllowed()) ) {
              $$_hibernate_trackChange("deleteAllowed");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_deleteAllowed($$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), value));
                return;
            }
            else {
                super.$$_hibernate_write_deleteAllowed(value);
            }
        }
        /**
         * Intercepted read of the readAllowed flag, following the same refresh-then-return steps
         * as the other permission flags.
         */
        @Override
        public boolean $$_hibernate_read_readAllowed() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_readAllowed($$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
            }
            return super.$$_hibernate_read_readAllowed();
        }

        /**
         * Dirty check plus intercepted store for readAllowed; writing the same value twice in a
         * row records the name at most once.
         */
        @Override
        public void $$_hibernate_write_readAllowed(boolean value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", value,  $$_hibernate_read_readAllowed()) ) {
              $$_hibernate_trackChange("readAllowed");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_readAllowed($$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), value));
                return;
            }
            else {
                super.$$_hibernate_write_readAllowed(value);
            }
        }
        /**
         * Object-valued form of the read pattern: readObject returns Object, so the result is cast
         * to SecurityToken before it is written back to the parent.
         */
        @Override
        public SecurityToken $$_hibernate_read_securityTokenID() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_securityTokenID((SecurityToken) $$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
            }
            return super.$$_hibernate_read_securityTokenID();
        }

        /**
         * Compares the new token with the current one through the shared equality helper and
         * records "securityTokenID" if they differ; writeObject's result is cast back to
         * SecurityToken before it is stored.
         */
        @Override
        public void $$_hibernate_write_securityTokenID(SecurityToken value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", value,  $$_hibernate_read_securityTokenID()) ) {
              $$_hibernate_trackChange("securityTokenID");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_securityTokenID((SecurityToken) $$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), value));
                return;
            }
            else {
                super.$$_hibernate_write_securityTokenID(value);
            }
        }
        /**
         * Intercepted read of the active flag association kept in the parent, cast back to
         * ActiveFlag.
         */
        @Override
        public ActiveFlag $$_hibernate_read_activeFlagID() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
            }
            return super.$$_hibernate_read_activeFlagID();
        }

        /**
         * Records "activeFlagID" on change, then stores either the interceptor's returned object
         * or the argument itself.
         */
        @Override
        public void $$_hibernate_write_activeFlagID(ActiveFlag value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", value,  $$_hibernate_read_activeFlagID()) ) {
              $$_hibernate_trackChange("activeFlagID");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), value));
                return;
            }
            else {
                super.$$_hibernate_write_activeFlagID(value);
            }
        }
        /**
         * Intercepted read of the owning Systems reference, following the same refresh-then-return
         * order.
         */
        @Override
        public Systems $$_hibernate_read_systemID() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
            }
            return super.$$_hibernate_read_systemID();
        }

        /**
         * Dirty check and store for systemID; the change is recorded before the store, so it is
         * tracked even though the interceptor may alter the stored value.
         */
        @Override
        public void $$_hibernate_write_systemID(Systems value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", value,  $$_hibernate_read_systemID()) ) {
              $$_hibernate_trackChange("systemID");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), value));
                return;
            }
            else {
                super.$$_hibernate_write_systemID(value);
            }
        }
        /**
         * Intercepted read of the source-system unique UUID, cast back from the Object that
         * readObject returns.
         */
        @Override
        public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
            }
            return super.$$_hibernate_read_originalSourceSystemUniqueID();
        }

        /**
         * Records "originalSourceSystemUniqueID" when the UUID changes, including a change from
         * null to a value or back to null.
         */
        @Override
        public void $$_hibernate_write_originalSourceSystemUniqueID(UUID value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", value,  $$_hibernate_read_originalSourceSystemUniqueID()) ) {
              $$_hibernate_trackChange("originalSourceSystemUniqueID");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), value));
                return;
            }
            else {
                super.$$_hibernate_write_originalSourceSystemUniqueID(value);
            }
        }
        /**
         * Same read pattern for the original source system UUID held by the parent.
         */
        @Override
        public UUID $$_hibernate_read_originalSourceSystemID() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
            }
            return super.$$_hibernate_read_originalSourceSystemID();
        }

        /**
         * Dirty check and intercepted store for originalSourceSystemID, mirroring the unique-id
         * writer above.
         */
        @Override
        public void $$_hibernate_write_originalSourceSystemID(UUID value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", value, $$_hibernate_read_originalSourceSystemID()) ) {
              $$_hibernate_trackChange("originalSourceSystemID");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), value));
                return;
            }
            else {
                super.$$_hibernate_write_originalSourceSystemID(value);
            }
        }
        /**
         * Intercepted read of the Enterprise reference, written back to the parent before it is
         * returned.
         */
        @Override
        public Enterprise $$_hibernate_read_enterpriseID() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
            }
            return super.$$_hibernate_read_enterpriseID();
        }

        /**
         * Records "enterpriseID" only when the new Enterprise differs from the current one, then
         * stores through the interceptor if one is attached.
         */
        @Override
        public void $$_hibernate_write_enterpriseID(Enterprise value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", value,  $$_hibernate_read_enterpriseID()) ) {
              $$_hibernate_trackChange("enterpriseID");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), value));
                return;
            }
            else {
                super.$$_hibernate_write_enterpriseID(value);
            }
        }
        /**
         * Intercepted read of the warehouse from-date, a LocalDate carrying no time or offset.
         */
        @Override
        public LocalDate $$_hibernate_read_warehouseFromDate() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
            }
            return super.$$_hibernate_read_warehouseFromDate();
        }

        /**
         * Dirty check and store for warehouseFromDate; equal dates record nothing.
         */
        @Override
        public void $$_hibernate_write_warehouseFromDate(LocalDate value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", value, $$_hibernate_read_warehouseFromDate()) ) {
              $$_hibernate_trackChange("warehouseFromDate");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), value));
                return;
            }
            else {
                super.$$_hibernate_write_warehouseFromDate(value);
            }
        }
        /**
         * Intercepted read of the effective start timestamp, which carries an offset.
         */
        @Override
        public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
            }
            return super.$$_hibernate_read_effectiveFromDate();
        }

        /**
         * Records "effectiveFromDate" on change; the comparison and the store both go through the
         * interceptor when one is set.
         */
        @Override
        public void $$_hibernate_write_effectiveFromDate(OffsetDateTime value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", value, $$_hibernate_read_effectiveFromDate()) ) {
              $$_hibernate_trackChange("effectiveFromDate");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), value));
                return;
            }
            else {
                super.$$_hibernate_write_effectiveFromDate(value);
            }
        }
        /**
         * Intercepted read of the effective end timestamp, the closing bound that pairs with
         * effectiveFromDate.
         */
        @Override
        public OffsetDateTime $$_hibernate_read_effectiveToDate() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
            }
            return super.$$_hibernate_read_effectiveToDate();
        }

        /**
         * Dirty check and store for effectiveToDate, following the same steps as the other
         * timestamp writers.
         */
        @Override
        public void $$_hibernate_write_effectiveToDate(OffsetDateTime value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", value, $$_hibernate_read_effectiveToDate()) ) {
              $$_hibernate_trackChange("effectiveToDate");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), value));
                return;
            }
            else {
                super.$$_hibernate_write_effectiveToDate(value);
            }
        }
        /**
         * Intercepted read of the warehouse creation timestamp kept by the parent.
         */
        @Override
        public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
            }
            return super.$$_hibernate_read_warehouseCreatedTimestamp();
        }

        /**
         * Records "warehouseCreatedTimestamp" on a real change, then stores either the
         * interceptor's value or the argument.
         */
        @Override
        public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", value,  $$_hibernate_read_warehouseCreatedTimestamp()) ) {
              $$_hibernate_trackChange("warehouseCreatedTimestamp");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), value));
                return;
            }
            else {
                super.$$_hibernate_write_warehouseCreatedTimestamp(value);
            }
        }
        /**
         * Intercepted read of the last-update timestamp; the refreshed value goes back into parent
         * storage before it is returned.
         */
        @Override
        public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
            }
            return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
        }

        /**
         * Dirty check and store for warehouseLastUpdatedTimestamp, the last of the parent-field
         * overrides.
         */
        @Override
        public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime value) {
            if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", value,  $$_hibernate_read_warehouseLastUpdatedTimestamp()) ) {
              $$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
            }
            if ($$_hibernate_getInterceptor() != null) {
                super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), value));
                return;
            }
            else {
                super.$$_hibernate_write_warehouseLastUpdatedTimestamp(value);
            }
        }

    /**
     * Reads the key field of this class directly; with an interceptor the field is replaced by
     * readObject's result before it is returned.
     */
    public UUID $$_hibernate_read_id() {
        if ($$_hibernate_getInterceptor() != null) {
             this.id = (UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }
    /**
     * Unlike the other writers, this one makes no trackChange call, so assigning an id never adds
     * "id" to the dirty attributes; it only stores through the interceptor or directly.
     */
    public void $$_hibernate_write_id(UUID value) {
        if ($$_hibernate_getInterceptor() != null) {
             this.id = (UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
             return;
        }
        else {
           this.id = value;
        }
    }
    /**
     * Reads the base field of this class; when intercepted, the field is overwritten with whatever
     * readObject returns, so later direct field reads see that value.
     */
    public ClassificationDataConceptXClassification $$_hibernate_read_base() {
        if ($$_hibernate_getInterceptor() != null) {
             this.base = (ClassificationDataConceptXClassification) $$_hibernate_getInterceptor().readObject(this, "base", this.base);
        }
        return this.base;
    }
    /**
     * Compares against the raw base field rather than going through the reader, so the check
     * itself does not call the interceptor's read; a different association records "base".
     */
    public void $$_hibernate_write_base(ClassificationDataConceptXClassification value) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "base", value, this.base) ) {
            $$_hibernate_trackChange("base");
        }
        if ($$_hibernate_getInterceptor() != null) {
             this.base = (ClassificationDataConceptXClassification) $$_hibernate_getInterceptor().writeObject(this, "base", this.base, value);
             return;
        }
        else {
           this.base = value;
        }
    }
    /**
     * Returns the recorded attribute names, or a shared empty array when no tracker has been
     * created yet, so callers never receive null.
     */
    public String[] $$_hibernate_getDirtyAttributes() {
        return $$_hibernate_tracker == null ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }
    /**
     * True only when a tracker exists and holds at least one name; a fresh instance with no
     * recorded writes reports false.
     */
    public boolean $$_hibernate_hasDirtyAttributes() {
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }
    /**
     * Empties the tracker when one exists and does nothing otherwise, so no tracker is created
     * just to clear it.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
    }
    /**
     * Unlike the clear method, this creates the tracker if needed, so a suspend request made
     * before any change is still recorded on the new tracker.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }
    /**
     * The entity maps no collection attributes, so a shared no-op collection tracker is returned
     * every time.
     */
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
        return  org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker.INSTANCE;
    }

    /**
     * Identity is the id alone, read through the intercepting getter; the exact-class check means
     * an instance of a subclass never equals an instance of this class, and two instances whose
     * ids are both null compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ClassificationDataConceptXClassificationSecurityToken that = (ClassificationDataConceptXClassificationSecurityToken) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Consistent with equals: built from the id only, and Objects.hashCode gives 0 for a null id,
     * so changing the id moves the entity to another bucket of any hash-based collection that
     * holds it.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Returns the key through the intercepting reader, satisfying the generic UUID id type of the
     * parent.
     */
    @Override
    public UUID getId() {
        return $$_hibernate_read_id();
    }

    /**
     * Fluent setter through $$_hibernate_write_id; because that writer records nothing, the id
     * change does not show up among the dirty attributes.
     */
    public ClassificationDataConceptXClassificationSecurityToken setId(UUID id) {
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * No-argument constructor, which JPA needs in order to create the entity; every field starts
     * null or false.
     */
    public ClassificationDataConceptXClassificationSecurityToken() {
    }

    /**
     * Assigns through the write accessors; with no interceptor or tracker yet, a non-null base is
     * recorded as the dirty attribute "base" while the id is stored untracked.
     */
    public ClassificationDataConceptXClassificationSecurityToken(UUID id, ClassificationDataConceptXClassification base) {
        this.$$_hibernate_write_id(id);
        this.$$_hibernate_write_base(base);
    }


    /**
     * Bridges the IRootEntity contract to the UUID setter; an id of any other type fails the cast
     * with a ClassCastException, and a null id passes the cast and is stored as null.
     */
    @Override
    public IRootEntity setId(Serializable id) {
        return setId((UUID) id);
    }
}
