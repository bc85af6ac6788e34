/*
 * Stores one link between an involved party and an identification type in the Party schema,
 * together with the identification value and inherited warehouse columns such as classification,
 * active flag, system, enterprise and effective and warehouse dates. Every accessor routes reads
 * and writes through Hibernate's attribute interceptor when one is set. Writes to scalar and
 * association attributes record the changed name in a field tracker that is created on first use.
 * The securities list is judged dirty by comparing its size with a snapshot kept in a collection
 * tracker. Hibernate reads these names through the dirty-attribute methods and resets them with
 * the clear method, which also takes a fresh size snapshot. setValue encrypts non-empty values
 * unless the system property "encrypt" is set to anything other than "true".
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.entityassist.services.entities.IRootEntity;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.google.common.base.Strings;
import com.dradetor.activitymaster.fsdm.api.Passwords;
import com.dradetor.activitymaster.fsdm.db.abstraction.SCDEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseBaseTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTypesTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyXInvolvedPartyIdentificationTypeQueryBuilder;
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
 * Represents the relationship between an involved party and a type of identification, providing
 * a value for the identification along with associated details.
 */
@Entity
@Table(name = "InvolvedPartyXInvolvedPartyIdentificationType", schema = "Party")
@XmlRootElement
@Access(AccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class InvolvedPartyXInvolvedPartyIdentificationType
        extends WarehouseClassificationRelationshipTypesTable<InvolvedParty, InvolvedPartyIdentificationType, InvolvedPartyXInvolvedPartyIdentificationType, InvolvedPartyXInvolvedPartyIdentificationTypeQueryBuilder, UUID, InvolvedPartyXInvolvedPartyIdentificationTypeSecurityToken>
        implements Serializable, ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker {

    /**
     * Serialization version for the Serializable contract; changing it stops previously serialized
     * instances from deserializing into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key column. No generator annotation is present, so callers must assign it through
     * setId or a constructor. equals and hashCode depend on this value alone.
     */
    @Id
    @Column(name = "InvolvedPartyXInvolvedPartyIdentificationTypeID", nullable = false)
    UUID id;

    /**
     * Security tokens whose "base" field owns the foreign key, so a token added here is not linked
     * unless its base is set as well (see configureSecurityEntity). Every persistence operation
     * cascades to the tokens. The list loads lazily, and changes to it are detected by size
     * through the collection tracker, not the field tracker.
     */
    @OneToMany(fetch = FetchType.LAZY, cascade = {CascadeType.ALL}, mappedBy = "base")
    List<InvolvedPartyXInvolvedPartyIdentificationTypeSecurityToken> securities;

    /**
     * Required party on the primary side of the relationship, joined on InvolvedPartyID and loaded
     * lazily. Because it is non-optional and non-nullable, a row cannot be stored without it.
     */
    @JoinColumn(name = "InvolvedPartyID", referencedColumnName = "InvolvedPartyID", nullable = false, updatable = true)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    InvolvedParty involvedPartyID;

    /**
     * Required identification type on the secondary side, joined on
     * InvolvedPartyIdentificationTypeID and loaded lazily. Like the party, it must be set before
     * the row is stored.
     */
    @JoinColumn(name = "InvolvedPartyIdentificationTypeID", referencedColumnName = "InvolvedPartyIdentificationTypeID", nullable = false, updatable = true)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    InvolvedPartyIdentificationType involvedPartyIdentificationTypeID;

    /**
     * Hibernate's entry for this instance in a persistence context. It is set through
     * $$_hibernate_setEntityEntry or $$_hibernate_setPersistenceInfo.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * Previous neighbour in the persistence context's chain of managed entities, maintained by
     * Hibernate through the setters below.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    /**
     * Next neighbour in the same chain, replaced together with the previous link by
     * $$_hibernate_setPersistenceInfo.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * Flag that Hibernate stores and reads through the two useTracker methods; no other shown code
     * reads it.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;
    /**
     * Number Hibernate assigns to this instance through $$_hibernate_setInstanceId or
     * $$_hibernate_setPersistenceInfo.
     */
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * Interceptor consulted by every read and write helper. While it is null, the helpers fall
     * back to direct field access.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * Names of changed scalar and association attributes. It is created on the first tracked
     * change, on a suspend call, or on a dirty-name query while a collection tracker exists.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;
    /**
     * Snapshot of the securities size, or -1 when the list was null or not loaded. It is created
     * by $$_hibernate_clearDirtyCollectionNames, and until then the collection dirty checks report
     * nothing.
     */
    @Transient
    private transient CollectionTracker $$_hibernate_collectionTracker;

    /**
     * Writes the id and then passes the value through the overriding setValue, so the encryption
     * rule applies here too. For example, ("AB123") with "encrypt" unset stores the encrypted
     * form. Party, type and securities stay null.
     */
    public InvolvedPartyXInvolvedPartyIdentificationType(UUID involvedPartyXInvolvedPartyIdentificationTypeID, String value) {
        $$_hibernate_write_id(involvedPartyXInvolvedPartyIdentificationTypeID);
        setValue(value);
    }

    /**
     * Points the token's base at this row. Tokens own the foreign key through "base", so this call
     * is what ties a token to this relationship when it is stored.
     */
    @Override
    public void configureSecurityEntity(InvolvedPartyXInvolvedPartyIdentificationTypeSecurityToken securityEntity) {
        securityEntity.setBase(this);
    }

    /**
     * Reads through the interceptor path, so a lazy interceptor may load the collection on first
     * access. Returns null if the list was never set or loaded.
     */
    public List<InvolvedPartyXInvolvedPartyIdentificationTypeSecurityToken> getSecurities() {
        return $$_hibernate_read_securities();
    }

    /**
     * Replacing the list records no attribute name. The change is seen only when the new list's
     * size differs from the last collection snapshot. Returns this for chaining.
     */
    public InvolvedPartyXInvolvedPartyIdentificationType setSecurities(List<InvolvedPartyXInvolvedPartyIdentificationTypeSecurityToken> securities) {
        $$_hibernate_write_securities(securities);
        return this;
    }

    /**
     * Returns the party through the interceptor read path; because the association is lazy, the
     * result may be an uninitialized proxy.
     */
    public InvolvedParty getInvolvedPartyID() {
        return $$_hibernate_read_involvedPartyID();
    }

    /**
     * Records "involvedPartyID" as dirty when the argument differs from the current field, then
     * returns this for chaining.
     */
    public InvolvedPartyXInvolvedPartyIdentificationType setInvolvedPartyID(InvolvedParty involvedPartyID) {
        $$_hibernate_write_involvedPartyID(involvedPartyID);
        return this;
    }

    /**
     * Returns the identification type through the interceptor read path; it may also be a lazy
     * proxy.
     */
    public InvolvedPartyIdentificationType getInvolvedPartyIdentificationTypeID() {
        return $$_hibernate_read_involvedPartyIdentificationTypeID();
    }

    /**
     * Records "involvedPartyIdentificationTypeID" as dirty when the argument differs from the
     * current field, then returns this for chaining.
     */
    public InvolvedPartyXInvolvedPartyIdentificationType setInvolvedPartyIdentificationTypeID(InvolvedPartyIdentificationType involvedPartyIdentificationTypeID) {
        $$_hibernate_write_involvedPartyIdentificationTypeID(involvedPartyIdentificationTypeID);
        return this;
    }

    /**
     * Identity rests on the id only. Two instances with the same UUID are equal whatever their
     * party, type or value. Two instances whose ids are both null also compare equal. The getClass
     * test admits only objects of exactly this runtime class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InvolvedPartyXInvolvedPartyIdentificationType that = (InvolvedPartyXInvolvedPartyIdentificationType) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the id alone to stay consistent with equals; a null id gives Objects.hash(null) = 31
     * * 1 + 0 = 31. Setting the id after the instance is placed in a hash-based collection moves
     * it to a different hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }

    /**
     * Maps the inherited relationship's primary role onto the party association.
     */
    @Override
    public InvolvedParty getPrimary() {
        return getInvolvedPartyID();
    }

    /**
     * Maps the inherited relationship's secondary role onto the identification type association.
     */
    @Override
    public InvolvedPartyIdentificationType getSecondary() {
        return getInvolvedPartyIdentificationTypeID();
    }

    /**
     * The property is read on every call, and only the exact string "true" (also the default)
     * enables encryption. With -Dencrypt=false, or with "TRUE", "AB123" is stored as given; with
     * the property unset, it goes through Passwords.integerEncrypt using bytes in the platform
     * default charset. Null or "" always passes through unchanged.
     */
    @Override
    public void setValue(String value) {
        if (!Strings.isNullOrEmpty(value) && "true".equals(System.getProperty("encrypt", "true"))) {
            super.setValue(new Passwords().integerEncrypt(value.getBytes()));
        } else {
            super.setValue(value);
        }
    }

    /**
     * Fluent id setter. It goes through the interceptor write path but records no dirty attribute,
     * unlike the association setters.
     */
    public InvolvedPartyXInvolvedPartyIdentificationType setId(UUID id) {
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * Default constructor.
     */
    public InvolvedPartyXInvolvedPartyIdentificationType() {
    }

    /**
     * Sets every own field through the write helpers. Party and type therefore become tracked
     * dirty names whenever they differ from the initial null. The value and the inherited columns
     * are left unset.
     */
    public InvolvedPartyXInvolvedPartyIdentificationType(UUID id, List<InvolvedPartyXInvolvedPartyIdentificationTypeSecurityToken> securities, InvolvedParty involvedPartyID, InvolvedPartyIdentificationType involvedPartyIdentificationTypeID) {
        $$_hibernate_write_id(id);
        $$_hibernate_write_securities(securities);
        $$_hibernate_write_involvedPartyID(involvedPartyID);
        $$_hibernate_write_involvedPartyIdentificationTypeID(involvedPartyIdentificationTypeID);
    }

    /**
     * Reads the id through the interceptor path, which can replace the field with whatever the
     * interceptor returns.
     */
    @Override
    public UUID getId() {
        return $$_hibernate_read_id();
    }

    /**
     * Adapts the generic IRootEntity setter to the UUID setter. Any non-UUID argument throws
     * ClassCastException, while null passes the cast and clears the id.
     */
    @Override
    public IRootEntity setId(Serializable serializable) {
        return setId((UUID) serializable);
    }

    /**
     * Hibernate's managed-entity contract asks for the underlying instance, which is this object
     * itself.
     */
    @Override
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return this.$$_hibernate_entityEntryHolder;
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        this.$$_hibernate_entityEntryHolder = entityEntry;
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return this.$$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity managedEntity) {
        this.$$_hibernate_previousManagedEntity = managedEntity;
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return this.$$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity managedEntity) {
        this.$$_hibernate_nextManagedEntity = managedEntity;
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        return this.$$_hibernate_useTracker;
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean b) {
        this.$$_hibernate_useTracker = b;
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return this.$$_hibernate_instanceId;
    }

    @Override
    public void $$_hibernate_setInstanceId(int i) {
        this.$$_hibernate_instanceId = i;
    }

    /**
     * Replaces the entry, both chain neighbours and the instance id in one step. Returns the entry
     * that was held before, so the caller receives what it displaced.
     */
    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry,
                                                       ManagedEntity managedEntity,
                                                       ManagedEntity managedEntity1,
                                                       int i) {
        EntityEntry old = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = entityEntry;
        this.$$_hibernate_previousManagedEntity = managedEntity;
        this.$$_hibernate_nextManagedEntity = managedEntity1;
        this.$$_hibernate_instanceId = i;
        return old;
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return this.$$_hibernate_attributeInterceptor;
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor) {
        this.$$_hibernate_attributeInterceptor = persistentAttributeInterceptor;
    }

    /**
     * Creates the field tracker on first use so that change recording never has to deal with a
     * null tracker.
     */
    @Override
    public void $$_hibernate_trackChange(String s) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.add(s);
    }

    /**
     * Without a collection tracker, returns the tracked names, or the shared empty array when
     * nothing was ever tracked. With one, it first adds "securities" to the field tracker if its
     * size changed, so that name stays there until cleared. Example: "value" tracked, snapshot 2,
     * list now 3, gives ["value", "securities"].
     */
    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        String[] objects = null;
        if (this.$$_hibernate_collectionTracker == null) {
            if (this.$$_hibernate_tracker == null) {
                return ArrayHelper.EMPTY_STRING_ARRAY;
            }
            objects = this.$$_hibernate_tracker.get();

        } else {
            if (this.$$_hibernate_tracker == null) {
                this.$$_hibernate_tracker = new SimpleFieldTracker();
            }
            this.$$_hibernate_getCollectionFieldDirtyNames(this.$$_hibernate_tracker);
            return this.$$_hibernate_tracker.get();
        }
        return objects;
    }

    /**
     * Because && binds tighter than ||, this reads as "the field tracker has names, or the
     * collection is dirty". The collection check therefore runs even when the field tracker is
     * null.
     */
    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        return this.$$_hibernate_tracker != null
                && !this.$$_hibernate_tracker.isEmpty() || $$_hibernate_areCollectionFieldsDirty();
    }

    /**
     * Clears the tracked names, then resets the collection baseline through
     * clearDirtyCollectionNames. After this call the current securities size counts as clean.
     */
    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        if (this.$$_hibernate_tracker != null) {
            this.$$_hibernate_tracker.clear();
        }

        $$_hibernate_clearDirtyCollectionNames();
    }

    /**
     * Creates the tracker if needed so the suspend flag applies to later writes even before any
     * change has been tracked.
     */
    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean b) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.suspend(b);
    }

    /**
     * Returns null until $$_hibernate_clearDirtyCollectionNames has created the tracker.
     */
    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return this.$$_hibernate_collectionTracker;
    }

    /**
     * Compares the snapshot size with the current list. Snapshot 2 and list now null is dirty;
     * snapshot -1 and list still null is clean; snapshot 2 and list of 3 is dirty. An
     * uninitialized lazy collection is never counted. Only size matters, so swapping one token for
     * another reports clean.
     */
    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        boolean result = false;
        if (!result && this.$$_hibernate_collectionTracker != null) {
            int calculatedSize = -1;
            calculatedSize = this.$$_hibernate_collectionTracker.getSize("securities");
            if (securities == null && calculatedSize != -1) {
                result = true;
            } else if (securities != null && (!(securities instanceof PersistentCollection)
                    || ((PersistentCollection) securities).wasInitialized()) && calculatedSize != securities.size()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Applies the same size test as $$_hibernate_areCollectionFieldsDirty, but adds "securities"
     * to the supplied tracker instead of returning a flag.
     */
    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker dirtyTracker) {
        if (this.$$_hibernate_collectionTracker != null) {
            int calculatedSize = -1;
            calculatedSize = this.$$_hibernate_collectionTracker.getSize("securities");
            if (securities == null && calculatedSize != -1) {
                dirtyTracker.add("securities");
            } else if (securities != null && (!(securities instanceof PersistentCollection) ||
                    ((PersistentCollection) securities).wasInitialized()) && calculatedSize != securities.size()) {
                dirtyTracker.add("securities");
            }
        }
    }

    /**
     * Creates the collection tracker on first use, then takes the snapshot. Passing null lets
     * $$_hibernate_removeDirtyFields choose the entity's own lazy-loading interceptor if one is
     * installed.
     */
    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        if (this.$$_hibernate_collectionTracker == null) {
            this.$$_hibernate_collectionTracker = new SimpleCollectionTracker();
        }
        $$_hibernate_removeDirtyFields(null);
    }

    /**
     * The parameter is replaced whenever the entity's interceptor is a lazy-loading one. If that
     * interceptor has not loaded "securities", the old snapshot is kept. Otherwise the snapshot is
     * set to the size of the list (3 for three tokens), or to -1 when the list is null or an
     * uninitialized persistent collection.
     */
    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor lazyAttributeLoadingInterceptor) {
        if ($$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor) {
            lazyAttributeLoadingInterceptor = (LazyAttributeLoadingInterceptor) this.$$_hibernate_attributeInterceptor;
        }
        if (lazyAttributeLoadingInterceptor == null || lazyAttributeLoadingInterceptor.isAttributeLoaded("securities")) {
            if (securities != null &&
                    (!(securities instanceof PersistentCollection) ||
                            ((PersistentCollection) securities).wasInitialized())) {
                this.$$_hibernate_collectionTracker.add("securities", securities.size());
            } else {
                this.$$_hibernate_collectionTracker.add("securities", -1);
            }
        }
    }

    /**
     * Inherited columns follow one read pattern: the superclass value is passed through the
     * interceptor, whatever comes back is stored through the superclass writer, and the stored
     * value is returned. This lets a lazy interceptor supply the value on first read.
     */
    @Override
    public Classification $$_hibernate_read_classificationID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_classificationID((Classification) this.$$_hibernate_getInterceptor().readObject(this, "classificationID", super.$$_hibernate_read_classificationID()));
        }
        return super.$$_hibernate_read_classificationID();
    }

    /**
     * Inherited columns follow one write pattern: compare the new value with the current one (read
     * through the path above), record the name when they differ, then store either the
     * interceptor's writeObject result or the raw value. The same pattern repeats for each
     * inherited column below.
     */
    @Override
    public void $$_hibernate_write_classificationID(Classification classificationID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "classificationID", classificationID, this.$$_hibernate_read_classificationID())) {
            this.$$_hibernate_trackChange("classificationID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_classificationID((Classification) this.$$_hibernate_getInterceptor().writeObject(this, "classificationID", super.$$_hibernate_read_classificationID(), classificationID));
            return;
        }
        super.$$_hibernate_write_classificationID(classificationID);
    }

    /**
     * Returns the value column as stored, encrypted when setValue encrypted it; no decryption
     * happens on this path.
     */
    @Override
    public String $$_hibernate_read_value() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_value((String) this.$$_hibernate_getInterceptor().readObject(this, "value", super.$$_hibernate_read_value()));
        }
        return super.$$_hibernate_read_value();
    }

    /**
     * The dirty comparison runs against the stored form of the value, whatever form setValue gave
     * it.
     */
    @Override
    public void $$_hibernate_write_value(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "value", value, this.$$_hibernate_read_value())) {
            this.$$_hibernate_trackChange("value");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_value((String) this.$$_hibernate_getInterceptor().writeObject(this, "value", super.$$_hibernate_read_value(), value));
            return;
        }
        super.$$_hibernate_write_value(value);
    }

    /**
     * Reads the active flag through the inherited-column pattern, so a lazy interceptor can supply
     * it on first access.
     */
    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    /**
     * Records "activeFlagID" only when the new flag differs from the current one, so rewriting the
     * same flag leaves the entity clean.
     */
    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag activeFlagID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", activeFlagID, this.$$_hibernate_read_activeFlagID())) {
            this.$$_hibernate_trackChange("activeFlagID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), activeFlagID));
            return;
        }
        super.$$_hibernate_write_activeFlagID(activeFlagID);
    }

    /**
     * Reads the owning system through the inherited-column pattern.
     */
    @Override
    public Systems $$_hibernate_read_systemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }
        return super.$$_hibernate_read_systemID();
    }

    /**
     * Records "systemID" when the system changes, then stores through the interceptor when one is
     * present.
     */
    @Override
    public void $$_hibernate_write_systemID(Systems systemID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", systemID, this.$$_hibernate_read_systemID())) {
            this.$$_hibernate_trackChange("systemID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), systemID));
            return;
        }
        super.$$_hibernate_write_systemID(systemID);
    }

    /**
     * Reads the source system's unique id through the inherited-column pattern.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    /**
     * Records "originalSourceSystemUniqueID" on change; a null-to-null write records nothing.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID originalSourceSystemUniqueID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", originalSourceSystemUniqueID, this.$$_hibernate_read_originalSourceSystemUniqueID())) {
            this.$$_hibernate_trackChange("originalSourceSystemUniqueID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), originalSourceSystemUniqueID));
            return;
        }
        super.$$_hibernate_write_originalSourceSystemUniqueID(originalSourceSystemUniqueID);
    }

    /**
     * Reads the original source system id through the inherited-column pattern.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    /**
     * Records "originalSourceSystemID" on change, then stores either the interceptor's result or
     * the raw value.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID originalSourceSystemID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", originalSourceSystemID, this.$$_hibernate_read_originalSourceSystemID())) {
            this.$$_hibernate_trackChange("originalSourceSystemID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), originalSourceSystemID));
            return;
        }
        super.$$_hibernate_write_originalSourceSystemID(originalSourceSystemID);
    }

    /**
     * Reads the enterprise through the inherited-column pattern.
     */
    @Override
    public Enterprise $$_hibernate_read_enterpriseID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    /**
     * Records "enterpriseID" on change before storing the new enterprise.
     */
    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise enterpriseID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", enterpriseID, this.$$_hibernate_read_enterpriseID())) {
            this.$$_hibernate_trackChange("enterpriseID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), enterpriseID));
            return;
        }
        super.$$_hibernate_write_enterpriseID(enterpriseID);
    }

    /**
     * Reads the warehouse start date, a LocalDate with no time or offset, through the
     * inherited-column pattern.
     */
    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    /**
     * Records "warehouseFromDate" when the date changes.
     */
    @Override
    public void $$_hibernate_write_warehouseFromDate(LocalDate warehouseFromDate) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", warehouseFromDate, this.$$_hibernate_read_warehouseFromDate())) {
            this.$$_hibernate_trackChange("warehouseFromDate");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), warehouseFromDate));
            return;
        }
        super.$$_hibernate_write_warehouseFromDate(warehouseFromDate);
    }

    /**
     * Reads the effective start, an OffsetDateTime, through the inherited-column pattern.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    /**
     * Records "effectiveFromDate" when the start changes before storing it.
     */
    @Override
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime effectiveFromDate) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", effectiveFromDate, this.$$_hibernate_read_effectiveFromDate())) {
            this.$$_hibernate_trackChange("effectiveFromDate");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), effectiveFromDate));
            return;
        }
        super.$$_hibernate_write_effectiveFromDate(effectiveFromDate);
    }

    /**
     * Reads the effective end through the inherited-column pattern.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    /**
     * Records "effectiveToDate" when the end changes, for example when the row's effective period
     * is closed.
     */
    @Override
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime effectiveToDate) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", effectiveToDate, this.$$_hibernate_read_effectiveToDate())) {
            this.$$_hibernate_trackChange("effectiveToDate");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), effectiveToDate));
            return;
        }
        super.$$_hibernate_write_effectiveToDate(effectiveToDate);
    }

    /**
     * Reads the warehouse creation timestamp through the inherited-column pattern.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    /**
     * Records "warehouseCreatedTimestamp" on change before storing it.
     */
    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime warehouseCreatedTimestamp) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", warehouseCreatedTimestamp, this.$$_hibernate_read_warehouseCreatedTimestamp())) {
            this.$$_hibernate_trackChange("warehouseCreatedTimestamp");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), warehouseCreatedTimestamp));
            return;
        }
        super.$$_hibernate_write_warehouseCreatedTimestamp(warehouseCreatedTimestamp);
    }

    /**
     * Reads the last-update timestamp through the inherited-column pattern.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    /**
     * Records "warehouseLastUpdatedTimestamp" on change, then stores either the interceptor's
     * result or the raw value.
     */
    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime warehouseLastUpdatedTimestamp) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", warehouseLastUpdatedTimestamp, this.$$_hibernate_read_warehouseLastUpdatedTimestamp())) {
            this.$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), warehouseLastUpdatedTimestamp));
            return;
        }
        super.$$_hibernate_write_warehouseLastUpdatedTimestamp(warehouseLastUpdatedTimestamp);
    }

    /**
     * Reads this class's own id field rather than a superclass field, letting the interceptor
     * replace it first.
     */
    public UUID $$_hibernate_read_id() {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.id = (UUID) this.$$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    /**
     * Stores the id through the interceptor when present, but never records "id" as a dirty
     * attribute.
     */
    public void $$_hibernate_write_id(UUID id) {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.id = (UUID) this.$$_hibernate_getInterceptor().writeObject(this, "id", this.id, id);
            return;
        }
        this.id = id;
    }

    /**
     * Uses the raw List type; the interceptor may hand back a loaded collection, which then
     * replaces the field.
     */
    public List $$_hibernate_read_securities() {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.securities = (List) this.$$_hibernate_getInterceptor().readObject(this, "securities", this.securities);
        }
        return this.securities;
    }

    /**
     * Stores the list without any dirty tracking; a change is noticed only through the collection
     * size snapshot.
     */
    public void $$_hibernate_write_securities(List securities) {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.securities = (List) this.$$_hibernate_getInterceptor().writeObject(this, "securities", this.securities, securities);
            return;
        }
        this.securities = securities;
    }

    /**
     * Lets the interceptor resolve the lazy party association before the field is returned.
     */
    public InvolvedParty $$_hibernate_read_involvedPartyID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.involvedPartyID = (InvolvedParty) this.$$_hibernate_getInterceptor().readObject(this, "involvedPartyID", this.involvedPartyID);
        }
        return this.involvedPartyID;
    }

    /**
     * Compares against the raw field rather than going through the interceptor read, unlike the
     * inherited-column writers.
     */
    public void $$_hibernate_write_involvedPartyID(InvolvedParty involvedPartyID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "involvedPartyID", involvedPartyID, this.involvedPartyID)) {
            this.$$_hibernate_trackChange("involvedPartyID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            this.involvedPartyID = (InvolvedParty) this.$$_hibernate_getInterceptor().writeObject(this, "involvedPartyID", this.involvedPartyID, involvedPartyID);
            return;
        }
        this.involvedPartyID = involvedPartyID;
    }

    /**
     * Lets the interceptor resolve the lazy identification type before the field is returned.
     */
    public InvolvedPartyIdentificationType $$_hibernate_read_involvedPartyIdentificationTypeID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.involvedPartyIdentificationTypeID = (InvolvedPartyIdentificationType) this.$$_hibernate_getInterceptor().readObject(this, "involvedPartyIdentificationTypeID", this.involvedPartyIdentificationTypeID);
        }
        return this.involvedPartyIdentificationTypeID;
    }

    /**
     * Compares against the raw field, records the name on change, then stores either the
     * interceptor's result or the argument.
     */
    public void $$_hibernate_write_involvedPartyIdentificationTypeID(InvolvedPartyIdentificationType involvedPartyIdentificationTypeID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "involvedPartyIdentificationTypeID", involvedPartyIdentificationTypeID, this.involvedPartyIdentificationTypeID)) {
            this.$$_hibernate_trackChange("involvedPartyIdentificationTypeID");
        }
        if (this.$$_hibernate_getInterceptor() != null) {
            this.involvedPartyIdentificationTypeID = (InvolvedPartyIdentificationType) this.$$_hibernate_getInterceptor().writeObject(this, "involvedPartyIdentificationTypeID", this.involvedPartyIdentificationTypeID, involvedPartyIdentificationTypeID);
            return;
        }
        this.involvedPartyIdentificationTypeID = involvedPartyIdentificationTypeID;
    }
}
