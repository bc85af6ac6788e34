/*
 * Maps one row of the Party.InvolvedPartyNonOrganic table as a JPA entity that shares its UUID
 * primary key with its parent InvolvedParty and owns a lazily loaded, fully cascaded list of
 * security-token rows linked back through their base field. Every public getter and setter, and
 * every override of an inherited warehouse column accessor, passes through a $$_hibernate_read_ or
 * $$_hibernate_write_ method that defers to the attached PersistentAttributeInterceptor when one
 * is set. Writes to involvedParty and to the inherited columns compare the old and new values and
 * record the names of changed attributes in a field tracker. The securities list is checked
 * separately by remembering its size, so Hibernate can ask the entity which attributes are dirty.
 * The transient fields hold persistence-context bookkeeping that Hibernate reads and sets through
 * the ManagedEntity methods, and Jackson serialises fields directly, writing the entity as its id
 * value.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.entityassist.services.entities.IRootEntity;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyNonOrganicQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.systems.Systems;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;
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
 * Implementation of non-organic {@link InvolvedParty} details.
 *
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyNonOrganic")
@XmlRootElement
@Access(AccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class InvolvedPartyNonOrganic extends WarehouseSCDTable<InvolvedPartyNonOrganic, InvolvedPartyNonOrganicQueryBuilder,
        UUID, InvolvedPartyNonOrganicSecurityToken>
        implements ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker {
    private static final long serialVersionUID = 1L;

    /**
     * The join column of involvedParty is the same physical column but is marked insertable and
     * updatable false, so this field alone writes the key. Setting involvedParty never changes the
     * stored id; callers must set both to the parent's id.
     */
    @Column(name = "InvolvedPartyNonOrganicID", nullable = false)
    @Id
    @JsonValue
    UUID id;

    /**
     * Parent {@link InvolvedParty} sharing this entity's identifier.
     */
    @OneToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "InvolvedPartyNonOrganicID", referencedColumnName = "InvolvedPartyID", insertable = false, updatable = false, nullable = false)
    InvolvedParty involvedParty;

    /**
     * Security tokens associated with this involved party.
     */
    @OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, mappedBy = "base")
    List<InvolvedPartyNonOrganicSecurityToken> securities;

    /**
     * {@inheritDoc}
     */
    @Override
    public void configureSecurityEntity(InvolvedPartyNonOrganicSecurityToken securityEntity) {
        // The securities mapping is mappedBy "base", so the token's base field is the owning side
        // and the foreign key is written from it. A token added to the list without this back
        // reference has no parent link to persist.
        securityEntity.setBase(this);
    }

    /**
     * Retrieves the collection of security token entries tied to this involved party.
     *
     * @return list of {@link InvolvedPartyNonOrganicSecurityToken} instances
     */
    public List<InvolvedPartyNonOrganicSecurityToken> getSecurities() {
        // Reading through the accessor lets an attached interceptor load or substitute the lazy
        // list before it is returned; reading the field directly could yield an unloaded value.
        return $$_hibernate_read_securities();
    }

    /**
     * Updates the security token list.
     *
     * @param securities security tokens
     * @return fluent instance for chaining
     */
    public InvolvedPartyNonOrganic setSecurities(List<InvolvedPartyNonOrganicSecurityToken> securities) {
        // The write accessor records no change name for this attribute. A replaced or resized list
        // is noticed later by comparing its size with the size remembered by the collection
        // tracker.
        $$_hibernate_write_securities(securities);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        // Identity short-cut, which also makes a reflexive comparison true without reading the id.
        if (this == o)
            return true;
        // An exact runtime class match is required, so an instance of any subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass())
            return false;
        InvolvedPartyNonOrganic that = (InvolvedPartyNonOrganic) o;
        // Equality rests on the id alone, read through the accessor; two new instances whose ids
        // are both null compare equal.
        return Objects.equals(getId(), that.getId());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Consistent with equals, and it changes when the id is assigned. For a null id,
        // Objects.hash gives 31*1+0 = 31, so an entity placed in a hash set before setId is no
        // longer found after it.
        return Objects.hash(getId());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Concatenation turns a null id into the text "null" instead of throwing.
        return getId() + "";
    }

    /**
     * Retrieves the parent involved party.
     *
     * @return linked {@link InvolvedParty}
     */
    public InvolvedParty getInvolvedParty() {
        // Going through the read accessor lets the interceptor resolve the lazy one-to-one before
        // it is handed out.
        return $$_hibernate_read_involvedParty();
    }

    /**
     * Sets the parent involved party reference.
     *
     * @param involvedParty owning involved party
     * @return fluent instance for chaining
     */
    public InvolvedPartyNonOrganic setInvolvedParty(InvolvedParty involvedParty) {
        // Records "involvedParty" as changed only when the new reference differs from the current
        // one. It does not touch the id, because the join column is read-only.
        $$_hibernate_write_involvedParty(involvedParty);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UUID getId() {
        // Read through the interceptor-aware accessor, so equals, hashCode and toString also see
        // any value the interceptor supplies.
        return $$_hibernate_read_id();
    }

    /**
     * Assigns the identifier for this entity.
     *
     * @param id UUID primary key
     * @return fluent instance for chaining
     */
    public InvolvedPartyNonOrganic setId(UUID id) {
        // Unlike involvedParty, the id write records no change name.
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * Default constructor for ORM providers.
     */
    public InvolvedPartyNonOrganic() {
    }

    /**
     * Convenience constructor.
     *
     * @param id             identifier value
     * @param involvedParty  parent involved party
     * @param securities     associated security tokens
     */
    public InvolvedPartyNonOrganic(UUID id, InvolvedParty involvedParty, List<InvolvedPartyNonOrganicSecurityToken> securities) {
        // On a freshly constructed object no interceptor is attached yet, so each write accessor
        // stores straight into its field.
        $$_hibernate_write_id(id);
        // A non-null parent differs from the initial null, so this records "involvedParty" in a
        // newly created field tracker; getDirtyAttributes then reports that name until cleared.
        $$_hibernate_write_involvedParty(involvedParty);
        $$_hibernate_write_securities(securities);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IRootEntity setId(Serializable id) {
        // Bridges the inherited Serializable signature; a null id passes the cast, while any
        // non-UUID value throws ClassCastException.
        return setId((UUID) id);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        // The entry is whatever Hibernate last stored through the setters below; it is null until
        // the entity is attached.
        return $$_hibernate_entityEntryHolder;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        // The previous and next links are neighbour references that Hibernate sets so it can chain
        // the entities it manages; this class only stores them.
        return $$_hibernate_previousManagedEntity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        $$_hibernate_previousManagedEntity = previous;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        $$_hibernate_nextManagedEntity = next;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean $$_hibernate_useTracker() {
        return $$_hibernate_useTracker;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void $$_hibernate_setUseTracker(boolean use) {
        $$_hibernate_useTracker = use;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int $$_hibernate_getInstanceId() {
        return $$_hibernate_instanceId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void $$_hibernate_setInstanceId(int id) {
        $$_hibernate_instanceId = id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int id) {
        // Replaces the entry, both neighbour links and the instance id in one call and returns the
        // entry that was replaced, so the caller can see what it overwrote.
        EntityEntry old = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entityEntry;
        $$_hibernate_previousManagedEntity = previous;
        $$_hibernate_nextManagedEntity = next;
        $$_hibernate_instanceId = id;
        return old;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        // A null interceptor makes every read and write accessor fall back to plain field access.
        return $$_hibernate_attributeInterceptor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }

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
     * {@inheritDoc}
     */
    @Override
    public void $$_hibernate_trackChange(String attributeName) {
        // The field tracker is created on the first recorded change, so an entity that is never
        // modified carries none.
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(attributeName);
    }

    /**
     * Holds the names of changed non-collection attributes; it is created on demand by
     * trackChange, suspend and getDirtyAttributes.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    /**
     * {@inheritDoc}
     */
    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        String[] dirtyAttributes;
        // Without a collection tracker no collection snapshot exists, so only field names can be
        // reported; with no field tracker either, the shared empty array is returned.
        if ($$_hibernate_collectionTracker == null) {
            dirtyAttributes = $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
        } else {
            if ($$_hibernate_tracker == null) {
                $$_hibernate_tracker = new SimpleFieldTracker();
            }
            // Dirty collection names are added into the field tracker itself, so they stay there
            // until clearDirtyAttributes runs. For example, a changed involvedParty plus
            // securities grown from 2 to 3 entries yields both names.
            $$_hibernate_getCollectionFieldDirtyNames($$_hibernate_tracker);
            dirtyAttributes = $$_hibernate_tracker.get();
        }
        return dirtyAttributes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        // && binds tighter than ||, so the result is true when the field tracker holds any name,
        // or else when the collection check reports a change.
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty() || $$_hibernate_areCollectionFieldsDirty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        if ($$_hibernate_tracker != null) {
            // Only clears names; the tracker object is kept for later changes.
            $$_hibernate_tracker.clear();
        }
        // Clears collection changes by taking a new size snapshot, which creates the collection
        // tracker if needed.
        $$_hibernate_clearDirtyCollectionNames();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        // Creates the tracker first so the suspend flag has somewhere to live even before any
        // change is recorded.
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    /**
     * Maps attribute names to remembered list sizes; -1 stands for a list that was null or not
     * loaded when the snapshot was taken.
     */
    @Transient
    private transient CollectionTracker $$_hibernate_collectionTracker;

    /**
     * {@inheritDoc}
     */
    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return this.$$_hibernate_collectionTracker;
    }

    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        boolean isDirty = false;
        if (!isDirty && this.$$_hibernate_collectionTracker != null) {
            // Size remembered at the last snapshot, compared below against the current list.
            int trackSize = this.$$_hibernate_collectionTracker.getSize("securities");
            // A list that is now null counts as changed whenever a real size was remembered, for
            // example 2 followed by setSecurities(null).
            if (this.securities == null && trackSize != -1) {
                isDirty = true;
            } else {
                // An uninitialised persistent collection is never counted, so this check does not
                // force a lazy load.
                if (this.securities != null && (!(this.securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized())) {
                    // Only sizes are compared. A remembered -1 against a new empty list gives 0 !=
                    // -1, so assigning an empty list to a formerly null field reports a change.
                    if (trackSize != this.securities.size()) {
                        isDirty = true;
                    }
                }
            }
        }

        return isDirty;
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
        // Applies the same rules as areCollectionFieldsDirty but adds the name to the given
        // tracker; the two methods must be kept in step.
        if (this.$$_hibernate_collectionTracker != null) {
            int trackSize = this.$$_hibernate_collectionTracker.getSize("securities");
            if (this.securities == null && trackSize != -1) {
                tracker.add("securities");
            } else {
                if (this.securities != null && (!(this.securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized())) {
                    if (trackSize != this.securities.size()) {
                        tracker.add("securities");
                    }
                }
            }
        }

    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        if (this.$$_hibernate_collectionTracker == null) {
            // Lazily creates the collection tracker, so the snapshot call below never sees a null
            // tracker.
            this.$$_hibernate_collectionTracker = new SimpleCollectionTracker();
        }
        // Passing null is fine because removeDirtyFields looks up a lazy-loading interceptor
        // itself.
        this.$$_hibernate_removeDirtyFields(null);
    }

    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor laz) {
        // An attached lazy-loading interceptor overrides whatever was passed in.
        if (this.$$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor) {
            laz = ((LazyAttributeLoadingInterceptor) this.$$_hibernate_attributeInterceptor);
        }
        // When the lazy interceptor reports securities as not loaded, no snapshot is taken and any
        // earlier remembered size is kept.
        if (laz == null || laz.isAttributeLoaded("securities")) {
            if (this.securities != null && (!(this.securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized())) {
                // A loaded list of, say, 2 tokens is remembered as 2, the baseline for later size
                // checks.
                this.$$_hibernate_collectionTracker.add("securities", this.securities.size());
            } else {
                // A null or uninitialised list is remembered as -1.
                this.$$_hibernate_collectionTracker.add("securities", -1);
            }
        }
    }

    /**
     * The current value passes through the interceptor and the result is stored with the
     * superclass writer, not this class's tracking writer, so a lazily loaded value becomes the
     * field value without being marked dirty.
     */
    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag first) {
        // The current value is read through the interceptor-aware reader before comparing, and the
        // name is recorded only when the two differ.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", first, $$_hibernate_read_activeFlagID())) {
            $$_hibernate_trackChange("activeFlagID");
        }
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor may substitute the value to store; its return value, not the
            // argument, is what the superclass field receives.
            super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), first));
        } else {
            super.$$_hibernate_write_activeFlagID(first);
        }
    }

    /**
     * Same read-through-interceptor pattern for the inherited systemID reference.
     */
    @Override
    public Systems $$_hibernate_read_systemID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }
        return super.$$_hibernate_read_systemID();
    }

    @Override
    public void $$_hibernate_write_systemID(Systems first) {
        // Marks "systemID" only when the new Systems reference differs from the current one.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", first, $$_hibernate_read_systemID())) {
            $$_hibernate_trackChange("systemID");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), first));
        } else {
            super.$$_hibernate_write_systemID(first);
        }
    }

    /**
     * Same pattern for the inherited originalSourceSystemUniqueID UUID column.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID first) {
        // Assigning an equal UUID leaves the field tracker untouched, so no update is triggered
        // for this column.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", first, $$_hibernate_read_originalSourceSystemUniqueID())) {
            $$_hibernate_trackChange("originalSourceSystemUniqueID");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), first));
        } else {
            super.$$_hibernate_write_originalSourceSystemUniqueID(first);
        }
    }

    /**
     * Same pattern for the inherited originalSourceSystemID UUID column.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID first) {
        // Records "originalSourceSystemID" only on a real change.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", first, $$_hibernate_read_originalSourceSystemID())) {
            $$_hibernate_trackChange("originalSourceSystemID");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), first));
        } else {
            super.$$_hibernate_write_originalSourceSystemID(first);
        }
    }

    /**
     * Same pattern for the inherited enterpriseID reference.
     */
    @Override
    public Enterprise $$_hibernate_read_enterpriseID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise first) {
        // Records "enterpriseID" only when the Enterprise reference differs from the current one.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", first, $$_hibernate_read_enterpriseID())) {
            $$_hibernate_trackChange("enterpriseID");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), first));
        } else {
            super.$$_hibernate_write_enterpriseID(first);
        }
    }

    /**
     * Same pattern for the inherited warehouseFromDate LocalDate column.
     */
    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    @Override
    public void $$_hibernate_write_warehouseFromDate(LocalDate first) {
        // Records "warehouseFromDate" only when the new date differs.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", first, $$_hibernate_read_warehouseFromDate())) {
            $$_hibernate_trackChange("warehouseFromDate");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), first));
        } else {
            super.$$_hibernate_write_warehouseFromDate(first);
        }
    }

    /**
     * Same pattern for the inherited effectiveFromDate timestamp.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    @Override
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime first) {
        // Records "effectiveFromDate" only when the new timestamp differs.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", first, $$_hibernate_read_effectiveFromDate())) {
            $$_hibernate_trackChange("effectiveFromDate");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), first));
        } else {
            super.$$_hibernate_write_effectiveFromDate(first);
        }
    }

    /**
     * Same pattern for the inherited effectiveToDate timestamp.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    @Override
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime first) {
        // Records "effectiveToDate" only when the new timestamp differs.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", first, $$_hibernate_read_effectiveToDate())) {
            $$_hibernate_trackChange("effectiveToDate");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), first));
        } else {
            super.$$_hibernate_write_effectiveToDate(first);
        }
    }

    /**
     * Same pattern for the inherited warehouseCreatedTimestamp.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime first) {
        // Records "warehouseCreatedTimestamp" only when the new timestamp differs.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", first, $$_hibernate_read_warehouseCreatedTimestamp())) {
            $$_hibernate_trackChange("warehouseCreatedTimestamp");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), first));
        } else {
            super.$$_hibernate_write_warehouseCreatedTimestamp(first);
        }
    }

    /**
     * Same pattern for the inherited warehouseLastUpdatedTimestamp.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime first) {
        // Records "warehouseLastUpdatedTimestamp" only when the new timestamp differs.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", first, $$_hibernate_read_warehouseLastUpdatedTimestamp())) {
            $$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), first));
        } else {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(first);
        }
    }

    public UUID $$_hibernate_read_id() {
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor's result replaces the field before it is returned, so later direct
            // field reads see it too.
            this.id = (UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    public void $$_hibernate_write_id(UUID first) {
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor decides the stored value; the early return keeps the argument from
            // overwriting it.
            this.id = (UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, first);
            return;
        }
        this.id = first;
    }

    public InvolvedParty $$_hibernate_read_involvedParty() {
        if ($$_hibernate_getInterceptor() != null) {
            // Lets the interceptor resolve the lazy one-to-one into the field on first access.
            this.involvedParty = (InvolvedParty) $$_hibernate_getInterceptor().readObject(this, "involvedParty", this.involvedParty);
        }
        return this.involvedParty;
    }

    public void $$_hibernate_write_involvedParty(InvolvedParty first) {
        // Compares against the raw field, not the read accessor, so this check never triggers a
        // lazy load.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "involvedParty", first, this.involvedParty)) {
            $$_hibernate_trackChange("involvedParty");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.involvedParty = (InvolvedParty) $$_hibernate_getInterceptor().writeObject(this, "involvedParty", this.involvedParty, first);
            return;
        }
        this.involvedParty = first;
    }

    /**
     * Returns a raw List; getSecurities narrows it to the token type through its declared return
     * type.
     */
    public List $$_hibernate_read_securities() {
        if ($$_hibernate_getInterceptor() != null) {
            this.securities = (List) $$_hibernate_getInterceptor().readObject(this, "securities", this.securities);
        }
        return this.securities;
    }

    public void $$_hibernate_write_securities(List first) {
        // The interceptor's returned list is the one stored; no change name is recorded here.
        if ($$_hibernate_getInterceptor() != null) {
            this.securities = (List) $$_hibernate_getInterceptor().writeObject(this, "securities", this.securities, first);
            return;
        }
        // Without an interceptor the list is stored as given, and later changes to it are judged
        // only by the size snapshot.
        this.securities = first;
    }
}
