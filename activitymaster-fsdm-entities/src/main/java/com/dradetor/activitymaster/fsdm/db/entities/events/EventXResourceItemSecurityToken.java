/*
 * Maps one row of the Event schema table EventXResourceItemSecurityToken as a JPA entity: a UUID
 * key, a required lazy many-to-one link to an EventXResourceItem, and the security and warehouse
 * attributes it inherits from WarehouseSecurityTable (create, update, delete and read flags,
 * security token, active flag, system, enterprise, source ids, dates and timestamps). Every
 * attribute is read and written through paired $$_hibernate_read_ and $$_hibernate_write_
 * accessors: when a PersistentAttributeInterceptor is attached, values pass through it and are
 * stored back into the field; otherwise the field is used directly. Writes compare the new value
 * with the current one and record the attribute name in a lazily created tracker, which Hibernate
 * queries and clears through the SelfDirtinessTracker methods. The ManagedEntity methods hold this
 * object's persistence-context entry, its neighbour links and its instance id. Equality and hash
 * code depend only on the id.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXResourceItemSecurityTokenQueryBuilder;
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

import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.SelfDirtinessTracker;

/**
 * Field access means JPA reads the annotated fields directly rather than the getters. The
 * EnhancementInfo marker records that dirty checking is built into this class but association
 * management is not, so setting base does not update any collection on the EventXResourceItem
 * side.
 */
@Entity
@Table(schema = "Event", name = "EventXResourceItemSecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(
    version = "7.3.2.Final",
    includesDirtyChecking = true,
    includesAssociationManagement = false
)
public class EventXResourceItemSecurityToken extends WarehouseSecurityTable<EventXResourceItemSecurityToken,EventXResourceItemSecurityTokenQueryBuilder, UUID> implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {
    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable by
     * this class.
     */
    @SuppressWarnings("unused")
    private static final long serialVersionUID = 1L;

    /**
     * Primary key column, never null in the table; it is assigned by the caller through the
     * constructor or setId, not by a generator declared here.
     */
    @Id @Column(name = "EventXResourceItemSecurityTokenID", nullable = false) java.util.UUID id;
    /**
     * Required parent row, loaded lazily, so getBase may return a value produced by the
     * interceptor rather than the raw field contents.
     */
    @ManyToOne(optional = false, fetch = FetchType.LAZY) @JoinColumn(referencedColumnName = "EventXResourceItemID", name = "EventXResourceItemID", nullable = false) EventXResourceItem base;

    /**
     * No-argument constructor needed by JPA to instantiate rows; every field starts as null or
     * false, including the interceptor and tracker.
     */
    public EventXResourceItemSecurityToken() {

    }

    /**
     * Both values go through the write accessors. At construction no interceptor is set yet, so
     * they land in the fields directly, but a non-null base differs from the null field and is
     * therefore recorded as dirty, while the id write never records anything.
     */
    public EventXResourceItemSecurityToken(java.util.UUID id, EventXResourceItem base) {
        $$_hibernate_write_id(id);
        $$_hibernate_write_base(base);
    }

    /**
     * Reads through the interceptor when one is attached, which is how a lazily mapped base can be
     * supplied on first access.
     */
    public EventXResourceItem getBase() {
        return $$_hibernate_read_base();
    }

    /**
     * Returns this so calls can be chained; the write marks base dirty only when the new value
     * differs from the current field.
     */
    public EventXResourceItemSecurityToken setBase(EventXResourceItem base) {
        $$_hibernate_write_base(base);
        return this;
    }

    /**
     * Reads id and base through their accessors, so with an interceptor attached printing this
     * object can trigger the same interceptor reads as the getters, and it also prints the base
     * object's own text.
     */
    @Override
    public java.lang.String toString() {
        return "EventXResourceItemSecurityToken(id=" + this. getId() + ", base=" + this. getBase() + ")";
    }

