/*
 * Maps a row of the resource.resourceitemdatavalue table: a UUID key, a required byte array, and
 * the lazily loaded inverse side of a one-to-one link owned by ResourceItemData's dataValue. Every
 * getter, setter and the full constructor go through the $$_hibernate_read_ and
 * $$_hibernate_write_ methods, which pass the value to the attribute interceptor when one is set
 * and otherwise use the field directly. Writes to data and resourceItemData record the attribute
 * name in a field tracker, which Hibernate reads and clears through the SelfDirtinessTracker
 * methods. The other transient fields hold the persistence context's entry, neighbour links and
 * instance id for this object.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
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
 * Field access means the persistence provider reads and writes the fields themselves, while
 * application code reaches them only through the accessors below.
 */
@Entity
@Table(schema = "resource", name = "resourceitemdatavalue")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesAssociationManagement = false, includesDirtyChecking = true)
public class ResourceItemDataValue implements Serializable, ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {

    /**
     * The Static Serial Version UID
     **/
    private static final long serialVersionUID = 1L;
    @Id
    @Column(nullable = false,
            name = "resourceitemdatavalueid")
    UUID id;
    /**
     * Non-null column whose whole content is held in memory as one array.
     */
    @Column(nullable = false,
            name = "resourceitemdatavalue")
    byte[] data;
    /**
     * This side holds no foreign key; the link is stored by ResourceItemData, and LAZY lets the
     * provider defer loading it until it is read through the interceptor.
     */
    @OneToOne(mappedBy = "dataValue", fetch = FetchType.LAZY)
    ResourceItemData resourceItemData;
    /**
     * These fields are excluded both from the mapping and from Java serialization, so a
     * deserialized copy starts with no entry, links, interceptor or tracker.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    @Transient
    private transient boolean $$_hibernate_useTracker;
    @Transient
    private transient int $$_hibernate_instanceId;
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * Created only on the first tracked change or suspend call; null means nothing has been
     * recorded.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass means an instance never equals an instance of a subclass, even with
        // the same id.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ResourceItemDataValue that = (ResourceItemDataValue) other;
        // Only the id decides equality, so two instances whose ids are both null compare equal
        // whatever their data.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // The hash comes from the id alone; a null id gives 31, and setting the id later changes
        // the hash.
        return Objects.hash(getId());
    }

    @Override
    public String toString() {
        // Prints just the id, or "null" when unset, so the byte content never appears in the
        // output.
        return Objects.toString(getId());
    }

    /** Property accessor for {@code property id}. */
    public UUID getId() {
        // Reading through the interceptor method lets a set interceptor supply or load the value
        // first.
        return $$_hibernate_read_id();
    }

    /** Property accessor for {@code property data}. */
    public byte[] getData() {
        return $$_hibernate_read_data();
    }

    /** Property accessor for {@code property resourceItemData}. */
    public ResourceItemData getResourceItemData() {
        return $$_hibernate_read_resourceItemData();
    }

