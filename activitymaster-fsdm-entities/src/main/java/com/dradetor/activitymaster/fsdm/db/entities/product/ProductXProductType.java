/*
 * Maps one row of the Product.ProductXProductType table for JPA and Jackson, tying a Product to a
 * ProductType under a UUID key and owning a cascaded list of security tokens. Public getters and
 * setters hand off to read and write methods, which defer to an attached
 * PersistentAttributeInterceptor and, for most attributes, note the attribute name in a
 * SimpleFieldTracker when the value changes. The securities list is tracked by comparing its size
 * to a snapshot in a SimpleCollectionTracker, taken whenever dirty state is cleared. The
 * persistence context stores its entry, neighbour links and instance number here through
 * setPersistenceInfo and reads changed names back through getDirtyAttributes. Warehouse attributes
 * inherited from the superclass get the same tracking by overriding their read and write methods.
 */
package com.dradetor.activitymaster.fsdm.db.entities.product;

import com.entityassist.services.entities.IRootEntity;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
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
import com.dradetor.activitymaster.fsdm.db.entities.product.builders.ProductXProductTypeQueryBuilder;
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
 * Join row linking one Product to one ProductType, with its own UUID key and a list of security
 * tokens. Every field read and write goes through the $$_hibernate_ methods below so that
 * Hibernate can intercept lazy loads and record which attributes changed.
 */
@Entity
@Table(name = """
        ProductXProductType""", schema = "Product")
@XmlRootElement
@Access(AccessType.FIELD)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
@EnhancementInfo(
        version = "7.3.2.Final",
        includesDirtyChecking = true,
        includesAssociationManagement = false
)
public class ProductXProductType
        extends WarehouseClassificationRelationshipTypesTable<Product, ProductType, ProductXProductType, ProductXProductTypeQueryBuilder, UUID, ProductXProductTypeSecurityToken>
        implements
//<editor-fold desc="interface definitions" defaultstate="collapsed">
        ManagedEntity,
        PersistentAttributeInterceptable,
        ExtendedSelfDirtinessTracker
