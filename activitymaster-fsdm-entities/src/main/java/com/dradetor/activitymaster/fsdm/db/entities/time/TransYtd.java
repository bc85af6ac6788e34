/*
 * Maps one row of the Time.Trans_Ytd table. Its only persistent state is a composite key, exposed
 * through getId and setId, and it inherits query support from BaseEntity. Every id read and write
 * goes through the $$_hibernate_read_id and $$_hibernate_write_id hooks. These defer to an
 * attached PersistentAttributeInterceptor when one is set and otherwise touch the field directly.
 * The other members hold per-instance bookkeeping for Hibernate's persistence context: an entity
 * entry, previous and next links, an instance id, a use-tracker flag and a dirty-field tracker
 * created on demand.
 */
package com.dradetor.activitymaster.fsdm.db.entities.time;

import com.entityassist.BaseEntity;
import com.dradetor.activitymaster.fsdm.db.entities.time.builders.TransYtdQueryBuilder;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.CompositeOwner;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.engine.spi.SelfDirtinessTracker;
import org.hibernate.internal.util.collections.ArrayHelper;

/**
 * Entity Representing table Trans_Ytd
 */
@Entity
@Table(name = "Trans_Ytd", schema = "Time")
@XmlRootElement
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class TransYtd
        extends BaseEntity<TransYtd, TransYtdQueryBuilder, TransYtdPK> implements Serializable, ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker, CompositeOwner {
    private static final long serialVersionUID = 1L;
    /**
     * The only mapped field, so a row is identified entirely by its DayID and YtdDayID pair.
     */
    @EmbeddedId
    protected TransYtdPK id;

    /**
     * Pojo Struct for Trans_Ytd
     */
    public TransYtd() {
    }


    public TransYtdPK getId() {
        return $$_hibernate_read_id();
    }

    /**
     * Returns this so calls can be chained, and writes through the hook so an attached interceptor
     * sees the new key.
     */
    @SuppressWarnings("UnusedReturnValue")
    public TransYtd setId(TransYtdPK id) {
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * Prints only the key, read through the hook; string concatenation turns a null key into the
     * text null.
     */
    public String toString() {
        return "" + $$_hibernate_read_id();
    }

    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * Previous and next entities form a doubly linked chain that setPersistenceInfo updates
     * together with the entity entry.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;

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

    public void $$_hibernate_setPreviousManagedEntity(
            ManagedEntity previous) {
        $$_hibernate_previousManagedEntity = previous;
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        $$_hibernate_nextManagedEntity = next;
    }

    @Transient
    private transient boolean $$_hibernate_useTracker;

    public boolean $$_hibernate_useTracker() {
        return $$_hibernate_useTracker;
    }

    public void $$_hibernate_setUseTracker(boolean useTracker) {
        $$_hibernate_useTracker = useTracker;
    }

    @Transient
    private transient int $$_hibernate_instanceId;

    public int $$_hibernate_getInstanceId() {
        return $$_hibernate_instanceId;
    }

    public void $$_hibernate_setInstanceId(int id) {
        $$_hibernate_instanceId = id;
    }

    /**
     * Replaces entry, both links and instance id in one call and returns the entry held before,
     * which is null if none had been set.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(
            final EntityEntry entityEntry,
            ManagedEntity previous,
            ManagedEntity next,
            int instanceId) {
        final EntityEntry oldEntityEntry = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entityEntry;
        $$_hibernate_previousManagedEntity = previous;
        $$_hibernate_nextManagedEntity = next;
        $$_hibernate_instanceId = instanceId;
        return oldEntityEntry;
    }

    /**
     * While null, id reads and writes bypass interception and act on the field directly.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    public void $$_hibernate_setInterceptor(
            PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * Created lazily by trackChange or suspendDirtyTracking; while null, getDirtyAttributes
     * returns an empty array and hasDirtyAttributes returns false.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    /**
     * Creates the tracker on first use, then records the attribute name as dirty.
     */
    public void $$_hibernate_trackChange(String name) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(name);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        return $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }

    /**
     * Empties the tracker but keeps it; does nothing if no change was ever tracked.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
    }

    /**
     * Creates the tracker even when only suspending, so the suspend flag has an object to hold it.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    /**
     * Returns the shared no-op tracker on every call, since no collection attributes are tracked
     * here.
     */
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return NoopCollectionTracker.INSTANCE;
    }

    /**
     * With an interceptor, its result is stored back into the field before returning; e.g. if it
     * supplies key K, the field becomes K.
     */
    public TransYtdPK $$_hibernate_read_id() {
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (TransYtdPK) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    /**
     * The interceptor gets both the old and new key, and whatever it returns is what gets stored.
     */
    public void $$_hibernate_write_id(TransYtdPK value) {
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (TransYtdPK) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
        } else {
            this.id = value;
        }
    }
}
