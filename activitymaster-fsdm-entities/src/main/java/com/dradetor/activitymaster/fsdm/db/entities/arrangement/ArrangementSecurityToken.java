/*
 * Maps one row of the Arrangement.ArrangementSecurityToken table, pairing an Arrangement with the
 * security columns it inherits, and sends every attribute access through a pair of read and write
 * hooks. Public getters, setters and constructors call these hooks instead of touching fields.
 * Each write hook compares the new value with the current one, records the attribute name in a
 * field tracker created on first use, then lets the attached interceptor, if any, choose the value
 * actually stored. Each read hook asks the interceptor for the value and stores its answer back
 * before returning. The persistence context attaches its state through setPersistenceInfo and
 * setInterceptor, and reads or clears the recorded names through the dirty-attribute methods; with
 * no interceptor, every hook falls back to plain field access.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementSecurityTokenQueryBuilder;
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
 * Links one Arrangement to a security token. The permission flags, token, system, enterprise,
 * active flag and date columns live in WarehouseSecurityTable; this class overrides their read and
 * write hooks so every access passes through dirty tracking and the persistence interceptor.
 */
@Entity
@Table(schema = "Arrangement", name = "ArrangementSecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ArrangementSecurityToken extends WarehouseSecurityTable<ArrangementSecurityToken, ArrangementSecurityTokenQueryBuilder, UUID> implements Serializable, ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
{
    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    /**
     * Primary key of the row. No generation strategy is declared here, so the value comes from
     * setId or the two-argument constructor, and it is read through getId so an attached
     * interceptor can supply it.
     */
    @Id
    @Column(name = "ArrangementSecurityTokenID", nullable = false)
    UUID id;

    /**
     * The foreign key to Arrangement is mandatory and loaded lazily. Read it through getBase, not
     * the field, so the interceptor can supply the loaded value.
     */
    @JoinColumn(name = "ArrangementID", referencedColumnName = "ArrangementID", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    Arrangement base;
    /**
     * These bookkeeping fields are both JPA-transient and Java-transient. They are neither
     * persisted nor serialized, and after deserialization they hold null, false or 0.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * Links to the neighbouring managed entities held by the persistence context. Only
     * setPersistenceInfo and the matching setters change them, and both are null until then.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * Only stored and returned by its accessor pair; trackChange and the dirty-attribute methods
     * in this class never consult it.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;
    /**
     * Stays 0 until setInstanceId or setPersistenceInfo assigns a value.
     */
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * Null until setInterceptor is called. Every hook checks it first and uses plain field access
     * while it is null.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * A null tracker means no attribute has been recorded as dirty. It is created by the first
     * trackChange or suspendDirtyTracking call.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;


    /**
     * Prints only id and base; the inherited permission flags, token, system, enterprise and date
     * columns are left out. A fresh instance prints "ArrangementSecurityToken(id=null,
     * base=null)".
     */
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("ArrangementSecurityToken(");
         // Fields are read through the getters so the interceptor sees them. With the lazy base,
         // printing may initialize the association.
         sb.append("id=").append( getId());
         // The base part uses the Arrangement's own toString, so its text depends on that class.
         sb.append(", base=").append( getBase());
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes through the hook so the change is tracked, and returns this for chaining.
     */
    @SuppressWarnings("unchecked")
    public ArrangementSecurityToken setBase(Arrangement base)
    {
        // Going through the hook means a change from the current base is recorded before the
        // interceptor sees it. Example with no interceptor: setBase(a) on a fresh instance records
        // "base" because null differs from a, while a second setBase(a) finds the values equal and
        // records nothing more.
        $$_hibernate_write_base(base);
        return this ;
    }

    /**
     * With an interceptor attached, the Arrangement returned is whatever the interceptor hands
     * back, and that value is also written into the field.
     */
    public Arrangement getBase()
    {
        return $$_hibernate_read_base();
    }

    /**
     * Identity rests only on the id. Two instances whose ids are both null count as equal, and
     * instances of different runtime classes are never equal, even with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rejects subclasses as well as unrelated types, so the cast below
        // cannot fail.
        if (o == null || getClass() != o.getClass()) return false;
        ArrangementSecurityToken that = (ArrangementSecurityToken) o;
        // Both ids are read through getId, so an interceptor on either instance can supply its id.
        // Example: two tokens holding the same UUID u are equal; one with u and one with a null id
        // are not.
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Consistent with equals: equal ids, including two null ids, give equal hashes.
     */
    @Override
    public int hashCode() {

        // A null id hashes to 0, and the hash changes once an id is assigned. Set the id before
        // placing the token in a hashed collection.
        return Objects.hashCode(getId());
    }

    /**
     * Overrides the inherited accessor so that callers of the superclass's getId also get the
     * value through the read hook.
     */
    @Override
    public UUID getId()
    {
        return $$_hibernate_read_id();
    }

    /**
     * Returns this for chaining. The id write is never recorded as dirty.
     */
    @SuppressWarnings("unchecked")
    public ArrangementSecurityToken setId(UUID id)
    {
        $$_hibernate_write_id(id);
        return this ;
    }

    /**
     * JPA needs this no-argument constructor to create instances when loading rows. It leaves id
     * and base null, allocates no tracker and sets no interceptor.
     */
    public ArrangementSecurityToken()
    {
    }

    /**
     * Both values go through the write hooks, so base is recorded as dirty when it is non-null,
     * while the id is not.
     */
    public ArrangementSecurityToken(UUID tableID, Arrangement arrangement)
    {
        // Example on a fresh instance with no interceptor: new ArrangementSecurityToken(u, a)
        // leaves getDirtyAttributes() holding only "base" and hasDirtyAttributes() returning true.
        // The order of the two writes does not change that result.
        $$_hibernate_write_id(tableID);
        $$_hibernate_write_base(arrangement);
    }

    /**
     * The entity acts as its own managed wrapper, so this returns the same object rather than a
     * separate one.
     */
    @SuppressWarnings("unchecked")
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    /**
     * Null until the persistence context attaches an entry through setEntityEntry or
     * setPersistenceInfo.
     */
    public EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    /**
     * The previous and next links are plain field accessors with no checks; setting one does not
     * update the neighbouring entity's link back.
     */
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

    /**
     * Only reports the stored flag. Tracking in this class behaves the same whether it is true or
     * false.
     */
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
        $$_hibernate_instanceId =instanceId;
    }

    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry managedEntity,
                                                       ManagedEntity previous,
                                                       ManagedEntity next,
                                                       int instanceId) {
        // Swaps in all four pieces of persistence state at once and returns the entry held before
        // the call, which may be null on first attach.
        ArrangementSecurityToken dummy =this;
        // returns the entry that was held before this call
        EntityEntry tmp = dummy.$$_hibernate_getEntityEntry();
        // Each value is stored through its own setter exactly as passed, nulls included, so after
        // the call the four fields match the arguments.
        dummy.$$_hibernate_setEntityEntry(managedEntity);
        dummy.$$_hibernate_setPreviousManagedEntity(previous);
        dummy.$$_hibernate_setNextManagedEntity(next);
        dummy.$$_hibernate_setInstanceId(instanceId);
        return tmp;
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    /**
     * Takes effect on the next hook call. Passing null returns every accessor to plain field
     * access, while values already stored in the fields stay as they are.
     */
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        ArrangementSecurityToken dummy =this;
        dummy.$$_hibernate_attributeInterceptor=interceptor;
    }
    @SuppressWarnings("unchecked")
    public void $$_hibernate_trackChange(String name)
    {
        // The tracker is created on first change. Until then getDirtyAttributes returns the shared
        // empty array and hasDirtyAttributes returns false.
        if ($$_hibernate_tracker== null)
        {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        // The recorded names are what getDirtyAttributes returns through the tracker's get().
        $$_hibernate_tracker.add(name);
    }

    /**
     * Example with no interceptor: after setBase(a) and a change of createAllowed from false to
     * true, the array holds "base" and "createAllowed". If no change was ever made, it is the
     * shared empty array, never null.
     */
    public String[] $$_hibernate_getDirtyAttributes() {
        ArrangementSecurityToken dummy =this;
        return dummy.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : dummy.$$_hibernate_tracker.get();
    }

    /**
     * Gives the same answer as checking whether getDirtyAttributes has any entries, but builds no
     * array. After clearDirtyAttributes it returns false until the next recorded change.
     */
    public boolean $$_hibernate_hasDirtyAttributes() {
        ArrangementSecurityToken dummy =this;
        return dummy.$$_hibernate_tracker != null && !dummy.$$_hibernate_tracker.isEmpty();
    }
    @SuppressWarnings("unchecked")
    public void $$_hibernate_clearDirtyAttributes() {
        ArrangementSecurityToken dummy =this;
        // Clearing when no tracker exists is a no-op. It does not allocate one.
        if (dummy.$$_hibernate_tracker != null) {
            dummy.$$_hibernate_tracker.clear();
        }
    }
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        ArrangementSecurityToken dummy =this;
        // The tracker is created here too, so a suspend request made before any change still
        // applies to later changes.
        if (dummy.$$_hibernate_tracker == null) {
            dummy.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        // The flag is handed to the tracker itself; trackChange in this class does not check it
        // before calling add.
        dummy.$$_hibernate_tracker.suspend(suspend);
    }
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        ArrangementSecurityToken dummy =this;
        // The entity has no collection attributes, so the shared no-op tracker is returned for
        // every instance.
        return NoopCollectionTracker.INSTANCE;
    }

    /**
     * The super calls reach the superclass's own field storage, so these overrides wrap the
     * inherited hooks rather than replace them. Boolean attributes use readBoolean and
     * writeBoolean, so no boxing takes place; with no interceptor the read is simply the
     * superclass value.
     */
    @Override
    public boolean $$_hibernate_read_createAllowed() {
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor's value is stored back into the superclass field before returning,
            // so later direct reads of the field see the same value. All read hooks below follow
            // this pattern.
            super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
        }
        return super.$$_hibernate_read_createAllowed();
    }

    /**
     * Example with no interceptor: when the current value is false, writing true records
     * "createAllowed" and stores true; writing true again finds the values equal and records
     * nothing further.
     */
    @Override
    public void $$_hibernate_write_createAllowed(boolean paramValue) {
        // The change is recorded before the interceptor sees the write, and only when the new
        // value differs from the current one. The current value is read through the interceptor,
        // so a pending lazy value is fetched before the comparison. The same pattern repeats in
        // every write hook below.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", paramValue, (($$_hibernate_read_createAllowed()))))
            this.$$_hibernate_trackChange("createAllowed");
        // The interceptor receives the old value read straight from the superclass, not through
        // this class's read hook, and its return becomes the stored value.
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed($$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), paramValue));
            return ;
        }
        // Without an interceptor the value is stored exactly as given. The dirty mark above has
        // already been recorded either way.
        super.$$_hibernate_write_createAllowed(paramValue);
    }

    /**
     * The same read pattern applied to updateAllowed. The string passed here is the name that ends
     * up in getDirtyAttributes and that the interceptor receives, so it must stay in step with the
     * attribute it guards.
     */
    @Override
    public boolean $$_hibernate_read_updateAllowed() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed($$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
        }
        return super.$$_hibernate_read_updateAllowed();
    }

    /**
     * Writing false over a current false records nothing; only an actual flip of the flag marks
     * updateAllowed dirty.
     */
    @Override
    public void $$_hibernate_write_updateAllowed(boolean paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", paramValue, (($$_hibernate_read_updateAllowed()))))
            this.$$_hibernate_trackChange("updateAllowed");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed($$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), paramValue));
            return ;
        }
        super.$$_hibernate_write_updateAllowed(paramValue);
    }

    /**
     * deleteAllowed gets its own read hook, which stores the interceptor's answer back into the
     * superclass field like the other flags.
     */
    @Override
    public boolean $$_hibernate_read_deleteAllowed() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed($$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
        }
        return super.$$_hibernate_read_deleteAllowed();
    }

    /**
     * The write for deleteAllowed compares, records, then stores, in the same order as the other
     * permission flags.
     */
    @Override
    public void $$_hibernate_write_deleteAllowed(boolean paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", paramValue, (($$_hibernate_read_deleteAllowed()))))
            this.$$_hibernate_trackChange("deleteAllowed");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed($$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), paramValue));
            return ;
        }
        super.$$_hibernate_write_deleteAllowed(paramValue);
    }

    /**
     * readAllowed follows the same read pattern as the other three permission flags.
     */
    @Override
    public boolean $$_hibernate_read_readAllowed() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed($$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
        }
        return super.$$_hibernate_read_readAllowed();
    }

    /**
     * A change to readAllowed is recorded under its own name, independent of the other flags.
     */
    @Override
    public void $$_hibernate_write_readAllowed(boolean paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", paramValue, (($$_hibernate_read_readAllowed()))))
            this.$$_hibernate_trackChange("readAllowed");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed($$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), paramValue));
            return ;
        }
        super.$$_hibernate_write_readAllowed(paramValue);
    }

    /**
     * Object attributes go through readObject and a cast back to the declared type. The cast
     * throws ClassCastException if the interceptor returns an object of another type.
     */
    @Override
    public SecurityToken $$_hibernate_read_securityTokenID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken) $$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
        }
        return super.$$_hibernate_read_securityTokenID();
    }

    /**
     * Replacing the SecurityToken with a different one records "securityTokenID". Writing null
     * over a non-null token counts as a change too.
     */
    @Override
    public void $$_hibernate_write_securityTokenID(SecurityToken paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", paramValue, (($$_hibernate_read_securityTokenID()))))
            this.$$_hibernate_trackChange("securityTokenID");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken) $$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), paramValue));
            return ;
        }
        super.$$_hibernate_write_securityTokenID(paramValue);
    }

    /**
     * The active flag association uses the same cast-and-store-back read as the security token.
     */
    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    /**
     * The current ActiveFlag is read through the hook before comparing, so the interceptor has
     * already supplied it when the comparison runs.
     */
    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", paramValue, (($$_hibernate_read_activeFlagID()))))
            this.$$_hibernate_trackChange("activeFlagID");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), paramValue));
            return ;
        }
        super.$$_hibernate_write_activeFlagID(paramValue);
    }

    /**
     * The Systems association follows the same pattern; the interceptor's answer replaces the
     * superclass field.
     */
    @Override
    public Systems $$_hibernate_read_systemID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }
        return super.$$_hibernate_read_systemID();
    }

    /**
     * Records "systemID" only when the new Systems value differs from the current one.
     */
    @Override
    public void $$_hibernate_write_systemID(Systems paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", paramValue, (($$_hibernate_read_systemID()))))
            this.$$_hibernate_trackChange("systemID");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), paramValue));
            return ;
        }
        super.$$_hibernate_write_systemID(paramValue);
    }

    /**
     * Plain UUID column handled with the object variant of the interceptor calls, since there is
     * no primitive form for it.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    /**
     * The interceptor may substitute the UUID, and the substituted value is the one written to the
     * superclass.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", paramValue, (($$_hibernate_read_originalSourceSystemUniqueID()))))
            this.$$_hibernate_trackChange("originalSourceSystemUniqueID");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), paramValue));
            return ;
        }
        super.$$_hibernate_write_originalSourceSystemUniqueID(paramValue);
    }

    /**
     * Same object read pattern, under the name originalSourceSystemID.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    /**
     * A change here is tracked separately from originalSourceSystemUniqueID, although both hold
     * UUIDs.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", paramValue, (($$_hibernate_read_originalSourceSystemID()))))
            this.$$_hibernate_trackChange("originalSourceSystemID");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), paramValue));
            return ;
        }
        super.$$_hibernate_write_originalSourceSystemID(paramValue);
    }

    /**
     * The Enterprise association reads through the interceptor and caches the result in the
     * superclass field.
     */
    @Override
    public Enterprise $$_hibernate_read_enterpriseID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    /**
     * Records "enterpriseID" before the interceptor is consulted, so the dirty mark is made even
     * if the interceptor then returns a different value.
     */
    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", paramValue, (($$_hibernate_read_enterpriseID()))))
            this.$$_hibernate_trackChange("enterpriseID");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), paramValue));
            return ;
        }
        super.$$_hibernate_write_enterpriseID(paramValue);
    }

    /**
     * LocalDate column; the value from readObject is cast back to LocalDate.
     */
    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    /**
     * Writing an equal date records nothing; a different date, or null over a date, records
     * "warehouseFromDate".
     */
    @Override
    public void $$_hibernate_write_warehouseFromDate(LocalDate paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", paramValue, (($$_hibernate_read_warehouseFromDate()))))
            this.$$_hibernate_trackChange("warehouseFromDate");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), paramValue));
            return ;
        }
        super.$$_hibernate_write_warehouseFromDate(paramValue);
    }

    /**
     * OffsetDateTime column read through the same cast-and-store-back pattern.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    /**
     * The write for effectiveFromDate compares, records, then stores, in the same order as every
     * other write hook.
     */
    @Override
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", paramValue, (($$_hibernate_read_effectiveFromDate()))))
            this.$$_hibernate_trackChange("effectiveFromDate");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), paramValue));
            return ;
        }
        super.$$_hibernate_write_effectiveFromDate(paramValue);
    }

    /**
     * effectiveToDate has its own hook pair, so changing it does not mark effectiveFromDate dirty.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    /**
     * Tracked under "effectiveToDate"; the interceptor sees the old value taken from the
     * superclass field.
     */
    @Override
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", paramValue, (($$_hibernate_read_effectiveToDate()))))
            this.$$_hibernate_trackChange("effectiveToDate");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), paramValue));
            return ;
        }
        super.$$_hibernate_write_effectiveToDate(paramValue);
    }

    /**
     * The created timestamp is read through the interceptor like any other column; nothing here
     * stops later writes to it.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    /**
     * Writes to the created timestamp are tracked and intercepted the same way as the other dates.
     */
    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", paramValue, (($$_hibernate_read_warehouseCreatedTimestamp()))))
            this.$$_hibernate_trackChange("warehouseCreatedTimestamp");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), paramValue));
            return ;
        }
        super.$$_hibernate_write_warehouseCreatedTimestamp(paramValue);
    }

    /**
     * Last of the inherited columns; its read follows the same pattern as the others.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    /**
     * A different timestamp records "warehouseLastUpdatedTimestamp" before the interceptor is
     * asked for the value to store.
     */
    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime paramValue) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", paramValue, (($$_hibernate_read_warehouseLastUpdatedTimestamp()))))
            this.$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), paramValue));
            return ;
        }
        super.$$_hibernate_write_warehouseLastUpdatedTimestamp(paramValue);
    }

    /**
     * Unlike the inherited columns, id and base are fields of this class, so their hooks read and
     * write the fields directly instead of calling super.
     */
    public UUID $$_hibernate_read_id() {
        if ($$_hibernate_getInterceptor() != null) {
            // The value returned by the interceptor replaces the field before it is returned.
            this.id = (UUID) ($$_hibernate_getInterceptor().readObject(this, "id", id));
        }
        return id;
    }

    @SuppressWarnings("unchecked")
    public void $$_hibernate_write_id(UUID paramValue) {
        // Writes to the id never call trackChange, so setting or changing the id never shows up in
        // the dirty attributes.
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor receives the current field value and the new id, and its return is
            // what gets stored.
            paramValue = ((UUID) ($$_hibernate_getInterceptor().writeObject(this, "id", (id), paramValue)));
            this.id = paramValue;
            return ;
        }
        this.id = paramValue;
    }

    /**
     * getBase and toString reach base only through here. With an interceptor attached, this is
     * where the interceptor supplies the Arrangement, and the result is cached in the field.
     */
    public Arrangement $$_hibernate_read_base() {
        if ($$_hibernate_getInterceptor() != null) {
            this.base = (Arrangement) ($$_hibernate_getInterceptor().readObject(this, "base", base));
        }
        return base;
    }

    @SuppressWarnings("unchecked")
    public void $$_hibernate_write_base(Arrangement paramValue) {
        // This compares against the raw field, not the interceptor read used by the inherited
        // columns, so changing base does not load a lazy Arrangement just to compare it.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "base", paramValue, base))
            this.$$_hibernate_trackChange("base");
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor may substitute the value, and the substituted value is the one
            // stored.
            paramValue = ((Arrangement) ($$_hibernate_getInterceptor().writeObject(this, "base", (base), paramValue)));
            this.base = paramValue;
            return ;
        }
        // With no interceptor the field is set directly; the dirty mark above was already recorded
        // by then.
        this.base = paramValue;
    }

}
