/*
 * Maps a row that ties one InvolvedPartyXProduct to a security token in the Party schema, and
 * makes every field access visible to the persistence context that manages it. Each attribute has
 * a reader and a writer. While an interceptor is attached, the reader asks it for the value and
 * stores the answer back in the field. The writer compares old and new values, records the
 * attribute name in a dirty tracker on a real change, then stores either the argument or whatever
 * the interceptor returns. The public accessors, the two-argument constructor, equals, hashCode
 * and toString all go through those readers and writers, never the raw fields. The tracker is
 * created on the first recorded change or suspend call, the id writer records nothing in it, and
 * the entry, neighbour and instance-id fields are only stored and handed back by their accessors.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.SCDEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseBaseTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyXProductSecurityTokenQueryBuilder;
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
 * Links an InvolvedPartyXProduct row to a security token in the Party schema. The token, the four
 * permission flags and the warehouse and SCD columns come from the superclasses. This class
 * overrides their accessors so that every read and write goes through the attribute interceptor
 * and the dirty tracker.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyXProductSecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class InvolvedPartyXProductSecurityToken extends WarehouseSecurityTable<InvolvedPartyXProductSecurityToken, InvolvedPartyXProductSecurityTokenQueryBuilder, UUID>
        implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {


    /**
     * Fixed version for Java serialization, so a stream written by one build of this class is not
     * rejected for a version mismatch as long as this number is kept.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No generation strategy is declared, so the id has to be assigned through the constructor,
     * setId or setId_2 before the row is stored. equals and hashCode also depend on it.
     */
    @Id
    @Column(nullable = false,
            name = "InvolvedPartyXProductSecurityTokenID")
    UUID id;

    
    /**
     * Lazy, non-optional link to the owning row. The join column must always be filled, so base
     * has to be set before the entity is stored.
     */
    @ManyToOne(optional = false,fetch = FetchType.LAZY)
    @JoinColumn(name = "InvolvedPartyXProductID",referencedColumnName = "InvolvedPartyXProductID",nullable = false)
    InvolvedPartyXProduct base;

    /**
     * These transient fields hold the persistence context's bookkeeping for this instance. They
     * are neither mapped to columns nor written by Java serialization.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * Links to the neighbouring managed entities, set one at a time by their setters or together
     * with the entry by $$_hibernate_setPersistenceInfo.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * Only stored and returned by its two accessors. None of the tracking methods in this class
     * reads it, so changes are recorded whatever its value.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;
    /**
     * Zero until $$_hibernate_setInstanceId or $$_hibernate_setPersistenceInfo sets it; nothing
     * else in this class reads it.
     */
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * Null until the persistence context attaches one. Every reader and writer tests it and, while
     * it is null, falls back to plain access of the field.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * Holds the names of changed attributes; null until the first $$_hibernate_trackChange or
     * $$_hibernate_suspendDirtyTracking call creates it.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;
    

    /**
     * Only id and base are printed; the token, the four flags and the warehouse and SCD columns
     * from the superclasses are left out of the text.
     */
    @Override
    public String toString() {
        // Printing goes through getBase. With an interceptor attached, this reads the lazy base
        // and embeds that entity's own text.
        return "InvolvedPartyXProductSecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
    }

    /**
     * Goes through the reader, so an attached interceptor may supply or replace the value during
     * this call. On a new instance with nothing set it returns null.
     */
    public InvolvedPartyXProduct getBase() {
        return $$_hibernate_read_base();
    }

    /**
     * Returns this so calls can be chained; the write goes through the dirty check and the
     * interceptor.
     */
    public InvolvedPartyXProductSecurityToken setBase(InvolvedPartyXProduct base) {
        $$_hibernate_write_base(base);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // A reference to the same object is equal at once, without reading either id.
        if (o == this) {
            return true;
        } else if (!(o instanceof InvolvedPartyXProductSecurityToken)) {
            // Also reached for null, because instanceof is false for a null reference.
            return false;
        } else {
            // The instanceof test above guarantees this cast succeeds.
            InvolvedPartyXProductSecurityToken other = (InvolvedPartyXProductSecurityToken) o;
            // canEqual lets a subclass refuse equality with this type, which keeps equals
            // symmetric when a subclass overrides both methods.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Equality rests on the id alone; base and the inherited columns are ignored. Two
                // instances that both have a null id compare equal.
                compareIds:
                {
                    // Both ids are read through getId, so each side's interceptor, where one is
                    // attached, is consulted for its id.
                    Object this$id = this.getId();
                    Object other$id = other.getId();
                    if (this$id == null) {
                        if (other$id == null) {
                            break compareIds;
                        }
                    } else if (this$id.equals(other$id)) {
                        break compareIds;
                    }

                    // Reached when exactly one id is null or both are set but differ. For example,
                    // a set id compared with a null id ends here with false.
                    return false;
                }

                // Reached only through a break out of the labelled block, that is when both ids
                // are null or they are equal.
                return true;
            }
        }
    }

    /**
     * Returns true for this class and any subclass that does not override it. equals calls it on
     * the other object, not on this one.
     */
    protected boolean canEqual(Object other) {
        return other instanceof InvolvedPartyXProductSecurityToken;
    }

    @Override
    public int hashCode() {
        boolean PRIME = true;
        byte result = 1;
        // Read through getId just as equals does, so equal ids always give equal hashes and the
        // two methods stay consistent.
        Object $id = this.getId();
        // The hash depends only on the id: 59 times 1 plus the id's hash, or 59 + 43 = 102 while
        // the id is null. An instance put in a hash set before its id is assigned will sit in the
        // wrong bucket once the id is set.
        int result1 = result * 59 + ($id == null ? 43 : $id.hashCode());
        return result1;
    }

    /**
     * Overrides the inherited id accessor and routes through the id reader, so an attached
     * interceptor sees every read of the key.
     */
    @Override
    public UUID getId() {
        return $$_hibernate_read_id();
    }

    /**
     * Chainable id setter; setId delegates here after the cast.
     */
    public InvolvedPartyXProductSecurityToken setId_2(UUID id) {
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * The no-argument constructor JPA needs to build instances when loading rows. All fields start
     * null or false and no tracker exists yet.
     */
    public InvolvedPartyXProductSecurityToken() {
    }

    /**
     * With a null base nothing is marked dirty and the link stays empty, which the non-null join
     * column will not accept when the row is stored.
     */
    public InvolvedPartyXProductSecurityToken(UUID id, InvolvedPartyXProduct base) {
        // No interceptor is attached during construction, so these writers store directly. A
        // non-null base differs from the initial null and marks base dirty. The id is never
        // tracked.
        $$_hibernate_write_id( id);
        $$_hibernate_write_base( base);
    }

    /**
     * The declared return type is the root entity interface, so chaining after this call loses the
     * concrete type that setId_2 returns.
     */
    @Override
    public IRootEntity setId(final Serializable serializable) {
        // Only a UUID or null gets through; any other Serializable fails the cast with
        // ClassCastException.
        return setId_2((UUID) serializable);
    }

    /**
     * The entity serves as its own managed wrapper, so the persistence context gets this same
     * instance back.
     */
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    /**
     * Null until the persistence context attaches an entry through the setter or
     * $$_hibernate_setPersistenceInfo.
     */
    public EntityEntry $$_hibernate_getEntityEntry() {
        return this.$$_hibernate_entityEntryHolder;
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        this.$$_hibernate_entityEntryHolder = entry;
    }

    /**
     * The neighbour links are only stored and returned; nothing in this class follows them.
     */
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return this.$$_hibernate_previousManagedEntity;
    }

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity entity) {
        this.$$_hibernate_previousManagedEntity = entity;
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return this.$$_hibernate_nextManagedEntity;
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity entity) {
        this.$$_hibernate_nextManagedEntity = entity;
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
     * Sets the entity entry, neighbour links and instance id at once, returning the previous entity entry
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next,
            int instanceId) {
        // The entry held before the call is returned so the caller can tell whether one was
        // replaced.
        EntityEntry previousEntry = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = entry;
        this.$$_hibernate_previousManagedEntity = previous;
        this.$$_hibernate_nextManagedEntity = next;
        this.$$_hibernate_instanceId = instanceId;
        // Null when no entry had been set before, as on the first attach.
        return previousEntry;
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return this.$$_hibernate_attributeInterceptor;
    }

    /**
     * Passing null detaches the interceptor. From then on each reader and writer reads and stores
     * the plain fields directly.
     */
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        this.$$_hibernate_attributeInterceptor = interceptor;
    }

    public void $$_hibernate_trackChange(String attribute) {
        // The tracker is created only on the first change, so an instance that is never changed
        // keeps it null.
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        // Called by each writer except the id writer, and only after that writer has found the new
        // value different from the current one.
        this.$$_hibernate_tracker.add(attribute);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        // With no tracker yet, an empty array is returned instead of null, so callers can iterate
        // without a null check.
        return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        // False both when no tracker exists yet and when the tracker holds no attributes.
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty();
    }

    /**
     * With no tracker this does nothing. Otherwise it empties the tracker but keeps the object, so
     * later changes are recorded in the same one.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        if (this.$$_hibernate_tracker != null) {
            this.$$_hibernate_tracker.clear();
        }
    }

    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        // Suspending also creates the tracker, so the suspended state is already in place when
        // later changes arrive.
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        // The flag is handed to the tracker. $$_hibernate_trackChange still calls add whatever the
        // flag, so any effect of suspending lies inside SimpleFieldTracker.
        this.$$_hibernate_tracker.suspend(suspend);
    }

    public CollectionTracker $$_hibernate_getCollectionTracker() {
        // This entity has no collection attributes, so the shared no-op tracker is enough.
        return NoopCollectionTracker.INSTANCE;
    }

    @Override
    public boolean $$_hibernate_read_createAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // The interceptor's value is written back into the inherited field, so the return
            // below always reflects what the interceptor supplied.
            super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor()
                    .readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
        }
        // Without an interceptor this is a plain read of the inherited field; with one, the field
        // already holds the interceptor's answer from the step above.
        return super.$$_hibernate_read_createAllowed();
    }

    @Override
    public void $$_hibernate_write_createAllowed(boolean createAllowed) {
        // The cast does not change dispatch, so the comparison runs through this class's reader.
        // With an interceptor present, the old value is the one the interceptor supplies rather
        // than the raw inherited field. Only a real change marks createAllowed dirty, and the same
        // holds for every inherited writer below.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", createAllowed,
                this.$$_hibernate_read_createAllowed())) {
            // Example: field false, no interceptor, write true. The values differ, so
            // createAllowed is recorded and the field becomes true. Writing true again records
            // nothing.
            $$_hibernate_trackChange("createAllowed");
        }
        // With an interceptor attached, the value it returns from writeBoolean is what gets
        // stored, and that value may differ from the argument.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor()
                    .writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), createAllowed));
        } else {
            // Without an interceptor the argument is stored unchanged, after the dirty check above
            // has run.
            super.$$_hibernate_write_createAllowed(createAllowed);
        }
    }

    /**
     * The updateAllowed reader follows the createAllowed pattern: ask the interceptor, store its
     * answer in the inherited field, return the field.
     */
    @Override
    public boolean $$_hibernate_read_updateAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor()
                    .readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
        }
        return super.$$_hibernate_read_updateAllowed();
    }

    @Override
    public void $$_hibernate_write_updateAllowed(boolean updateAllowed) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", updateAllowed,
                this.$$_hibernate_read_updateAllowed())) {
            // Recorded under the name updateAllowed, the same string the interceptor is given, so
            // the dirty list and the interceptor name this flag alike.
            $$_hibernate_trackChange("updateAllowed");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor()
                    .writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), updateAllowed));
        } else {
            super.$$_hibernate_write_updateAllowed(updateAllowed);
        }
    }

    /**
     * deleteAllowed is read the same way. Each flag keeps its own inherited field, so reading one
     * never refreshes another.
     */
    @Override
    public boolean $$_hibernate_read_deleteAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor()
                    .readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
        }
        return super.$$_hibernate_read_deleteAllowed();
    }

    @Override
    public void $$_hibernate_write_deleteAllowed(boolean deleteAllowed) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", deleteAllowed,
                this.$$_hibernate_read_deleteAllowed())) {
            $$_hibernate_trackChange("deleteAllowed");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor()
                    .writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), deleteAllowed));
        } else {
            super.$$_hibernate_write_deleteAllowed(deleteAllowed);
        }
    }

    /**
     * readAllowed completes the four flags; none of the four readers or writers touches the other
     * three.
     */
    @Override
    public boolean $$_hibernate_read_readAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor()
                    .readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
        }
        return super.$$_hibernate_read_readAllowed();
    }

    @Override
    public void $$_hibernate_write_readAllowed(boolean readAllowed) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", readAllowed,
                this.$$_hibernate_read_readAllowed())) {
            $$_hibernate_trackChange("readAllowed");
        }
        // The interceptor gets the old field value and the new one, and its return value is what
        // is stored, as for the other flags.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor()
                    .writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), readAllowed));
        } else {
            super.$$_hibernate_write_readAllowed(readAllowed);
        }
    }

    /**
     * The interceptor returns Object, so its answer is cast back to SecurityToken; an answer of
     * another type fails here with ClassCastException.
     */
    @Override
    public SecurityToken $$_hibernate_read_securityTokenID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken) this.$$_hibernate_getInterceptor()
                    .readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
        }
        return super.$$_hibernate_read_securityTokenID();
    }

    @Override
    public void $$_hibernate_write_securityTokenID(SecurityToken securityToken) {
        // Unlike the base writer, this check goes through the reader, so an attached interceptor
        // is asked for the stored token before the comparison.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", securityToken,
                this.$$_hibernate_read_securityTokenID())) {
            $$_hibernate_trackChange("securityTokenID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), securityToken));
        } else {
            super.$$_hibernate_write_securityTokenID(securityToken);
        }
    }

    /**
     * The active flag link follows the same read pattern as the token, with the interceptor's
     * answer cast to ActiveFlag.
     */
    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor()
                    .readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag activeFlag) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", activeFlag,
                this.$$_hibernate_read_activeFlagID())) {
            $$_hibernate_trackChange("activeFlagID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), activeFlag));
        } else {
            super.$$_hibernate_write_activeFlagID(activeFlag);
        }
    }

    /**
     * systemID uses the same reader and writer pattern, with the interceptor's answer cast to
     * Systems.
     */
    @Override
    public Systems $$_hibernate_read_systemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor()
                    .readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }
        return super.$$_hibernate_read_systemID();
    }

    @Override
    public void $$_hibernate_write_systemID(Systems system) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", system,
                this.$$_hibernate_read_systemID())) {
            $$_hibernate_trackChange("systemID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "systemID", super.$$_hibernate_read_systemID(), system));
        } else {
            super.$$_hibernate_write_systemID(system);
        }
    }

    /**
     * The two original-source values are plain UUIDs rather than entity links, but they pass
     * through the interceptor the same way the links do.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor()
                    .readObject(this, "originalSourceSystemUniqueID",
                            super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID originalSourceSystemUniqueID) {
        // Old and new UUIDs are compared first; only a differing value adds
        // originalSourceSystemUniqueID to the dirty list.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", originalSourceSystemUniqueID,
                this.$$_hibernate_read_originalSourceSystemUniqueID())) {
            $$_hibernate_trackChange("originalSourceSystemUniqueID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "originalSourceSystemUniqueID",
                            super.$$_hibernate_read_originalSourceSystemUniqueID(), originalSourceSystemUniqueID));
        } else {
            super.$$_hibernate_write_originalSourceSystemUniqueID(originalSourceSystemUniqueID);
        }
    }

    /**
     * Kept apart from originalSourceSystemUniqueID; changing one never marks the other dirty.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor()
                    .readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID originalSourceSystemID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", originalSourceSystemID,
                this.$$_hibernate_read_originalSourceSystemID())) {
            $$_hibernate_trackChange("originalSourceSystemID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(),
                            originalSourceSystemID));
        } else {
            super.$$_hibernate_write_originalSourceSystemID(originalSourceSystemID);
        }
    }

    /**
     * The enterprise link reads the same way, with the interceptor's answer cast to Enterprise.
     */
    @Override
    public Enterprise $$_hibernate_read_enterpriseID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor()
                    .readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise enterprise) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", enterprise,
                this.$$_hibernate_read_enterpriseID())) {
            $$_hibernate_trackChange("enterpriseID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), enterprise));
        } else {
            super.$$_hibernate_write_enterpriseID(enterprise);
        }
    }

    /**
     * warehouseFromDate is a LocalDate, unlike the OffsetDateTime columns that follow, so its cast
     * differs from theirs.
     */
    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor()
                    .readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    @Override
    public void $$_hibernate_write_warehouseFromDate(LocalDate warehouseFromDate) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", warehouseFromDate,
                this.$$_hibernate_read_warehouseFromDate())) {
            $$_hibernate_trackChange("warehouseFromDate");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), warehouseFromDate));
        } else {
            super.$$_hibernate_write_warehouseFromDate(warehouseFromDate);
        }
    }

    /**
     * effectiveFromDate and effectiveToDate are tracked separately; setting both records two names
     * in the dirty list.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    @Override
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime effectiveFromDate) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", effectiveFromDate,
                this.$$_hibernate_read_effectiveFromDate())) {
            $$_hibernate_trackChange("effectiveFromDate");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), effectiveFromDate));
        } else {
            super.$$_hibernate_write_effectiveFromDate(effectiveFromDate);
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
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime effectiveToDate) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", effectiveToDate,
                this.$$_hibernate_read_effectiveToDate())) {
            // Example: effectiveToDate is null, no interceptor, and a date is written. The values
            // differ, so the name is recorded and the field takes that date.
            $$_hibernate_trackChange("effectiveToDate");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), effectiveToDate));
        } else {
            super.$$_hibernate_write_effectiveToDate(effectiveToDate);
        }
    }

    /**
     * This class never fills the created timestamp itself. It changes only through the writer
     * below or through an interceptor answer in this reader.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime warehouseCreatedTimestamp) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", warehouseCreatedTimestamp,
                this.$$_hibernate_read_warehouseCreatedTimestamp())) {
            $$_hibernate_trackChange("warehouseCreatedTimestamp");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(),
                            warehouseCreatedTimestamp));
        } else {
            super.$$_hibernate_write_warehouseCreatedTimestamp(warehouseCreatedTimestamp);
        }
    }

    /**
     * Like the created timestamp, this value changes only through its writer or an interceptor
     * answer here, and each change is tracked under its own name.
     */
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
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime warehouseLastUpdatedTimestamp) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", warehouseLastUpdatedTimestamp,
                this.$$_hibernate_read_warehouseLastUpdatedTimestamp())) {
            $$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor()
                    .writeObject(this, "warehouseLastUpdatedTimestamp",
                            super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), warehouseLastUpdatedTimestamp));
        } else {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(warehouseLastUpdatedTimestamp);
        }
    }

    public UUID $$_hibernate_read_id() {
        // When an interceptor is attached, its answer is stored back in the field, so later raw
        // reads of id see the same value.
        if (this.$$_hibernate_getInterceptor() != null) {
            this.id = ((UUID)this.$$_hibernate_getInterceptor().readObject(this, "id", this.id));
        }

        return this.id;
    }

    /**
     * Unlike the other writers, this one records no dirty attribute, so a changed id never appears
     * in the dirty list.
     */
    public void $$_hibernate_write_id(UUID id) {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.id = ((UUID)this.$$_hibernate_getInterceptor().writeObject(this, "id", this.id, id));
        } else {
            // Without an interceptor the field is overwritten with no comparison at all.
            this.id = id;
        }

    }

    public InvolvedPartyXProduct $$_hibernate_read_base() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // Reading through the interceptor is what lets the lazy many-to-one load on first
            // access; the loaded value replaces the field.
            this.base = ((InvolvedPartyXProduct)this.$$_hibernate_getInterceptor().readObject(this, "base", this.base));
        }

        // Null until base is set or, with an interceptor attached, supplied by it.
        return this.base;
    }

    public void $$_hibernate_write_base(InvolvedPartyXProduct base) {
        // The comparison uses the raw field rather than the reader, so checking for a change does
        // not itself ask the interceptor to fetch the lazy association.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "base", base, this.base)) {
            $$_hibernate_trackChange("base");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            // The interceptor receives the raw field as the old value, and whatever it returns is
            // what ends up stored in base.
            this.base = ((InvolvedPartyXProduct)this.$$_hibernate_getInterceptor().writeObject(this, "base", this.base, base));
        } else {
            // Without an interceptor the argument is stored directly, after the dirty check above.
            this.base = base;
        }

    }
}