//</editor-fold>
{
    private static final long serialVersionUID = 1L;

    /**
     * No generation strategy is declared on this field, so a value must be present before the row
     * is inserted. The same id is the Jackson object identity named on the class and the only
     * input to equals and hashCode.
     */
    @Id
    @Column(
            name = """
                    ProductXProductTypeID""",
            nullable = false
            )
    UUID id;

    /**
     * The token side owns the link through its "base" field, so a token only gets a foreign key if
     * configureSecurityEntity or setBase has been called on it. Every operation cascades, so
     * persisting or removing this row does the same to its tokens.
     */
    @OneToMany(mappedBy = "base", fetch = FetchType.LAZY, cascade = {CascadeType.ALL})
    List<ProductXProductTypeSecurityToken> securities;
    /**
     * Both associations are mandatory at the mapping level and in the column, so both must be set
     * before a flush.
     */
    @JoinColumn(
            name = """
                    ProductID""",
            referencedColumnName = """
                    ProductID""",
            nullable = false
            )
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    Product productID;

    /**
     * Returned by getSecondary, while productID is returned by getPrimary, so the relationship
     * superclass sees the product as the first side and the product type as the second.
     */
    @JoinColumn(
            name = """
                    ProductTypeID""",
            referencedColumnName = """
                    ProductTypeID""",
            nullable = false
            )
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    ProductType productTypeID;

    // <editor-fold desc="security related entities " defaultstate="collapsed">



    @Override
    public void configureSecurityEntity(ProductXProductTypeSecurityToken securityEntity) {
        // Sets the back-reference that the mappedBy mapping reads. Without it the token is saved
        // with no link to this row.
        securityEntity.setBase(this);
    }

    /**
     * Returns the field itself rather than a copy, so adding or removing tokens on the returned
     * list changes the size that the collection dirty check compares against its snapshot.
     */
    public List<ProductXProductTypeSecurityToken> getSecurities() {
        return $$_hibernate_read_securities();
    }

    /**
     * Tokens in the new list still need configureSecurityEntity to get their back-reference.
     * Replacing the list with one of the same size goes unnoticed: with a snapshot of 2 and a new
     * list holding 2 different tokens, areCollectionFieldsDirty reports false.
     */
    public ProductXProductType setSecurities(List<ProductXProductTypeSecurityToken> securities) {
        $$_hibernate_write_securities(securities);
        return this;
    }

    // </editor-fold>

    public Product getProductID() {
        // With an interceptor attached, its readObject result is stored into the field before
        // being returned, so this call may be the point where the lazy Product is loaded.
        return $$_hibernate_read_productID();
    }

    /**
     * Marks productID as changed only when the new Product differs from the current raw field
     * value, then returns this so setters can be chained.
     */
    public ProductXProductType setProductID(Product productID) {
        $$_hibernate_write_productID(productID);
        return this;
    }

    /**
     * Same read path as getProductID, so an attached interceptor may load the lazy ProductType
     * here.
     */
    public ProductType getProductTypeID() {
        return $$_hibernate_read_productTypeID();
    }

    /**
     * Marks productTypeID as changed only when the value differs from the raw field, and returns
     * this for chaining.
     */
    public ProductXProductType setProductTypeID(ProductType productTypeID) {
        $$_hibernate_write_productTypeID(productTypeID);
        return this;
    }

    //<editor-fold desc="equals and hashcode" lang="java" default="collapsed">
    @Override
    public boolean equals(Object o) {
        // Identity shortcut first, then an exact class check, so an instance of a subclass never
        // equals an instance of this class even with the same id.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductXProductType that = (ProductXProductType) o;
        // Compares ids only. Two new instances that both have a null id compare equal, because
        // Objects.equals(null, null) is true.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing only the id. For a null id Objects.hash gives 31 * 1 + 0 =
        // 31, and setting the id later changes the hash, so an instance put into a HashSet before
        // its id is set can no longer be found there.
        return Objects.hash(getId());
    }

    //</editor-fold>


    @Override
    public Product getPrimary() {
        // Goes through getProductID and so through the interceptor, meaning a caller of the
        // relationship superclass may trigger the product load.
        return getProductID();
    }

    @Override
    public ProductType getSecondary() {
        // Goes through getProductTypeID, with the same possible lazy load of the ProductType.
        return getProductTypeID();
    }

    @Override
    public UUID getId() {
        // Reads through read_id so an attached interceptor can supply the value.
        return $$_hibernate_read_id();
    }

    /**
     * Changes the results of equals and hashCode at once, and returns this for chaining.
     */
    public ProductXProductType setId(UUID id) {
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * Leaves every field null and creates neither tracker; both trackers appear only when first
     * needed.
     */
    public ProductXProductType() {
        //For JPA
    }

    /**
     * Each value goes through its write method. Before an interceptor is attached, a non-null
     * product or product type differs from the null field, so "productID" and "productTypeID" are
     * recorded as changed. The id and securities writes record nothing.
     */
    public ProductXProductType(UUID id, List<ProductXProductTypeSecurityToken> securities, Product productID,
                               ProductType productTypeID) {
        $$_hibernate_write_id(id);
        // No interceptor is attached to a freshly built object, so the caller's list object itself
        // becomes the field.
        $$_hibernate_write_securities(securities);
        $$_hibernate_write_productID(productID);
        $$_hibernate_write_productTypeID(productTypeID);

    }


    @Override
    public IRootEntity setId(Serializable serializable) {
        // Any non-UUID key fails the cast with ClassCastException, while null passes the cast and
        // clears the id.
        return setId((UUID) serializable);
    }

    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;

    /**
     * Together with the next field, this makes the instance a node in the persistence context's
     * doubly linked list of managed entities.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;

    /**
     * Flag set and read only through its two accessors below.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;

    /**
     * Number assigned with the entity entry in setPersistenceInfo.
     */
    @Transient
    private transient int $$_hibernate_instanceId;

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // The instance is its own managed entity, so no separate wrapper object is needed.
        return this;
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        // Set alone here, unlike setPersistenceInfo, which changes all four fields together.
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity managedEntity) {
        $$_hibernate_previousManagedEntity = managedEntity;
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity managedEntity) {
        $$_hibernate_nextManagedEntity = managedEntity;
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

    /**
     * Replaces entry, both neighbours and instance number in one call and hands back the entry
     * held before, which is null the first time the instance is attached.
     */
    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        {
            // Captured before the overwrite so the caller receives the previous entry rather than
            // the new one.
            final EntityEntry enclosedEntry = $$_hibernate_entityEntryHolder;
            $$_hibernate_entityEntryHolder = entityEntry;
            $$_hibernate_previousManagedEntity = previous;
            $$_hibernate_nextManagedEntity = next;
            $$_hibernate_instanceId = instanceId;
            return enclosedEntry;
        }
    }

    /**
     * While null, every read and write method works on plain fields; once set, all reads and
     * writes pass through it.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        // Replacing the interceptor affects the next read or write only; values already stored in
        // fields stay as they are.
        $$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * Holds changed attribute names. Names stay until clearDirtyAttributes runs, so repeated
     * changes to one attribute still give one entry if the tracker keeps names unique.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker = null;

    /**
     * The field tracker is created lazily on the first recorded change, so an untouched entity
     * holds no tracker at all.
     */
    @Override
    public void $$_hibernate_trackChange(String attributeName) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(attributeName);
    }

    /**
     * Field names and the securities check are merged into one array. Example: after setProductID
     * changed the product and the list grew from 1 to 2 against its snapshot, the result holds
     * productID and securities.
     */
    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        final String[] dirtyAttributes;
        if ($$_hibernate_collectionTracker == null) {
            // Without a collection tracker no collection check runs, and with no field tracker
            // either the shared empty array is returned.
            dirtyAttributes = $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
        } else {
            if ($$_hibernate_tracker == null) {
                // Created so the collection check has somewhere to add its name even when no field
                // has changed.
                $$_hibernate_tracker = new SimpleFieldTracker();
            }
            // This adds the securities name into the field tracker itself, where it stays until
            // the next clear, so a later call reports it even if the list size has been put back.
            this.$$_hibernate_getCollectionFieldDirtyNames($$_hibernate_tracker);
            dirtyAttributes = $$_hibernate_tracker.get();
        }
        return dirtyAttributes;
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        // Unlike getDirtyAttributes, this only reports and never writes the collection name into
        // the field tracker.
        return (
                ($$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty()) || this.$$_hibernate_areCollectionFieldsDirty()
        );
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        // Field names and the collection size snapshot are reset together. Clearing one without
        // the other would report stale or missing changes on the next flush.
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
        this.$$_hibernate_clearDirtyCollectionNames();
    }

    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        // The tracker is created here so that the suspend flag has somewhere to live before any
        // change is recorded.
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        // Suspension is held by the tracker, so recording pauses for all attributes at once.
        $$_hibernate_tracker.suspend(suspend);
    }

    /**
     * Stores the last recorded size of securities by attribute name, which both collection checks
     * below compare with.
     */
    @Transient
    private transient CollectionTracker $$_hibernate_collectionTracker = null;

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return $$_hibernate_collectionTracker;
    }

    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        // Worked cases: snapshot 3 with 4 tokens now is dirty; snapshot -1 with a null list is
        // clean; a new empty list against -1 is dirty because 0 differs from -1; an uninitialized
        // PersistentCollection is clean, since its size is not read.
        boolean dirty = false;
        if (!dirty && this.$$_hibernate_collectionTracker != null) {
            int currentSize = this.$$_hibernate_collectionTracker.getSize("securities");
            // The list was known or loaded at the last clear and is now null.
            if (securities == null && currentSize != -1) {
                dirty = true;
            } else if (securities != null
                    && (!(securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized())
                    && currentSize != securities.size()) {
                dirty = true;
            }
        }
        return dirty;
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker dirtyTracker) {
        if (this.$$_hibernate_collectionTracker != null) {
            int currentSize = this.$$_hibernate_collectionTracker.getSize("securities");
            if (securities == null && currentSize != -1) {
                dirtyTracker.add("securities");
            } else if (securities != null
                    && (!(securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized())
                    && currentSize != securities.size()) {
                dirtyTracker.add("securities");
            }
        }
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        // The collection tracker first exists after this call, so until then the collection dirty
        // checks are skipped.
        if ($$_hibernate_collectionTracker == null) {
            $$_hibernate_collectionTracker = new SimpleCollectionTracker();
        }
        // Passing null lets removeDirtyFields fall back to the attached interceptor when it is a
        // lazy-loading one.
        this.$$_hibernate_removeDirtyFields(null);
    }

    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor lazyInterceptor) {
        // An attached lazy-loading interceptor takes precedence over the argument, which
        // clearDirtyCollectionNames passes as null.
        if (this.$$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor) {
            lazyInterceptor = (LazyAttributeLoadingInterceptor) this.$$_hibernate_attributeInterceptor;
        }
        // If securities has not been loaded, the old snapshot is left untouched, so an unloaded
        // list keeps whatever size was last recorded.
        if (lazyInterceptor == null || lazyInterceptor.isAttributeLoaded("securities")) {
            if (securities != null
                    && (!(securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized())) {
                // The snapshot records the current size. A null or uninitialized list is stored as
                // -1.
                this.$$_hibernate_collectionTracker.add("securities", securities.size());
            } else {
                // A null list and an uninitialized persistent list share -1, so loading a list
                // later reads as a change whenever it holds any tokens or is empty.
                this.$$_hibernate_collectionTracker.add("securities", -1);
            }
        }
    }


    /**
     * Inherited warehouse attributes share one shape: a read asks the interceptor and stores its
     * answer through the superclass write; a write compares, records the name if different, then
     * stores either the interceptor's result or the raw value.
     */
    @Override
    public Classification $$_hibernate_read_classificationID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // The intercepted value is stored through the superclass write, so loading it does not
            // go through this class's change check.
            super.$$_hibernate_write_classificationID((Classification) $$_hibernate_getInterceptor().readObject(this, "classificationID", super.$$_hibernate_read_classificationID()));
        }

        return super.$$_hibernate_read_classificationID();
    }

    @Override
    public void $$_hibernate_write_classificationID(Classification paramClassification) {
        // The comparison runs against the current value before the write. Writing the same value
        // again records no change.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "classificationID", paramClassification, this.$$_hibernate_read_classificationID())) {
            $$_hibernate_trackChange("classificationID");
        }

        // Because the check above reads through the interceptor, a write to an unloaded attribute
        // may load the old value first, unlike productID and productTypeID, which compare against
        // the raw field.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_classificationID((Classification) this.$$_hibernate_getInterceptor().writeObject(this, "classificationID", super.$$_hibernate_read_classificationID(), paramClassification));
            // Returning here keeps the interceptor's result from being overwritten by the plain
            // write below.
            return;
        }

        super.$$_hibernate_write_classificationID(paramClassification);
    }

    /**
     * The interceptor's answer is cast to String, so it must return a value of that type or null.
     */
    @Override
    public String $$_hibernate_read_value() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_value((String) $$_hibernate_getInterceptor().readObject(this, "value", super.$$_hibernate_read_value()));
        }

        return super.$$_hibernate_read_value();
    }

    @Override
    public void $$_hibernate_write_value(String paramString) {
        // Setting the value to one the attribute already holds leaves the tracker untouched, so no
        // update is reported for it.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "value", paramString, this.$$_hibernate_read_value())) {
            $$_hibernate_trackChange("value");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_value((String) this.$$_hibernate_getInterceptor().writeObject(this, "value", super.$$_hibernate_read_value(), paramString));
            return;
        }

        super.$$_hibernate_write_value(paramString);
    }

    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID() {
        // Stores the interceptor's ActiveFlag through the superclass write, which skips this
        // class's change check.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }

        return super.$$_hibernate_read_activeFlagID();
    }

    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag paramActiveFlag) {
        // Recorded before the interceptor is consulted, so the name stays marked even if the
        // interceptor then stores a different value.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", paramActiveFlag, this.$$_hibernate_read_activeFlagID())) {
            $$_hibernate_trackChange("activeFlagID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), paramActiveFlag));
            return;
        }

        super.$$_hibernate_write_activeFlagID(paramActiveFlag);
    }

    @Override
    public Systems $$_hibernate_read_systemID() {
        // Same read shape for the Systems association; the cast fails if the interceptor returns
        // another type.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }

        return super.$$_hibernate_read_systemID();
    }

    @Override
    public void $$_hibernate_write_systemID(Systems paramSystems) {
        // Compares against the value returned by the read method, so any value the interceptor
        // supplies there is the baseline for the change check.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", paramSystems, this.$$_hibernate_read_systemID())) {
            $$_hibernate_trackChange("systemID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), paramSystems));
            return;
        }

        super.$$_hibernate_write_systemID(paramSystems);
    }

    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        // UUID attribute read through the interceptor like the others.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }

        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID paramUUID) {
        // Replacing one UUID with an equal one records nothing.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", paramUUID, this.$$_hibernate_read_originalSourceSystemUniqueID())) {
            $$_hibernate_trackChange("originalSourceSystemUniqueID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), paramUUID));
            return;
        }

        super.$$_hibernate_write_originalSourceSystemUniqueID(paramUUID);
    }

    @Override
    public UUID $$_hibernate_read_originalSourceSystemID() {
        // Read shape as above for the second UUID attribute.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }

        return super.$$_hibernate_read_originalSourceSystemID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID paramUUID) {
        // Name is recorded under the attribute name originalSourceSystemID, which
        // getDirtyAttributes then reports.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", paramUUID, this.$$_hibernate_read_originalSourceSystemID())) {
            $$_hibernate_trackChange("originalSourceSystemID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), paramUUID));
            return;
        }

        super.$$_hibernate_write_originalSourceSystemID(paramUUID);
    }

    @Override
    public Enterprise $$_hibernate_read_enterpriseID() {
        // Enterprise association read through the interceptor and stored with the superclass
        // write.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }

        return super.$$_hibernate_read_enterpriseID();
    }

    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise paramEnterprise) {
        // The comparison may load the current Enterprise through the read method before deciding.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", paramEnterprise, this.$$_hibernate_read_enterpriseID())) {
            $$_hibernate_trackChange("enterpriseID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), paramEnterprise));
            return;
        }

        super.$$_hibernate_write_enterpriseID(paramEnterprise);
    }

    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate() {
        // LocalDate attribute read through the interceptor like the others.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }

        return super.$$_hibernate_read_warehouseFromDate();
    }

    @Override
    public void $$_hibernate_write_warehouseFromDate(LocalDate paramLocalDate) {
        // Writing an equal date records no change.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", paramLocalDate, this.$$_hibernate_read_warehouseFromDate())) {
            $$_hibernate_trackChange("warehouseFromDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), paramLocalDate));
            return;
        }

        super.$$_hibernate_write_warehouseFromDate(paramLocalDate);
    }

    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        // OffsetDateTime start of the effective range, read through the interceptor.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }

        return super.$$_hibernate_read_effectiveFromDate();
    }

    @Override
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime paramOffsetDateTime) {
        // Recorded under effectiveFromDate when the new timestamp differs from the current one.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", paramOffsetDateTime, this.$$_hibernate_read_effectiveFromDate())) {
            $$_hibernate_trackChange("effectiveFromDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), paramOffsetDateTime));
            return;
        }

        super.$$_hibernate_write_effectiveFromDate(paramOffsetDateTime);
    }

    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate() {
        // End of the effective range, read the same way.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }

        return super.$$_hibernate_read_effectiveToDate();
    }

    @Override
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime paramOffsetDateTime) {
        // Recorded under effectiveToDate when the value differs.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", paramOffsetDateTime, this.$$_hibernate_read_effectiveToDate())) {
            $$_hibernate_trackChange("effectiveToDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), paramOffsetDateTime));
            return;
        }

        super.$$_hibernate_write_effectiveToDate(paramOffsetDateTime);
    }

    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        // Creation timestamp read through the interceptor.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime paramOffsetDateTime) {
        // Rewriting the same creation timestamp records nothing.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", paramOffsetDateTime, this.$$_hibernate_read_warehouseCreatedTimestamp())) {
            $$_hibernate_trackChange("warehouseCreatedTimestamp");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), paramOffsetDateTime));
            return;
        }

        super.$$_hibernate_write_warehouseCreatedTimestamp(paramOffsetDateTime);
    }

    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        // Last-updated timestamp read through the interceptor.
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime paramOffsetDateTime) {
        // A new last-updated value that differs is recorded, so updating only this timestamp is
        // enough to mark the entity changed.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", paramOffsetDateTime, this.$$_hibernate_read_warehouseLastUpdatedTimestamp())) {
            $$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), paramOffsetDateTime));
            return;
        }

        super.$$_hibernate_write_warehouseLastUpdatedTimestamp(paramOffsetDateTime);
    }

    /**
     * The id is never change-tracked. Writes only pass through the interceptor when one is
     * attached.
     */
    public UUID $$_hibernate_read_id() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // The interceptor's answer replaces the field, so later direct field reads in this
            // class see it.
            this.id = (UUID) this.$$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }

        return this.id;
    }

    public void $$_hibernate_write_id(UUID paramUUID) {
        if (this.$$_hibernate_getInterceptor() != null) {
            // The interceptor's result, not the argument, is what ends up in the field.
            this.id = (UUID) this.$$_hibernate_getInterceptor().writeObject(this, "id", this.id, paramUUID);
            return;
        }

        this.id = paramUUID;
    }

    /**
     * Reading may replace the field with a loaded collection from the interceptor. Writes record
     * no change by name; changes to securities are detected only by the size check above.
     */
    public List $$_hibernate_read_securities() {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.securities = (List) this.$$_hibernate_getInterceptor().readObject(this, "securities", this.securities);
        }

        return this.securities;
    }

    public void $$_hibernate_write_securities(List paramList) {
        // Writes pass the old list and the new one to the interceptor, which decides the stored
        // list.
        if (this.$$_hibernate_getInterceptor() != null) {
            this.securities = (List) this.$$_hibernate_getInterceptor().writeObject(this, "securities", this.securities, paramList);
            return;
        }

        this.securities = paramList;
    }

    public Product $$_hibernate_read_productID() {
        // Without an interceptor the raw field is returned as is, loaded or not.
        if (this.$$_hibernate_getInterceptor() != null) {
            this.productID = (Product) this.$$_hibernate_getInterceptor().readObject(this, "productID", this.productID);
        }

        return this.productID;
    }

    public void $$_hibernate_write_productID(Product paramProduct) {
        // Comparison against the raw field, not the read method, so checking for a change does not
        // trigger a lazy load of the old value.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "productID", paramProduct, this.productID)) {
            $$_hibernate_trackChange("productID");
        }

        // The change is recorded before this write, so the name stays marked even if the
        // interceptor stores something other than the argument.
        if (this.$$_hibernate_getInterceptor() != null) {
            this.productID = (Product) this.$$_hibernate_getInterceptor().writeObject(this, "productID", this.productID, paramProduct);
            return;
        }

        this.productID = paramProduct;
    }

    public ProductType $$_hibernate_read_productTypeID() {
        // Same read path as productID, possibly loading the ProductType.
        if (this.$$_hibernate_getInterceptor() != null) {
            this.productTypeID = (ProductType) this.$$_hibernate_getInterceptor().readObject(this, "productTypeID", this.productTypeID);
        }

        return this.productTypeID;
    }

    public void $$_hibernate_write_productTypeID(ProductType paramProductType) {
        // Compares against the raw field so the old ProductType is not loaded just to check for a
        // change.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "productTypeID", paramProductType, this.productTypeID)) {
            $$_hibernate_trackChange("productTypeID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            // The interceptor's return value becomes the stored ProductType.
            this.productTypeID = (ProductType) this.$$_hibernate_getInterceptor().writeObject(this, "productTypeID", this.productTypeID, paramProductType);
            return;
        }

        this.productTypeID = paramProductType;
    }
}
