/*
 * Maps rows of the Time.Trans_Mtd table, where the embedded TransMtdPK is the only mapped
 * attribute. Every read or write of the key goes through $$_hibernate_read_id and
 * $$_hibernate_write_id, which defer to an attached PersistentAttributeInterceptor when one is set
 * and touch the field directly otherwise. The getters, equals, hashCode and toString all take that
 * read path, so they see whatever value the interceptor supplies. The transient fields hold the
 * persistence context's entry, neighbour links, instance id and a lazily created dirty tracker,
 * which the context sets and reads through the paired accessors.
 */
package com.dradetor.activitymaster.fsdm.db.entities.time;

import com.entityassist.BaseEntity;
import com.dradetor.activitymaster.fsdm.db.entities.time.builders.TransMtdQueryBuilder;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Objects;

import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.CompositeOwner;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.SelfDirtinessTracker;

@Entity
@Table(name = "Trans_Mtd",
       schema = "Time")
@XmlRootElement
@EnhancementInfo(
        version = "7.3.2.Final",
        includesDirtyChecking = true,
        includesAssociationManagement = false)
public class TransMtd extends BaseEntity<TransMtd,TransMtdQueryBuilder,TransMtdPK> implements Serializable,
        ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker, CompositeOwner {

    private static final long serialVersionUID = 1L;
    /**
     * The key is embedded, so its DayID and MtdDayID columns map directly into Trans_Mtd.
     */
    @EmbeddedId
    protected TransMtdPK id;

    /**
     * Leaves the key null, so getId returns null, toString prints "null" and equals is false
     * against any other instance until setId is called.
     */
    public TransMtd() {
    }

    @Override
    public TransMtdPK getId() {
        // Because the read path stores the interceptor's result back into the field, calling this
        // can change the field it returns.
        return $$_hibernate_read_id();
    }

    @Override
    public TransMtd setId(TransMtdPK id) {
        // Returns this so setters can be chained. Replacing the key records no dirty attribute, so
        // the dirty list stays as it was.
        this.$$_hibernate_write_id(id);
return this;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check comes first, so an instance with a null key still equals itself, for
        // example new TransMtd() compared with itself.
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass compares unequal even when
        // its key matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TransMtd transMtd = (TransMtd) obj;
        // Equality is decided by the composite key alone. A null id on this side is never
        // equal to anything else, and the key's own equals also needs both parts set.
        return this.getId() != null && this.getId().equals(transMtd.getId());
    }

    @Override
    public int hashCode() {
        // The hash comes from the key only. An instance put in a hash set and then given a
        // different key will no longer be found. A null key hashes to 31.
        return Objects.hash(this.getId());
    }

    @Override
    public String toString() {
        // A null key prints as "null".
        return this.$$_hibernate_read_id()
                +
                "";
    }



    /**
     * These fields live only in memory, so a deserialized instance starts with no entry, no
     * neighbours and instance id 0.
     */
    @Transient
    private transient org.hibernate.engine.spi.EntityEntry $$_hibernate_entityEntryHolder;

    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_nextManagedEntity;

    @Transient
    private transient boolean $$_hibernate_useTracker;

    @Transient
    private transient int $$_hibernate_instanceId;

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // The entity and its managed-entity view are the same object.
        return this;
    }

    @Override
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }

    @Override
    public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entry) {
        $$_hibernate_entityEntryHolder = entry;
    }

    @Override
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity previous) {
        $$_hibernate_previousManagedEntity = previous;
    }

    @Override
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity next) {
        $$_hibernate_nextManagedEntity = next;
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        return $$_hibernate_useTracker;
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean useTracker) {
        $$_hibernate_useTracker = useTracker;
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return $$_hibernate_instanceId;
    }

    @Override
    public void $$_hibernate_setInstanceId(int instanceId) {
        $$_hibernate_instanceId = instanceId;
    }

    /**
     * Replaces all four persistence links together and returns the entry it displaced.
     */
    @Override
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(org.hibernate.engine.spi.EntityEntry entityEntry, org.hibernate.engine.spi.ManagedEntity previousManagedEntity, org.hibernate.engine.spi.ManagedEntity nextManagedEntity, int instanceId) {
        // The current entry is captured before any field is overwritten, otherwise the displaced
        // entry could not be returned.
        org.hibernate.engine.spi.EntityEntry old = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entityEntry;
        $$_hibernate_previousManagedEntity = previousManagedEntity;
        $$_hibernate_nextManagedEntity = nextManagedEntity;
        $$_hibernate_instanceId = instanceId;
        return old;
    }

    /**
     * While this is null, both key accessors read and write the field directly.
     */
    @Transient
    private transient org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    @Override
    public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    @Override
    public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }




    @Transient
    private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;

    /**
     * The tracker is created on first use. Before any change, the dirty list is empty.
     */
    @Override
    public void $$_hibernate_trackChange(java.lang.String name) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(name);
    }

    @Override
    public java.lang.String[] $$_hibernate_getDirtyAttributes() {
        // With no tracker yet, a shared empty array is returned rather than null, so callers can
        // iterate without a check.
        return $$_hibernate_tracker == null ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        // False both before any change is recorded and after the tracker has been cleared.
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        // Clearing before any change is a no-op, and clearing keeps the tracker object rather than
        // dropping it.
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
    }

    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        // Suspending creates the tracker if needed, so the suspend flag is set even before the
        // first change is recorded.
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    @Override
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
        // The key is the only attribute and is not a collection, so a shared no-op tracker is
        // enough.
        return org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker.INSTANCE;
    }

    @SuppressWarnings("all")
    public com.dradetor.activitymaster.fsdm.db.entities.time.TransMtdPK $$_hibernate_read_id() {
        if($$_hibernate_getInterceptor() != null) {
            // The interceptor's result is cast to TransMtdPK, so a value of any other type raises
            // ClassCastException here.
            this.id = (com.dradetor.activitymaster.fsdm.db.entities.time.TransMtdPK) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    @SuppressWarnings("all")
    public void $$_hibernate_write_id(com.dradetor.activitymaster.fsdm.db.entities.time.TransMtdPK value) {
        if($$_hibernate_getInterceptor() != null) {
            // The interceptor gets both the old key and the new one, and its return value is what
            // is stored, which may differ from the value passed in.
            this.id = (com.dradetor.activitymaster.fsdm.db.entities.time.TransMtdPK) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
        }
        else {
            this.id = value;
        }
    }


    
}
