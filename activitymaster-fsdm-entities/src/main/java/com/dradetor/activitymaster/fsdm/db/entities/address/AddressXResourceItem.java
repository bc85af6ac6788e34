/*
 * Maps one row of the Address.AddressXResourceItem table. A row is a classified, dated link
 * between an Address and a ResourceItem, with its own UUID key and a lazily loaded list of
 * security tokens that point back to it. Every persistent field is read and written through a
 * matching $$_hibernate_read_ and $$_hibernate_write_ pair, which routes the value through the
 * PersistentAttributeInterceptor when one is installed and touches the field directly otherwise.
 * Writes to most attributes, including those held by the superclass, record the attribute name in
 * a field tracker, while the securities list is judged dirty by comparing its size with a baseline
 * taken when dirty state is cleared. The remaining $$_hibernate_ methods hold the
 * persistence-context bookkeeping that Hibernate reads and sets on managed entities.
 */
package com.dradetor.activitymaster.fsdm.db.entities.address;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.address.builders.AddressXResourceItemQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItem;
import com.dradetor.activitymaster.fsdm.db.entities.systems.Systems;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serial;
import java.io.Serializable;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper;
import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.collection.spi.PersistentCollection;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;

/**
 * Jackson reads and writes the fields directly instead of the getters, so serialization bypasses
 * the interceptor-aware read methods. Null and empty values are left out, unknown JSON properties
 * are ignored, and a repeated reference to the same instance after its first full write is written
 * as its id.
 */