    /**
     * Property setter of {@code property id}.
     *
     * @param id value to set
     *
     * @return the instance for method chaining
     */
    public ResourceItemDataValue setId(UUID id) {
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * Property setter of {@code property data}.
     *
     * @param data value to set
     *
     * @return the instance for method chaining
     */
    public ResourceItemDataValue setData(byte[] data) {
        $$_hibernate_write_data(data);
        return this;
    }

    /**
     * Property setter of {@code property resourceItemData}.
     *
     * @param resourceItemData value to set
     *
     * @return the instance for method chaining
     */
    public ResourceItemDataValue setResourceItemData(ResourceItemData resourceItemData) {
        $$_hibernate_write_resourceItemData(resourceItemData);
        return this;
    }

    /** Default constructor. */
    public ResourceItemDataValue() {
    }

    /**
     * Constructor taking all properties.
     *
     * @param id               for the property {@code id}
     * @param data             for the property {@code data}
     * @param resourceItemData for the property {@code resourceItemData}
     */
    public ResourceItemDataValue(
            UUID id,
            byte[] data,
            ResourceItemData resourceItemData) {
        // No interceptor is set yet, so the fields are assigned directly; a non-null data differs
        // from the initial null and is recorded as dirty, while id is never tracked, so new
        // ResourceItemDataValue(id, bytes, null) reports only "data" as dirty.
        $$_hibernate_write_id(id);
        $$_hibernate_write_data(data);
        $$_hibernate_write_resourceItemData(resourceItemData);
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        $$_hibernate_previousManagedEntity = previous;
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        $$_hibernate_nextManagedEntity = next;
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        return $$_hibernate_useTracker;
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean value) {
        $$_hibernate_useTracker = value;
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
     * Installs the entry, neighbour links and instance id in one call and returns the entry held
     * before, which is null on the first call for a fresh instance.
     */
    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(
            final EntityEntry currEntityEntry,
            final ManagedEntity previous,
            final ManagedEntity next,
            final int instanceId) {
        final ResourceItemDataValue self = this;
        final EntityEntry currEntry = currEntityEntry;
        final ManagedEntity previousManaged = previous;
        final ManagedEntity nextManaged = next;
        final int instanceIdValue = instanceId;
        final EntityEntry prevEntry = self.$$_hibernate_getEntityEntry();
        self.$$_hibernate_setEntityEntry( currEntry );
        self.$$_hibernate_setPreviousManagedEntity( previousManaged );
        self.$$_hibernate_setNextManagedEntity( nextManaged );
        self.$$_hibernate_setInstanceId( instanceIdValue );
        return prevEntry;
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    @Override
    public void $$_hibernate_trackChange(String attributeName) {
        // The tracker is created lazily, so an instance that is never changed carries none.
        if ( $$_hibernate_tracker == null ) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.add( attributeName );
    }

    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        final ResourceItemDataValue self = this;
        if ( self.$$_hibernate_tracker == null ) {
            // No tracker means no change was recorded, so an empty array is returned rather than
            // null.
            return ArrayHelper.EMPTY_STRING_ARRAY;
        }
        return self.$$_hibernate_tracker.get();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        final ResourceItemDataValue self = this;
        if ( self.$$_hibernate_tracker == null ) {
            return false;
        }
        else {
            return !self.$$_hibernate_tracker.isEmpty();
        }
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        final ResourceItemDataValue self = this;
        // There is nothing to clear when no tracker exists.
        if ( self.$$_hibernate_tracker != null ) {
            self.$$_hibernate_tracker.clear();
        }
    }

    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        final ResourceItemDataValue self = this;
        // The tracker is created here as well, so the suspend flag is kept even before any change
        // is recorded.
        if ( self.$$_hibernate_tracker == null ) {
            self.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        self.$$_hibernate_tracker.suspend( suspend );
    }

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        final ResourceItemDataValue self = this;
        // This entity has no collection attributes, so the no-op collection tracker is returned on
        // every call.
        return NoopCollectionTracker.INSTANCE;
    }

    public UUID $$_hibernate_read_id() {
        // When an interceptor is set, its readObject result replaces the field before it is
        // returned, so the field reflects whatever the interceptor supplied.
        if ( $$_hibernate_getInterceptor() != null ) {
            this.id = (UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    public void $$_hibernate_write_id(UUID value) {
        // With an interceptor, the field takes whatever writeObject returns rather than the
        // argument itself; id writes are never added to the dirty tracker.
        if ( $$_hibernate_getInterceptor() != null ) {
            this.id = (UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
            return;
        }

        this.id = value;
    }

    public byte[] $$_hibernate_read_data() {
        if ( $$_hibernate_getInterceptor() != null ) {
            this.data = (byte[]) $$_hibernate_getInterceptor().readObject(this, "data", this.data);
        }
        return this.data;
    }


    public void $$_hibernate_write_data(byte[] value) {
        // The change is recorded before the write and whether or not an interceptor is set, but
        // only when the helper finds the new array not equal to the current one.
        if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "data", value, this.data) ) {
            $$_hibernate_trackChange( "data" );
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            this.data = (byte[]) $$_hibernate_getInterceptor().writeObject(this, "data", this.data, value);
            return;
        }

        this.data = value;
    }

    public ResourceItemData $$_hibernate_read_resourceItemData() {
        if ( $$_hibernate_getInterceptor() != null ) {
            this.resourceItemData = (ResourceItemData) $$_hibernate_getInterceptor().readObject(this, "resourceItemData", this.resourceItemData);
        }
        return this.resourceItemData;
    }

    public void $$_hibernate_write_resourceItemData(ResourceItemData value) {
        // The same order as for data: record the name if the helper finds the new value not equal,
        // then write through the interceptor when one is set.
        if ( !InlineDirtyCheckerEqualsHelper.areEquals(this, "resourceItemData", value, this.resourceItemData) ) {
            $$_hibernate_trackChange( "resourceItemData" );
        }

        if ( $$_hibernate_getInterceptor() != null ) {
            this.resourceItemData = (ResourceItemData) $$_hibernate_getInterceptor().writeObject(this, "resourceItemData", this.resourceItemData, value);
            return;
        }

        this.resourceItemData = value;
    }
}
