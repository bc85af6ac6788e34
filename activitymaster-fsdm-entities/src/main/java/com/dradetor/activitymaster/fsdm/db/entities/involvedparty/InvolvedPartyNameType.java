/*
 * Maps a row of the Party.InvolvedPartyNameType table. The row has a UUID key, a required name and
 * a required description of 1 to 500 characters each, and two lazily loaded child lists. The
 * warehouse columns (active flag, system, enterprise, source ids, effective and warehouse dates)
 * live in the WarehouseSCDTable superclass. The getters, setters and argument constructors go
 * through $$_hibernate_read_/write_ accessor pairs, which pass values through the attached
 * PersistentAttributeInterceptor when one is set and, for most attributes, record the attribute
 * name in a field dirty tracker when the value changes. The two child lists are not name-tracked
 * on write; clearing dirty state snapshots their sizes into a collection tracker, and later dirty
 * queries compare current sizes with that snapshot.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.entityassist.services.entities.IRootEntity;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseNameAndDescriptionTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyNameType;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyNameTypeQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.systems.Systems;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Basic;
import jakarta.persistence.Cacheable;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.UUID;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper;
import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleCollectionTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ExtendedSelfDirtinessTracker;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.internal.util.collections.ArrayHelper;

/**
 * Jackson reads and writes fields directly, ignores getters and setters, skips null or empty
 * values and accepts unknown JSON properties. Hibernate's second-level cache holds instances in
 * nonstrict read-write mode. EnhancementInfo declares dirty checking present and association
 * management absent, which matches the tracker members below and the fact that setting a child
 * list leaves the children's back references untouched.
 */
@Entity
@Table(name = "InvolvedPartyNameType", schema = "Party")
@XmlRootElement
@Access(AccessType.FIELD)
@Cacheable
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE
)
@JsonIdentityInfo(
        generator = ObjectIdGenerators.PropertyGenerator.class,
        property = "id")
@EnhancementInfo(
        version = "7.3.2.Final",
        includesDirtyChecking = true,
        includesAssociationManagement = false)
