/*
 * Maps one row of the Resource schema's ResourceItemType table, which holds a UUID key, a name and
 * a description, together with two lazily loaded collections: its security tokens and its
 * resource-item link rows. The class itself implements Hibernate's managed-entity,
 * attribute-interception and self-dirtiness-tracking contracts. Every public getter and setter
 * goes through a matching $$_hibernate_read_ or $$_hibernate_write_ accessor. Those accessors
 * defer to the attribute interceptor whenever one is set, and the write accessors for scalar
 * fields record the changed field name in a field tracker. Collections are tracked by a different
 * route: clearing dirtiness records each loaded collection's size, and a later size mismatch marks
 * that collection dirty. The inherited column accessors are overridden here so that writes to them
 * pass through the same tracking and interception.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem;

import com.entityassist.services.entities.IRootEntity;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseNameAndDescriptionTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItemType;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders.ResourceItemTypeQueryBuilder;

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
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ExtendedSelfDirtinessTracker;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;

/**
 * Hibernate keeps this entity in its second-level cache with nonstrict read-write concurrency, and
 * JPA reads its state straight from fields. Jackson also works only on fields: getters and setters
 * are invisible to it, empty values are skipped and unknown JSON properties are ignored on input.
 */
@Entity
@Table(name = "ResourceItemType", schema = "Resource")
@XmlRootElement
@Cacheable
@org.hibernate.annotations.Cache(usage = org.hibernate.annotations.CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Access(AccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ResourceItemType
        extends WarehouseSCDTable<ResourceItemType, ResourceItemTypeQueryBuilder, UUID, ResourceItemTypeSecurityToken>
        implements IResourceItemType<ResourceItemType, ResourceItemTypeQueryBuilder>,
                   IWarehouseNameAndDescriptionTable<ResourceItemType, ResourceItemTypeQueryBuilder, UUID>, ManagedEntity
                   , PersistentAttributeInterceptable
                   , ExtendedSelfDirtinessTracker
{

    private static final long serialVersionUID = 1L;

    @Id
    @Column(nullable = false, name = "ResourceItemTypeID")
    @JsonValue
    UUID id;

    /**
     * Must be 1 to 100 characters and non-null under bean validation. Equality, hashing and
     * toString all depend on this field alone.
     */
    @Basic(optional = false, fetch = FetchType.EAGER)
    @NotNull
    @Size(min = 1, max = 100)
    @Column(nullable = false, length = 100, name = "ResourceItemTypeName")
    String name;

    /**
     * Required text column with no length constraint in the validation annotations, unlike name.
     */
    @Basic(optional = false, fetch = FetchType.EAGER)
    @NotNull
    @Column(name = "ResourceItemTypeDesc", nullable = false)
    String description;

    /**
     * Inverse side of the link: the token's "base" field holds the foreign key, so only what is
     * set on each token is stored. Cascade ALL carries persist, merge and remove from this type to
     * its tokens.
     */
    @OneToMany(mappedBy = "base", cascade = {CascadeType.ALL}, fetch = FetchType.LAZY)
    List<ResourceItemTypeSecurityToken> securities;

    /**
     * Inverse side keyed by the link entity's resourceItemTypeID field, loaded lazily, with all
     * operations cascaded to the link rows.
     */
    @OneToMany(mappedBy = "resourceItemTypeID", cascade = {CascadeType.ALL}, fetch = FetchType.LAZY)
    List<ResourceItemXResourceItemType> involvedPartyXResourceItemTypeList;

    /**
     * Hibernate's bookkeeping entry for this instance in the current persistence context. It is
     * swapped in and out by $$_hibernate_setPersistenceInfo.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;

    /**
     * The neighbor links set by Hibernate when it chains managed entities together. This object
     * only stores them.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;

    /**
     * A flag Hibernate sets and reads back. Nothing else in this class consults it.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;

    @Transient
    private transient int $$_hibernate_instanceId;

    /**
     * When non-null, every read and write accessor hands the value to this interceptor, and the
     * field takes whatever value the interceptor returns.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    /**
     * Holds the names of changed scalar fields. It is created lazily by trackChange,
     * getDirtyAttributes or suspendDirtyTracking, so a null value means nothing has been recorded
     * yet.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    /**
     * Holds the collection sizes recorded at the last clear. It is created only in
     * $$_hibernate_clearDirtyCollectionNames, and while it is null both collection dirtiness
     * checks report nothing.
     */
    @Transient
    private transient CollectionTracker $$_hibernate_collectionTracker;

    /**
     * Because securities is mapped by the token's "base" field, adding a token to the list without
     * this call leaves the token unlinked when it is stored.
     */
    @Override
    public void configureSecurityEntity(ResourceItemTypeSecurityToken securityEntity)
    {
        securityEntity.setBase(this);
    }

    /**
     * Returns the list as resolved by the interceptor when one is present. The result is null on
     * an instance built with the no-argument or three-argument constructor until a list is set.
     */
    public List<ResourceItemTypeSecurityToken> getSecurities() {
        return $$_hibernate_read_securities();
    }

    /**
     * The write accessor records no field change for this list. Replacing it is seen as dirty only
     * when the collection size check finds a count different from the recorded one.
     */
    public ResourceItemType setSecurities(List<ResourceItemTypeSecurityToken> securities) {
        $$_hibernate_write_securities(securities);
        return this;
    }

    /**
     * Same interception path as getSecurities. The list may be a lazy Hibernate collection that
     * has not been loaded yet.
     */
    public List<ResourceItemXResourceItemType> getInvolvedPartyXResourceItemTypeList()
    {
        return $$_hibernate_read_involvedPartyXResourceItemTypeList();
    }

    /**
     * Like setSecurities, this is noticed as dirty only through the size comparison in the
     * collection checks.
     */
    public ResourceItemType setInvolvedPartyXResourceItemTypeList(List<ResourceItemXResourceItemType> involvedPartyXResourceItemTypeList)
    {
        $$_hibernate_write_involvedPartyXResourceItemTypeList(involvedPartyXResourceItemTypeList);
        return this;
    }

    /**
     * Equality uses the exact runtime class and the name only. Two instances with different IDs
     * but the same name "Laptop" are equal, and two instances whose names are both null are equal
     * too.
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
        ResourceItemType that = (ResourceItemType) o;
        // Goes through getName rather than the field, so an active interceptor supplies the
        // compared value.
        return Objects.equals(getName(), that.getName());
    }

    /**
     * Hashes the name only, matching equals. If the name changes while the instance sits in a
     * hash-based set or map, it will no longer be found there.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(getName());
    }

    /**
     * Returns the name directly, so the result is null when no name has been set.
     */
    @Override
    public String toString()
    {
        return getName();
    }

    public String getName()
    {
        return $$_hibernate_read_name();
    }

    /**
     * Records "name" as dirty only when the new value differs from the current field. Setting the
     * same string again leaves the tracker unchanged.
     */
    @Override
    public ResourceItemType setName(String resourceItemTypeName)
    {
        $$_hibernate_write_name(resourceItemTypeName);
        return this;
    }

    @NotNull
    public String getDescription()
    {
        return $$_hibernate_read_description();
    }

    @Override
    public ResourceItemType setDescription(@NotNull String resourceItemTypeDesc)
    {
        $$_hibernate_write_description(resourceItemTypeDesc);
        return this;
    }

    @Override
    public UUID getId()
    {
        return $$_hibernate_read_id();
    }

    /**
     * Fluent setter with no dirty tracking, because $$_hibernate_write_id never calls trackChange.
     */
    public ResourceItemType setId(UUID resourceItemTypeID)
    {
        $$_hibernate_write_id(resourceItemTypeID);
        return this;
    }

    /**
     * Used by JPA and Jackson. Every field starts as null and both trackers start absent.
     */
    public ResourceItemType()
    {
    }

    /**
     * Creates a new instance of ResourceItemType with the specified properties.
     *
     * @param id                                The ID for this instance (API)
     * @param name                              The Name for this instance (API)
     * @param description                       The Description for this instance (API)
     * @param securities                        A list of ResourceItemTypeSecurityToken in the warehouse
     * @param involvedPartyXResourceItemTypeList A list of ResourceItemXResourceItemType in the warehouse
     */
    public ResourceItemType(UUID id, String name, String description, List<ResourceItemTypeSecurityToken> securities,
                            List<ResourceItemXResourceItemType> involvedPartyXResourceItemTypeList)
    {
        // No interceptor exists yet, so each write is a plain assignment. Non-null name and
        // description values still differ from the initial nulls, so "name" and "description" land
        // in a new field tracker straight away.
        $$_hibernate_write_id(id);
        $$_hibernate_write_name(name);
        $$_hibernate_write_description(description);
        $$_hibernate_write_securities(securities);
        $$_hibernate_write_involvedPartyXResourceItemTypeList(involvedPartyXResourceItemTypeList);
    }

    /**
     * Leaves both collections null. Their collection checks therefore report dirty only if a
     * baseline size other than -1 has already been recorded for them.
     */
    public ResourceItemType(UUID resourceItemTypeID, String resourceItemTypeName, String resourceItemTypeDesc)
    {
        $$_hibernate_write_id(resourceItemTypeID);
        $$_hibernate_write_name(resourceItemTypeName);
        $$_hibernate_write_description(resourceItemTypeDesc);
    }

    /**
     * Narrows the generic ID to a UUID. Any other Serializable type throws ClassCastException, and
     * null passes through as a null ID.
     */
    @Override
    public IRootEntity setId(Serializable newId)
    {
        return setId((UUID)newId);
    }

    /**
     * INTERNAL: Return the entity.
     */
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    /**
     * INTERNAL: Return the EntityEntry.
     */
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }

    /**
     * INTERNAL: Set the EntityEntry.
     */
    public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entityEntry) {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    /**
     * INTERNAL: Return the previous ManagedEntity.
     */
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }

    /**
     * INTERNAL: Set the previous ManagedEntity.
     */
    public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity previous) {
        $$_hibernate_previousManagedEntity = previous;
    }

    /**
     * INTERNAL: Return the next ManagedEntity.
     */
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    /**
     * INTERNAL: Set the next ManagedEntity.
     */
    public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity next) {
        $$_hibernate_nextManagedEntity = next;
    }

    /**
     * INTERNAL: check whether to use the tracker.
     */
    public boolean $$_hibernate_useTracker() {
        return $$_hibernate_useTracker;
    }

    /**
     * INTERNAL: sets whether to useTracker.
     */
    public void $$_hibernate_setUseTracker(boolean useTracker) {
        $$_hibernate_useTracker = useTracker;
    }

    /**
     * INTERNAL: retrieve the entity instanceId.
     */
    public int $$_hibernate_getInstanceId() {
        return $$_hibernate_instanceId;
    }

    /**
     * INTERNAL: set the entity instanceId.
     */
    public void $$_hibernate_setInstanceId(int instanceId) {
        $$_hibernate_instanceId = instanceId;
    }

    /**
     * INTERNAL: Set all the transient interception fields.
     */
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(
            org.hibernate.engine.spi.EntityEntry newEntityEntry,
            org.hibernate.engine.spi.ManagedEntity previous,
            org.hibernate.engine.spi.ManagedEntity next,
            int instanceId) {
        // Keeps the entry being replaced so the caller gets it back. The interceptor and the
        // useTracker flag are left untouched.
        final org.hibernate.engine.spi.EntityEntry backup =  $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = newEntityEntry;
        $$_hibernate_previousManagedEntity = previous;
        $$_hibernate_nextManagedEntity = next;
        $$_hibernate_instanceId = instanceId;

        return backup;
    }

    /**
     * INTERNAL: Return the persistent attribute interceptor.
     */
    public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    /**
     * INTERNAL: Set the persistent attribute interceptor.
     */
    public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * INTERNAL: Track changes made to the specified field.
     */
    public void $$_hibernate_trackChange(String fieldName) {
        // Creates the field tracker on first use, so an instance that is never modified never
        // allocates one.
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker =
                    new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add( fieldName );
    }

    /**
     * INTERNAL: Return the fields changed.
     */
    public String[] $$_hibernate_getDirtyAttributes() {
        final ResourceItemType self = this;

        final String[] results;
        // With no collection tracker, the collections have never had a baseline recorded, so only
        // the scalar field names can be reported.
        if ( $$_hibernate_collectionTracker == null ) {
            // Returns the shared empty array when nothing has been tracked, so callers always get
            // a non-null array.
            results = $$_hibernate_tracker == null ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY :
                    $$_hibernate_tracker.get();
        }
        else {
            // Collection names are appended to the field tracker itself, so they stay there until
            // the next clear. For example, a changed name plus a security list that grew from 2 to
            // 3 entries yields both "name" and "securities".
            if ( $$_hibernate_tracker == null ) {
                $$_hibernate_tracker =
                        new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
            }
            ((org.hibernate.engine.spi.ExtendedSelfDirtinessTracker)self).$$_hibernate_getCollectionFieldDirtyNames( $$_hibernate_tracker );
            results = $$_hibernate_tracker.get();
        }

        return results;
    }

    /**
     * INTERNAL: Check if the entity has changes.
     */
    public boolean $$_hibernate_hasDirtyAttributes() {
        final ResourceItemType self = this;

        // Either a non-empty field tracker or a collection size mismatch is enough to report this
        // entity as changed.
        return ( $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty() )
                || ((org.hibernate.engine.spi.ExtendedSelfDirtinessTracker)self).$$_hibernate_areCollectionFieldsDirty();
    }

    /**
     * INTERNAL: Clear the fields changed.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        // Order matters here. Scalar names are cleared first, then
        // $$_hibernate_clearDirtyCollectionNames records fresh baseline sizes, so the current
        // collection contents become the new clean state.
        if ( $$_hibernate_tracker != null ) {
            $$_hibernate_tracker.clear();
        }
        this.$$_hibernate_clearDirtyCollectionNames();
    }

    /**
     * INTERNAL: Suspend the changes.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        // Creates the tracker if needed so that the suspension state is held even before any field
        // has changed.
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker =
                    new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend( suspend );
    }

    /**
     * INTERNAL: Return the CollectionTracker.
     */
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
        return $$_hibernate_collectionTracker;
    }

    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        final ResourceItemType self = this;
        boolean isDirty = false;
        // A null list counts as dirty when its recorded size is anything other than -1. A non-null
        // list is skipped while it is an uninitialized lazy collection; otherwise it is dirty when
        // its size differs from the recorded one. For example, a baseline of 2 and a current size
        // of 3 is dirty, while swapping in a different list of 2 is not.
        if ( !isDirty && self.$$_hibernate_collectionTracker != null ) {
            if(self.securities==null && self.$$_hibernate_collectionTracker.getSize("securities") != -1)
                isDirty = true;
            else if(self.securities!=null && (!(self.securities instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection)self.securities).wasInitialized()) && self.$$_hibernate_collectionTracker.getSize("securities") != self.securities.size())
                isDirty = true;
        }
        // Applies the same null, sentinel and size rules to the link list, and only when
        // securities was not already found dirty.
        if ( !isDirty && $$_hibernate_collectionTracker != null ) {
            if(involvedPartyXResourceItemTypeList==null && $$_hibernate_collectionTracker.getSize("involvedPartyXResourceItemTypeList") != -1)
                isDirty = true;
            else if(involvedPartyXResourceItemTypeList!=null && (!(involvedPartyXResourceItemTypeList instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection)involvedPartyXResourceItemTypeList).wasInitialized()) && $$_hibernate_collectionTracker.getSize("involvedPartyXResourceItemTypeList") != involvedPartyXResourceItemTypeList.size())
                isDirty = true;
        }

        return isDirty;
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker tracker) {
        final ResourceItemType self = this;
        if ( self.$$_hibernate_collectionTracker != null ) {
            // Uses the same rules as $$_hibernate_areCollectionFieldsDirty, but does not stop
            // early. It adds every mismatching collection's name to the given tracker, so both
            // names can be added in one call.
            if(self.securities==null && self.$$_hibernate_collectionTracker.getSize("securities") != -1)
                tracker.add("securities");
            else if(self.securities!=null && (!(self.securities instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection)self.securities).wasInitialized()) && self.$$_hibernate_collectionTracker.getSize("securities") != self.securities.size())
                tracker.add("securities");
        }
        if ( $$_hibernate_collectionTracker != null ) {
            if(involvedPartyXResourceItemTypeList==null && $$_hibernate_collectionTracker.getSize("involvedPartyXResourceItemTypeList") != -1)
                tracker.add("involvedPartyXResourceItemTypeList");
            else if(involvedPartyXResourceItemTypeList!=null && (!(involvedPartyXResourceItemTypeList instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection)involvedPartyXResourceItemTypeList).wasInitialized()) && $$_hibernate_collectionTracker.getSize("involvedPartyXResourceItemTypeList") != involvedPartyXResourceItemTypeList.size())
                tracker.add("involvedPartyXResourceItemTypeList");
        }

    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        // Creates the collection tracker on the first clear. That tracker must exist before
        // removeDirtyFields, which writes into it without checking for null.
        if ( $$_hibernate_collectionTracker == null ) {
            $$_hibernate_collectionTracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleCollectionTracker();
        }
        // Passing null lets $$_hibernate_removeDirtyFields use the entity's own lazy-loading
        // interceptor if it has one.
        $$_hibernate_removeDirtyFields( null );
    }

    @Override
    public void $$_hibernate_removeDirtyFields(org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor interceptor) {
        // A lazy-loading interceptor attached to this entity takes precedence over the argument.
        // It is used to skip attributes that have not been loaded, so recording a baseline never
        // triggers a load.
        if ( $$_hibernate_attributeInterceptor instanceof org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor ) {
            interceptor = (org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor) $$_hibernate_attributeInterceptor;
        }

        final ResourceItemType self = this;
        if ( interceptor == null || interceptor.isAttributeLoaded( "securities" ) ) {
            // Records the current size of a loaded list as its baseline, and -1 for a null or
            // uninitialized list. An uninitialized list later still reads as clean, because the
            // dirtiness checks skip it.
            if(self.securities!=null && (!(self.securities instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection)self.securities).wasInitialized()))
                self.$$_hibernate_collectionTracker.add( "securities", self.securities.size() );
            else
                self.$$_hibernate_collectionTracker.add("securities", -1);
        }
        // The same baseline rule is applied to the link list, again only when no lazy interceptor
        // reports it as unloaded.
        if ( interceptor == null || interceptor.isAttributeLoaded( "involvedPartyXResourceItemTypeList" ) ) {
            if(involvedPartyXResourceItemTypeList!=null && (!(involvedPartyXResourceItemTypeList instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection)involvedPartyXResourceItemTypeList).wasInitialized()))
                $$_hibernate_collectionTracker.add( "involvedPartyXResourceItemTypeList", involvedPartyXResourceItemTypeList.size() );
            else
                $$_hibernate_collectionTracker.add("involvedPartyXResourceItemTypeList", -1);
        }

    }

    @Override
    public com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag $$_hibernate_read_activeFlagID() {
        // The interceptor may replace the value, and that value is stored back through the
        // superclass writer, which bypasses this class's dirty tracking, before it is returned.
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_activeFlagID( (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID() ));
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    @Override
    public void $$_hibernate_write_activeFlagID(com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag value) {
        // Compares against $$_hibernate_read_activeFlagID, so the comparison sees the
        // interceptor's view of the current value. The name is tracked before the write, even if
        // the interceptor then changes what is stored.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", value, $$_hibernate_read_activeFlagID() )) {
            $$_hibernate_trackChange("activeFlagID" );
        }
        if (  $$_hibernate_getInterceptor() != null ) {
            // Returning here prevents a second, uninterceptored write from overwriting the value
            // the interceptor chose.
            super.$$_hibernate_write_activeFlagID( (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), value));
            return;
        }
        super.$$_hibernate_write_activeFlagID( value );
    }

    @Override
    public com.dradetor.activitymaster.fsdm.db.entities.systems.Systems $$_hibernate_read_systemID() {
        // Same read path as activeFlagID: the interceptor's result is cached in the superclass
        // field and then returned.
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_systemID( (com.dradetor.activitymaster.fsdm.db.entities.systems.Systems) $$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID() ));
        }
        return super.$$_hibernate_read_systemID();
    }

    @Override
    public void $$_hibernate_write_systemID(com.dradetor.activitymaster.fsdm.db.entities.systems.Systems value) {
        // Tracks "systemID" only when the new value differs from the current interceptor-resolved
        // value.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", value, $$_hibernate_read_systemID() )) {
            $$_hibernate_trackChange("systemID" );
        }
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_systemID( (com.dradetor.activitymaster.fsdm.db.entities.systems.Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), value));
            return;
        }
        super.$$_hibernate_write_systemID( value );
    }

    @Override
    public java.util.UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        // Resolves the inherited UUID through the interceptor and stores the result back before
        // reading it.
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_originalSourceSystemUniqueID( (java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID() ));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(java.util.UUID value) {
        // Equal UUIDs leave the tracker untouched. A differing value is recorded before it is
        // written.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", value, $$_hibernate_read_originalSourceSystemUniqueID() )) {
            $$_hibernate_trackChange("originalSourceSystemUniqueID" );
        }
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_originalSourceSystemUniqueID( (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), value));
            return;
        }
        super.$$_hibernate_write_originalSourceSystemUniqueID( value );
    }

    @Override
    public java.util.UUID $$_hibernate_read_originalSourceSystemID() {
        // Same interception and write-back pattern as the other inherited readers.
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_originalSourceSystemID( (java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID() ));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemID(java.util.UUID value) {
        // Change detection is value-based, so writing an equal UUID does not mark this field
        // dirty.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", value, $$_hibernate_read_originalSourceSystemID() )) {
            $$_hibernate_trackChange("originalSourceSystemID" );
        }
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_originalSourceSystemID( (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), value));
            return;
        }
        super.$$_hibernate_write_originalSourceSystemID( value );
    }

    @Override
    public com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise $$_hibernate_read_enterpriseID() {
        // Applies the interceptor's view of the enterprise reference and returns the stored
        // result.
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_enterpriseID( (com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID() ));
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    @Override
    public void $$_hibernate_write_enterpriseID(com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise value) {
        // Records "enterpriseID" as changed only when the reference differs from the current one.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", value, $$_hibernate_read_enterpriseID() )) {
            $$_hibernate_trackChange("enterpriseID" );
        }
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_enterpriseID( (com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), value));
            return;
        }
        super.$$_hibernate_write_enterpriseID( value );
    }

    @Override
    public java.time.LocalDate $$_hibernate_read_warehouseFromDate() {
        // Routes the inherited date through the interceptor, then returns the superclass field.
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseFromDate( (java.time.LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate() ));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    @Override
    public void $$_hibernate_write_warehouseFromDate(java.time.LocalDate value) {
        // Writing the same date does not mark this field dirty, so re-setting unchanged dates
        // causes no update of this column.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", value, $$_hibernate_read_warehouseFromDate() )) {
            $$_hibernate_trackChange("warehouseFromDate" );
        }
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseFromDate( (java.time.LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), value));
            return;
        }
        super.$$_hibernate_write_warehouseFromDate( value );
    }

    @Override
    public java.time.OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        // Same pattern for the start of the effective range: intercept, write back, then return.
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_effectiveFromDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate() ));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    @Override
    public void $$_hibernate_write_effectiveFromDate(java.time.OffsetDateTime value) {
        // Records a change only for a differing timestamp, as compared by the equality helper.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", value, $$_hibernate_read_effectiveFromDate() )) {
            $$_hibernate_trackChange("effectiveFromDate" );
        }
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_effectiveFromDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), value));
            return;
        }
        super.$$_hibernate_write_effectiveFromDate( value );
    }

    @Override
    public java.time.OffsetDateTime $$_hibernate_read_effectiveToDate() {
        // Resolves the end of the effective range through the interceptor before returning it.
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_effectiveToDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate() ));
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    @Override
    public void $$_hibernate_write_effectiveToDate(java.time.OffsetDateTime value) {
        // Tracks "effectiveToDate" only when the incoming value is not equal to the current one.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", value, $$_hibernate_read_effectiveToDate() )) {
            $$_hibernate_trackChange("effectiveToDate" );
        }
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_effectiveToDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), value));
            return;
        }
        super.$$_hibernate_write_effectiveToDate( value );
    }

    @Override
    public java.time.OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        // Uses the same interceptor write-back as the other inherited timestamps.
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseCreatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp() ));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(java.time.OffsetDateTime value) {
        // An unchanged creation timestamp is not recorded as dirty.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", value, $$_hibernate_read_warehouseCreatedTimestamp() )) {
            $$_hibernate_trackChange("warehouseCreatedTimestamp" );
        }
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseCreatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), value));
            return;
        }
        super.$$_hibernate_write_warehouseCreatedTimestamp( value );
    }

    @Override
    public java.time.OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        // The interceptor may supply the value, which is cached in the superclass field before it
        // is returned.
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp() ));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(java.time.OffsetDateTime value) {
        // Records "warehouseLastUpdatedTimestamp" when the value differs, then writes through the
        // interceptor if one is present.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", value, $$_hibernate_read_warehouseLastUpdatedTimestamp() )) {
            $$_hibernate_trackChange("warehouseLastUpdatedTimestamp" );
        }
        if (  $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), value));
            return;
        }
        super.$$_hibernate_write_warehouseLastUpdatedTimestamp( value );
    }

    public java.util.UUID $$_hibernate_read_id() {
        // The value the interceptor returns replaces the field, so later direct reads of id see
        // the same result.
        if (  $$_hibernate_getInterceptor() != null ) {
            this.id = (java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id );
        }
        return this.id;
    }

    public void $$_hibernate_write_id(java.util.UUID value) {
        // No dirty tracking here, so a changed ID never appears among the dirty attributes.
        if (  $$_hibernate_getInterceptor() != null ) {
            this.id = (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
            return;
        }
        this.id = value;
    }

    public java.lang.String $$_hibernate_read_name() {
        if (  $$_hibernate_getInterceptor() != null ) {
            // Caches the interceptor's value in the field before returning it. getName, equals,
            // hashCode and toString all read through here.
            this.name = (java.lang.String) $$_hibernate_getInterceptor().readObject(this, "name", this.name );
        }
        return this.name;
    }

    public void $$_hibernate_write_name(java.lang.String value) {
        // Compares against the raw field rather than the intercepted reader, so an unloaded value
        // counts as the current one.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "name", value, this.name )) {
            $$_hibernate_trackChange("name" );
        }
        if (  $$_hibernate_getInterceptor() != null ) {
            this.name = (java.lang.String) $$_hibernate_getInterceptor().writeObject(this, "name", this.name, value);
            return;
        }
        this.name = value;
    }

    public java.lang.String $$_hibernate_read_description() {
        if (  $$_hibernate_getInterceptor() != null ) {
            // Same read-and-cache path as name.
            this.description = (java.lang.String) $$_hibernate_getInterceptor().readObject(this, "description", this.description );
        }
        return this.description;
    }

    public void $$_hibernate_write_description(java.lang.String value) {
        // Compares the incoming value with the raw description field before recording a change.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "description", value, this.description )) {
            $$_hibernate_trackChange("description" );
        }
        if (  $$_hibernate_getInterceptor() != null ) {
            this.description = (java.lang.String) $$_hibernate_getInterceptor().writeObject(this, "description", this.description, value);
            return;
        }
        this.description = value;
    }

    public java.util.List $$_hibernate_read_securities() {
        if (  $$_hibernate_getInterceptor() != null ) {
            // The interceptor may substitute or initialize the list before it is cached and
            // returned.
            this.securities = (java.util.List) $$_hibernate_getInterceptor().readObject(this, "securities", this.securities );
        }
        return this.securities;
    }

    public void $$_hibernate_write_securities(java.util.List value) {
        // Records no field change; dirtiness for this list comes only from the recorded-size
        // comparison.
        if (  $$_hibernate_getInterceptor() != null ) {
            this.securities = (java.util.List) $$_hibernate_getInterceptor().writeObject(this, "securities", this.securities, value);
            return;
        }
        this.securities = value;
    }

    public java.util.List $$_hibernate_read_involvedPartyXResourceItemTypeList() {
        if (  $$_hibernate_getInterceptor() != null ) {
            // Same interception as the securities reader, storing the interceptor's result back in
            // the field.
            this.involvedPartyXResourceItemTypeList = (java.util.List) $$_hibernate_getInterceptor().readObject(this, "involvedPartyXResourceItemTypeList", this.involvedPartyXResourceItemTypeList );
        }
        return this.involvedPartyXResourceItemTypeList;
    }

    public void $$_hibernate_write_involvedPartyXResourceItemTypeList(java.util.List value) {
        // Like the securities writer, this leaves change detection to the collection size
        // comparison.
        if (  $$_hibernate_getInterceptor() != null ) {
            this.involvedPartyXResourceItemTypeList = (java.util.List) $$_hibernate_getInterceptor().writeObject(this, "involvedPartyXResourceItemTypeList", this.involvedPartyXResourceItemTypeList, value);
            return;
        }
        this.involvedPartyXResourceItemTypeList = value;
    }

}
