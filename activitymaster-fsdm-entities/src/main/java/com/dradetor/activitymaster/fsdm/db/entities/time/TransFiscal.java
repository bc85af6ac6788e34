/*
 * Maps one row of the Time.Trans_Fiscal table, pairing a DayID key with a FiscalDayID, and offers
 * fluent setters that return the entity for chaining. The constructor and every public getter and
 * setter go through the $$_hibernate_read_ and $$_hibernate_write_ methods. Those methods defer to
 * an attached PersistentAttributeInterceptor when one is set and otherwise use the fields
 * directly. Writes to fiscalDayID record the attribute name in a lazily created field tracker, so
 * Hibernate can tell which columns changed. The remaining transient fields hold the persistence
 * context's bookkeeping for this instance.
 */
package com.dradetor.activitymaster.fsdm.db.entities.time;

import com.entityassist.BaseEntity;
import com.dradetor.activitymaster.fsdm.db.entities.time.builders.TransFiscalQueryBuilder;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.SelfDirtinessTracker;

@Entity
@Table(name = "Trans_Fiscal",
       schema = "Time")
@XmlRootElement
@EnhancementInfo(
        version = "7.3.2.Final",
        includesDirtyChecking = true,
        includesAssociationManagement = false)
public class TransFiscal extends BaseEntity<TransFiscal,TransFiscalQueryBuilder,Integer> implements Serializable,
        ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {
    private static final long serialVersionUID = 1L;

    /**
     * Primary key mapped to DayID; writes through $$_hibernate_write_id are never recorded in the
     * dirty tracker, unlike writes to fiscalDayID.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "DayID", nullable = false)
    Integer id;

    /**
     * Primitive int, so it cannot hold null and reads as 0 until set.
     */
    @Basic(optional = false)
    @Column(name = "FiscalDayID", nullable = false)
    int fiscalDayID;

    /**
     * No-argument constructor used by JPA to instantiate rows; it leaves id null and fiscalDayID
     * 0.
     */
    public TransFiscal() {
    }

    public TransFiscal(Integer id,
                       int fiscalDayID) {


        // Goes through the write methods rather than plain assignment so the dirty tracker sees
        // the initial value: on a fresh instance fiscalDayID is 0, so passing 5 records
        // "fiscalDayID" as changed, while passing 0 records nothing.
        this.$$_hibernate_write_id(id);
        this.$$_hibernate_write_fiscalDayID(fiscalDayID);
    }

    @Override
    public Integer getId() {
        return $$_hibernate_read_id();
    }

    @Override
    public TransFiscal setId(Integer id) {
        this.$$_hibernate_write_id(id);
return this;
    }

    public int getFiscalDayID() {
        return $$_hibernate_read_fiscalDayID();
    }

    public TransFiscal setFiscalDayID(int fiscalDayID) {
        this.$$_hibernate_write_fiscalDayID(fiscalDayID);
return this;
    }


    @Override
    public String toString() {
        // Both values are read through the interceptor path; id 7 with fiscalDayID 3 gives "7 -
        // 3", and a null id prints as "null".
        return this.$$_hibernate_read_id() + " - " +
        this.$$_hibernate_read_fiscalDayID();
    }

    /**
     * These transient fields are kept out of both the JPA mapping and Java serialization; together
     * they hold this instance's EntityEntry and its neighbours in the persistence context's linked
     * list of managed entities.
     */
    @Transient
    private transient org.hibernate.engine.spi.EntityEntry $$_hibernate_entityEntryHolder;

    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_nextManagedEntity;

    /**
     * Only stored and returned here; nothing in this class reads it to decide whether tracking
     * happens.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;

    @Transient
    private transient int $$_hibernate_instanceId;

    @Override
    public Object $$_hibernate_getEntityInstance() {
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

    @Override
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(org.hibernate.engine.spi.EntityEntry entityEntry, org.hibernate.engine.spi.ManagedEntity previousManagedEntity, org.hibernate.engine.spi.ManagedEntity nextManagedEntity, int instanceId) {
        // All four bookkeeping fields are replaced in one call, and the entry that was there
        // before is returned, or null if there was none.
        org.hibernate.engine.spi.EntityEntry old = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entityEntry;
        $$_hibernate_previousManagedEntity = previousManagedEntity;
        $$_hibernate_nextManagedEntity = nextManagedEntity;
        $$_hibernate_instanceId = instanceId;
        return old;
    }

    /**
     * While null, every read and write method uses the fields directly.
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




    /**
     * Stays null until the first recorded change or suspend call, so an untouched entity allocates
     * no tracker.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;

    @Override
    public void $$_hibernate_trackChange(java.lang.String name) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(name);
    }

    @Override
    public java.lang.String[] $$_hibernate_getDirtyAttributes() {
        // Returns an empty array when no tracker exists; after fiscalDayID changes from 0 to 4 it
        // returns a single entry, "fiscalDayID".
        return $$_hibernate_tracker == null ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        // Clearing empties the tracker but keeps it allocated for later changes.
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
    }

    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        // Creates the tracker even just to suspend it, so the suspended state is already in place
        // when a later change arrives.
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    @Override
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
        // The entity has no collection attributes, so the shared no-op tracker is returned.
        return org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker.INSTANCE;
    }

    @SuppressWarnings("all")
    public java.lang.Integer $$_hibernate_read_id() {
        if($$_hibernate_getInterceptor() != null) {
            // The interceptor's result is written back into the field before returning, so the
            // field ends up holding whatever the interceptor supplied.
            this.id = (java.lang.Integer) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    @SuppressWarnings("all")
    public void $$_hibernate_write_id(java.lang.Integer value) {
        if($$_hibernate_getInterceptor() != null) {
            // The field takes the interceptor's return value, which need not be the argument
            // passed in.
            this.id = (java.lang.Integer) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
        }
        else {
            this.id = value;
        }
    }

    @SuppressWarnings("all")
    public int $$_hibernate_read_fiscalDayID() {
        if($$_hibernate_getInterceptor() != null) {
            this.fiscalDayID = $$_hibernate_getInterceptor().readInt(this, "fiscalDayID", this.fiscalDayID);
        }
        return this.fiscalDayID;
    }

    @SuppressWarnings("all")
    public void $$_hibernate_write_fiscalDayID(int value) {
        // Old and new values are compared before the write, and tracking happens before the
        // interceptor runs: setting 5 over 5 records nothing, while setting 6 over 5 adds
        // "fiscalDayID".
        if(org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "fiscalDayID", value, this.fiscalDayID) == false) {
            $$_hibernate_trackChange("fiscalDayID");
        }
        if($$_hibernate_getInterceptor() != null) {
            this.fiscalDayID = $$_hibernate_getInterceptor().writeInt(this, "fiscalDayID", this.fiscalDayID, value);
        }
        else {
            this.fiscalDayID = value;
        }
    }


}
