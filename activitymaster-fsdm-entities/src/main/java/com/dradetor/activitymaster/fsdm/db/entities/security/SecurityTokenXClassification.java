/*
 * A JPA entity for the table Security.SecurityTokenXClassification, where each row ties one
 * SecurityToken to one Classification through a generic relationship base class. getPrimary and
 * getSecondary expose the two sides, and the child rows in securities point back at this row
 * through their base field. Every read and write of a persistent field goes through a matching
 * $$_hibernate_read_/$$_hibernate_write_ pair. Each pair routes the value through an attribute
 * interceptor when one is installed, and each write of a traced field records its name in a field
 * tracker, so Hibernate can flush only changed columns. Changes to the securities list are found a
 * different way: its current size is compared with a snapshot held in a collection tracker.
 * Hibernate sets the transient bookkeeping fields (entity entry, neighbour links, instance id)
 * while the entity is managed.
 */
package com.dradetor.activitymaster.fsdm.db.entities.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.security.builders.SecurityTokenXClassificationQueryBuilder;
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

import java.io.Serializable;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.ExtendedSelfDirtinessTracker;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;

/**
 * Jackson reads and writes fields directly and ignores getters and setters, so the JSON shape
 * follows the field names below. NON_EMPTY leaves out nulls and empty lists. The identity setting
 * serialises a second reference to the same row as its id only. With association management off,
 * nothing here sets the inverse side of securities, so each child's base must be set explicitly.
 */
