/*
 * Maps one row of the Arrangement.ArrangementTypeSecurityToken table: a UUID key plus a required,
 * lazily loaded ArrangementType, while the permission flags, security token, active flag, system,
 * enterprise, source ids and warehouse dates sit in WarehouseSecurityTable. Every attribute is
 * reached through a pair of $$_hibernate_read_ and $$_hibernate_write_ methods. A read asks the
 * attached PersistentAttributeInterceptor, when there is one, for the current value and stores it
 * before returning it. A write first records the attribute name in a dirty tracker when the value
 * changes, then stores either the interceptor's answer or the raw value. Hibernate's persistence
 * context keeps its bookkeeping in transient fields and reads the dirty list to decide which
 * columns to flush.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementTypeSecurityTokenQueryBuilder;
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
import org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.engine.spi.SelfDirtinessTracker;

/**
 * Field access means Hibernate reads and writes the annotated fields rather than getters. The
 * generic arguments bind this entity to its query builder and to UUID as its key type.
 * Implementing ManagedEntity, PersistentAttributeInterceptable and SelfDirtinessTracker lets
 * Hibernate skip reflection-based snapshots and ask the instance itself what changed.
 */
@Entity
@Table(schema="Arrangement" ,name = "ArrangementTypeSecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ArrangementTypeSecurityToken
        extends WarehouseSecurityTable<ArrangementTypeSecurityToken, ArrangementTypeSecurityTokenQueryBuilder,UUID>
        implements Serializable, ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
{
    /**
     * Field serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    /**
     * Primary key column, never null in the table. No generator annotation sits on this field, so
     * the value comes from the two-argument constructor, setIdValue or setId.
     */
    @Id

    @Column(name = "ArrangementTypeSecurityTokenID", nullable = false)
      UUID id;
    /**
     * The join is both optional=false and nullable=false, so every row must reference an
     * ArrangementType. The association is LAZY, so it is resolved only when read through
     * $$_hibernate_read_base with an interceptor attached.
     */
    @JoinColumn(name = "ArrangementTypeID", referencedColumnName = "ArrangementTypeID", nullable = false)

    @ManyToOne(optional = false,fetch = FetchType.LAZY)
      ArrangementType base;

    @Override
    public String toString() {
        // Goes through getId and getBase rather than the fields, so a lazy base may be resolved
        // just to build the string. An unsaved instance prints "id=null".
        return "ArrangementTypeSecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
    }
    /**
     * Fluent setter that delegates to $$_hibernate_write_base. "base" is marked dirty only when
     * the new reference differs from the stored one.
     */
    public ArrangementTypeSecurityToken setBase(ArrangementType arrangementTypeID) {
        this.$$_hibernate_write_base(arrangementTypeID);
        return this;
    }
    /**
     * Returns whatever $$_hibernate_read_base resolves, which can be the interceptor's value
     * rather than the raw field.
     */
    public ArrangementType getBase() {
        return this.$$_hibernate_read_base();
    }
    /**
     * Identity rests on the key alone, and the runtime classes must match exactly. Two fresh
     * instances with null ids compare equal, because Objects.equals(null, null) is true.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ArrangementTypeSecurityToken that = (ArrangementTypeSecurityToken) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Kept consistent with equals by hashing only the id. A null id hashes to 0. Assigning an id
     * after the instance is in a hash-based collection changes its bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
    /**
     * Reads through the interceptor-aware accessor, so the key matches what Hibernate holds for
     * this instance.
     */
    @Override
    public UUID getId() {
        return this.$$_hibernate_read_id();
    }

    /**
     * Fluent key setter. $$_hibernate_write_id never calls $$_hibernate_trackChange, so changing
     * the key never appears among the dirty attributes.
     */
    public ArrangementTypeSecurityToken setIdValue(UUID id) {
        this.$$_hibernate_write_id(id);
        return this;
    }
    /**
     * No-argument constructor that JPA uses to instantiate rows. All fields start null.
     */
    public ArrangementTypeSecurityToken() {
    }

    /**
     * Both values pass through the writer methods. At construction no interceptor is attached, so
     * the fields are assigned directly. A non-null base differs from the initial null, which
     * records "base" as dirty straight away.
     */
    public ArrangementTypeSecurityToken(UUID id, ArrangementType base) {
        this.$$_hibernate_write_id(id);
        this.$$_hibernate_write_base(base);
    }

    /**
     * Bridges the IRootEntity contract to the typed setter. A Serializable that is not a UUID
     * throws ClassCastException, while null passes the cast and clears the key.
     */
    @Override
    public IRootEntity setId(final Serializable serializable) {
        return setIdValue((UUID) serializable);
    }

    // Hibernate bytecode enhancement state and accessors
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;

    /**
     * Hibernate uses this to get from the managed view back to the entity object; here both are
     * the same instance.
     */
    @Override
     public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    /**
     * Null until the persistence context registers this instance.
     */
    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }

    /**
     * Replaces only the entry and leaves the neighbour links and instance id untouched. Compare
     * $$_hibernate_setPersistenceInfo, which sets all four.
     */
    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    /**
     * Backward link used by the persistence context to chain the managed entities it holds.
     * Transient, so it is never persisted or serialized.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;

    /**
     * Returns the backward link exactly as the persistence context last set it.
     */
    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity managedEntity) {
        $$_hibernate_previousManagedEntity = managedEntity;
    }

    /**
     * Forward link in the same chain as $$_hibernate_previousManagedEntity, also transient.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity managedEntity) {
        $$_hibernate_nextManagedEntity = managedEntity;
    }

    /**
     * Flag that Hibernate sets to choose whether this instance's self-tracking is consulted.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;

    @Override
    public boolean $$_hibernate_useTracker() {
        return $$_hibernate_useTracker;
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean tracker) {
        $$_hibernate_useTracker = tracker;
    }

    /**
     * Identifier assigned by the persistence context for this instance. It defaults to 0 until
     * set.
     */
    @Transient
    private transient int $$_hibernate_instanceId;

    @Override
    public int $$_hibernate_getInstanceId() {
        return $$_hibernate_instanceId;
    }

    @Override
    public void $$_hibernate_setInstanceId(int instanceId) {
        $$_hibernate_instanceId = instanceId;
    }

    /**
     * Sets entry, both neighbour links and instance id in one call, so the four values never
     * disagree partway through. The entry that was replaced is returned, which is null for a first
     * registration.
     */
    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        EntityEntry oldEntityEntry = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entityEntry;
        $$_hibernate_previousManagedEntity = previous;
        $$_hibernate_nextManagedEntity = next;
        $$_hibernate_instanceId = instanceId;
        return oldEntityEntry;
    }

    /**
     * Null until Hibernate attaches an interceptor. Every read and write method below branches on
     * it, so a detached or newly built instance behaves like plain fields.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor) {
        $$_hibernate_attributeInterceptor = persistentAttributeInterceptor;
    }

    /**
     * Created on first use, either by $$_hibernate_trackChange or by
     * $$_hibernate_suspendDirtyTracking. An instance that was never changed has no tracker at all.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    /**
     * Creates the tracker when needed, then records the name. Recording "base" twice still lists
     * it once, provided SimpleFieldTracker ignores duplicates; that behaviour lives in the
     * tracker, not here.
     */
    @Override
    public void $$_hibernate_trackChange(String attributeName) {
        if ( $$_hibernate_tracker == null ) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.add( attributeName );
    }

    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        // Without a tracker this returns a shared empty array instead of null, so callers can
        // iterate the result without a null check.
        return $$_hibernate_tracker == null ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }

    /**
     * False both when no tracker exists and when one exists but holds no names.
     */
    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        // Empties the existing tracker but keeps the object, so any suspension set on it carries
        // over to later tracking.
        if ( $$_hibernate_tracker != null ) {
            $$_hibernate_tracker.clear();
        }
    }

    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        // Creates the tracker if needed, so a suspension requested before the first change is not
        // lost.
        if ( $$_hibernate_tracker == null ) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        // This class declares no collection attributes, so a shared no-op tracker is returned
        // instead of a per-instance one.
        return NoopCollectionTracker.INSTANCE;
    }

    /**
     * Inherited column flag. When an interceptor is attached, its value is written into the
     * superclass field through the superclass writer and then read back from there. That writer is
     * the superclass version, so a read never marks the attribute dirty.
     */
    @Override
    public boolean $$_hibernate_read_createAllowed() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_createAllowed( $$_hibernate_getInterceptor().readBoolean(
                    this,
                    "createAllowed",
                    super.$$_hibernate_read_createAllowed()
            ));
        }
        // The value comes from the superclass field in both branches, so callers always get the
        // stored value.
        return super.$$_hibernate_read_createAllowed();
    }

    /**
     * The current value is fetched through this class's reader, so the comparison sees the
     * interceptor's view. For example, with a stored false, writing true records "createAllowed".
     * Writing false afterwards records nothing new, but "createAllowed" stays listed until
     * $$_hibernate_clearDirtyAttributes runs.
     */
    @Override
    public void $$_hibernate_write_createAllowed(boolean createAllowed) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "createAllowed", createAllowed, $$_hibernate_read_createAllowed() ) ) {
            $$_hibernate_trackChange("createAllowed");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            // The interceptor receives both the old and the new value, and its return value is
            // what gets stored.
            super.$$_hibernate_write_createAllowed( $$_hibernate_getInterceptor().writeBoolean(
                    this,
                    "createAllowed",
                    super.$$_hibernate_read_createAllowed(),
                    createAllowed
            ));

            // Returning here stops the raw argument from overwriting the value the interceptor
            // chose.
            return;
        }

        super.$$_hibernate_write_createAllowed( createAllowed );
    }

    /**
     * Same read pattern as createAllowed, applied to the updateAllowed flag held in the
     * superclass.
     */
    @Override
    public boolean $$_hibernate_read_updateAllowed() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_updateAllowed( $$_hibernate_getInterceptor().readBoolean(
                    this,
                    "updateAllowed",
                    super.$$_hibernate_read_updateAllowed()
            ));
        }
        return super.$$_hibernate_read_updateAllowed();
    }

    /**
     * Same write pattern as createAllowed. A change is recorded as "updateAllowed", and the
     * interceptor's result wins whenever an interceptor is attached.
     */
    @Override
    public void $$_hibernate_write_updateAllowed(boolean updateAllowed) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "updateAllowed", updateAllowed, $$_hibernate_read_updateAllowed() ) ) {
            $$_hibernate_trackChange("updateAllowed");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_updateAllowed( $$_hibernate_getInterceptor().writeBoolean(
                    this,
                    "updateAllowed",
                    super.$$_hibernate_read_updateAllowed(),
                    updateAllowed
            ));

            return;
        }

        super.$$_hibernate_write_updateAllowed( updateAllowed );
    }

    /**
     * Same read pattern as createAllowed, applied to deleteAllowed.
     */
    @Override
    public boolean $$_hibernate_read_deleteAllowed() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_deleteAllowed( $$_hibernate_getInterceptor().readBoolean(
                    this,
                    "deleteAllowed",
                    super.$$_hibernate_read_deleteAllowed()
            ));
        }
        return super.$$_hibernate_read_deleteAllowed();
    }

    /**
     * Records "deleteAllowed" only when the new boolean differs from what the reader currently
     * returns.
     */
    @Override
    public void $$_hibernate_write_deleteAllowed(boolean deleteAllowed) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "deleteAllowed", deleteAllowed, $$_hibernate_read_deleteAllowed() ) ) {
            $$_hibernate_trackChange("deleteAllowed");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_deleteAllowed( $$_hibernate_getInterceptor().writeBoolean(
                    this,
                    "deleteAllowed",
                    super.$$_hibernate_read_deleteAllowed(),
                    deleteAllowed
            ));

            return;
        }

        super.$$_hibernate_write_deleteAllowed( deleteAllowed );
    }

    /**
     * Same read pattern as createAllowed, applied to readAllowed.
     */
    @Override
    public boolean $$_hibernate_read_readAllowed() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_readAllowed( $$_hibernate_getInterceptor().readBoolean(
                    this,
                    "readAllowed",
                    super.$$_hibernate_read_readAllowed()
            ));
        }
        return super.$$_hibernate_read_readAllowed();
    }

    /**
     * Records "readAllowed" on change, then stores either the interceptor's result or the raw
     * argument, never both.
     */
    @Override
    public void $$_hibernate_write_readAllowed(boolean readAllowed) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "readAllowed", readAllowed, $$_hibernate_read_readAllowed() ) ) {
            $$_hibernate_trackChange("readAllowed");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_readAllowed( $$_hibernate_getInterceptor().writeBoolean(
                    this,
                    "readAllowed",
                    super.$$_hibernate_read_readAllowed(),
                    readAllowed
            ));

            return;
        }

        super.$$_hibernate_write_readAllowed( readAllowed );
    }

    /**
     * Object-typed attributes use readObject, which returns Object, so the result is cast back to
     * SecurityToken before it is stored in the superclass field.
     */
    @Override
    public SecurityToken $$_hibernate_read_securityTokenID() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_securityTokenID( (SecurityToken) $$_hibernate_getInterceptor().readObject(
                    this,
                    "securityTokenID",
                    super.$$_hibernate_read_securityTokenID()
            ));
        }
        return super.$$_hibernate_read_securityTokenID();    }

    /**
     * The comparison uses InlineDirtyCheckerEqualsHelper rather than ==, so the helper decides
     * whether a different reference counts as a change.
     */
    @Override
    public void $$_hibernate_write_securityTokenID(SecurityToken securityTokenID) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "securityTokenID", securityTokenID, $$_hibernate_read_securityTokenID() ) ) {
            $$_hibernate_trackChange("securityTokenID");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_securityTokenID( (SecurityToken) $$_hibernate_getInterceptor().writeObject(
                    this,
                    "securityTokenID",
                    super.$$_hibernate_read_securityTokenID(),
                    securityTokenID
            ));

            return;
        }

        super.$$_hibernate_write_securityTokenID( securityTokenID );    }

    /**
     * Reads the active flag association using the same read-then-store-back pattern as
     * securityTokenID.
     */
    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_activeFlagID( (ActiveFlag) $$_hibernate_getInterceptor().readObject(
                    this,
                    "activeFlagID",
                    super.$$_hibernate_read_activeFlagID()
            ));
        }
        return super.$$_hibernate_read_activeFlagID();    }

    /**
     * Records "activeFlagID" on change. A null argument clears the reference through the same path
     * as any other value.
     */
    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag activeFlagID) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "activeFlagID", activeFlagID, $$_hibernate_read_activeFlagID() ) ) {
            $$_hibernate_trackChange("activeFlagID");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_activeFlagID( (ActiveFlag) $$_hibernate_getInterceptor().writeObject(
                    this,
                    "activeFlagID",
                    super.$$_hibernate_read_activeFlagID(),
                    activeFlagID
            ));

            return;
        }

        super.$$_hibernate_write_activeFlagID( activeFlagID );    }

    /**
     * Reads the owning system association; the interceptor's value replaces the stored one before
     * it is returned.
     */
    @Override
    public Systems $$_hibernate_read_systemID() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_systemID( (Systems) $$_hibernate_getInterceptor().readObject(
                    this,
                    "systemID",
                    super.$$_hibernate_read_systemID()
            ));
        }
        return super.$$_hibernate_read_systemID();    }

    /**
     * Records "systemID" when the new value differs from the current one, then stores the
     * interceptor's result or the raw argument.
     */
    @Override
    public void $$_hibernate_write_systemID(Systems systemID) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "systemID", systemID, $$_hibernate_read_systemID() ) ) {
            $$_hibernate_trackChange("systemID");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_systemID( (Systems) $$_hibernate_getInterceptor().writeObject(
                    this,
                    "systemID",
                    super.$$_hibernate_read_systemID(),
                    systemID
            ));

            return;
        }

        super.$$_hibernate_write_systemID( systemID );    }

    /**
     * UUID attribute read with the same pattern. The cast restores the UUID type from readObject's
     * Object result.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_originalSourceSystemUniqueID( (UUID) $$_hibernate_getInterceptor().readObject(
                    this,
                    "originalSourceSystemUniqueID",
                    super.$$_hibernate_read_originalSourceSystemUniqueID()
            ));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();    }

    /**
     * Records "originalSourceSystemUniqueID" on change, then stores either the interceptor's
     * answer or the argument.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID originalSourceSystemUniqueID) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "originalSourceSystemUniqueID", originalSourceSystemUniqueID, $$_hibernate_read_originalSourceSystemUniqueID() ) ) {
            $$_hibernate_trackChange("originalSourceSystemUniqueID");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_originalSourceSystemUniqueID( (UUID) $$_hibernate_getInterceptor().writeObject(
                    this,
                    "originalSourceSystemUniqueID",
                    super.$$_hibernate_read_originalSourceSystemUniqueID(),
                    originalSourceSystemUniqueID
            ));

            return;
        }

        super.$$_hibernate_write_originalSourceSystemUniqueID( originalSourceSystemUniqueID );    }

    /**
     * Reads the source system UUID through the interceptor when one is attached.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemID() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_originalSourceSystemID( (UUID) $$_hibernate_getInterceptor().readObject(
                    this,
                    "originalSourceSystemID",
                    super.$$_hibernate_read_originalSourceSystemID()
            ));
        }
        return super.$$_hibernate_read_originalSourceSystemID();    }

    /**
     * Records "originalSourceSystemID" on change. With no interceptor the argument goes straight
     * into the superclass field.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID originalSourceSystemID) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "originalSourceSystemID", originalSourceSystemID, $$_hibernate_read_originalSourceSystemID() ) ) {
            $$_hibernate_trackChange("originalSourceSystemID");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_originalSourceSystemID( (UUID) $$_hibernate_getInterceptor().writeObject(
                    this,
                    "originalSourceSystemID",
                    super.$$_hibernate_read_originalSourceSystemID(),
                    originalSourceSystemID
            ));

            return;
        }

        super.$$_hibernate_write_originalSourceSystemID( originalSourceSystemID );    }

    /**
     * Reads the enterprise association with the same store-back pattern.
     */
    @Override
    public Enterprise $$_hibernate_read_enterpriseID() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_enterpriseID( (Enterprise) $$_hibernate_getInterceptor().readObject(
                    this,
                    "enterpriseID",
                    super.$$_hibernate_read_enterpriseID()
            ));
        }
        return super.$$_hibernate_read_enterpriseID();    }

    /**
     * Records "enterpriseID" on change, then writes the interceptor's value or the argument.
     */
    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise enterpriseID) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "enterpriseID", enterpriseID, $$_hibernate_read_enterpriseID() ) ) {
            $$_hibernate_trackChange("enterpriseID");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_enterpriseID( (Enterprise) $$_hibernate_getInterceptor().writeObject(
                    this,
                    "enterpriseID",
                    super.$$_hibernate_read_enterpriseID(),
                    enterpriseID
            ));

            return;
        }

        super.$$_hibernate_write_enterpriseID( enterpriseID );    }

    /**
     * LocalDate attribute read through the interceptor, then returned from the superclass field.
     */
    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseFromDate( (LocalDate) $$_hibernate_getInterceptor().readObject(
                    this,
                    "warehouseFromDate",
                    super.$$_hibernate_read_warehouseFromDate()
            ));
        }
        return super.$$_hibernate_read_warehouseFromDate();    }

    /**
     * Records "warehouseFromDate" on change. The date value itself is passed through as given.
     */
    @Override
    public void $$_hibernate_write_warehouseFromDate(LocalDate warehouseFromDate) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "warehouseFromDate", warehouseFromDate, $$_hibernate_read_warehouseFromDate() ) ) {
            $$_hibernate_trackChange("warehouseFromDate");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseFromDate( (LocalDate) $$_hibernate_getInterceptor().writeObject(
                    this,
                    "warehouseFromDate",
                    super.$$_hibernate_read_warehouseFromDate(),
                    warehouseFromDate
            ));

            return;
        }

        super.$$_hibernate_write_warehouseFromDate( warehouseFromDate );    }

    /**
     * OffsetDateTime read. The interceptor's value is stored before it is returned.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_effectiveFromDate( (OffsetDateTime) $$_hibernate_getInterceptor().readObject(
                    this,
                    "effectiveFromDate",
                    super.$$_hibernate_read_effectiveFromDate()
            ));
        }
        return super.$$_hibernate_read_effectiveFromDate();    }

    /**
     * Records "effectiveFromDate" on change. How OffsetDateTime values compare, including ones
     * with different offsets, is decided by the equals helper, not by this method.
     */
    @Override
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime effectiveFromDate) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "effectiveFromDate", effectiveFromDate, $$_hibernate_read_effectiveFromDate() ) ) {
            $$_hibernate_trackChange("effectiveFromDate");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_effectiveFromDate( (OffsetDateTime) $$_hibernate_getInterceptor().writeObject(
                    this,
                    "effectiveFromDate",
                    super.$$_hibernate_read_effectiveFromDate(),
                    effectiveFromDate
            ));

            return;
        }

        super.$$_hibernate_write_effectiveFromDate( effectiveFromDate );    }

    /**
     * Reads the end of the effective range with the same pattern.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_effectiveToDate( (OffsetDateTime) $$_hibernate_getInterceptor().readObject(
                    this,
                    "effectiveToDate",
                    super.$$_hibernate_read_effectiveToDate()
            ));
        }
        return super.$$_hibernate_read_effectiveToDate();    }

    /**
     * Records "effectiveToDate" on change, then stores the interceptor's answer or the argument.
     */
    @Override
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime effectiveToDate) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "effectiveToDate", effectiveToDate, $$_hibernate_read_effectiveToDate() ) ) {
            $$_hibernate_trackChange("effectiveToDate");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_effectiveToDate( (OffsetDateTime) $$_hibernate_getInterceptor().writeObject(
                    this,
                    "effectiveToDate",
                    super.$$_hibernate_read_effectiveToDate(),
                    effectiveToDate
            ));

            return;
        }

        super.$$_hibernate_write_effectiveToDate( effectiveToDate );    }

    /**
     * Reads the warehouse creation timestamp with the same store-back pattern.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseCreatedTimestamp( (OffsetDateTime) $$_hibernate_getInterceptor().readObject(
                    this,
                    "warehouseCreatedTimestamp",
                    super.$$_hibernate_read_warehouseCreatedTimestamp()
            ));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();    }

    /**
     * Records "warehouseCreatedTimestamp" on change, like the other inherited attributes.
     */
    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime warehouseCreatedTimestamp) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "warehouseCreatedTimestamp", warehouseCreatedTimestamp, $$_hibernate_read_warehouseCreatedTimestamp() ) ) {
            $$_hibernate_trackChange("warehouseCreatedTimestamp");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseCreatedTimestamp( (OffsetDateTime) $$_hibernate_getInterceptor().writeObject(
                    this,
                    "warehouseCreatedTimestamp",
                    super.$$_hibernate_read_warehouseCreatedTimestamp(),
                    warehouseCreatedTimestamp
            ));

            return;
        }

        super.$$_hibernate_write_warehouseCreatedTimestamp( warehouseCreatedTimestamp );    }

    /**
     * Reads the last-updated timestamp with the same pattern.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp( (OffsetDateTime) $$_hibernate_getInterceptor().readObject(
                    this,
                    "warehouseLastUpdatedTimestamp",
                    super.$$_hibernate_read_warehouseLastUpdatedTimestamp()
            ));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();    }

    /**
     * Records "warehouseLastUpdatedTimestamp" on change, then stores the interceptor's result or
     * the argument.
     */
    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime warehouseLastUpdatedTimestamp) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "warehouseLastUpdatedTimestamp", warehouseLastUpdatedTimestamp, $$_hibernate_read_warehouseLastUpdatedTimestamp() ) ) {
            $$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp( (OffsetDateTime) $$_hibernate_getInterceptor().writeObject(
                    this,
                    "warehouseLastUpdatedTimestamp",
                    super.$$_hibernate_read_warehouseLastUpdatedTimestamp(),
                    warehouseLastUpdatedTimestamp
            ));

            return;
        }

        super.$$_hibernate_write_warehouseLastUpdatedTimestamp( warehouseLastUpdatedTimestamp );    }

    /**
     * The key lives in this class, so the interceptor's value is assigned straight into this.id
     * rather than through a superclass writer.
     */
    public UUID $$_hibernate_read_id() {
        if ( $$_hibernate_getInterceptor() != null ) {
            this.id = (UUID) $$_hibernate_getInterceptor().readObject(
                    this,
                    "id",
                    this.id
            );
        }
        return this.id;
    }

    /**
     * Unlike every other writer here, there is no equality check and no trackChange call, so key
     * changes never reach the dirty list.
     */
    public void $$_hibernate_write_id(UUID id) {
        if ( $$_hibernate_getInterceptor() != null ) {
            this.id = (UUID) $$_hibernate_getInterceptor().writeObject(
                    this,
                    "id",
                    this.id,
                    id
            );

            return;
        }

        this.id = id;
    }

    /**
     * With an interceptor attached, the lazy association is handed to readObject, and whatever it
     * returns replaces the field before it is returned.
     */
    public ArrangementType $$_hibernate_read_base() {
        if ( $$_hibernate_getInterceptor() != null ) {
            this.base = (ArrangementType) $$_hibernate_getInterceptor().readObject(
                    this,
                    "base",
                    this.base
            );
        }
        return this.base;
    }

    /**
     * The comparison is made against the raw this.base field, not against $$_hibernate_read_base,
     * so comparing does not go through the interceptor first. The inherited attributes, by
     * contrast, compare against their interceptor-aware readers.
     */
    public void $$_hibernate_write_base(ArrangementType base) {
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper
                .areEquals( this, "base", base, this.base ) ) {
            $$_hibernate_trackChange("base");
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            this.base = (ArrangementType) $$_hibernate_getInterceptor().writeObject(
                    this,
                    "base",
                    this.base,
                    base
            );

            return;
        }

        // Reached only when no interceptor is attached, which is the case for instances built by
        // the constructors before Hibernate manages them.
        this.base = base;
    }
}