public class InvolvedPartyNameType
        extends WarehouseSCDTable<InvolvedPartyNameType, InvolvedPartyNameTypeQueryBuilder, UUID, InvolvedPartyNameTypeSecurityToken>
        implements IInvolvedPartyNameType<InvolvedPartyNameType, InvolvedPartyNameTypeQueryBuilder>,
        IWarehouseNameAndDescriptionTable<InvolvedPartyNameType, InvolvedPartyNameTypeQueryBuilder, UUID>,
        ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker
{
    private static final long serialVersionUID = 1L;
    @Id
    @Column(nullable = false, name = "InvolvedPartyNameTypeID")
    @JsonValue
    UUID id;
    /**
     * Required and 1 to 500 characters; the column length matches the validation upper bound, so a
     * value that passes validation fits the column. It is loaded with the row, and toString
     * returns it.
     */
    @NotNull
    @Size(min = 1, max = 500)
    @Column(nullable = false, length = 500, name = "InvolvedPartyNameTypeName")
    @Basic(optional = false, fetch = FetchType.EAGER)
    String name;
    /**
     * Same bounds as name: required and 1 to 500 characters, stored in InvolvedPartyNameTypeDescr.
     */
    @NotNull
    @Size(min = 1, max = 500)
    @Column(nullable = false, length = 500, name = "InvolvedPartyNameTypeDescr")
    @Basic(optional = false, fetch = FetchType.EAGER)
    String description;

    /**
     * Link rows whose involvedPartyNameTypeID field points back here. The list is fetched lazily
     * and every persistence operation cascades to it, including removal, so removing this entity
     * removes its link rows as well.
     */
    @OneToMany(mappedBy = "involvedPartyNameTypeID", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    List<InvolvedPartyXInvolvedPartyNameType> involvedPartyXInvolvedPartyNameTypeList;

    /**
     * Security token rows owned through their base field, which configureSecurityEntity sets. Like
     * the link list, it is lazy and fully cascaded, and its size takes part in the collection
     * snapshot.
     */
    @OneToMany(mappedBy = "base", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    List<InvolvedPartyNameTypeSecurityToken> securities;

    /**
     * All three scalar fields are set through the write accessors, so name and description are
     * recorded as changed immediately. For example, new InvolvedPartyNameType(u, "Legal", "Legal
     * name") compares both strings with null, finds them different and leaves "name" and
     * "description" in a newly created field tracker. The id write records nothing.
     */
    public InvolvedPartyNameType(UUID involvedPartyNameTypeID, String involvedPartyName, String involvedPartyNameDescr)
    {
        $$_hibernate_write_id(involvedPartyNameTypeID);
        $$_hibernate_write_name(involvedPartyName);
        $$_hibernate_write_description(involvedPartyNameDescr);
    }

    /**
     * Returns only the name, so an instance built with the no-argument constructor returns null
     * here.
     */
    @Override
    public String toString()
    {
        return getName();
    }

    /**
     * Points the token's base back at this entity. The securities list is mapped by that field, so
     * the relationship is stored from the token's side. This call does not add the token to the
     * securities list.
     */
    @Override
    public void configureSecurityEntity(InvolvedPartyNameTypeSecurityToken stringIDxSecurityEntity)
    {
        stringIDxSecurityEntity.setBase(this);
    }

    /**
     * Reads through the interceptor when one is attached, so the caller gets whatever list the
     * interceptor hands back and stores.
     */
    public List<InvolvedPartyXInvolvedPartyNameType> getInvolvedPartyXInvolvedPartyNameTypeList()
    {
        return $$_hibernate_read_involvedPartyXInvolvedPartyNameTypeList();
    }

    /**
     * Replaces the list reference without recording a dirty name. The change shows up later only
     * as a size difference against the last snapshot taken when dirty state was cleared. Returns
     * this for chaining.
     */
    public InvolvedPartyNameType setInvolvedPartyXInvolvedPartyNameTypeList(List<InvolvedPartyXInvolvedPartyNameType> involvedPartyXInvolvedPartyNameTypeList)
    {
        $$_hibernate_write_involvedPartyXInvolvedPartyNameTypeList(involvedPartyXInvolvedPartyNameTypeList);
        return this;
    }

    /**
     * Reads the token list the same way as the link list getter: through the interceptor when
     * present, otherwise straight from the field.
     */
    public List<InvolvedPartyNameTypeSecurityToken> getSecurities()
    {
        return $$_hibernate_read_securities();
    }

    /**
     * Like the link list setter, this stores the reference without tracking it. Adding tokens here
     * does not set their base; configureSecurityEntity does that.
     */
    public InvolvedPartyNameType setSecurities(List<InvolvedPartyNameTypeSecurityToken> securities)
    {
        $$_hibernate_write_securities(securities);
        return this;
    }

    /**
     * Two instances are equal when their ids are equal or both ids are null, so two unsaved
     * instances without ids compare equal. Both ids are read through getId, and therefore through
     * the interceptor when one is attached.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        else if (!(o instanceof InvolvedPartyNameType))
        {
            return false;
        }
        else
        {
            InvolvedPartyNameType
                    other = (InvolvedPartyNameType) o;

            // canEqual lets a subclass refuse equality with a plain instance of this type, which
            // keeps the relation symmetric in both directions.
            if (!other.canEqual(this))
            {
                return false;
            }
            else
            {
                Object
                        this$id = this.getId();
                Object
                        other$id = other.getId();
                return this$id == null ? other$id == null : this$id.equals(other$id);
            }
        }
    }

    /**
     * A subclass that overrides this narrows which types equals accepts on the other side.
     */
    protected boolean canEqual(Object other)
    {
        return other instanceof InvolvedPartyNameType;
    }

    /**
     * Consistent with equals because it depends only on the id. With a null id the result is 1 *
     * 59 + 43 = 102, so every id-less instance hashes alike. Assigning an id to an instance
     * already held in a hash-based set changes its hash.
     */
    @Override
    public int hashCode()
    {
        int
                PRIME = 59;
        int
                result = 1;
        Object
                $id = this.getId();
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        return result;
    }

    public String getName()
    {
        return $$_hibernate_read_name();
    }

    /**
     * Stores the value through the write accessor, which records "name" only when the new value
     * differs from the stored one. The method body does not check the size bounds itself. Returns
     * this for chaining.
     */
    @Override
    public InvolvedPartyNameType setName(@NotNull @Size(min = 1, max = 500) String name)
    {
        $$_hibernate_write_name(name);
        return this;
    }

    public String getDescription()
    {
        return $$_hibernate_read_description();
    }

    /**
     * Works like setName: "description" is recorded only on a real change, and this is returned
     * for chaining.
     */
    @Override
    public InvolvedPartyNameType setDescription(@NotNull @Size(min = 1, max = 500) String description)
    {
        $$_hibernate_write_description(description);
        return this;
    }

    /**
     * Reads through the interceptor when present; equals, hashCode and toString-free identity
     * checks all depend on this value.
     */
    @Override
    public UUID getId()
    {
        return $$_hibernate_read_id();
    }

    /**
     * Writes the id without recording it as dirty and returns this. setId delegates here.
     */
    public InvolvedPartyNameType setId_2(UUID _ID)
    {
        $$_hibernate_write_id(_ID);
        return this;
    }

    /**
     * Leaves every field null and creates no tracker. JPA requires a no-argument constructor to
     * instantiate entities.
     */
    public InvolvedPartyNameType()
    {
    }

    /**
     * Sets all five fields through their write accessors. Only name and description can be
     * recorded as dirty; the id and both lists are stored without tracking.
     */
    public InvolvedPartyNameType(UUID id, String name, String description, List<InvolvedPartyXInvolvedPartyNameType> involvedPartyXInvolvedPartyNameTypeList, List<InvolvedPartyNameTypeSecurityToken> securities)
    {
        $$_hibernate_write_id(id);
        $$_hibernate_write_name(name);
        $$_hibernate_write_description(description);
        $$_hibernate_write_involvedPartyXInvolvedPartyNameTypeList(involvedPartyXInvolvedPartyNameTypeList);
        $$_hibernate_write_securities(securities);
    }

    /**
     * The argument is cast to UUID before delegating, so any other Serializable type throws
     * ClassCastException. A null argument passes the cast and clears the id.
     */
    @Override
    public IRootEntity setId(final Serializable _ID)
    {
        return setId_2((UUID) _ID);
    }

    /**
     * Persistence context entry for this instance while it is managed. This field and the other
     * transient fields below are excluded from both the mapping and Java serialization, so a
     * deserialized copy starts with no entry, interceptor or trackers.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * Previous neighbour in the persistence context's linked chain of managed entities.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    /**
     * Next neighbour in the same chain of managed entities.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    @Transient
    private transient boolean $$_hibernate_useTracker;
    /**
     * Instance id assigned by the persistence context together with the entry and neighbours.
     */
    @Transient
    private transient int $$_hibernate_instanceId;

    public Object $$_hibernate_getEntityInstance()
    {
        return this;
    }

    public EntityEntry $$_hibernate_getEntityEntry()
    {
        return $$_hibernate_entityEntryHolder;
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry)
    {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    public ManagedEntity $$_hibernate_getPreviousManagedEntity()
    {
        return $$_hibernate_previousManagedEntity;
    }

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity managedEntity)
    {
        $$_hibernate_previousManagedEntity = managedEntity;
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity()
    {
        return $$_hibernate_nextManagedEntity;
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity managedEntity)
    {
        $$_hibernate_nextManagedEntity = managedEntity;
    }

    public boolean $$_hibernate_useTracker()
    {
        return $$_hibernate_useTracker;
    }

    public void $$_hibernate_setUseTracker(boolean useTracker)
    {
        $$_hibernate_useTracker = useTracker;
    }

    public int $$_hibernate_getInstanceId()
    {
        return $$_hibernate_instanceId;
    }

    public void $$_hibernate_setInstanceId(int i)
    {
        $$_hibernate_instanceId = i;
    }

    /**
     * Installs the entry, both neighbours and the instance id in a single call, and returns the
     * entry that was held before.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity managedEntity, ManagedEntity managedEntity1, int i)
    {
        InvolvedPartyNameType
                self = this;
        EntityEntry
                entryCopy = entityEntry;
        ManagedEntity
                previousCopy = managedEntity;
        ManagedEntity
                nextCopy = managedEntity1;
        int
                instanceIdCopy = i;
        EntityEntry
                previousEntry = null;
        // The old entry is captured before it is overwritten so that the caller gets it back.
        previousEntry = $$_hibernate_entityEntryHolder;
        self.$$_hibernate_entityEntryHolder = entityEntry;
        self.$$_hibernate_previousManagedEntity = managedEntity;
        self.$$_hibernate_nextManagedEntity = managedEntity1;
        self.$$_hibernate_instanceId = i;
        return previousEntry;
    }

    /**
     * Every read and write accessor consults this interceptor. While it is null, the accessors
     * read and write the plain fields directly.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
    {
        return $$_hibernate_attributeInterceptor;
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor)
    {
        $$_hibernate_attributeInterceptor = persistentAttributeInterceptor;
    }

    /**
     * Holds the names of changed attributes. It is created lazily on the first recorded change, on
     * a suspend call, or on a dirty-name query once a collection snapshot exists.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    /**
     * Creates the tracker on first use, so an entity that never changes holds no tracker.
     */
    public void $$_hibernate_trackChange(String s)
    {
        if ($$_hibernate_tracker == null)
        {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }

        $$_hibernate_tracker.add(s);
    }

    /**
     * Returns the names of changed attributes. For example, after setName("X") on an entity whose
     * name was "Y", and with no collection snapshot yet, the result is ["name"].
     */
    public String[] $$_hibernate_getDirtyAttributes()
    {
        InvolvedPartyNameType
                self = this;
        Object
                unused = null;
        String[]
                dirtyAttributes;
        // Without a collection snapshot, the lists cannot be compared, so only the field tracker
        // counts. If nothing has been recorded, the result is an empty array.
        if ($$_hibernate_collectionTracker == null)
        {
            dirtyAttributes = $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
        }
        else
        {
            if ($$_hibernate_tracker == null)
            {
                $$_hibernate_tracker = new SimpleFieldTracker();
            }

            // Collection names found dirty are added to the field tracker itself, so they stay
            // listed until clearDirtyAttributes runs.
            this.$$_hibernate_getCollectionFieldDirtyNames($$_hibernate_tracker);
            dirtyAttributes = $$_hibernate_tracker.get();
        }

        return dirtyAttributes;
    }

    public boolean $$_hibernate_hasDirtyAttributes()
    {
        InvolvedPartyNameType
                self = this;
        byte
                unused = 0;
        boolean
                dirty;
        // True if any field name is recorded, or if either list differs in size from its snapshot.
        // The collection check runs only when the field tracker is missing or empty.
        dirty = $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty() || this.$$_hibernate_areCollectionFieldsDirty();
        return dirty;
    }

    /**
     * Empties the field tracker and then takes a fresh size snapshot of both lists, so their
     * current contents become the new clean baseline.
     */
    public void $$_hibernate_clearDirtyAttributes()
    {
        if ($$_hibernate_tracker != null)
        {
            $$_hibernate_tracker.clear();
        }

        // This call also creates the collection tracker on first use. After it runs, the
        // collection-aware branches of the dirty queries become active.
        this.$$_hibernate_clearDirtyCollectionNames();
    }

    /**
     * Creates the tracker first if needed, so suspension can be switched on before any change has
     * been recorded, then passes the flag to it.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean b)
    {
        if ($$_hibernate_tracker == null)
        {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }

        $$_hibernate_tracker.suspend(b);
    }

    /**
     * Holds each list's size as of the last snapshot, with -1 meaning the list was null or not yet
     * loaded. It stays null until clearDirtyCollectionNames first runs.
     */
    @Transient
    private transient CollectionTracker $$_hibernate_collectionTracker;

    public CollectionTracker $$_hibernate_getCollectionTracker()
    {
        return $$_hibernate_collectionTracker;
    }

    /**
     * A list counts as dirty when it is now null but a size was recorded, or when it is a plain
     * list or an initialized persistent collection whose size differs from the snapshot. An
     * uninitialized persistent collection is never reported. Only size changes are seen: replacing
     * one child with another keeps the size equal, so the list stays clean.
     */
    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty()
    {
        InvolvedPartyNameType
                self = this;
        InvolvedPartyNameType
                selfCopy = self;
        boolean
                dirty = false;
        // Example: the snapshot recorded 2 for the link list and the list now holds 3, so dirty
        // becomes true here.
        if (!dirty && selfCopy.$$_hibernate_collectionTracker != null)
        {
            int
                    size = selfCopy.$$_hibernate_collectionTracker.getSize("involvedPartyXInvolvedPartyNameTypeList");
            // A recorded -1 means the list was null or unloaded at snapshot time, so a list that
            // is still null stays clean.
            if (self.involvedPartyXInvolvedPartyNameTypeList == null && size != -1)
            {
                dirty = true;
            }
            else if (self.involvedPartyXInvolvedPartyNameTypeList != null)
            {
                // The size is compared only for a plain list or a persistent collection that has
                // already been loaded.
                if ((!(self.involvedPartyXInvolvedPartyNameTypeList instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection) self.involvedPartyXInvolvedPartyNameTypeList).wasInitialized()) && size != self.involvedPartyXInvolvedPartyNameTypeList.size())
                {
                    dirty = true;
                }
            }
        }

        boolean
                collectionsDirty = dirty;
        // The securities check is skipped once the link list has already made the result true.
        if (!collectionsDirty && $$_hibernate_collectionTracker != null)
        {
            int
                    securitiesSize = $$_hibernate_collectionTracker.getSize("securities");
            if (securities == null && securitiesSize != -1)
            {
                collectionsDirty = true;
            }
            else if (securities != null)
            {
                if ((!(securities instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection) securities).wasInitialized()) && securitiesSize != securities.size())
                {
                    collectionsDirty = true;
                }
            }
        }

        return collectionsDirty;
    }

    /**
     * Applies the same comparison as areCollectionFieldsDirty, but always checks both lists. Each
     * dirty list adds its attribute name to the given tracker instead of producing a flag.
     */
    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker dirtyTracker)
    {
        InvolvedPartyNameType
                self = this;
        DirtyTracker
                trackerCopy = dirtyTracker;
        InvolvedPartyNameType
                selfCopy = self;
        DirtyTracker
                target = trackerCopy;
        // With no snapshot taken yet, neither list can be compared, and nothing is added.
        if (self.$$_hibernate_collectionTracker != null)
        {
            int
                    size = selfCopy.$$_hibernate_collectionTracker.getSize("involvedPartyXInvolvedPartyNameTypeList");
            if (self.involvedPartyXInvolvedPartyNameTypeList == null && size != -1)
            {
                target.add("involvedPartyXInvolvedPartyNameTypeList");
            }
            else if (self.involvedPartyXInvolvedPartyNameTypeList != null)
            {
                if ((!(self.involvedPartyXInvolvedPartyNameTypeList instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection) self.involvedPartyXInvolvedPartyNameTypeList).wasInitialized()) && size != self.involvedPartyXInvolvedPartyNameTypeList.size())
                {
                    target.add("involvedPartyXInvolvedPartyNameTypeList");
                }
            }
        }

        if ($$_hibernate_collectionTracker != null)
        {
            int
                    securitiesSize = $$_hibernate_collectionTracker.getSize("securities");
            if (securities == null && securitiesSize != -1)
            {
                dirtyTracker.add("securities");
            }
            else if (securities != null)
            {
                if ((!(securities instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection) securities).wasInitialized()) && securitiesSize != securities.size())
                {
                    dirtyTracker.add("securities");
                }
            }
        }
    }

    /**
     * Creates the collection tracker on the first call and then records the current sizes. This is
     * the only place the tracker is created, so size comparisons start working only after the
     * first clear.
     */
    @Override
    public void $$_hibernate_clearDirtyCollectionNames()
    {
        if ($$_hibernate_collectionTracker == null)
        {
            $$_hibernate_collectionTracker = new SimpleCollectionTracker();
        }

        this.$$_hibernate_removeDirtyFields(null);
    }

    /**
     * Records one size per list: the current size for a plain list or a loaded persistent
     * collection, otherwise -1. Lists that the lazy-loading interceptor reports as not yet loaded
     * are skipped and keep their previous entry.
     */
    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor lazyAttributeLoadingInterceptor)
    {
        // An attached lazy-loading interceptor replaces whatever was passed in, so the null passed
        // from clearDirtyCollectionNames still respects the lazy state.
        if ($$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor)
        {
            lazyAttributeLoadingInterceptor = (LazyAttributeLoadingInterceptor) $$_hibernate_attributeInterceptor;
        }

        InvolvedPartyNameType
                self = this;
        LazyAttributeLoadingInterceptor
                interceptor = lazyAttributeLoadingInterceptor;
        InvolvedPartyNameType
                selfCopy = self;
        LazyAttributeLoadingInterceptor
                interceptorCopy = interceptor;
        if (interceptor == null || interceptor.isAttributeLoaded("involvedPartyXInvolvedPartyNameTypeList"))
        {
            if (self.involvedPartyXInvolvedPartyNameTypeList != null && (!(self.involvedPartyXInvolvedPartyNameTypeList instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection) self.involvedPartyXInvolvedPartyNameTypeList).wasInitialized()))
            {
                self.$$_hibernate_collectionTracker.add("involvedPartyXInvolvedPartyNameTypeList", self.involvedPartyXInvolvedPartyNameTypeList.size());
            }
            else
            {
                // A null or unloaded list records -1. If that list is later loaded, any real size
                // differs from -1, and the list is reported as changed.
                self.$$_hibernate_collectionTracker.add("involvedPartyXInvolvedPartyNameTypeList", -1);
            }
        }

        // The parameter, possibly replaced above, decides whether securities counts as loaded.
        if (lazyAttributeLoadingInterceptor == null || lazyAttributeLoadingInterceptor.isAttributeLoaded("securities"))
        {
            if (securities != null && (!(securities instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection) securities).wasInitialized()))
            {
                $$_hibernate_collectionTracker.add("securities", securities.size());
            }
            else
            {
                $$_hibernate_collectionTracker.add("securities", -1);
            }
        }
    }

    /**
     * Inherited activeFlagID: the interceptor receives the superclass value, and its answer is
     * stored back before being returned, so whatever it supplies becomes the held value.
     */
    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            // Writing back through super bypasses this class's write override, so a read never
            // records a change.
            super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }

        return super.$$_hibernate_read_activeFlagID();
    }

    /**
     * The incoming value is compared with the current one, read through the override above and
     * therefore through the interceptor. activeFlagID is recorded only when they differ. The value
     * is then stored either directly or as the result of the interceptor's writeObject.
     */
    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag activeFlag)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", activeFlag, $$_hibernate_read_activeFlagID()))
        {
            $$_hibernate_trackChange("activeFlagID");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), activeFlag));
        }
        else
        {
            super.$$_hibernate_write_activeFlagID(activeFlag);
        }
    }

    /**
     * Inherited systemID, read through the same interceptor and store-back pattern as
     * activeFlagID.
     */
    @Override
    public Systems $$_hibernate_read_systemID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }

        return super.$$_hibernate_read_systemID();
    }

    /**
     * Passing the same Systems instance that is already held records nothing. A different one adds
     * "systemID" before the value is stored.
     */
    @Override
    public void $$_hibernate_write_systemID(Systems systems)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", systems, $$_hibernate_read_systemID()))
        {
            $$_hibernate_trackChange("systemID");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), systems));
        }
        else
        {
            super.$$_hibernate_write_systemID(systems);
        }
    }

    /**
     * Inherited originalSourceSystemUniqueID; a null interceptor returns the superclass value
     * unchanged.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID((java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }

        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    /**
     * Records "originalSourceSystemUniqueID" when the UUIDs differ under the equality helper, then
     * stores the value directly or through the interceptor.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID uUID)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", uUID, $$_hibernate_read_originalSourceSystemUniqueID()))
        {
            $$_hibernate_trackChange("originalSourceSystemUniqueID");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID((java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), uUID));
        }
        else
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID(uUID);
        }
    }

    /**
     * Inherited originalSourceSystemID, with the interceptor's answer stored back into the
     * superclass field before it is returned.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID((java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }

        return super.$$_hibernate_read_originalSourceSystemID();
    }

    /**
     * Equal UUIDs leave the tracker alone; a change adds "originalSourceSystemID". The write
     * proceeds in both cases.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID uUID)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", uUID, $$_hibernate_read_originalSourceSystemID()))
        {
            $$_hibernate_trackChange("originalSourceSystemID");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID((java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), uUID));
        }
        else
        {
            super.$$_hibernate_write_originalSourceSystemID(uUID);
        }
    }

    /**
     * Inherited enterpriseID, read through the interceptor when one is attached.
     */
    @Override
    public Enterprise $$_hibernate_read_enterpriseID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }

        return super.$$_hibernate_read_enterpriseID();
    }

    /**
     * Because the comparison reads the current value through the read override, a write can
     * trigger an interceptor read before the new Enterprise is stored.
     */
    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise enterprise)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", enterprise, $$_hibernate_read_enterpriseID()))
        {
            $$_hibernate_trackChange("enterpriseID");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), enterprise));
        }
        else
        {
            super.$$_hibernate_write_enterpriseID(enterprise);
        }
    }

    /**
     * Inherited warehouseFromDate, following the same read pattern as the other superclass
     * columns.
     */
    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate((java.time.LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }

        return super.$$_hibernate_read_warehouseFromDate();
    }

    /**
     * Writing the date already stored leaves the tracker untouched; writing a different LocalDate
     * adds "warehouseFromDate".
     */
    @Override
    public void $$_hibernate_write_warehouseFromDate(LocalDate localDate)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", localDate, $$_hibernate_read_warehouseFromDate()))
        {
            $$_hibernate_trackChange("warehouseFromDate");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate((java.time.LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), localDate));
        }
        else
        {
            super.$$_hibernate_write_warehouseFromDate(localDate);
        }
    }

    /**
     * Inherited effectiveFromDate; any value the interceptor returns replaces the superclass
     * field.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate((java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }

        return super.$$_hibernate_read_effectiveFromDate();
    }

    /**
     * Records "effectiveFromDate" only on a change, then stores either the given OffsetDateTime or
     * the interceptor's result.
     */
    @Override
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime offsetDateTime)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", offsetDateTime, $$_hibernate_read_effectiveFromDate()))
        {
            $$_hibernate_trackChange("effectiveFromDate");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate((java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), offsetDateTime));
        }
        else
        {
            super.$$_hibernate_write_effectiveFromDate(offsetDateTime);
        }
    }

    /**
     * Inherited effectiveToDate, read with the same interceptor store-back pattern.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate((java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }

        return super.$$_hibernate_read_effectiveToDate();
    }

    /**
     * Same change check and write routing as effectiveFromDate, recorded under "effectiveToDate".
     */
    @Override
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime offsetDateTime)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", offsetDateTime, $$_hibernate_read_effectiveToDate()))
        {
            $$_hibernate_trackChange("effectiveToDate");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate((java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), offsetDateTime));
        }
        else
        {
            super.$$_hibernate_write_effectiveToDate(offsetDateTime);
        }
    }

    /**
     * Inherited warehouseCreatedTimestamp, read through the interceptor when one is attached.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp((java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    /**
     * Adds "warehouseCreatedTimestamp" only when the new timestamp differs from the current one.
     */
    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime offsetDateTime)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", offsetDateTime, $$_hibernate_read_warehouseCreatedTimestamp()))
        {
            $$_hibernate_trackChange("warehouseCreatedTimestamp");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp((java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), offsetDateTime));
        }
        else
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp(offsetDateTime);
        }
    }

    /**
     * Inherited warehouseLastUpdatedTimestamp, following the same read pattern as the other
     * timestamps.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    /**
     * Adds "warehouseLastUpdatedTimestamp" on a change, then stores the value directly or through
     * the interceptor.
     */
    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime offsetDateTime)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", offsetDateTime, $$_hibernate_read_warehouseLastUpdatedTimestamp()))
        {
            $$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), offsetDateTime));
        }
        else
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(offsetDateTime);
        }
    }

    /**
     * Reads the id through the interceptor when present and keeps the interceptor's answer in the
     * field.
     */
    public UUID $$_hibernate_read_id()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.id = (java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }

        return this.id;
    }

    /**
     * Unlike name and description, id writes never call trackChange, so a changed id does not
     * appear among the dirty attributes.
     */
    public void $$_hibernate_write_id(UUID uUID)
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.id = (UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, uUID);
        }
        else
        {
            this.id = uUID;
        }
    }

    /**
     * The interceptor's answer overwrites the field before it is returned.
     */
    public String $$_hibernate_read_name()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.name = (String) $$_hibernate_getInterceptor().readObject(this, "name", this.name);
        }

        return this.name;
    }

    public void $$_hibernate_write_name(String string)
    {
        // The comparison uses the raw field rather than the read accessor, so checking for a
        // change does not trigger an interceptor read.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "name", string, this.name))
        {
            $$_hibernate_trackChange("name");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            this.name = (String) $$_hibernate_getInterceptor().writeObject(this, "name", this.name, string);
        }
        else
        {
            this.name = string;
        }
    }

    public String $$_hibernate_read_description()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.description = (String) $$_hibernate_getInterceptor().readObject(this, "description", this.description);
        }

        return this.description;
    }

    /**
     * Records "description" when the new string differs from the raw field, then stores it
     * directly or through the interceptor.
     */
    public void $$_hibernate_write_description(String string)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "description", string, this.description))
        {
            $$_hibernate_trackChange("description");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            this.description = (String) $$_hibernate_getInterceptor().writeObject(this, "description", this.description, string);
        }
        else
        {
            this.description = string;
        }
    }

    /**
     * Raw List type: the interceptor result is cast without an element type check.
     */
    public List $$_hibernate_read_involvedPartyXInvolvedPartyNameTypeList()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.involvedPartyXInvolvedPartyNameTypeList = (List) $$_hibernate_getInterceptor().readObject(this, "involvedPartyXInvolvedPartyNameTypeList", this.involvedPartyXInvolvedPartyNameTypeList);
        }

        return this.involvedPartyXInvolvedPartyNameTypeList;
    }

    /**
     * Records no change name; changes to this collection are found only by the size snapshot.
     */
    public void $$_hibernate_write_involvedPartyXInvolvedPartyNameTypeList(List list)
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.involvedPartyXInvolvedPartyNameTypeList = (List) $$_hibernate_getInterceptor().writeObject(this, "involvedPartyXInvolvedPartyNameTypeList", this.involvedPartyXInvolvedPartyNameTypeList, list);
        }
        else
        {
            this.involvedPartyXInvolvedPartyNameTypeList = list;
        }
    }

    /**
     * Reads the token list through the interceptor when present and keeps the answer in the field.
     */
    public List $$_hibernate_read_securities()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.securities = (List) $$_hibernate_getInterceptor().readObject(this, "securities", this.securities);
        }

        return this.securities;
    }

    /**
     * Like the link list writer, this stores the reference without recording it; dirtiness comes
     * from the size snapshot.
     */
    public void $$_hibernate_write_securities(List list)
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.securities = (List) $$_hibernate_getInterceptor().writeObject(this, "securities", this.securities, list);
        }
        else
        {
            this.securities = list;
        }
    }
}