    /**
     * Identity rests on the id alone, so two instances with the same UUID but different base or
     * flags are equal, and two instances whose ids are both null are also equal.
     */
    @Override
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof EventXResourceItemSecurityToken)) return false;
        final EventXResourceItemSecurityToken other = (EventXResourceItemSecurityToken) o;
        // The symmetric canEqual check lets a subclass that overrides canEqual refuse equality
        // with a plain instance even when their ids match.
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$id = this. getId();
        final java.lang.Object other$id = other. getId();
        // Null-safe comparison: returns false when exactly one id is null, otherwise defers to
        // UUID.equals.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        return true;
    }

    /**
     * Hook for the equals check above; subclasses override it to narrow which types they consider
     * comparable.
     */
    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof EventXResourceItemSecurityToken;
    }

    /**
     * Consistent with equals because only the id feeds the result.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $id = this. getId();
        // Worked example: with a null id the result is 1 * 59 + 43 = 102; with an id it is 59 +
        // id.hashCode(), computed in int and allowed to wrap on overflow.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        return result;
    }

    /**
     * Interface form of the id setter; the cast throws ClassCastException for any non-UUID
     * argument, while null passes through and clears the id.
     */
    @Override
    public IRootEntity setId(Serializable id) {
        return setId_2((UUID)id);
    }

    /**
     * Goes through the id read accessor so an attached interceptor sees and may replace the value.
     */
    @Override
    public UUID getId()
    {
        return $$_hibernate_read_id();
    }

    /**
     * Typed, chainable id setter; the id write path records no dirty change.
     */
    public EventXResourceItemSecurityToken setId_2(java.util.UUID id) {
        $$_hibernate_write_id(id);return this;
    }


    /**
     * Returns this object itself, since no proxy wraps the instance here.
     */
    public Object $$_hibernate_getEntityInstance()
    {
        return this;
    }
    /**
     * Transient, so neither JPA nor Java serialization keeps the persistence-context entry; it is
     * rebuilt when the object is attached again.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * INTERNAL: This method is used to get the EntityEntry of the instance.
     *
     * @return EntityEntry for the entity
     */
    public EntityEntry $$_hibernate_getEntityEntry()
    {
        return $$_hibernate_entityEntryHolder;
    }
    /**
     * INTERNAL: This method is used to set the EntityEntry of the instance.
     *
     * @param entityEntry EntityEntry to set
     */
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry)
    {
        $$_hibernate_entityEntryHolder = entityEntry;
    }
    /**
     * Neighbour link set by the persistence context through setPreviousManagedEntity or
     * setPersistenceInfo; it is not mapped or serialized.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    /**
     * INTERNAL: This method is used to get the ManagedEntity of the previous instance.
     *
     * @return ManagedEntity for the previous instance
     */
    public ManagedEntity $$_hibernate_getPreviousManagedEntity()
    {
        return $$_hibernate_previousManagedEntity;
    }
    /**
      * INTERNAL: This method is used to set the ManagedEntity of the previous instance.
      *
      * @param previous ManagedEntity to set for the previous instance
      */
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous)
    {
        $$_hibernate_previousManagedEntity = previous;
    }
    /**
     * Counterpart of the previous link, kept in step with it by the same two setters.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * INTERNAL: This method is used to get the ManagedEntity of the next instance.
     *
     * @return ManagedEntity for the next instance
     */
    public ManagedEntity $$_hibernate_getNextManagedEntity()
    {
        return $$_hibernate_nextManagedEntity;
    }
    /**
     * INTERNAL: This method is used to set the ManagedEntity of the next instance.
     *
     * @param next ManagedEntity to set for the next instance
     */
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next)
    {
        $$_hibernate_nextManagedEntity = next;
    }
    /**
     * Plain flag storage; nothing else in this class reads it.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;
    /**
     * INTERNAL: This method is used to check if tracking is being used.
     *
     * @return boolean that indicates if tracking is being used
     */
    public boolean $$_hibernate_useTracker()
    {
        return $$_hibernate_useTracker;
    }
    /**
      * INTERNAL: This method is used to set that tracking is being in use.
      *
      * @param useTracker defines whether tracking is being used
      */
    public void $$_hibernate_setUseTracker(boolean useTracker)
    {
        $$_hibernate_useTracker = useTracker;
    }
    /**
     * Identifier slot assigned by the persistence context; it starts at 0 and is transient like
     * the other bookkeeping fields.
     */
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * INTERNAL: This method is used to get the ID that represents this instance.
     *
     * @return int ID
     */
    public int $$_hibernate_getInstanceId()
    {
        return $$_hibernate_instanceId;
    }
    /**
     * INTERNAL: This method is used to set the ID that represents this instance.
     *
     * @param id int ID to set
     */
    public void $$_hibernate_setInstanceId(int id)
    {
        $$_hibernate_instanceId = id;
    }
    /**
      * INTERNAL: This method is used to set all of the enhanced persistence variables at once.
      *
      * @param entityEntry EntityEntry to set for the instance
      * @param previous ManagedEntity to set for the previous instance
      * @param next ManagedEntity to set for the next instance
      * @param id id to set for the instance
      * @return the previously held EntityEntry
      */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int id)
    {
        EventXResourceItemSecurityToken _hibernate_target = this;
        EntityEntry entityEntry$ = entityEntry;
        ManagedEntity previous$ = previous;
        ManagedEntity next$ = next;
        int id$ = id;
        Object unused = null;
        // The old entry is read before any field is overwritten so it can be returned to the
        // caller.
        EntityEntry previousEntityEntry = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entityEntry;
        $$_hibernate_previousManagedEntity = previous;
        $$_hibernate_nextManagedEntity = next;
        $$_hibernate_instanceId = id;
        // All four bookkeeping fields are replaced in one call, so a caller never sees the entry
        // updated without the links and id.
        return previousEntityEntry;

    }
    /**
      * instance of the Interceptor.
      */
    @Transient
    private transient org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * INTERNAL: This method is used for the getting instance of the Interceptor.
     *
     * @return Interceptor to return as a PersistentAttributeInterceptor
     */
    public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor()
    {
        // Returns null until an interceptor is set, and every accessor below treats null as the
        // signal to use the field directly.
        return $$_hibernate_attributeInterceptor;
    }
    /**
      * INTERNAL: This method is used for setting the instance of the Interceptor.
      *
      * @param attributeInterceptor Interceptor to set as a PersistentAttributeInterceptor
      */
    public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor attributeInterceptor)
    {
        // Once set, all later reads and writes of every attribute, including the inherited ones,
        // pass through this interceptor.
        $$_hibernate_attributeInterceptor = attributeInterceptor;
    }
    /**
     * Created only on the first tracked change or suspend call, so an instance that has never been
     * modified carries no tracker.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;

    /**
     * INTERNAL: This method is used for the tracking details of each changed attribute.
     *
     * @param name of the attribute for which the details are being tracked
      */
    public void $$_hibernate_trackChange(final String name)
    {
        // Lazy creation lets callers record changes without a prior setup step.
        if ($$_hibernate_tracker == null)
        {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(name);
    }

    /**
     * INTERNAL: This method is used to get attributes which are dirty.
     *
     * @return String[] of attribute names
     */
    public String[] $$_hibernate_getDirtyAttributes()
    {
        final EventXResourceItemSecurityToken _hibernate_target = this;
        Object temp = null;
        // Returns a shared empty array when no tracker exists, otherwise the names recorded by the
        // tracker.
        return $$_hibernate_tracker == null ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }

    /**
     * INTERNAL: This method is used to verify if there are dirty attributes.
     *
     * @return boolean that indicates the presence of dirty attributes
     */
    public boolean $$_hibernate_hasDirtyAttributes()
    {
        final EventXResourceItemSecurityToken _hibernate_target = this;
        int temp = 0;
        // False both when no tracker exists and when the tracker has no entries.
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }

    /**
     * INTERNAL: This method is used to clear all dirty attributes.
     */
    public void $$_hibernate_clearDirtyAttributes()
    {
        // Does nothing without a tracker, so clearing a never-modified instance allocates nothing.
        if ($$_hibernate_tracker != null)
        {
            $$_hibernate_tracker.clear();
        }
    }

    /**
      * INTERNAL: This method is used to suspend tracking changes that are being detected on enhanced classes.
      *
      * @param supress to enable or disable the tracking
      */
    public void $$_hibernate_suspendDirtyTracking(boolean supress)
    {
        // Unlike clear, this creates the tracker first so the suspend setting is kept even before
        // any change is recorded.
        if ($$_hibernate_tracker == null)
        {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(supress);
    }

    /**
     * INTERNAL: This method is used for a collection to ensure state before the collection is changed.
     *
     * @return CollectionTracker for the attribute
     */
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker()
    {
        final EventXResourceItemSecurityToken _hibernate_target = this;
        Object temp = null;
        // Always returns the shared no-op tracker, so this entity records no collection state.
        return org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker.INSTANCE;
    }

    /**
     * Uses readBoolean so the primitive flag is not boxed; the interceptor's result is stored
     * through the parent's write method before the field is returned.
     */
    @Override
    public boolean $$_hibernate_read_createAllowed() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            // This stores through super rather than through the overriding write: the override
            // calls this read to compare values, and with an interceptor attached each would call
            // the other forever; going through super also keeps plain reads from marking the flag
            // dirty.
            super.$$_hibernate_write_createAllowed( $$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
        }
        return super.$$_hibernate_read_createAllowed();
    }

    @Override
    public void $$_hibernate_write_createAllowed( boolean paramValue) 
    {
        // Compares against the value from the read accessor before writing, so with an interceptor
        // the old value is whatever the interceptor reports, and writing the same value leaves the
        // flag clean.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", paramValue, (($$_hibernate_read_createAllowed() )) )) {
            $$_hibernate_trackChange("createAllowed");
        }
        // The interceptor receives the old and new values and its return value is what is finally
        // stored.
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed( $$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), paramValue) );
        } else {
            super.$$_hibernate_write_createAllowed( paramValue );
        }
    }

    /**
     * Same read path as createAllowed, applied to the updateAllowed flag.
     */
    @Override
    public boolean $$_hibernate_read_updateAllowed() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed( $$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
        }
        return super.$$_hibernate_read_updateAllowed();
    }

    @Override
    public void $$_hibernate_write_updateAllowed( boolean paramValue) 
    {
        // Only a real change from the current flag adds updateAllowed to the dirty set.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", paramValue, (($$_hibernate_read_updateAllowed() )) )) {
            $$_hibernate_trackChange("updateAllowed");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed( $$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), paramValue) );
        } else {
            super.$$_hibernate_write_updateAllowed( paramValue );
        }
    }

    /**
     * Same read path, applied to deleteAllowed.
     */
    @Override
    public boolean $$_hibernate_read_deleteAllowed() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed( $$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
        }
        return super.$$_hibernate_read_deleteAllowed();
    }

    @Override
    public void $$_hibernate_write_deleteAllowed( boolean paramValue) 
    {
        // Records deleteAllowed as changed only when the new flag differs from the stored one.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", paramValue, (($$_hibernate_read_deleteAllowed() )) )) {
            $$_hibernate_trackChange("deleteAllowed");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed( $$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), paramValue) );
        } else {
            super.$$_hibernate_write_deleteAllowed( paramValue );
        }
    }

    /**
     * Same read path, applied to readAllowed.
     */
    @Override
    public boolean $$_hibernate_read_readAllowed() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed( $$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
        }
        return super.$$_hibernate_read_readAllowed();
    }

    @Override
    public void $$_hibernate_write_readAllowed( boolean paramValue) 
    {
        // Records readAllowed as changed only when the new flag differs from the stored one.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", paramValue, (($$_hibernate_read_readAllowed() )) )) {
            $$_hibernate_trackChange("readAllowed");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed( $$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), paramValue) );
        } else {
            super.$$_hibernate_write_readAllowed( paramValue );
        }
    }

    /**
     * Object attributes use readObject, and the result is cast back to SecurityToken before it is
     * stored in the parent field.
     */
    @Override
    public SecurityToken $$_hibernate_read_securityTokenID() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID( (SecurityToken) $$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
        }
        return super.$$_hibernate_read_securityTokenID();
    }

    @Override
    public void $$_hibernate_write_securityTokenID( SecurityToken paramValue) 
    {
        // Whether two tokens count as equal is decided by the areEquals helper, not by the ==
        // operator.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", paramValue, (($$_hibernate_read_securityTokenID() )) )) {
            $$_hibernate_trackChange("securityTokenID");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID( (SecurityToken) $$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), paramValue) );
        } else {
            super.$$_hibernate_write_securityTokenID( paramValue );
        }
    }

    /**
     * Reads the ActiveFlag through the interceptor and caches the result in the inherited field.
     */
    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID( (ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    @Override
    public void $$_hibernate_write_activeFlagID( ActiveFlag paramValue) 
    {
        // Records activeFlagID as changed only when the new flag object is judged different from
        // the current one.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", paramValue, (($$_hibernate_read_activeFlagID() )) )) {
            $$_hibernate_trackChange("activeFlagID");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID( (ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), paramValue) );
        } else {
            super.$$_hibernate_write_activeFlagID( paramValue );
        }
    }

    /**
     * Same interceptor read and store-back for the Systems reference.
     */
    @Override
    public Systems $$_hibernate_read_systemID() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID( (Systems) $$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }
        return super.$$_hibernate_read_systemID();
    }

    @Override
    public void $$_hibernate_write_systemID( Systems paramValue) 
    {
        // Records systemID as changed only when the new Systems value is judged different from the
        // current one.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", paramValue, (($$_hibernate_read_systemID() )) )) {
            $$_hibernate_trackChange("systemID");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID( (Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), paramValue) );
        } else {
            super.$$_hibernate_write_systemID( paramValue );
        }
    }

    /**
     * UUID attributes follow the object path, with a cast to java.util.UUID on both read and
     * write.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID( (java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID( UUID paramValue) 
    {
        // Setting the same UUID again leaves originalSourceSystemUniqueID clean.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", paramValue, (($$_hibernate_read_originalSourceSystemUniqueID() )) )) {
            $$_hibernate_trackChange("originalSourceSystemUniqueID");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID( (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), paramValue) );
        } else {
            super.$$_hibernate_write_originalSourceSystemUniqueID( paramValue );
        }
    }

    /**
     * Same UUID read path, applied to originalSourceSystemID.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemID() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID( (java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemID( UUID paramValue) 
    {
        // Records originalSourceSystemID as changed only when the new UUID is judged different
        // from the current one.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", paramValue, (($$_hibernate_read_originalSourceSystemID() )) )) {
            $$_hibernate_trackChange("originalSourceSystemID");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID( (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), paramValue) );
        } else {
            super.$$_hibernate_write_originalSourceSystemID( paramValue );
        }
    }

    /**
     * Reads the Enterprise reference through the interceptor and caches the result in the
     * inherited field.
     */
    @Override
    public Enterprise $$_hibernate_read_enterpriseID() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID( (Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    @Override
    public void $$_hibernate_write_enterpriseID( Enterprise paramValue) 
    {
        // Records enterpriseID as changed only when the new Enterprise value is judged different
        // from the current one.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", paramValue, (($$_hibernate_read_enterpriseID() )) )) {
            $$_hibernate_trackChange("enterpriseID");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID( (Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), paramValue) );
        } else {
            super.$$_hibernate_write_enterpriseID( paramValue );
        }
    }

    /**
     * The LocalDate is read through the interceptor and stored back before it is returned.
     */
    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate( (java.time.LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    @Override
    public void $$_hibernate_write_warehouseFromDate( LocalDate paramValue) 
    {
        // Records warehouseFromDate as changed only when the new date is judged different from the
        // current one.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", paramValue, (($$_hibernate_read_warehouseFromDate() )) )) {
            $$_hibernate_trackChange("warehouseFromDate");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate( (java.time.LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), paramValue) );
        } else {
            super.$$_hibernate_write_warehouseFromDate( paramValue );
        }
    }

    /**
     * The start of the effective range is handled as an OffsetDateTime through the same object
     * path.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    @Override
    public void $$_hibernate_write_effectiveFromDate( OffsetDateTime paramValue) 
    {
        // Records effectiveFromDate as changed only when the new value is judged different from
        // the current one.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", paramValue, (($$_hibernate_read_effectiveFromDate() )) )) {
            $$_hibernate_trackChange("effectiveFromDate");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), paramValue) );
        } else {
            super.$$_hibernate_write_effectiveFromDate( paramValue );
        }
    }

    /**
     * The end of the effective range follows the same path as its start.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    @Override
    public void $$_hibernate_write_effectiveToDate( OffsetDateTime paramValue) 
    {
        // Records effectiveToDate as changed only when the new value is judged different; this
        // class enforces no ordering between the start and end values.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", paramValue, (($$_hibernate_read_effectiveToDate() )) )) {
            $$_hibernate_trackChange("effectiveToDate");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), paramValue) );
        } else {
            super.$$_hibernate_write_effectiveToDate( paramValue );
        }
    }

    /**
     * Reads the creation timestamp through the interceptor when one is attached.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp( OffsetDateTime paramValue) 
    {
        // Records warehouseCreatedTimestamp as changed only when the new timestamp is judged
        // different from the current one.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", paramValue, (($$_hibernate_read_warehouseCreatedTimestamp() )) )) {
            $$_hibernate_trackChange("warehouseCreatedTimestamp");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), paramValue) );
        } else {
            super.$$_hibernate_write_warehouseCreatedTimestamp( paramValue );
        }
    }

    /**
     * Reads the last-updated timestamp through the interceptor when one is attached.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp( OffsetDateTime paramValue) 
    {
        // Records warehouseLastUpdatedTimestamp as changed only when the new timestamp is judged
        // different from the current one.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", paramValue, (($$_hibernate_read_warehouseLastUpdatedTimestamp() )) )) {
            $$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), paramValue) );
        } else {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp( paramValue );
        }
    }

    /**
     * Unlike the inherited attributes, the id lives in this class, so the interceptor's value is
     * assigned straight to the field.
     */
    public UUID $$_hibernate_read_id() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            id = (java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    public void $$_hibernate_write_id( UUID paramValue) 
    {
        // The id write has no dirty check, so changing the key never appears in the dirty set,
        // though an attached interceptor still sees the write.
        if ( $$_hibernate_getInterceptor() != null) {
            this.id = (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, paramValue);
        } else {
            this.id = paramValue;
        }
    }

    /**
     * With an interceptor attached, the lazily mapped parent is obtained from it and cached in the
     * field, so later reads see the same object.
     */
    public EventXResourceItem $$_hibernate_read_base() 
    {
        if ( $$_hibernate_getInterceptor() != null) {
            base = (EventXResourceItem) $$_hibernate_getInterceptor().readObject(this, "base", this.base);
        }
        return this.base;
    }

    public void $$_hibernate_write_base( EventXResourceItem paramValue) 
    {
        // The comparison uses the raw field rather than the read accessor, so an unloaded value is
        // not fetched just to decide whether base changed.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "base", paramValue, this.base )) {
            $$_hibernate_trackChange("base");
        }
        if ( $$_hibernate_getInterceptor() != null) {
            this.base = (EventXResourceItem) $$_hibernate_getInterceptor().writeObject(this, "base", this.base, paramValue);
        } else {
            this.base = paramValue;
        }
    }
}