@Entity
@Table(name = "AddressXResourceItem", schema = "Address")
@XmlRootElement
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
@Access(value = AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class AddressXResourceItem
        extends WarehouseClassificationRelationshipTable<Address, ResourceItem, AddressXResourceItem, AddressXResourceItemQueryBuilder, UUID,
                AddressXResourceItemSecurityToken>
        implements Serializable,org.hibernate.engine.spi.ManagedEntity,org.hibernate.engine.spi.PersistentAttributeInterceptable,org.hibernate.engine.spi.ExtendedSelfDirtinessTracker
{

    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * The tokens own the foreign key (mappedBy "base"), so a token joins this row only once its
     * base points here, which is what configureSecurityEntity sets. Every entity operation
     * cascades from this row to its tokens, and the list stays unloaded until first read.
     */
    @OneToMany(fetch = FetchType.LAZY,
            cascade = CascadeType.ALL, mappedBy = "base")
    List<AddressXResourceItemSecurityToken> securities;

    /**
     * Required link to the address, loaded lazily; both the mapping and the join column are
     * non-null, so it must be set before the row is persisted, and it is what getPrimary returns.
     */
    @JoinColumn(name = "AddressID", referencedColumnName = "AddressID", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    Address addressID;
    /**
     * Required link to the resource item, loaded lazily and non-null like the address; it is what
     * getSecondary returns.
     */
    @JoinColumn(name = "ResourceItemID", referencedColumnName = "ResourceItemID", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    ResourceItem resourceItemID;

    /**
     * Binds a security token to this link by setting its base to this instance, which fills the
     * foreign key that the securities mapping reads.
     */
    @Override
    public void configureSecurityEntity(AddressXResourceItemSecurityToken securityEntity)
    {
        securityEntity.setBase(this);
    }

    /**
     * Fluent setter; the list goes through the write method without an entry in the field tracker,
     * so a replaced list shows as dirty only through the size comparison against the collection
     * baseline.
     */
    public AddressXResourceItem setSecurities(List<AddressXResourceItemSecurityToken> securities)
    {
        $$_hibernate_write_securities(securities);
        return this;
    }

    /**
     * Fluent setter; a value the dirty-check helper finds different from the current field is
     * recorded as changed before it is stored.
     */
    public AddressXResourceItem setAddressID(Address addressID)
    {
        $$_hibernate_write_addressID(addressID);
        return this;
    }

    /**
     * Fluent setter with the same change recording as setAddressID.
     */
    public AddressXResourceItem setResourceItemID(ResourceItem resourceItemID)
    {
        $$_hibernate_write_resourceItemID(resourceItemID);
        return this;
    }

    /**
     * Supplies the generic primary side of the relationship base type as the address, read through
     * the interceptor-aware getter.
     */
    @Override
    public Address getPrimary()
    {
        return getAddressID();
    }

    /**
     * Supplies the generic secondary side as the resource item, read the same way.
     */
    @Override
    public ResourceItem getSecondary()
    {
        return getResourceItemID();
    }

    /**
     * Reading goes through the interceptor when one is installed, so the list it returns may
     * differ from the one last assigned.
     */
    public List<AddressXResourceItemSecurityToken> getSecurities()
    {
        return $$_hibernate_read_securities();
    }

    public Address getAddressID()
    {
        return $$_hibernate_read_addressID();
    }

    public ResourceItem getResourceItemID()
    {
        return $$_hibernate_read_resourceItemID();
    }

    /**
     * Equality rests on the id alone and on the exact runtime class. Two instances of this class
     * with the same UUID are equal whatever their links hold, an instance of a subclass never
     * equals one of this class, and two instances whose id is still null are equal because
     * Objects.equals(null, null) is true.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        // The cast cannot fail here, because the class check above already matched.
        AddressXResourceItem that = (AddressXResourceItem) o;
        return Objects.equals(getId(),
                that.getId());
    }

    /**
     * The hash matches equals by using the id only; a null id hashes to 0, so an instance's hash
     * changes when setId first assigns a UUID.
     */
    @Override
    public int hashCode()
    {
        return Objects.hashCode(getId());
    }

    /**
     * The key is assigned by the application because it has no generator, so the caller must
     * supply the UUID, through the constructor or setId, before the row is persisted.
     */
    @Id
    @Column(nullable = false, name = "AddressXResourceItemID")
    UUID id;

    public AddressXResourceItem()
    {
        //No config needed
    }

    /**
     * Writes each value through its write method, so with no interceptor installed yet the fields
     * are assigned directly. Passing a non-null address and resource item records addressID and
     * resourceItemID in the field tracker, because each differs from the null field, while id and
     * securities are stored without tracking.
     */
    public AddressXResourceItem(UUID id, List<AddressXResourceItemSecurityToken> securities, Address addressID, ResourceItem resourceItemID)
    {
        $$_hibernate_write_id(id);
        $$_hibernate_write_securities(securities);
        $$_hibernate_write_addressID(addressID);
        $$_hibernate_write_resourceItemID(resourceItemID);
    }

    /**
     * Provides the key that equals, hashCode and the base type rely on, read through the
     * interceptor when one is installed.
     */
    @Override
    public UUID getId()
    {
        return $$_hibernate_read_id();
    }

    /**
     * Fluent setter; the id is written without a dirty-tracking entry.
     */
    public AddressXResourceItem setId(UUID id)
    {
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     Transient field to store a persistence info.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     Transient field to store a ManagedEntity reference to previous entity. Previous entity is the
     predecessor that exists before the owner in a persistent context.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    /**
     Transient field to store a ManagedEntity reference to next entity. Next entity is the successor that
     exists after the owner in a persistent context.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     Marks whether the entity uses tracker for its bytecode-enhanced dirty tracking.
     */
    @Transient private transient boolean $$_hibernate_useTracker;
    /**
     Instance id of the entity within the persistence context.
     */
    @Transient private transient int $$_hibernate_instanceId;

    // INTERCEPTORS ---------------------------------------------------------------------------------------------------
    @Transient
    private transient org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    /**
     * In-built change tracker for the bytecode-enhanced dirty tracking of fields.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;

    /**
     * In-built change tracker for the bytecode-enhanced dirty tracking of collections.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_collectionTracker;


    /**
     * Lets Hibernate reach the entity behind its ManagedEntity view, which here is the instance
     * itself.
     */
    @Override
    public Object $$_hibernate_getEntityInstance()
    {
        return this;
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry()
    {
        return $$_hibernate_entityEntryHolder;
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry)
    {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity()
    {
        return $$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous)
    {
        $$_hibernate_previousManagedEntity = previous;
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity()
    {
        return $$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next)
    {
        $$_hibernate_nextManagedEntity = next;
    }

    /**
     * Reports the flag stored by $$_hibernate_setUseTracker; no other code in this class reads the
     * flag.
     */
    @Override
    public boolean $$_hibernate_useTracker()
    {
        return $$_hibernate_useTracker;
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean useTracker)
    {
        $$_hibernate_useTracker = useTracker;
    }

    @Override
    public int $$_hibernate_getInstanceId()
    {
        return $$_hibernate_instanceId;
    }

    @Override
    public void $$_hibernate_setInstanceId(int instanceId)
    {
        $$_hibernate_instanceId = instanceId;
    }

    // PersistenceInfo -----------------------------------------------------------------------------------------------
    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId)
    {
        // Replaces the entry, both neighbours and the instance id in one call and returns the
        // entry held before, which is null if none had been set.
        EntityEntry oldEntry = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entityEntry;
        $$_hibernate_previousManagedEntity = previous;
        $$_hibernate_nextManagedEntity = next;
        $$_hibernate_instanceId = instanceId;
        return oldEntry;
    }

    /**
     * Returns null until an interceptor is set; every read and write method below tests this
     * before routing a value through it.
     */
    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
    {
        return $$_hibernate_attributeInterceptor;
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
    {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * Creates the field tracker on first use, so the tracker stays null for an instance whose
     * tracked attributes never changed; each call then adds the attribute name to it.
     */
    @Override
    public void $$_hibernate_trackChange(String attributeName)
    {
        if ( $$_hibernate_tracker == null )
        {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add( attributeName );
    }

    /**
     * Returns the names of changed attributes. While no collection baseline exists these are only
     * the field tracker's names; otherwise securities is added when the collection check finds it
     * changed.
     */
    @Override
    public String[] $$_hibernate_getDirtyAttributes()
    {
        final String[] trackerDirtyAttributes;
        if ( $$_hibernate_collectionTracker == null )
        {
            // With no collection baseline yet, the result is the tracked names, or an empty array
            // when nothing was ever tracked.
            trackerDirtyAttributes = $$_hibernate_tracker == null ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
        }
        else
        {
            // The field tracker must exist before collection names can be added into it.
            if ( $$_hibernate_tracker == null )
            {
                $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();

            }
            //add collections dirty tracking to the tracker copy
            $$_hibernate_getCollectionFieldDirtyNames( $$_hibernate_tracker );
            // The result is read after the collection names were added, so it includes securities
            // when that check found it changed.
            trackerDirtyAttributes = $$_hibernate_tracker.get();
        }
        return trackerDirtyAttributes;
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes()
    {
        // True when the field tracker holds any name or the securities size no longer matches its
        // baseline; a null tracker counts as clean.
        return ( ( $$_hibernate_tracker != null&& !$$_hibernate_tracker.isEmpty() ) || $$_hibernate_areCollectionFieldsDirty() );
    }

    /**
     * Resets dirty state by emptying the field tracker if there is one, then taking a fresh
     * securities size baseline, which also creates the collection tracker on first use.
     */
    @Override
    public void $$_hibernate_clearDirtyAttributes()
    {
        if ( $$_hibernate_tracker != null )
        {
            $$_hibernate_tracker.clear();
        }
        $$_hibernate_clearDirtyCollectionNames();
    }

    /**
     * Creates the field tracker if needed so the suspend flag has somewhere to be stored, then
     * passes the flag to it.
     */
    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend)
    {
        if ( $$_hibernate_tracker == null )
        {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend( suspend );
    }

    /**
     * Returns null until $$_hibernate_clearDirtyCollectionNames has run at least once.
     */
    @Override
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker()
    {
        return $$_hibernate_collectionTracker;
    }

    // ExtendedSelfDirtinessTracker ----------------------------------------------------------------------------------
    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty()
    {
        // With no baseline, meaning a null collection tracker, the collection is reported clean.
        boolean dirty = false;

        if ( !dirty && $$_hibernate_collectionTracker != null )
        {
            // The size recorded at the last baseline, where -1 stands for a list that was null or
            // not yet loaded at that time.
            int collectionHashCode = $$_hibernate_collectionTracker.getSize( "securities" );
            // A null list is dirty only when the baseline held a real size. For example, a
            // baseline of 2 with securities now set to null gives dirty, while a baseline of -1
            // with the list still null gives clean.
            if ( securities == null && collectionHashCode != -1 )
            {
                dirty = true;
            }
            else if ( securities != null && ( !( securities instanceof PersistentCollection ) || ((org.hibernate.collection.spi.PersistentCollection) securities).wasInitialized() ) && collectionHashCode != securities.size() )
            {
                // Reached when the list is present, is either a plain list or a loaded persistent
                // collection, and its size differs from the baseline; for example, a baseline of 2
                // with three tokens now gives dirty. An unloaded persistent collection is never
                // counted here.
                dirty = true;
            }
        }

        return dirty;
    }

    /**
     * Makes the same decision as $$_hibernate_areCollectionFieldsDirty, but adds securities to the
     * given tracker instead of returning a flag; nothing is added while there is no baseline.
     */
    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker trackerCopy)
    {
        if ( $$_hibernate_collectionTracker != null )
        {
            int collectionHashCode = $$_hibernate_collectionTracker.getSize("securities");
            if (securities == null && collectionHashCode != -1)
            {
                trackerCopy.add("securities");
            }
            else if (securities != null && (!(securities instanceof PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection) securities).wasInitialized()) && collectionHashCode != securities.size())
            {
                trackerCopy.add("securities");
            }
        }
    }

    /**
     * Takes a new baseline rather than only clearing names: it creates the collection tracker on
     * the first call, then records the current securities size.
     */
    @Override
    public void $$_hibernate_clearDirtyCollectionNames()
    {
        if ( $$_hibernate_collectionTracker == null)
        {
            $$_hibernate_collectionTracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleCollectionTracker();
        }
        // Passing null lets removeDirtyFields fall back to the installed interceptor when that is
        // a lazy-loading one.
        $$_hibernate_removeDirtyFields( null );
    }

    /**
     * Records the securities size baseline unless a lazy-loading interceptor reports the list as
     * not yet loaded, in which case the previous baseline is kept. It expects the collection
     * tracker to exist, which $$_hibernate_clearDirtyCollectionNames ensures before calling.
     */
    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor)
    {
        // An installed lazy-loading interceptor takes precedence over the argument.
        if ($$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor)
        {
            interceptor =  (LazyAttributeLoadingInterceptor) $$_hibernate_attributeInterceptor;
        }

        // With no lazy-loading interceptor at all, the list counts as loaded.
        if ( interceptor == null || interceptor.isAttributeLoaded("securities") )
        {
            // A plain list or an initialized persistent collection has a usable size; for example,
            // three tokens record 3.
            if ( securities != null && ( !( securities instanceof PersistentCollection ) || ((org.hibernate.collection.spi.PersistentCollection) securities).wasInitialized() ) )
            {
                $$_hibernate_collectionTracker.add("securities", securities.size() );
            }
            else
            {
                // A null list or an uninitialized persistent collection records -1, which both
                // dirty checks treat as having no size.
                $$_hibernate_collectionTracker.add("securities", -1 );
            }
        }
    }

    /**
     * Overrides the superclass accessor so reads of classificationID pass through the interceptor.
     * The value the interceptor returns is stored back through the superclass writer, which does
     * no change tracking, and is then read back from the superclass.
     */
    @Override
    public Classification $$_hibernate_read_classificationID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            // Storing through super rather than this keeps a load through the interceptor from
            // being recorded as a change.
            super.$$_hibernate_write_classificationID((Classification) this.$$_hibernate_getInterceptor().readObject( this, "classificationID", super.$$_hibernate_read_classificationID()));
        }
        return super.$$_hibernate_read_classificationID();
    }

    /**
     * Records classificationID as changed when the helper finds the new value different from the
     * current one, then stores it through the superclass, passing it through the interceptor first
     * when one is installed.
     */
    @Override
    public void $$_hibernate_write_classificationID(final Classification classificationID)
    {
        // The current value comes from this class's read method, so the comparison itself may call
        // the interceptor.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "classificationID", classificationID, this.$$_hibernate_read_classificationID()))
        {
            this.$$_hibernate_trackChange("classificationID");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_classificationID((Classification) this.$$_hibernate_getInterceptor().writeObject( this, "classificationID", super.$$_hibernate_read_classificationID(), classificationID));
        } else {
            super.$$_hibernate_write_classificationID(classificationID);
        }
    }

    /**
     * Reads the inherited value string with the same interceptor round trip as classificationID.
     */
    @Override
    public java.lang.String $$_hibernate_read_value()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_value((java.lang.String) this.$$_hibernate_getInterceptor().readObject( this, "value", super.$$_hibernate_read_value()));
        }
        return super.$$_hibernate_read_value();
    }

    /**
     * Writes the value string with the same compare, track and store steps as classificationID.
     */
    @Override
    public void $$_hibernate_write_value(final java.lang.String value)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "value", value, this.$$_hibernate_read_value()))
        {
            this.$$_hibernate_trackChange("value");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_value((java.lang.String) this.$$_hibernate_getInterceptor().writeObject( this, "value", super.$$_hibernate_read_value(), value));
        } else {
            super.$$_hibernate_write_value(value);
        }
    }

    /**
     * Reads the inherited active flag through the interceptor, storing the result back without
     * tracking.
     */
    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().readObject( this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    /**
     * Writes the active flag, recording activeFlagID only when the helper reports a difference.
     */
    @Override
    public void $$_hibernate_write_activeFlagID(final ActiveFlag activeFlagID)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", activeFlagID, this.$$_hibernate_read_activeFlagID()))
        {
            this.$$_hibernate_trackChange("activeFlagID");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().writeObject( this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), activeFlagID));
        } else {
            super.$$_hibernate_write_activeFlagID(activeFlagID);
        }
    }

    /**
     * Reads the inherited system link through the interceptor, storing the result back without
     * tracking.
     */
    @Override
    public Systems $$_hibernate_read_systemID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().readObject( this, "systemID", super.$$_hibernate_read_systemID()));
        }
        return super.$$_hibernate_read_systemID();
    }

    /**
     * Writes the system link with the same compare, track and store steps.
     */
    @Override
    public void $$_hibernate_write_systemID(final Systems systemID)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", systemID, this.$$_hibernate_read_systemID()))
        {
            this.$$_hibernate_trackChange("systemID");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().writeObject( this, "systemID", super.$$_hibernate_read_systemID(), systemID));
        } else {
            super.$$_hibernate_write_systemID(systemID);
        }
    }

    /**
     * Reads the inherited source-system unique id through the interceptor.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().readObject( this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    /**
     * Writes the source-system unique id, recording a change only when the helper reports one.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(final UUID originalSourceSystemUniqueID)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", originalSourceSystemUniqueID, this.$$_hibernate_read_originalSourceSystemUniqueID()))
        {
            this.$$_hibernate_trackChange("originalSourceSystemUniqueID");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().writeObject( this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), originalSourceSystemUniqueID));
        } else {
            super.$$_hibernate_write_originalSourceSystemUniqueID(originalSourceSystemUniqueID);
        }
    }

    /**
     * Reads the inherited source-system id through the interceptor.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().readObject( this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    /**
     * Writes the source-system id with the same compare, track and store steps.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemID(final UUID originalSourceSystemID)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", originalSourceSystemID, this.$$_hibernate_read_originalSourceSystemID()))
        {
            this.$$_hibernate_trackChange("originalSourceSystemID");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().writeObject( this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), originalSourceSystemID));
        } else {
            super.$$_hibernate_write_originalSourceSystemID(originalSourceSystemID);
        }
    }

    /**
     * Reads the inherited enterprise link through the interceptor.
     */
    @Override
    public Enterprise $$_hibernate_read_enterpriseID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().readObject( this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    /**
     * Writes the enterprise link, recording enterpriseID only when the helper reports a
     * difference.
     */
    @Override
    public void $$_hibernate_write_enterpriseID(final Enterprise enterpriseID)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", enterpriseID, this.$$_hibernate_read_enterpriseID()))
        {
            this.$$_hibernate_trackChange("enterpriseID");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().writeObject( this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), enterpriseID));
        } else {
            super.$$_hibernate_write_enterpriseID(enterpriseID);
        }
    }

    /**
     * Reads the inherited warehouse-from date through the interceptor.
     */
    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().readObject( this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    /**
     * Writes the warehouse-from date with the same compare, track and store steps.
     */
    @Override
    public void $$_hibernate_write_warehouseFromDate(final LocalDate warehouseFromDate)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", warehouseFromDate, this.$$_hibernate_read_warehouseFromDate()))
        {
            this.$$_hibernate_trackChange("warehouseFromDate");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().writeObject( this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), warehouseFromDate));
        } else {
            super.$$_hibernate_write_warehouseFromDate(warehouseFromDate);
        }
    }

    /**
     * Reads the inherited effective-from time through the interceptor.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject( this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    /**
     * Writes the effective-from time, recording a change only when the helper reports one.
     */
    @Override
    public void $$_hibernate_write_effectiveFromDate(final OffsetDateTime effectiveFromDate)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", effectiveFromDate, this.$$_hibernate_read_effectiveFromDate()))
        {
            this.$$_hibernate_trackChange("effectiveFromDate");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject( this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), effectiveFromDate));
        } else {
            super.$$_hibernate_write_effectiveFromDate(effectiveFromDate);
        }
    }

    /**
     * Reads the inherited effective-to time through the interceptor.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject( this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    /**
     * Writes the effective-to time with the same compare, track and store steps.
     */
    @Override
    public void $$_hibernate_write_effectiveToDate(final OffsetDateTime effectiveToDate)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", effectiveToDate, this.$$_hibernate_read_effectiveToDate()))
        {
            this.$$_hibernate_trackChange("effectiveToDate");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject( this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), effectiveToDate));
        } else {
            super.$$_hibernate_write_effectiveToDate(effectiveToDate);
        }
    }

    /**
     * Reads the inherited warehouse-created timestamp through the interceptor.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject( this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    /**
     * Writes the warehouse-created timestamp, recording a change only when the helper reports one.
     */
    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(final OffsetDateTime
                                                                     warehouseCreatedTimestamp)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", warehouseCreatedTimestamp, this.$$_hibernate_read_warehouseCreatedTimestamp()))
        {
            this.$$_hibernate_trackChange("warehouseCreatedTimestamp");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject( this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), warehouseCreatedTimestamp));
        } else {
            super.$$_hibernate_write_warehouseCreatedTimestamp(warehouseCreatedTimestamp);
        }
    }

    /**
     * Reads the inherited warehouse-last-updated timestamp through the interceptor.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject( this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    /**
     * Writes the warehouse-last-updated timestamp with the same compare, track and store steps.
     */
    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(final OffsetDateTime
                                                                         warehouseLastUpdatedTimestamp)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", warehouseLastUpdatedTimestamp, this.$$_hibernate_read_warehouseLastUpdatedTimestamp()))
        {
            this.$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject( this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), warehouseLastUpdatedTimestamp));
        } else {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(warehouseLastUpdatedTimestamp);
        }
    }

    /**
     * Unlike the inherited attributes, this class's own fields are read and written directly;
     * whatever the interceptor returns replaces the field before it is returned.
     */
    public UUID $$_hibernate_read_id()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.id = (UUID) this.$$_hibernate_getInterceptor().readObject( this, "id", this.id);
        }
        return this.id;
    }

    /**
     * No change tracking for the id; only the interceptor, when present, sees the write.
     */
    public void $$_hibernate_write_id(final UUID id)
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.id = (UUID) this.$$_hibernate_getInterceptor().writeObject( this, "id", this.id, id);
        } else {
            this.id = id;
        }
    }

    /**
     * Whatever list the interceptor returns replaces the field, so later direct reads of the field
     * see it too.
     */
    public java.util.List $$_hibernate_read_securities()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.securities = (java.util.List) this.$$_hibernate_getInterceptor().readObject( this, "securities", this.securities);
        }
        return this.securities;
    }

    /**
     * The write is not recorded in the field tracker; changes to securities are found by the size
     * baseline instead.
     */
    public void $$_hibernate_write_securities(final java.util.List securities)
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.securities = (java.util.List) this.$$_hibernate_getInterceptor().writeObject( this, "securities", this.securities, securities);
        } else {
            this.securities = securities;
        }
    }

    /**
     * Reads the address field through the interceptor when one is installed, storing its result
     * back into the field.
     */
    public com.dradetor.activitymaster.fsdm.db.entities.address.Address $$_hibernate_read_addressID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.addressID = (com.dradetor.activitymaster.fsdm.db.entities.address.Address) this.$$_hibernate_getInterceptor().readObject( this, "addressID", this.addressID);
        }
        return this.addressID;
    }

    public void $$_hibernate_write_addressID(final com.dradetor.activitymaster.fsdm.db.entities.address.Address
                                                     addressID)
    {
        // Unlike the inherited attributes, the comparison uses the raw field, so checking for a
        // change never goes through the interceptor.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "addressID", addressID, this.addressID))
        {
            this.$$_hibernate_trackChange("addressID");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.addressID = (com.dradetor.activitymaster.fsdm.db.entities.address.Address) this.$$_hibernate_getInterceptor().writeObject( this, "addressID", this.addressID, addressID);
        } else {
            this.addressID = addressID;
        }
    }

    /**
     * Reads the resource item field through the interceptor when one is installed, storing its
     * result back into the field.
     */
    public com.dradetor.activitymaster.fsdm.db.entities.resourceitem
            .ResourceItem $$_hibernate_read_resourceItemID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.resourceItemID = (com.dradetor.activitymaster.fsdm.db.entities.resourceitem
                    .ResourceItem) this.$$_hibernate_getInterceptor().readObject( this, "resourceItemID", this.resourceItemID);
        }
        return this.resourceItemID;
    }

    public void $$_hibernate_write_resourceItemID(final com.dradetor.activitymaster.fsdm.db.entities.resourceitem
                                                      .ResourceItem resourceItemID)
    {
        // Compares against the raw field, as for addressID, so checking for a change never goes
        // through the interceptor.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "resourceItemID", resourceItemID, this.resourceItemID))
        {
            this.$$_hibernate_trackChange("resourceItemID");
        }
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.resourceItemID = (com.dradetor.activitymaster.fsdm.db.entities.resourceitem
                    .ResourceItem) this.$$_hibernate_getInterceptor().writeObject( this, "resourceItemID", this.resourceItemID, resourceItemID);
        } else {
            this.resourceItemID = resourceItemID;
        }
    }
}
