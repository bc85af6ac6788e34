/*
 * Maps one row of the Party.InvolvedPartyNonOrganicSecurityToken table, tying a non-organic
 * involved party to the permission flags, security token, system, enterprise and warehouse date
 * fields held in WarehouseSecurityTable, and keyed by a UUID. The public getters and setters
 * delegate to per-attribute reader and writer methods, which pass each value through a
 * PersistentAttributeInterceptor when one is attached and otherwise use the plain field. Writers
 * record the names of changed attributes in a tracker created on first use, which the
 * SelfDirtinessTracker methods query, clear or suspend. The ManagedEntity methods store the entity
 * entry, neighbour links and instance id for the persistence context, either piecewise or in one
 * call. Equality and hashing depend on the id alone.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyNonOrganicSecurityTokenQueryBuilder;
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
 * Field access means the persistence provider reads and writes the fields directly. Getters and
 * setters are not the mapping path, and they route through the interceptor-aware readers and
 * writers below.
 */
@Entity
@Table(schema = "Party",name = "InvolvedPartyNonOrganicSecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class InvolvedPartyNonOrganicSecurityToken extends WarehouseSecurityTable<InvolvedPartyNonOrganicSecurityToken, InvolvedPartyNonOrganicSecurityTokenQueryBuilder, UUID>
implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
{
    /**
     * Fixed serial version; the transient bookkeeping fields further down are left out of the
     * Java-serialized form, so only mapped state and inherited fields travel.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No generator annotation sits on this field. Within this class the id is set only through
     * setId, the two-argument constructor, or an interceptor's reply inside the id reader and
     * writer.
     */
    @Id
    @Column(nullable = false,name = "InvolvedPartyNonOrganicSecurityTokenID")
    UUID id;

    /**
     * Required on both the JPA and the column level, so a token cannot be persisted without a
     * party. The association is lazy, so the party is read through the interceptor on first
     * access.
     */
    @JoinColumn(name = "InvolvedPartyNonOrganicID", referencedColumnName = "InvolvedPartyNonOrganicID",
                nullable = false)
    @ManyToOne(optional = false,
               fetch = FetchType.LAZY)
    InvolvedPartyNonOrganic base;

    /**
     * getBase goes through the interceptor on a lazy association, so printing a managed token may
     * touch the related party.
     */
    @Override
    public String toString()
    {
        // Both values are fetched through getters rather than the fields, so an attached
        // interceptor supplies them; an unsaved token with no id prints the text null for it.
        return "InvolvedPartyNonOrganicSecurityToken(id=" + getId() + ", base=" + getBase() + ")";
    }

    /**
     * With no interceptor attached this returns the raw field, which is null on a token built with
     * the no-argument constructor, even though the column itself is non-null.
     */
    public InvolvedPartyNonOrganic getBase()
    {
        return $$_hibernate_read_base();
    }

    /**
     * Only this side is set. Association management is off, so the party's own view of its tokens
     * is not updated. Returns this for chaining.
     */
    public InvolvedPartyNonOrganicSecurityToken setBase(InvolvedPartyNonOrganic base)
    {
        // Going through the writer rather than assigning the field is what adds base to the dirty
        // names when the new party differs from the one stored.
        $$_hibernate_write_base(base);
        return this;
    }

    /**
     * Equality rests on the id alone. Two unsaved tokens with null ids compare equal, so several
     * new tokens in one HashSet collapse into one entry until ids are assigned.
     */
    @Override
    public boolean equals(Object o)
    {
        // The same instance is equal to itself without any id being read, so no interceptor is
        // called on this path.
        if (o == this)
        {
            return true;
        }
        // The pattern binds other only for a token or a subclass of it; null fails instanceof and
        // returns false here.
        if (!(o instanceof InvolvedPartyNonOrganicSecurityToken other))
        {
            return false;
        }
        // The canEqual check keeps equals symmetric when a subclass overrides canEqual to refuse
        // plain tokens.
        if (!other.canEqual(this))
        {
            return false;
        }
        // Each id is read through its own object's getId, so an interceptor on either side decides
        // the value that gets compared.
        Object this$id = getId();
        Object other$id = other.getId();
        // Null-aware comparison: two null ids are equal, one null id is unequal, and otherwise
        // UUID.equals compares the two values.
        return this$id == null ? other$id == null : this$id.equals(other$id);
    }

    /**
     * Protected so a subclass can narrow what it treats as comparable; this version accepts any
     * token, including subclass instances.
     */
    protected boolean canEqual(Object other)
    {
        return other instanceof InvolvedPartyNonOrganicSecurityToken;
    }

    /**
     * Must stay consistent with equals, so it uses only the id. A null id gives 1 * 59 + 43 = 102.
     * Changing the id of a token already held in a hash-based collection strands it under its old
     * hash.
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        Object $id = getId();
        // With a non-null id the result is 59 + id.hashCode() in int arithmetic, which wraps
        // silently on overflow; for example a UUID hashing to 10 gives 69.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        return result;
    }

    /**
     * Narrows the inherited id getter to UUID and reads through the id reader, so an interceptor's
     * reply replaces the field before it is returned.
     */
    @Override
    public UUID getId()
    {
        return $$_hibernate_read_id();
    }

    /**
     * Returns this so calls can be chained.
     */
    public InvolvedPartyNonOrganicSecurityToken setId(UUID id)
    {
        // The id writer hands the new value to any attached interceptor, and the interceptor's
        // reply, not the argument, is what gets stored.
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * No-argument constructor for the persistence provider; every field starts null and no dirty
     * tracker exists until the first change or suspension.
     */
    public InvolvedPartyNonOrganicSecurityToken()
    {
        //No Config Required
    }

    /**
     * Assigns through the writers, so the base is recorded as dirty while the id is not.
     */
    public InvolvedPartyNonOrganicSecurityToken(UUID id, InvolvedPartyNonOrganic base)
    {
        // Neither writer reads the other's field, so calling the id writer first or second makes
        // no difference to the result.
        $$_hibernate_write_id(id);
        // For a non-null party, the comparison against the still-null base field fails, so base is
        // added to the dirty names and the tracker is created at this point.
        $$_hibernate_write_base(base);
    }



    /**
     * Bridges the untyped root-entity contract to the UUID setter. Any non-UUID argument fails
     * with ClassCastException, and null passes through as a null id.
     */
    @Override
    public IRootEntity setId(final Serializable id) {
        return setId((UUID) id);
    }


@Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * Neighbour links in the persistence context's chain of managed instances; this class only
     * stores and returns them and never follows them.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * Set and returned as given; no other method in this class reads this flag.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;
    /**
     * Set on its own through the setter or together with the entry and links through
     * setPersistenceInfo.
     */
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * Null until set; every reader and writer checks it first and falls back to plain field access
     * when it is null.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * Stays null until trackChange or suspendDirtyTracking creates it; a null tracker means no
     * attribute has been recorded.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    /**
     * The managed instance is the entity object itself, not a separate wrapper.
     */
    @Override
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return this.$$_hibernate_entityEntryHolder;
    }

    /**
     * Plain assignment with no checks; keeping the entry consistent with the links and instance id
     * is left to the caller.
     */
    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        this.$$_hibernate_entityEntryHolder = entityEntry;
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return this.$$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity managedEntity) {
        this.$$_hibernate_previousManagedEntity = managedEntity;
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return this.$$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity managedEntity) {
        this.$$_hibernate_nextManagedEntity = managedEntity;
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        return this.$$_hibernate_useTracker;
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean useTracker) {
        this.$$_hibernate_useTracker = useTracker;
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return this.$$_hibernate_instanceId;
    }

    @Override
    public void $$_hibernate_setInstanceId(int instanceId) {
        this.$$_hibernate_instanceId = instanceId;
    }

    /**
     * Sets the entity entry, both neighbour links and the instance id in one call, and hands back
     * the entry it replaced.
     */
    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity managedEntity, ManagedEntity managedEntity1, int i) {
        EntityEntry previousEntityEntry;
        // The old entry is captured before it is overwritten so it can be returned; on the first
        // call it is null.
        previousEntityEntry = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = entityEntry;
        this.$$_hibernate_previousManagedEntity = managedEntity;
        this.$$_hibernate_nextManagedEntity = managedEntity1;
        this.$$_hibernate_instanceId = i;
        return previousEntityEntry;
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return this.$$_hibernate_attributeInterceptor;
    }

    /**
     * Passing null detaches the interceptor, after which every reader and writer touches only the
     * fields.
     */
    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        this.$$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * The tracker is created on the first change only. Until then the dirty set stays null, and
     * the query methods below treat null as empty.
     */
    @Override
    public void $$_hibernate_trackChange(String variableName) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }

        // Called only by writers whose comparison found a difference, and by nothing else in this
        // class.
        this.$$_hibernate_tracker.add(variableName);
    }

    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        // A shared empty array, never null, comes back when nothing was tracked, so callers can
        // iterate the result without a null check.
        return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        // False both when no tracker exists and when one exists but holds nothing, for example
        // after clearing or after a suspension created it.
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty();
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        // Clearing keeps the tracker object rather than resetting the field to null, so later
        // queries and changes reuse the same tracker.
        if (this.$$_hibernate_tracker != null) {
            this.$$_hibernate_tracker.clear();
        }

    }

    /**
     * A tracker is created even just to suspend, so the suspended state is already in place before
     * the first change arrives.
     */
    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }

        // The flag is passed on as given, so the same method both suspends and resumes tracking.
        this.$$_hibernate_tracker.suspend(suspend);
    }

    /**
     * No collection attributes are tracked here, so the shared no-op tracker is returned.
     */
    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return NoopCollectionTracker.INSTANCE;
    }

    /**
     * Every inherited reader follows one pattern. When an interceptor is attached, its answer is
     * written back into the superclass field, and that field value is returned. The field
     * therefore holds whatever the interceptor last supplied.
     */
    @Override
    public boolean $$_hibernate_read_createAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // Example: the field holds false and the interceptor's readBoolean answers true; the
            // field is overwritten with true and true is returned.
            super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
        }

        return super.$$_hibernate_read_createAllowed();
    }

    /**
     * Every inherited writer compares against the value seen through the reader, which may involve
     * the interceptor, and marks the attribute dirty only when the value differs. The interceptor
     * may then replace the value that is actually stored.
     */
    @Override
    public void $$_hibernate_write_createAllowed(boolean createAllowed) {
        // Example: stored true, argument true; the values match and nothing is tracked, but the
        // store step below still runs.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", createAllowed, this.$$_hibernate_read_createAllowed())) {
            this.$$_hibernate_trackChange("createAllowed");
        }

        // The interceptor's writeBoolean receives the raw superclass value as the old value and
        // the argument as the new one, and its return is what gets stored.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), createAllowed));
        } else {
            super.$$_hibernate_write_createAllowed(createAllowed);
        }
    }

    @Override
    public boolean $$_hibernate_read_updateAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // Same read-back as createAllowed, so after this call the updateAllowed field holds
            // what the interceptor last answered.
            super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
        }

        return super.$$_hibernate_read_updateAllowed();
    }

    @Override
    public void $$_hibernate_write_updateAllowed(boolean updateAllowed) {
        // The old value for the comparison comes through the reader, so an attached interceptor is
        // consulted and its answer is written into the field before the new value is compared.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", updateAllowed, this.$$_hibernate_read_updateAllowed())) {
            this.$$_hibernate_trackChange("updateAllowed");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), updateAllowed));
        } else {
            super.$$_hibernate_write_updateAllowed(updateAllowed);
        }
    }

    @Override
    public boolean $$_hibernate_read_deleteAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
        }

        return super.$$_hibernate_read_deleteAllowed();
    }

    @Override
    public void $$_hibernate_write_deleteAllowed(boolean deleteAllowed) {
        // Example: stored false, argument true; the values differ, so deleteAllowed joins the
        // dirty names, then the field becomes true or whatever the interceptor returns.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", deleteAllowed, this.$$_hibernate_read_deleteAllowed())) {
            this.$$_hibernate_trackChange("deleteAllowed");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), deleteAllowed));
        } else {
            super.$$_hibernate_write_deleteAllowed(deleteAllowed);
        }
    }

    @Override
    public boolean $$_hibernate_read_readAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
        }

        return super.$$_hibernate_read_readAllowed();
    }

    @Override
    public void $$_hibernate_write_readAllowed(boolean readAllowed) {
        // A change is recorded before the store step, so it stays recorded even if the interceptor
        // then stores the old value again.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", readAllowed, this.$$_hibernate_read_readAllowed())) {
            this.$$_hibernate_trackChange("readAllowed");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), readAllowed));
        } else {
            super.$$_hibernate_write_readAllowed(readAllowed);
        }
    }

    @Override
    public SecurityToken $$_hibernate_read_securityTokenID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // The interceptor's reply is cast to SecurityToken; a reply of any other type throws
            // ClassCastException here, before the field is touched.
            super.$$_hibernate_write_securityTokenID((SecurityToken) this.$$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
        }

        return super.$$_hibernate_read_securityTokenID();
    }

    @Override
    public void $$_hibernate_write_securityTokenID(SecurityToken securityTokenID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", securityTokenID, this.$$_hibernate_read_securityTokenID())) {
            // The name recorded here is the attribute name securityTokenID, the same string passed
            // to the interceptor.
            this.$$_hibernate_trackChange("securityTokenID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken) this.$$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), securityTokenID));
        } else {
            super.$$_hibernate_write_securityTokenID(securityTokenID);
        }
    }

    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // Same pattern with an ActiveFlag cast; the reply, null included, overwrites the
            // field.
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }

        return super.$$_hibernate_read_activeFlagID();
    }

    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag activeFlagID) {
        // Writing the same ActiveFlag reference that the reader returns is treated as equal, so no
        // change is recorded.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", activeFlagID, this.$$_hibernate_read_activeFlagID())) {
            this.$$_hibernate_trackChange("activeFlagID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), activeFlagID));
        } else {
            super.$$_hibernate_write_activeFlagID(activeFlagID);
        }
    }

    @Override
    public Systems $$_hibernate_read_systemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // The Systems reference read back here is the one the writer below compares against.
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }

        return super.$$_hibernate_read_systemID();
    }

    @Override
    public void $$_hibernate_write_systemID(Systems systemID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", systemID, this.$$_hibernate_read_systemID())) {
            this.$$_hibernate_trackChange("systemID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), systemID));
        } else {
            super.$$_hibernate_write_systemID(systemID);
        }
    }

    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // A null reply from the interceptor is accepted by the cast and clears the stored
            // UUID.
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }

        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID originalSourceSystemUniqueID) {
        // The comparison and the interceptor call both use the attribute name
        // originalSourceSystemUniqueID, so the two must stay spelled alike.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", originalSourceSystemUniqueID, this.$$_hibernate_read_originalSourceSystemUniqueID())) {
            this.$$_hibernate_trackChange("originalSourceSystemUniqueID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), originalSourceSystemUniqueID));
        } else {
            super.$$_hibernate_write_originalSourceSystemUniqueID(originalSourceSystemUniqueID);
        }
    }

    @Override
    public UUID $$_hibernate_read_originalSourceSystemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // Same read-back pattern, cast to UUID, for originalSourceSystemID.
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }

        return super.$$_hibernate_read_originalSourceSystemID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID originalSourceSystemID) {
        // With no interceptor attached, the old value compared here is simply the current
        // superclass field.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", originalSourceSystemID, this.$$_hibernate_read_originalSourceSystemID())) {
            this.$$_hibernate_trackChange("originalSourceSystemID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), originalSourceSystemID));
        } else {
            super.$$_hibernate_write_originalSourceSystemID(originalSourceSystemID);
        }
    }

    @Override
    public Enterprise $$_hibernate_read_enterpriseID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // The Enterprise reply is stored back before being returned, so the field and the
            // result always match.
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }

        return super.$$_hibernate_read_enterpriseID();
    }

    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise enterpriseID) {
        // A change to a different enterprise is recorded under enterpriseID before the value is
        // stored.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", enterpriseID, this.$$_hibernate_read_enterpriseID())) {
            this.$$_hibernate_trackChange("enterpriseID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), enterpriseID));
        } else {
            super.$$_hibernate_write_enterpriseID(enterpriseID);
        }
    }

    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // A LocalDate reply replaces the stored warehouseFromDate, and the field is then read
            // again for the return value.
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }

        return super.$$_hibernate_read_warehouseFromDate();
    }

    @Override
    public void $$_hibernate_write_warehouseFromDate(LocalDate warehouseFromDate) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", warehouseFromDate, this.$$_hibernate_read_warehouseFromDate())) {
            this.$$_hibernate_trackChange("warehouseFromDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), warehouseFromDate));
        } else {
            super.$$_hibernate_write_warehouseFromDate(warehouseFromDate);
        }
    }

    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // Same pattern for an OffsetDateTime attribute; the cast fails for any other reply
            // type.
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }

        return super.$$_hibernate_read_effectiveFromDate();
    }

    @Override
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime effectiveFromDate) {
        // Marks effectiveFromDate dirty when the new value differs from what the reader reports.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", effectiveFromDate, this.$$_hibernate_read_effectiveFromDate())) {
            this.$$_hibernate_trackChange("effectiveFromDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), effectiveFromDate));
        } else {
            super.$$_hibernate_write_effectiveFromDate(effectiveFromDate);
        }
    }

    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // Reads effectiveToDate with the same interceptor write-back as effectiveFromDate.
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }

        return super.$$_hibernate_read_effectiveToDate();
    }

    @Override
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime effectiveToDate) {
        // Writing null over a stored date counts as a change and is recorded under
        // effectiveToDate.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", effectiveToDate, this.$$_hibernate_read_effectiveToDate())) {
            this.$$_hibernate_trackChange("effectiveToDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), effectiveToDate));
        } else {
            super.$$_hibernate_write_effectiveToDate(effectiveToDate);
        }
    }

    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // The interceptor's reply becomes the stored creation timestamp before it is returned.
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime warehouseCreatedTimestamp) {
        // Only a value differing from the current one adds warehouseCreatedTimestamp to the dirty
        // names.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", warehouseCreatedTimestamp, this.$$_hibernate_read_warehouseCreatedTimestamp())) {
            this.$$_hibernate_trackChange("warehouseCreatedTimestamp");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), warehouseCreatedTimestamp));
        } else {
            super.$$_hibernate_write_warehouseCreatedTimestamp(warehouseCreatedTimestamp);
        }
    }

    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // Same read-back pattern for the last-updated timestamp.
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime warehouseLastUpdatedTimestamp) {
        // Compared against the reader's value, so an attached interceptor is asked for the old
        // timestamp before the new one is stored.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", warehouseLastUpdatedTimestamp, this.$$_hibernate_read_warehouseLastUpdatedTimestamp())) {
            this.$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), warehouseLastUpdatedTimestamp));
        } else {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(warehouseLastUpdatedTimestamp);
        }
    }

    public UUID $$_hibernate_read_id() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // Unlike the inherited readers, this works on this class's own field directly rather
            // than through superclass methods.
            this.id = (UUID) this.$$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }

        return this.id;
    }

    /**
     * Unlike the base writer, this never records a dirty attribute, so changing the id does not
     * show up in the dirty set.
     */
    public void $$_hibernate_write_id(UUID id) {
        if (this.$$_hibernate_getInterceptor() != null) {
            // The cast expects the interceptor to answer with a UUID or null; any other type
            // throws ClassCastException before the id changes.
            this.id = (UUID) this.$$_hibernate_getInterceptor().writeObject(this, "id", this.id, id);
        } else {
            this.id = id;
        }
    }

    public InvolvedPartyNonOrganic $$_hibernate_read_base() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // The interceptor's reply is stored back into base, so a later read after detaching
            // the interceptor still sees the party it last supplied.
            this.base = (InvolvedPartyNonOrganic) this.$$_hibernate_getInterceptor().readObject(this, "base", this.base);
        }

        return this.base;
    }

    /**
     * The dirty check compares against the raw field rather than the reader, so the interceptor is
     * not consulted for the old value. A change is recorded before the interceptor gets a chance
     * to substitute the stored value.
     */
    public void $$_hibernate_write_base(InvolvedPartyNonOrganic base) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "base", base, this.base)) {
            this.$$_hibernate_trackChange("base");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            // The interceptor receives the raw old field and the new party, and its return, not
            // the argument, ends up in base.
            this.base = (InvolvedPartyNonOrganic) this.$$_hibernate_getInterceptor().writeObject(this, "base", this.base, base);
        } else {
            this.base = base;
        }
    }
}
