package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.db.abstraction.SCDEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseBaseTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXProductQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.product.Product;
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

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.UUID;

import org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper;
import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleCollectionTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.collection.spi.PersistentCollection;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ExtendedSelfDirtinessTracker;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.internal.util.collections.ArrayHelper;

/**
 * JSON output is built from fields, not getters, because getter and setter detection is set to
 * NONE and field visibility to ANY. Repeated references to the same row serialize as its id
 * through the identity info, which keeps the event, product and security links from looping.
 * Besides mapping the two sides of the relationship, the class implements Hibernate's
 * ManagedEntity, PersistentAttributeInterceptable and ExtendedSelfDirtinessTracker contracts
 * itself. Hibernate therefore reads its dirty state and session links from the methods below
 * instead of comparing snapshots.
 */
@Entity
@Table(name = "EventXProduct", schema = "Event")
@XmlRootElement
@Access(AccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
@EnhancementInfo(
        version = "7.3.2.Final",
        includesDirtyChecking = true,
        includesAssociationManagement = false)
public class EventXProduct extends WarehouseClassificationRelationshipTable<Event, Product, EventXProduct, EventXProductQueryBuilder, UUID, EventXProductSecurityToken>
        implements ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker
{
    private static final long serialVersionUID = 1L;

    /**
     * Primary key from the EventXProductID column. It is assigned by callers through setId or the
     * constructor, since no generator is declared. Writes to it pass through the interceptor but
     * are never recorded as dirty.
     */
    @Column(name = "EventXProductID", nullable = false)
    @Id
    UUID id;

    /**
     * Security tokens owned by this row. The mapping is the token's base field, so
     * configureSecurityEntity must set that back-reference for a token to be linked.
     * CascadeType.ALL means persisting or removing this row does the same to every token in the
     * list.
     */
    @OneToMany(mappedBy = "base", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    List<EventXProductSecurityToken> securities;

    /**
     * Required link to the parent Event through the EventID column. It is loaded lazily, so
     * reading it outside the accessor may give an uninitialised proxy.
     */
    @JoinColumn(name = "EventID", referencedColumnName = "EventID", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    Event eventID;

    /**
     * Required link to the Product through the ProductID column. It is loaded lazily, like
     * eventID.
     */
    @JoinColumn(name = "ProductID", referencedColumnName = "ProductID", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    Product productID;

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
    /**
     * Interceptor consulted by every read and write accessor in this class. When it is null,
     * accessors use the plain fields with no lazy loading or interception.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * Both trackers start null and are created on first use by trackChange, getDirtyAttributes,
     * suspendDirtyTracking or clearDirtyCollectionNames.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;
    @Transient
    private transient CollectionTracker $$_hibernate_collectionTracker;

    /**
     * @return List
     */

    public List<EventXProductSecurityToken> getSecurities()
    {
        // Goes through the interceptor, so on a managed instance this can initialise the lazy
        // token list before returning it.
        return this.$$_hibernate_read_securities();
    }

    /**
     * @param securities List
     */

    public EventXProduct setSecurities(List<EventXProductSecurityToken> securities)
    {
        // The assignment is not recorded in the field tracker. A replaced list is noticed only
        // when its size differs from the size last stored in the collection tracker.
        this.$$_hibernate_write_securities(securities);
        // Returns this so setters can be chained.
        return this;
    }

    /**
     * @return Event
     */

    public Event getEventID()
    {
        // Reads through the interceptor, so a lazy Event proxy may be replaced by whatever the
        // interceptor supplies.
        return this.$$_hibernate_read_eventID();
    }

    /**
     * @param eventID Event
     */

    public EventXProduct setEventID(Event eventID)
    {
        // Marks eventID dirty when the new Event is not equal to the current field value.
        this.$$_hibernate_write_eventID(eventID);
        return this;
    }

    /**
     * @return Product
     */

    public Product getProductID()
    {
        return this.$$_hibernate_read_productID();
    }

    /**
     * @param productID Product
     */

    public EventXProduct setProductID(Product productID)
    {
        // Marks productID dirty when the new Product differs from the current field value.
        this.$$_hibernate_write_productID(productID);
        return this;
    }

    /**
     * Exposes the Event side as the primary end of the relationship that the superclass works
     * with.
     */
    @Override
    public Event getPrimary()
    {
        return getEventID();
    }

    /**
     * Exposes the Product side as the secondary end of the relationship.
     */
    @Override
    public Product getSecondary()
    {
        return getProductID();
    }

    @Override

    public UUID getId()
    {
        // Reads the key through the interceptor when one is attached.
        return this.$$_hibernate_read_id();
    }

    /**
     * Sets and returns the entity
     *
     * @param id UUID
     * @return The entity
     */
    @Override
    public EventXProduct setId(UUID id)
    {
        // Unlike the event and product setters, this does not add "id" to the dirty-field tracker.
        this.$$_hibernate_write_id(id);
        return this;
    }

    /**
     * Leaves every field null. Dirty trackers are created only when the first change or query
     * needs them.
     */
    public EventXProduct()
    {
        // Required by hibernate
    }

    /**
     * Each value goes through the write accessors. With a null starting field, any non-null
     * eventID or productID counts as a change, so a new instance built this way reports both names
     * as dirty. For example, passing an Event and a Product gives dirty names ["eventID",
     * "productID"]. The id and securities arguments are assigned without being tracked.
     */
    public EventXProduct(UUID id, List<EventXProductSecurityToken> securities, Event eventID, Product productID)
    {
        this.$$_hibernate_write_id(id);
        this.$$_hibernate_write_securities(securities);
        this.$$_hibernate_write_eventID(eventID);
        this.$$_hibernate_write_productID(productID);
    }

    /**
     * Sets the token's base back to this row, which is the side the OneToMany mapping reads. A
     * token added to securities without this call has no owner set on its base field.
     */
    @Override
    public void configureSecurityEntity(EventXProductSecurityToken securityEntity)
    {
        securityEntity.setBase(this);
    }

    /**
     * The entity instance is the object itself, since state lives in its own fields rather than a
     * separate holder.
     */
    public Object $$_hibernate_getEntityInstance()
    {
        return this;
    }

    /**
     * Holds the session's entry for this instance, or null while the instance is not attached to a
     * persistence context.
     */
    public EntityEntry $$_hibernate_getEntityEntry()
    {
        return this.$$_hibernate_entityEntryHolder;
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entry)
    {
        this.$$_hibernate_entityEntryHolder = entry;
    }

    /**
     * The previous and next pointers let the persistence context chain its managed instances
     * through the entities themselves.
     */
    public ManagedEntity $$_hibernate_getPreviousManagedEntity()
    {
        return this.$$_hibernate_previousManagedEntity;
    }

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity entity)
    {
        this.$$_hibernate_previousManagedEntity = entity;
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity()
    {
        return this.$$_hibernate_nextManagedEntity;
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity entity)
    {
        this.$$_hibernate_nextManagedEntity = entity;
    }

    /**
     * Flag stored for Hibernate. This class never reads it itself when deciding whether to track a
     * change.
     */
    public boolean $$_hibernate_useTracker()
    {
        return this.$$_hibernate_useTracker;
    }

    public void $$_hibernate_setUseTracker(boolean useTracker)
    {
        this.$$_hibernate_useTracker = useTracker;
    }

    /**
     * Instance id assigned by the persistence context. It is zero until set.
     */
    public int $$_hibernate_getInstanceId()
    {
        return this.$$_hibernate_instanceId;
    }

    public void $$_hibernate_setInstanceId(int instanceId)
    {
        this.$$_hibernate_instanceId = instanceId;
    }

    /**
     * Replaces the entry, both neighbours and the instance id in one call, and returns the entry
     * held before. A caller can compare the returned value with the new entry to see whether the
     * instance was already attached. The local copies are not used after assignment.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId)
    {
        EventXProduct entity = this;
        EntityEntry entryCopy = entry;
        ManagedEntity previousCopy = previous;
        ManagedEntity nextCopy = next;
        int instanceIdCopy = instanceId;
        Object unused = null;
        EntityEntry oldEntry = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = entry;
        this.$$_hibernate_previousManagedEntity = previous;
        this.$$_hibernate_nextManagedEntity = next;
        this.$$_hibernate_instanceId = instanceId;
        return oldEntry;
    }

    /**
     * The interceptor is swapped here as the instance moves between lazy-loading and other states.
     * Every accessor reads this field on each call, so a new interceptor takes effect immediately.
     */
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
    {
        return this.$$_hibernate_attributeInterceptor;
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
    {
        this.$$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * Creates the field tracker on the first change. Adding the same name twice is left to
     * SimpleFieldTracker, which records attribute names.
     */
    public void $$_hibernate_trackChange(String attributeName)
    {
        if (this.$$_hibernate_tracker == null)
        {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.add(attributeName);
    }

    /**
     * With no collection tracker, only the field tracker is consulted, and the result is an empty
     * array if neither tracker exists. Otherwise the field tracker is created if needed and the
     * dirty collection names are added into it before its contents are returned. This means a
     * dirty "securities" stays in the field tracker until clearDirtyAttributes runs.
     */
    public String[] $$_hibernate_getDirtyAttributes()
    {
        EventXProduct entity = this;
        Object unused = null;
        String[] dirtyNames;
        if (this.$$_hibernate_collectionTracker == null)
        {
            dirtyNames = this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
        }
        else
        {
            if (this.$$_hibernate_tracker == null)
            {
                this.$$_hibernate_tracker = new SimpleFieldTracker();
            }
            this.$$_hibernate_getCollectionFieldDirtyNames(this.$$_hibernate_tracker);
            dirtyNames = this.$$_hibernate_tracker.get();
        }
        return dirtyNames;
    }

    /**
     * True if any field name is recorded or the securities size no longer matches the recorded
     * size. For example, with no field changes, a recorded size of 2 and a loaded list of 3
     * tokens, the result is true.
     */
    public boolean $$_hibernate_hasDirtyAttributes()
    {
        EventXProduct entity = this;
        int unused = 0;
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty() || this.$$_hibernate_areCollectionFieldsDirty();
    }

    /**
     * Clears field names first. It then re-records the current securities size through
     * clearDirtyCollectionNames, so the present list becomes the new baseline.
     */
    public void $$_hibernate_clearDirtyAttributes()
    {
        if (this.$$_hibernate_tracker != null)
        {
            this.$$_hibernate_tracker.clear();
        }

        this.$$_hibernate_clearDirtyCollectionNames();
    }

    /**
     * The tracker is created even when suspending, so the suspend flag is kept until it is turned
     * off again.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend)
    {
        if (this.$$_hibernate_tracker == null)
        {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.suspend(suspend);
    }

    /**
     * Returns null until clearDirtyCollectionNames has run at least once.
     */
    public CollectionTracker $$_hibernate_getCollectionTracker()
    {
        return this.$$_hibernate_collectionTracker;
    }

    /**
     * Only size is compared, so a change that keeps the list length, such as swapping one token
     * for another, is not reported here. A recorded size of -1 means the list was null or not
     * loaded when the baseline was taken. The check starting with !dirty is always true on entry.
     */
    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty()
    {
        EventXProduct entity = this;
        boolean dirty = false;
        if (!dirty && this.$$_hibernate_collectionTracker != null)
        {
            int size = this.$$_hibernate_collectionTracker.getSize("securities");
            // A list that is now null but had a recorded size counts as dirty. For example, a
            // recorded size of 3 with securities set to null gives true.
            if (this.securities == null && size != -1)
            {
                dirty = true;
            }
            else if (this.securities != null && (!(this.securities instanceof PersistentCollection) || ((PersistentCollection) this.securities).wasInitialized()) && size != this.securities.size())
            {
                dirty = true;
            }
        }
        return dirty;
    }

    /**
     * Applies the same size rules as $$_hibernate_areCollectionFieldsDirty, but adds the name
     * "securities" to the given tracker instead of returning a flag. getDirtyAttributes relies on
     * this to merge collection and field names.
     */
    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker)
    {
        EventXProduct entity = this;
        DirtyTracker trackerCopy = tracker;
        if (this.$$_hibernate_collectionTracker != null)
        {
            int size = this.$$_hibernate_collectionTracker.getSize("securities");
            if (this.securities == null && size != -1)
            {
                tracker.add("securities");
            }
            else if (this.securities != null && (!(this.securities instanceof PersistentCollection) || ((PersistentCollection) this.securities).wasInitialized()) && size != this.securities.size())
            {
                tracker.add("securities");
            }
        }
    }

    /**
     * The collection tracker must exist before the next call, because
     * $$_hibernate_removeDirtyFields uses it without a null check.
     */
    @Override
    public void $$_hibernate_clearDirtyCollectionNames()
    {
        if (this.$$_hibernate_collectionTracker == null)
        {
            this.$$_hibernate_collectionTracker = new SimpleCollectionTracker();
        }

        // A null argument lets $$_hibernate_removeDirtyFields fall back to the attached
        // lazy-loading interceptor, if there is one.
        this.$$_hibernate_removeDirtyFields(null);
    }

    /**
     * Records the current securities size as the baseline that later dirty checks compare against.
     */
    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor)
    {
        // The attached interceptor takes precedence over the argument whenever it is a
        // LazyAttributeLoadingInterceptor.
        if (this.$$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor)
        {
            interceptor = (LazyAttributeLoadingInterceptor) this.$$_hibernate_attributeInterceptor;
        }

        EventXProduct entity = this;
        LazyAttributeLoadingInterceptor interceptorCopy = interceptor;
        // If the interceptor reports securities as not yet loaded, no baseline is recorded for it,
        // and any earlier recorded size stays in place.
        if (interceptor == null || interceptor.isAttributeLoaded("securities"))
        {
            // A null or uninitialised list is stored as -1. This keeps a later first load from
            // looking like a size change unless the loaded list exists while the record still says
            // -1.
            if (this.securities != null && (!(this.securities instanceof PersistentCollection) || ((PersistentCollection) this.securities).wasInitialized()))
            {
                this.$$_hibernate_collectionTracker.add("securities", this.securities.size());
            }
            else
            {
                this.$$_hibernate_collectionTracker.add("securities", -1);
            }
        }
    }

    /**
     * Reads the inherited value through super and lets the interceptor replace it. The result is
     * stored with super's write, which bypasses this class's change tracking, so loading a value
     * never marks it dirty. Every inherited read override below follows the same pattern.
     */
    @Override
    public Classification $$_hibernate_read_classificationID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_classificationID((Classification) this.$$_hibernate_getInterceptor().readObject(this, "classificationID", super.$$_hibernate_read_classificationID()));
        }
        return super.$$_hibernate_read_classificationID();
    }

    @Override
    public void $$_hibernate_write_classificationID(Classification classification)
    {
        // The current value is taken through this class's read accessor, which goes through the
        // interceptor and so may load it before comparing. The name is tracked only when the
        // values differ. Every inherited write override below repeats this compare, track, then
        // write order.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "classificationID", classification, this.$$_hibernate_read_classificationID()))
        {
            this.$$_hibernate_trackChange("classificationID");
        }

        // With an interceptor, whatever writeObject returns is what gets stored. Without one, the
        // given value is stored as is.
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_classificationID((Classification) this.$$_hibernate_getInterceptor().writeObject(this, "classificationID", super.$$_hibernate_read_classificationID(), classification));
        }
        else
        {
            super.$$_hibernate_write_classificationID(classification);
        }
    }

    @Override
    public String $$_hibernate_read_value()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_value((String) this.$$_hibernate_getInterceptor().readObject(this, "value", super.$$_hibernate_read_value()));
        }
        return super.$$_hibernate_read_value();
    }

    @Override
    public void $$_hibernate_write_value(String value)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "value", value, this.$$_hibernate_read_value()))
        {
            this.$$_hibernate_trackChange("value");
        }

        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_value((String) this.$$_hibernate_getInterceptor().writeObject(this, "value", super.$$_hibernate_read_value(), value));
        }
        else
        {
            super.$$_hibernate_write_value(value);
        }
    }

    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag activeFlag)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", activeFlag, this.$$_hibernate_read_activeFlagID()))
        {
            this.$$_hibernate_trackChange("activeFlagID");
        }

        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), activeFlag));
        }
        else
        {
            super.$$_hibernate_write_activeFlagID(activeFlag);
        }
    }

    @Override
    public Systems $$_hibernate_read_systemID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }
        return super.$$_hibernate_read_systemID();
    }

    @Override
    public void $$_hibernate_write_systemID(Systems system)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", system, this.$$_hibernate_read_systemID()))
        {
            this.$$_hibernate_trackChange("systemID");
        }

        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), system));
        }
        else
        {
            super.$$_hibernate_write_systemID(system);
        }
    }

    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID uniqueId)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", uniqueId, this.$$_hibernate_read_originalSourceSystemUniqueID()))
        {
            this.$$_hibernate_trackChange("originalSourceSystemUniqueID");
        }

        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), uniqueId));
        }
        else
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID(uniqueId);
        }
    }

    @Override
    public UUID $$_hibernate_read_originalSourceSystemID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID sourceSystemId)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", sourceSystemId, this.$$_hibernate_read_originalSourceSystemID()))
        {
            this.$$_hibernate_trackChange("originalSourceSystemID");
        }

        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), sourceSystemId));
        }
        else
        {
            super.$$_hibernate_write_originalSourceSystemID(sourceSystemId);
        }
    }

    @Override
    public Enterprise $$_hibernate_read_enterpriseID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise enterprise)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", enterprise, this.$$_hibernate_read_enterpriseID()))
        {
            this.$$_hibernate_trackChange("enterpriseID");
        }

        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), enterprise));
        }
        else
        {
            super.$$_hibernate_write_enterpriseID(enterprise);
        }
    }

    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    @Override
    public void $$_hibernate_write_warehouseFromDate(LocalDate fromDate)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", fromDate, this.$$_hibernate_read_warehouseFromDate()))
        {
            this.$$_hibernate_trackChange("warehouseFromDate");
        }

        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), fromDate));
        }
        else
        {
            super.$$_hibernate_write_warehouseFromDate(fromDate);
        }
    }

    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    @Override
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime fromDate)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", fromDate, this.$$_hibernate_read_effectiveFromDate()))
        {
            this.$$_hibernate_trackChange("effectiveFromDate");
        }

        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), fromDate));
        }
        else
        {
            super.$$_hibernate_write_effectiveFromDate(fromDate);
        }
    }

    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    @Override
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime toDate)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", toDate, this.$$_hibernate_read_effectiveToDate()))
        {
            this.$$_hibernate_trackChange("effectiveToDate");
        }

        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), toDate));
        }
        else
        {
            super.$$_hibernate_write_effectiveToDate(toDate);
        }
    }

    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime createdTimestamp)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", createdTimestamp, this.$$_hibernate_read_warehouseCreatedTimestamp()))
        {
            this.$$_hibernate_trackChange("warehouseCreatedTimestamp");
        }

        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), createdTimestamp));
        }
        else
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp(createdTimestamp);
        }
    }

    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime lastUpdatedTimestamp)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", lastUpdatedTimestamp, this.$$_hibernate_read_warehouseLastUpdatedTimestamp()))
        {
            this.$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }

        if (this.$$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), lastUpdatedTimestamp));
        }
        else
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(lastUpdatedTimestamp);
        }
    }

    /**
     * Only id, securities, eventID and productID are accessed here as this class's own fields.
     * Other attributes go through the superclass accessors.
     */
    public UUID $$_hibernate_read_id()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.id = (UUID) this.$$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    public void $$_hibernate_write_id(UUID id)
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.id = (UUID) this.$$_hibernate_getInterceptor().writeObject(this, "id", this.id, id);
        }
        else
        {
            this.id = id;
        }
    }

    /**
     * The raw List type matches the untyped access the interceptor uses. Callers see it as
     * List<EventXProductSecurityToken> through getSecurities.
     */
    public List $$_hibernate_read_securities()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.securities = (List) this.$$_hibernate_getInterceptor().readObject(this, "securities", this.securities);
        }
        return this.securities;
    }

    /**
     * No tracker call here, so collection changes are found only through the size checks above.
     */
    public void $$_hibernate_write_securities(List securities)
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.securities = (List) this.$$_hibernate_getInterceptor().writeObject(this, "securities", this.securities, securities);
        }
        else
        {
            this.securities = securities;
        }
    }

    public Event $$_hibernate_read_eventID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.eventID = (Event) this.$$_hibernate_getInterceptor().readObject(this, "eventID", this.eventID);
        }
        return this.eventID;
    }

    /**
     * The comparison uses the raw field, not the read accessor, so checking for a change does not
     * trigger a lazy load of the current Event.
     */
    public void $$_hibernate_write_eventID(Event event)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "eventID", event, this.eventID))
        {
            this.$$_hibernate_trackChange("eventID");
        }

        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.eventID = (Event) this.$$_hibernate_getInterceptor().writeObject(this, "eventID", this.eventID, event);
        }
        else
        {
            this.eventID = event;
        }
    }

    public Product $$_hibernate_read_productID()
    {
        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.productID = (Product) this.$$_hibernate_getInterceptor().readObject(this, "productID", this.productID);
        }
        return this.productID;
    }

    /**
     * As with eventID, the raw field is compared, so the current Product proxy is not loaded just
     * to decide whether to mark productID dirty.
     */
    public void $$_hibernate_write_productID(Product product)
    {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "productID", product, this.productID))
        {
            this.$$_hibernate_trackChange("productID");
        }

        if (this.$$_hibernate_getInterceptor() != null)
        {
            this.productID = (Product) this.$$_hibernate_getInterceptor().writeObject(this, "productID", this.productID, product);
        }
        else
        {
            this.productID = product;
        }
    }
}