@Entity
@Table(schema = "Security", name = "SecurityTokenXClassification")
@XmlRootElement
@Access(AccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class SecurityTokenXClassification extends WarehouseClassificationRelationshipTable<SecurityToken, Classification, SecurityTokenXClassification, SecurityTokenXClassificationQueryBuilder, UUID, SecurityTokenXClassificationSecurityToken>
        implements Serializable, ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker
{

    private static final long serialVersionUID = 1L;

    /**
     * Points a child row at this link by setting the base property, which is the property that the
     * securities mapping names in mappedBy. The child is the owning side, so a child whose base is
     * not set would not be written with this row's key when it is flushed.
     */
    @Override
    public void configureSecurityEntity(SecurityTokenXClassificationSecurityToken securityEntity)
    {
        securityEntity.setBase(this);
    }

    /**
     * Required, lazily loaded link to the token. The SecurityTokenID column cannot be null, so a
     * row cannot be flushed until this is set.
     */
    @JoinColumn(name = "SecurityTokenID", referencedColumnName = "SecurityTokenID", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    SecurityToken securityTokenID;

    /**
     * Inverse side of the child rows' base property, loaded on first access. CascadeType.ALL
     * carries persist, merge and remove from this link to every child in the list.
     */
    @OneToMany(mappedBy = "base",fetch = FetchType.LAZY,cascade = CascadeType.ALL)
    List<SecurityTokenXClassificationSecurityToken> securities;
    /**
     * Gets the value of securityTokenID
     *
     * @return the securityTokenID
     */
    public SecurityToken getSecurityTokenID()
    {
        // Reads through the interceptor path, so a lazily loaded token is fetched here instead of
        // coming back as an unloaded field value.
        return $$_hibernate_read_securityTokenID();
    }

    /**
     * Sets the value of securityTokenID
     *
     * @param securityTokenID the securityTokenID to set
     */
    public SecurityTokenXClassification setSecurityTokenID(SecurityToken securityTokenID)
    {
        // Goes through the write path, so a value that differs from the current one is recorded as
        // dirty. Returning this allows chained setters.
        $$_hibernate_write_securityTokenID(securityTokenID);
        return this;
    }

    public List<SecurityTokenXClassificationSecurityToken> getSecurities()
    {
        // Same interceptor-aware read as the token getter, so an unloaded list is resolved on
        // access.
        return $$_hibernate_read_securities();
    }

    public SecurityTokenXClassification setSecurities(List<SecurityTokenXClassificationSecurityToken> securities)
    {
        // Unlike the token setter, this write records no name in the field tracker. A replaced
        // list shows up as dirty only through the size comparison against the collection tracker's
        // snapshot.
        $$_hibernate_write_securities(securities);
        return this;
    }

    /**
     * Two instances are equal only when they have exactly the same runtime class and equal ids.
     * getId is used instead of the field so that the interceptor path takes part.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SecurityTokenXClassification that = (SecurityTokenXClassification) o;
        // Equality rests on the id alone; the token, the classification and the other fields play
        // no part.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode()
    {
        // Hashes the id only, matching equals. Because the hash changes once an id is assigned,
        // set the id before putting an instance into a hashed collection.
        return Objects.hash(getId());
    }

    @Override
    public SecurityToken getPrimary()
    {
        // The primary side of the relationship is the token, read through the lazy-aware getter.
        return getSecurityTokenID();
    }

    @Override
    public Classification getSecondary()
    {
        // The secondary side is the classification held by the superclass. The call reaches the
        // overridden $$_hibernate_read_classificationID below, so the interceptor still applies.
        return getClassificationID();
    }

    /**
     * Primary key, column SecurityTokenXClassificationID, not null. No generator is declared, so
     * callers must assign the UUID before persisting.
     */
    @Id
    @Column(name = "SecurityTokenXClassificationID", nullable = false)
    UUID id;

    @Override
    public UUID getId()
    {
        return $$_hibernate_read_id();
    }

    @Override
    public SecurityTokenXClassification setId(UUID id)
    {
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * No-argument constructor that JPA and the JSON and XML binders need to create instances.
     */
    public SecurityTokenXClassification()
    {
    }

    /**
     * Fills the three fields through the write methods. At construction no interceptor is set yet,
     * so the values go straight into the fields. Writing the token records securityTokenID as
     * dirty unless it is null. The classification and the inherited fields are left unset.
     */
    public SecurityTokenXClassification(UUID id, SecurityToken securityTokenID, List<SecurityTokenXClassificationSecurityToken> securities)
    {
        $$_hibernate_write_id(id);
        $$_hibernate_write_securityTokenID(securityTokenID);
        $$_hibernate_write_securities(securities);
    }


    /**
     * The persistence context's entry for this instance; it is null while the entity is not
     * managed.
     */
    @Transient
    private transient org.hibernate.engine.spi.EntityEntry $$_hibernate_entityEntryHolder;

    /**
     * Link to the previous managed entity in the persistence context's chain of entities.
     */
    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_previousManagedEntity;

    /**
     * Link to the next managed entity in that chain; together with the previous link, it lets the
     * context walk its entities without a separate list.
     */
    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_nextManagedEntity;

    /**
     * Flag the persistence context sets to say whether the self-dirtiness tracker should be used
     * for this instance.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;

    /**
     * Identifier the persistence context assigns to this instance.
     */
    @Transient
    private transient int $$_hibernate_instanceId;

    @Override
    public java.lang.Object $$_hibernate_getEntityInstance() {
        return this;
    }

    @Override
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }

    @Override
    public void $$_hibernate_setEntityEntry(final org.hibernate.engine.spi.EntityEntry entityEntry) {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    @Override
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(final org.hibernate.engine.spi.ManagedEntity previous) {
        $$_hibernate_previousManagedEntity = previous;
    }

    @Override
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(final org.hibernate.engine.spi.ManagedEntity next) {
        $$_hibernate_nextManagedEntity = next;
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        return $$_hibernate_useTracker;
    }

    @Override
    public void $$_hibernate_setUseTracker(final boolean useTracker) {
        $$_hibernate_useTracker = useTracker;
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return $$_hibernate_instanceId;
    }

    @Override
    public void $$_hibernate_setInstanceId(final int instanceId) {
        $$_hibernate_instanceId = instanceId;
    }

    /**
     * Replaces the entity entry, both chain links and the instance id in one call, and returns the
     * entry that was there before so the caller can inspect or restore it.
     */
    @Override
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(final org.hibernate.engine.spi.EntityEntry entityEntryParam,
                                                                                final org.hibernate.engine.spi.ManagedEntity previousParam,
                                                                                final org.hibernate.engine.spi.ManagedEntity nextParam,
                                                                                final int instanceIdParam) {
        final org.hibernate.engine.spi.EntityEntry previousEntityEntry = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entityEntryParam;
        $$_hibernate_previousManagedEntity = previousParam;
        $$_hibernate_nextManagedEntity = nextParam;
        $$_hibernate_instanceId = instanceIdParam;
        return previousEntityEntry;
    }

    /**
     * Interceptor that every read and write path below consults. While it is null, values go
     * straight to and from the fields.
     */
    @Transient
    private transient org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    @Override
    public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    @Override
    public void $$_hibernate_setInterceptor(final org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * Holds the names of changed fields. It is created on first use, so it stays null for an
     * instance that was never changed or suspended.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;

    /**
     * Creates the tracker on the first change, then adds the name. Adding the same name twice
     * leaves one entry, as a set of names would.
     */
    @Override
    public void $$_hibernate_trackChange(final java.lang.String name) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }

        $$_hibernate_tracker.add(name);
    }

    /**
     * Without a collection tracker, returns the field tracker's names, or an empty array if no
     * field tracker exists. With a collection tracker, it first adds securities to the field
     * tracker when its size differs from the snapshot. That name then stays recorded until the
     * next clear.
     */
    @Override
    public java.lang.String[] $$_hibernate_getDirtyAttributes() {
        final java.lang.String[] dirtyAttributes;
        if ($$_hibernate_collectionTracker == null) {
            dirtyAttributes =  $$_hibernate_tracker == null
                    ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY
                    : $$_hibernate_tracker.get();
        }
        else {
            if ( $$_hibernate_tracker == null ) {
                $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
            }
            this.$$_hibernate_getCollectionFieldDirtyNames($$_hibernate_tracker);
            dirtyAttributes = $$_hibernate_tracker.get();
        }
        return dirtyAttributes;
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        int count = 0;
        // True when any field name is recorded or when the securities size check reports a change.
        // The collection check runs even if no field tracker exists.
        return ( $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty() || this.$$_hibernate_areCollectionFieldsDirty() );
    }

    /**
     * Empties the field names and then retakes the securities size snapshot, so the current state
     * becomes the new clean baseline. Both steps are needed: clearing only the names would leave
     * an old snapshot that still flags the list as changed.
     */
    @Override
    public void $$_hibernate_clearDirtyAttributes() {

        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
        this.$$_hibernate_clearDirtyCollectionNames();
    }

    /**
     * Creates the tracker if needed so that suspension is remembered even before the first change,
     * then passes the flag on.
     */
    @Override
    public void $$_hibernate_suspendDirtyTracking(final boolean suspend) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }

        $$_hibernate_tracker.suspend(suspend);
    }

    /**
     * Snapshot of the securities size taken at the last clear: -1 stands for a null or unloaded
     * list. It stays null until the first clear.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_collectionTracker;

    @Override
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
        return $$_hibernate_collectionTracker;
    }

    /**
     * Compares securities with its snapshot. If the list is null, it counts as changed when the
     * snapshot is not -1. If the list exists and is loaded, or is a plain list, it counts as
     * changed when its size differs. For example, a snapshot of 2 against a loaded list of 3 is
     * dirty. An unloaded persistent list is never reported, so checking does not force a load.
     */
    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        boolean dirty = false;
        if (!dirty && $$_hibernate_collectionTracker != null) {
            final int collectionSize = $$_hibernate_collectionTracker.getSize("securities");
            if (securities == null && collectionSize != -1) {
                dirty = true;
            }
            else if ( securities != null && ( !(securities instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection)securities).wasInitialized() ) && collectionSize != securities.size() ) {
                dirty = true;
            }
        }
        return dirty;
    }

    /**
     * Applies the same null and size rules as the method above, but adds the name securities to
     * the given tracker instead of returning a flag. $$_hibernate_getDirtyAttributes relies on
     * this.
     */
    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(final org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker tracker) {
        if ($$_hibernate_collectionTracker != null) {
            final int collectionSize = $$_hibernate_collectionTracker.getSize("securities");
            if (securities == null && collectionSize != -1) {
                tracker.add("securities");
            }
            else if (securities != null && (!(securities instanceof org.hibernate.collection.spi.PersistentCollection) || ((org.hibernate.collection.spi.PersistentCollection)securities).wasInitialized()) && collectionSize != securities.size()) {
                tracker.add("securities");
            }
        }
    }

    /**
     * Makes sure a collection tracker exists before any snapshot is written into it. It passes
     * null so that the next method falls back to the entity's own interceptor.
     */
    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {

        if ( $$_hibernate_collectionTracker == null ) {
            $$_hibernate_collectionTracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleCollectionTracker();
        }
        this.$$_hibernate_removeDirtyFields(null);
    }

    /**
     * Takes the securities size snapshot. If the entity's interceptor is a lazy-loading
     * interceptor, it replaces the argument, and the snapshot is skipped while securities is not
     * loaded. Otherwise a null or unloaded list is stored as -1 and a loaded list as its size, for
     * example 4 for four children.
     */
    @Override
    public void $$_hibernate_removeDirtyFields(org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor interceptor) {
        if ($$_hibernate_attributeInterceptor instanceof org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor) {
            interceptor = (org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor) $$_hibernate_attributeInterceptor;
        }
        if (interceptor == null || interceptor.isAttributeLoaded("securities")) {
            if (securities == null || (securities instanceof org.hibernate.collection.spi.PersistentCollection) && !((org.hibernate.collection.spi.PersistentCollection)securities).wasInitialized()) {
                $$_hibernate_collectionTracker.add("securities", -1);
            }
            else {
                $$_hibernate_collectionTracker.add("securities", securities.size());
            }
        }
    }

    /**
     * The classification field lives in the superclass. The read passes the stored value through
     * the interceptor and writes the result back, so a value the interceptor loads lazily is kept
     * for later reads.
     */
    @Override
    public com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification $$_hibernate_read_classificationID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_classificationID(
                    (Classification) ($$_hibernate_getInterceptor()).readObject(this, "classificationID", super.$$_hibernate_read_classificationID())
            );
        }
        return super.$$_hibernate_read_classificationID();
    }

    @Override
    public void $$_hibernate_write_classificationID(com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification value) {
        // The comparison uses the interceptor-aware read, so the current value may be loaded
        // before the two are compared. A name is recorded only when the new value is not
        // considered equal.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "classificationID", value, $$_hibernate_read_classificationID())) {
            $$_hibernate_trackChange("classificationID" );
        }
        // With an interceptor, the stored value is whatever writeObject returns, given the old and
        // new values. Without one, the new value is stored directly.
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_classificationID(
                    (Classification) ($$_hibernate_getInterceptor()).writeObject(
                            this,
                            "classificationID",
                            super.$$_hibernate_read_classificationID(),
                            value
                    )
            );
        } else {
            super.$$_hibernate_write_classificationID(value);
        }
    }

    /**
     * Same read-and-store-back pattern for the inherited string value; the cast to String fails if
     * the interceptor returns another type.
     */
    @Override
    public java.lang.String $$_hibernate_read_value() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_value(
                    (String) ($$_hibernate_getInterceptor()).readObject(this, "value", super.$$_hibernate_read_value())
            );
        }
        return super.$$_hibernate_read_value();
    }

    @Override
    public void $$_hibernate_write_value(java.lang.String value) {
        // Records value as dirty only when the new string is not considered equal to the current
        // one.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "value", value, $$_hibernate_read_value())) {
            $$_hibernate_trackChange("value" );
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_value(
                    (String) ($$_hibernate_getInterceptor()).writeObject(this, "value", super.$$_hibernate_read_value(), value)
            );
        } else {
            super.$$_hibernate_write_value(value);
        }
    }

    /**
     * Interceptor-aware read of the inherited ActiveFlag link, with the result written back into
     * the superclass field.
     */
    @Override
    public com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag $$_hibernate_read_activeFlagID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID(
                    (ActiveFlag) ($$_hibernate_getInterceptor()).readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID())
            );
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    @Override
    public void $$_hibernate_write_activeFlagID(com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag value) {
        // The change check runs before the write, because after the write the old value could no
        // longer be compared.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", value, $$_hibernate_read_activeFlagID())) {
            $$_hibernate_trackChange("activeFlagID" );
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID(
                    (ActiveFlag) ($$_hibernate_getInterceptor()).writeObject(
                            this,
                            "activeFlagID",
                            super.$$_hibernate_read_activeFlagID(),
                            value
                    )
            );
        } else {
            super.$$_hibernate_write_activeFlagID(value);
        }
    }

    /**
     * Interceptor-aware read of the inherited Systems link; the result is stored back through the
     * superclass writer.
     */
    @Override
    public com.dradetor.activitymaster.fsdm.db.entities.systems.Systems $$_hibernate_read_systemID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID(
                    (Systems) ($$_hibernate_getInterceptor()).readObject(this, "systemID", super.$$_hibernate_read_systemID())
            );
        }
        return super.$$_hibernate_read_systemID();
    }

    @Override
    public void $$_hibernate_write_systemID(com.dradetor.activitymaster.fsdm.db.entities.systems.Systems value) {
        // A change to the system link is recorded under the name systemID, which is the name the
        // tracker reports when Hibernate asks for dirty attributes.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", value, $$_hibernate_read_systemID())) {
            $$_hibernate_trackChange("systemID" );
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID(
                    (Systems) ($$_hibernate_getInterceptor()).writeObject(
                            this,
                            "systemID",
                            super.$$_hibernate_read_systemID(),
                            value
                    )
            );
        } else {
            super.$$_hibernate_write_systemID(value);
        }
    }

    /**
     * Same pattern for the inherited originalSourceSystemUniqueID UUID.
     */
    @Override
    public java.util.UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID(
                    (UUID) ($$_hibernate_getInterceptor()).readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID())
            );
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(java.util.UUID value) {
        // Equal UUIDs leave the tracker untouched, so writing the same value again does not mark
        // the row dirty.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", value, $$_hibernate_read_originalSourceSystemUniqueID())) {
            $$_hibernate_trackChange("originalSourceSystemUniqueID" );
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID(
                    (UUID) ($$_hibernate_getInterceptor()).writeObject(
                            this,
                            "originalSourceSystemUniqueID",
                            super.$$_hibernate_read_originalSourceSystemUniqueID(),
                            value
                    )
            );
        } else {
            super.$$_hibernate_write_originalSourceSystemUniqueID(value);
        }
    }

    /**
     * Interceptor-aware read of the inherited originalSourceSystemID UUID.
     */
    @Override
    public java.util.UUID $$_hibernate_read_originalSourceSystemID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID(
                    (UUID) ($$_hibernate_getInterceptor()).readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID())
            );
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemID(java.util.UUID value) {
        // Records originalSourceSystemID only when the new UUID is not considered equal to the
        // current one.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", value, $$_hibernate_read_originalSourceSystemID())) {
            $$_hibernate_trackChange("originalSourceSystemID" );
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID(
                    (UUID) ($$_hibernate_getInterceptor()).writeObject(
                            this,
                            "originalSourceSystemID",
                            super.$$_hibernate_read_originalSourceSystemID(),
                            value
                    )
            );
        } else {
            super.$$_hibernate_write_originalSourceSystemID(value);
        }
    }

    /**
     * Interceptor-aware read of the inherited Enterprise link, stored back into the superclass
     * field.
     */
    @Override
    public com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise $$_hibernate_read_enterpriseID() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID(
                    (Enterprise) ($$_hibernate_getInterceptor()).readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID())
            );
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    @Override
    public void $$_hibernate_write_enterpriseID(com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise value) {
        // A change to the enterprise link is recorded under the name enterpriseID before the value
        // is stored.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", value, $$_hibernate_read_enterpriseID())) {
            $$_hibernate_trackChange("enterpriseID" );
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID(
                    (Enterprise) ($$_hibernate_getInterceptor()).writeObject(
                            this,
                            "enterpriseID",
                            super.$$_hibernate_read_enterpriseID(),
                            value
                    )
            );
        } else {
            super.$$_hibernate_write_enterpriseID(value);
        }
    }

    /**
     * Same pattern for the inherited warehouseFromDate LocalDate.
     */
    @Override
    public java.time.LocalDate $$_hibernate_read_warehouseFromDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate(
                    (LocalDate) ($$_hibernate_getInterceptor()).readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate())
            );
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    @Override
    public void $$_hibernate_write_warehouseFromDate(java.time.LocalDate value) {
        // Records warehouseFromDate only when the new date is not considered equal to the current
        // one.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", value, $$_hibernate_read_warehouseFromDate())) {
            $$_hibernate_trackChange("warehouseFromDate" );
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate(
                    (LocalDate) ($$_hibernate_getInterceptor()).writeObject(
                            this,
                            "warehouseFromDate",
                            super.$$_hibernate_read_warehouseFromDate(),
                            value
                    )
            );
        } else {
            super.$$_hibernate_write_warehouseFromDate(value);
        }
    }

    /**
     * Interceptor-aware read of the inherited effectiveFromDate timestamp.
     */
    @Override
    public java.time.OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate(
                    (OffsetDateTime) ($$_hibernate_getInterceptor()).readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate())
            );
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    @Override
    public void $$_hibernate_write_effectiveFromDate(java.time.OffsetDateTime value) {
        // Records effectiveFromDate only when the new timestamp is not considered equal to the
        // current one.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", value, $$_hibernate_read_effectiveFromDate())) {
            $$_hibernate_trackChange("effectiveFromDate" );
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate(
                    (OffsetDateTime) ($$_hibernate_getInterceptor()).writeObject(
                            this,
                            "effectiveFromDate",
                            super.$$_hibernate_read_effectiveFromDate(),
                            value
                    )
            );
        } else {
            super.$$_hibernate_write_effectiveFromDate(value);
        }
    }

    /**
     * Interceptor-aware read of the inherited effectiveToDate timestamp.
     */
    @Override
    public java.time.OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate(
                    (OffsetDateTime) ($$_hibernate_getInterceptor()).readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate())
            );
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    @Override
    public void $$_hibernate_write_effectiveToDate(java.time.OffsetDateTime value) {
        // Records effectiveToDate only when the new timestamp is not considered equal to the
        // current one.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", value, $$_hibernate_read_effectiveToDate())) {
            $$_hibernate_trackChange("effectiveToDate" );
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate(
                    (OffsetDateTime) ($$_hibernate_getInterceptor()).writeObject(
                            this,
                            "effectiveToDate",
                            super.$$_hibernate_read_effectiveToDate(),
                            value
                    )
            );
        } else {
            super.$$_hibernate_write_effectiveToDate(value);
        }
    }

    /**
     * Interceptor-aware read of the inherited warehouseCreatedTimestamp.
     */
    @Override
    public java.time.OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp(
                    (OffsetDateTime) ($$_hibernate_getInterceptor()).readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp())
            );
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(java.time.OffsetDateTime value) {
        // Records warehouseCreatedTimestamp only when the new timestamp is not considered equal to
        // the current one.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", value, $$_hibernate_read_warehouseCreatedTimestamp())) {
            $$_hibernate_trackChange("warehouseCreatedTimestamp" );
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp(
                    (OffsetDateTime) ($$_hibernate_getInterceptor()).writeObject(
                            this,
                            "warehouseCreatedTimestamp",
                            super.$$_hibernate_read_warehouseCreatedTimestamp(),
                            value
                    )
            );
        } else {
            super.$$_hibernate_write_warehouseCreatedTimestamp(value);
        }
    }

    /**
     * Interceptor-aware read of the inherited warehouseLastUpdatedTimestamp.
     */
    @Override
    public java.time.OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(
                    (OffsetDateTime) ($$_hibernate_getInterceptor()).readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp())
            );
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(java.time.OffsetDateTime value) {
        // Records warehouseLastUpdatedTimestamp only when the new timestamp is not considered
        // equal to the current one.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", value, $$_hibernate_read_warehouseLastUpdatedTimestamp())) {
            $$_hibernate_trackChange("warehouseLastUpdatedTimestamp" );
        }
        if ($$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(
                    (OffsetDateTime) ($$_hibernate_getInterceptor()).writeObject(
                            this,
                            "warehouseLastUpdatedTimestamp",
                            super.$$_hibernate_read_warehouseLastUpdatedTimestamp(),
                            value
                    )
            );
        } else {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(value);
        }
    }

    /**
     * The id field belongs to this class, so the interceptor's result is assigned to the field
     * directly instead of going through a superclass writer.
     */
    public java.util.UUID $$_hibernate_read_id() {
        if ($$_hibernate_getInterceptor() != null) {
            id = (java.util.UUID) ($$_hibernate_getInterceptor()).readObject(this, "id", id);
        }
        return id;
    }

    /**
     * Unlike the inherited fields, an id write records no name in the tracker. It only passes
     * through the interceptor when one is set.
     */
    public void $$_hibernate_write_id(java.util.UUID value) {

        if ($$_hibernate_getInterceptor() != null) {
            id = (java.util.UUID) ($$_hibernate_getInterceptor()).writeObject(this, "id", id, value);
        } else {
            this.id = value;
        }
    }

    /**
     * The interceptor may swap the stored field for a loaded token; the result is kept in the
     * field for later reads.
     */
    public com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken $$_hibernate_read_securityTokenID() {
        if ($$_hibernate_getInterceptor() != null) {
            securityTokenID = (com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken) ($$_hibernate_getInterceptor()).readObject(this, "securityTokenID", securityTokenID);
        }
        return securityTokenID;
    }

    public void $$_hibernate_write_securityTokenID(com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken value) {
        // The comparison uses the raw field rather than the read method, so checking for a change
        // does not trigger the interceptor's read.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", value, securityTokenID)) {
            $$_hibernate_trackChange("securityTokenID" );
        }
        if ($$_hibernate_getInterceptor() != null) {
            securityTokenID = (com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken) ($$_hibernate_getInterceptor()).writeObject(this, "securityTokenID", securityTokenID, value);
        } else {
            this.securityTokenID = value;
        }
    }

    /**
     * Interceptor-aware read of the child list; the returned list replaces the field, so later
     * size checks see the loaded list.
     */
    public java.util.List $$_hibernate_read_securities() {
        if ($$_hibernate_getInterceptor() != null) {
            securities = (java.util.List) ($$_hibernate_getInterceptor()).readObject(this, "securities", securities);
        }
        return securities;
    }

    /**
     * No change is recorded here; a replaced securities list is detected later by the size
     * comparison against the collection tracker.
     */
    public void $$_hibernate_write_securities(java.util.List value) {

        if ($$_hibernate_getInterceptor() != null) {
            securities = (java.util.List) ($$_hibernate_getInterceptor()).writeObject(this, "securities", securities, value);
        } else {
            this.securities = value;
        }
    }

}
