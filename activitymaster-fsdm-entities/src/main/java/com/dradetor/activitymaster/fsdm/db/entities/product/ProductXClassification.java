/*
 * Maps one row of the Product.ProductXClassification table, linking a lazily fetched Product to a
 * Classification kept in inherited attributes, and owns a cascaded list of security tokens whose
 * back reference is set by configureSecurityEntity. Every attribute is read and written through a
 * $$_hibernate_read_/write_ pair: when Hibernate has installed an attribute interceptor the value
 * is routed through its readObject or writeObject, and otherwise the field is used directly. Most
 * writers compare the old and new values and record changed names in a field tracker created on
 * first use, while the securities list is judged by comparing its size with a snapshot taken in
 * $$_hibernate_removeDirtyFields. The persistence context keeps its entry, instance id and
 * previous/next links in transient fields. Jackson reads fields rather than getters, leaves out
 * null or empty values, and writes later references to an already written row as its id.
 */
package com.dradetor.activitymaster.fsdm.db.entities.product;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.product.builders.ProductXClassificationQueryBuilder;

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
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.engine.spi.ExtendedSelfDirtinessTracker;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;

/**
 * Register a classification for a Product
 * <p>
 * {@link Product}
 * {@link Classification}
 * {@link Product}
 */
@Entity

@Table(name = "ProductXClassification", schema = "Product")
@XmlRootElement
@Access(AccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)

public class ProductXClassification

        extends WarehouseClassificationRelationshipTable<Product, Classification,
        ProductXClassification,
        ProductXClassificationQueryBuilder,
        UUID,
        ProductXClassificationSecurityToken>
        implements Serializable, ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker
{
    /**
     * Primary key with no generator annotation, so the caller must assign a UUID through setId or
     * the full constructor before persisting. equals and hashCode use only this value, read
     * through getId.
     */
    @Id
    @Column(name = "ProductXClassificationID", nullable = false)
    UUID id;

    /**
     * The Product (Base Product) that needs to have this classification
     */
    @JoinColumn(name = "ProductID", referencedColumnName = "ProductID", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    Product productID;

    /**
     * Inverse side of the association: mappedBy base means each token's base reference holds the
     * join column, so adding a token to this list does not by itself link it. CascadeType.ALL
     * passes persist, merge, remove, refresh and detach on to every token in the list.
     */
    @OneToMany(mappedBy = "base", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    List<ProductXClassificationSecurityToken> securities;


    /**
     * Sets the token's owning side so the link declared by mappedBy base is written from the
     * token's row. It does not add the token to securities, so a caller that needs both must also
     * add it to the list.
     */
    @Override
    public void configureSecurityEntity(ProductXClassificationSecurityToken securityEntity)
    {
        securityEntity.setBase(this);
    }


    /**
     * Goes through $$_hibernate_read_productID, so when an interceptor is set the caller gets
     * whatever readObject returns for productID rather than the raw field.
     */
    public Product getProductID()
    {
        return $$_hibernate_read_productID();
    }

    /**
     * Fluent setter that records productID as dirty when the new Product differs from the stored
     * one, then returns this so calls can be chained.
     */
    public ProductXClassification setProductID(Product productID)
    {
        $$_hibernate_write_productID(productID);
        return this;
    }

    /**
     * May return null on an instance built with the no-argument constructor, because the field is
     * only set by the full constructor or setSecurities.
     */
    public List<ProductXClassificationSecurityToken> getSecurities()
    {
        return $$_hibernate_read_securities();
    }

    /**
     * Swaps the whole list and does not call trackChange; the swap is reported only when sizes
     * differ. With a snapshot of 2, a new list of 3 tokens makes securities dirty, while a
     * different list of 2 tokens does not.
     */
    public ProductXClassification setSecurities(List<ProductXClassificationSecurityToken> securities)
    {
        $$_hibernate_write_securities(securities);
        return this;
    }


    /**
     * The transient bookkeeping fields below are left out of the serialized form, so after
     * deserialization the interceptor and trackers are null and the trackers are recreated on
     * first use.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identity rests on the id alone: an instance of any other class, including a subclass,
     * compares unequal even with the same id, and the product, classification and securities are
     * never compared.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductXClassification that = (ProductXClassification) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes only getId() to stay consistent with equals; changing the id after the instance has
     * been put in a hash-based collection leaves it in the wrong bucket, so assign the id first.
     */
    @Override
    public int hashCode()
    {

        return Objects.hash(getId());
    }

    /**
     * First side of the pair fixed by the superclass type arguments: the Product, read through the
     * same interceptor path as getProductID.
     */
    @Override
    public Product getPrimary()
    {
        return getProductID();
    }

    /**
     * Second side: the Classification held in the inherited classificationID attribute, read
     * through this class's override further down so the interceptor is consulted.
     */
    @Override
    public Classification getSecondary()
    {
        return $$_hibernate_read_classificationID();
    }

    /**
     * Also backs equals and hashCode; with an interceptor set, the id returned is whatever
     * readObject hands back for "id".
     */
    @Override
    public UUID getId()
    {
        return $$_hibernate_read_id();
    }

    /**
     * Stores through $$_hibernate_write_id, which records no dirty name, and returns this for
     * chaining.
     */
    public ProductXClassification setId(UUID id)
    {
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * Empty Constructor
     */
    public ProductXClassification()
    {
    }

    /**
     * Each argument goes through its intercept-aware writer; on a new object no interceptor is set
     * yet, so the values land straight in the fields. A non-null productID differs from the
     * initial null, so the new instance starts with productID recorded in the field tracker, while
     * id and securities are not recorded.
     */
    public ProductXClassification(UUID id, Product productID, List<ProductXClassificationSecurityToken> securities)
    {
        $$_hibernate_write_id(id);
        $$_hibernate_write_productID(productID);
        $$_hibernate_write_securities(securities);
    }

    //Start Hibernate Instance

    @Transient
    private transient org.hibernate.engine.spi.EntityEntry $$_hibernate_entityEntryHolder;

    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_nextManagedEntity;

    /**
     * Set through $$_hibernate_setInstanceId or $$_hibernate_setPersistenceInfo; stays 0 until one
     * of them runs.
     */
    @Transient
    private transient int $$_hibernate_instanceId;

    /**
     * The entity is its own managed instance, so this returns this.
     */
    @Override
    public Object $$_hibernate_getEntityInstance()
    {
        return this;
    }

    /**
     * Null until the persistence context calls $$_hibernate_setEntityEntry or
     * $$_hibernate_setPersistenceInfo.
     */
    @Override
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry()
    {
        return $$_hibernate_entityEntryHolder;
    }

    @Override
    public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entityEntry)
    {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    /**
     * These link accessors only store and return what the caller passes, with no checks of their
     * own.
     */
    @Override
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity()
    {
        return $$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity previous)
    {
        $$_hibernate_previousManagedEntity = previous;
    }

    @Override
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity()
    {
        return $$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity next)
    {
        $$_hibernate_nextManagedEntity = next;
    }

    /**
     * Set through $$_hibernate_setUseTracker; nothing else in this class reads it, so it only
     * carries the value for its callers.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;

    @Override
    public boolean $$_hibernate_useTracker()
    {
        return $$_hibernate_useTracker;
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean useTracker)
    {
        this.$$_hibernate_useTracker = useTracker;
    }

    @Override
    public int $$_hibernate_getInstanceId()
    {
        return $$_hibernate_instanceId;
    }

    @Override
    public void $$_hibernate_setInstanceId(int instanceId)
    {
        this.$$_hibernate_instanceId = instanceId;
    }

    /**
     * Sets the entry, both links and the instance id in one call and returns the entry it
     * replaced, which is null the first time.
     */
    @Override
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(
            org.hibernate.engine.spi.EntityEntry entityEntry,
            org.hibernate.engine.spi.ManagedEntity previous,
            org.hibernate.engine.spi.ManagedEntity next,
            int instanceId
    )
    {
        org.hibernate.engine.spi.EntityEntry old = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = entityEntry;
        this.$$_hibernate_previousManagedEntity = previous;
        this.$$_hibernate_nextManagedEntity = next;
        this.$$_hibernate_instanceId = instanceId;
        return old;
    }

    /**
     * Consulted by every $$_hibernate_read_/write_ method; while it is null those methods work on
     * the fields directly.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
    {
        return $$_hibernate_attributeInterceptor;
    }

    /**
     * Installing or clearing the interceptor switches every accessor between the routed and the
     * direct path at once, and it also decides in $$_hibernate_removeDirtyFields whether lazy-load
     * state is checked.
     */
    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
    {
        this.$$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * Created on first use by trackChange, suspendDirtyTracking or
     * $$_hibernate_getDirtyAttributes, so while it is null no attribute name has been recorded.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;

    /**
     * Creates the tracker on demand, then adds the name; the writers call this only after
     * areEquals reports a difference.
     */
    @Override
    public void $$_hibernate_trackChange(java.lang.String name)
    {
        if ($$_hibernate_tracker == null)
        {
            this.$$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(name);
    }

    /**
     * With no collection tracker there is no size snapshot, so only field names are returned, or
     * an empty array when no field tracker exists either. Otherwise the dirty collection names are
     * added into the field tracker itself before it is read, so they stay there until
     * $$_hibernate_clearDirtyAttributes.
     */
    @Override
    public java.lang.String[] $$_hibernate_getDirtyAttributes()
    {
        if ($$_hibernate_collectionTracker == null)
        {
            return $$_hibernate_tracker == null ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
        }
        if ($$_hibernate_tracker == null)
        {
            this.$$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_getCollectionFieldDirtyNames($$_hibernate_tracker);
        return $$_hibernate_tracker.get();
    }

    /**
     * Java binds && before ||, so this is true when the field tracker holds at least one name, or
     * when the securities size check reports a change.
     */
    @Override
    public boolean $$_hibernate_hasDirtyAttributes()
    {
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty() || $$_hibernate_areCollectionFieldsDirty();
    }

    /**
     * Clears the recorded field names, then retakes the collection size snapshot, so later checks
     * compare against the state at the time of clearing.
     */
    @Override
    public void $$_hibernate_clearDirtyAttributes()
    {
        if ($$_hibernate_tracker != null)
        {
            $$_hibernate_tracker.clear();
        }
        $$_hibernate_clearDirtyCollectionNames();
    }

    /**
     * The tracker is created first so that suspension is recorded even when no change has been
     * tracked yet.
     */
    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend)
    {
        if ($$_hibernate_tracker == null)
        {
            this.$$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    /**
     * Holds a size snapshot per collection; -1 marks a list that was null or not yet initialized
     * when the snapshot was taken.
     */
    @Transient
    private transient CollectionTracker $$_hibernate_collectionTracker;

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker()
    {
        return $$_hibernate_collectionTracker;
    }

    /**
     * A list that is null now while its snapshot is not -1 counts as dirty. A non-null list counts
     * only when it is a plain list or an initialized persistent collection and its size differs,
     * e.g. snapshot 2 against current size 3. An uninitialized persistent collection is skipped,
     * so the check never forces a load, and equal sizes are not reported even when elements were
     * swapped.
     */
    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty()
    {
        boolean dirty = false;
        if (!dirty && $$_hibernate_collectionTracker != null)
        {
            final int securitiesSize = $$_hibernate_collectionTracker.getSize("securities");
            if (securities == null && securitiesSize != -1)
            {
                dirty = true;
            }
            else if (securities != null &&
                    (!(securities instanceof org.hibernate.collection.spi.PersistentCollection) ||
                            (((org.hibernate.collection.spi.PersistentCollection) securities).wasInitialized())) &&
                    securitiesSize != securities.size())
            {
                dirty = true;
            }
        }
        return dirty;
    }

    /**
     * Applies the same three-way rule as $$_hibernate_areCollectionFieldsDirty but adds
     * "securities" to the given tracker instead of returning a flag, so the two methods must
     * change together.
     */
    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker tracker)
    {
        if ($$_hibernate_collectionTracker != null)
        {
            final int securitiesSize = $$_hibernate_collectionTracker.getSize("securities");
            if (securities == null && securitiesSize != -1)
            {
                tracker.add("securities");
            }
            else if (securities != null &&
                    (!(securities instanceof org.hibernate.collection.spi.PersistentCollection) ||
                            (((org.hibernate.collection.spi.PersistentCollection) securities).wasInitialized())) &&
                    securitiesSize != securities.size())
            {
                tracker.add("securities");
            }
        }
    }

    /**
     * The collection tracker has to exist before $$_hibernate_removeDirtyFields runs, since that
     * method adds to it without a null check; passing null leaves the choice of interceptor to the
     * field.
     */
    @Override
    public void $$_hibernate_clearDirtyCollectionNames()
    {
        if ($$_hibernate_collectionTracker == null)
        {
            this.$$_hibernate_collectionTracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleCollectionTracker();
        }
        $$_hibernate_removeDirtyFields(null);
    }

    /**
     * Retakes the securities snapshot. The installed interceptor wins when it is a
     * LazyAttributeLoadingInterceptor, and otherwise the argument is used; with neither, or when
     * securities counts as loaded, a snapshot is stored, but a lazy interceptor reporting
     * securities unloaded leaves the old snapshot in place.
     */
    @Override
    public void $$_hibernate_removeDirtyFields(
            LazyAttributeLoadingInterceptor attributeInterceptor)
    {
        attributeInterceptor = $$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor
                               ? (LazyAttributeLoadingInterceptor) $$_hibernate_attributeInterceptor
                               : attributeInterceptor;
        if (attributeInterceptor == null ||
                attributeInterceptor.isAttributeLoaded("securities"))
        {
            // The real size is stored only when it can be read without loading anything; a null
            // list and an uninitialized persistent collection both store -1.
            if (securities != null &&
                    (!(securities instanceof org.hibernate.collection.spi.PersistentCollection) ||
                            (((org.hibernate.collection.spi.PersistentCollection) securities).wasInitialized())))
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
     * Overrides the inherited reader so the Classification passes through this instance's
     * interceptor: super's value goes to readObject, the result is written back through super's
     * writer, and super's reader supplies the return value.
     */
    public com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification $$_hibernate_read_classificationID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_classificationID(
                    (com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification) $$_hibernate_getInterceptor()
                            .readObject(this, "classificationID", super.$$_hibernate_read_classificationID()));
        }
        return super.$$_hibernate_read_classificationID();
    }

    /**
     * The comparison reads the current value through the override above, so an interceptor read
     * runs first; when they differ classificationID is recorded, and then either writeObject's
     * result or the value itself is stored through super's writer.
     */
    public void $$_hibernate_write_classificationID(
            com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"classificationID", value, $$_hibernate_read_classificationID()))
        {
            $$_hibernate_trackChange("classificationID");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_classificationID(
                    (com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification) $$_hibernate_getInterceptor()
                            .writeObject(this, "classificationID", super.$$_hibernate_read_classificationID(), value));
        }
        else
        {
            super.$$_hibernate_write_classificationID(value);
        }
    }



    /**
     * The string literal is the attribute name the interceptor and the dirty tracker see, so
     * renaming the attribute means changing it in both methods of this pair.
     */
    public java.lang.String $$_hibernate_read_value()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_value(
                    (java.lang.String) $$_hibernate_getInterceptor()
                            .readObject(this, "value", super.$$_hibernate_read_value()));
        }
        return super.$$_hibernate_read_value();
    }

    /**
     * Tracking happens before the store and does not depend on the interceptor, so a different
     * value is recorded as "value" even when writeObject then returns something else, and an equal
     * value leaves nothing recorded.
     */
    public void $$_hibernate_write_value(
            java.lang.String value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"value", value, $$_hibernate_read_value()))
        {
            $$_hibernate_trackChange("value");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_value(
                    (java.lang.String) $$_hibernate_getInterceptor()
                            .writeObject(this, "value", super.$$_hibernate_read_value(), value));
        }
        else
        {
            super.$$_hibernate_write_value(value);
        }
    }

    /**
     * Inherited ActiveFlag reference read through the interceptor in the same way; with no
     * interceptor this simply returns super's reader.
     */
    public com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag $$_hibernate_read_activeFlagID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_activeFlagID(
                    (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag) $$_hibernate_getInterceptor()
                            .readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    /**
     * Same compare, record and store sequence under the name activeFlagID.
     */
    public void $$_hibernate_write_activeFlagID(
            com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"activeFlagID", value, $$_hibernate_read_activeFlagID()))
        {
            $$_hibernate_trackChange("activeFlagID");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_activeFlagID(
                    (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag) $$_hibernate_getInterceptor()
                            .writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), value));
        }
        else
        {
            super.$$_hibernate_write_activeFlagID(value);
        }
    }


    /**
     * Inherited Systems reference; the cast means readObject must return a Systems instance or
     * null, or a ClassCastException is thrown.
     */
    public com.dradetor.activitymaster.fsdm.db.entities.systems.Systems $$_hibernate_read_systemID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_systemID(
                    (com.dradetor.activitymaster.fsdm.db.entities.systems.Systems) $$_hibernate_getInterceptor()
                            .readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }
        return super.$$_hibernate_read_systemID();
    }

    /**
     * Records systemID only when areEquals finds the new reference different from the current one.
     */
    public void $$_hibernate_write_systemID(
            com.dradetor.activitymaster.fsdm.db.entities.systems.Systems value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"systemID", value, $$_hibernate_read_systemID()))
        {
            $$_hibernate_trackChange("systemID");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_systemID(
                    (com.dradetor.activitymaster.fsdm.db.entities.systems.Systems) $$_hibernate_getInterceptor()
                            .writeObject(this, "systemID", super.$$_hibernate_read_systemID(), value));
        }
        else
        {
            super.$$_hibernate_write_systemID(value);
        }
    }



    /**
     * UUID attribute read through the interceptor; a null from readObject is stored back through
     * super's writer as it is.
     */
    public java.util.UUID $$_hibernate_read_originalSourceSystemUniqueID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID(
                    (java.util.UUID) $$_hibernate_getInterceptor()
                            .readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    /**
     * The tracked name originalSourceSystemUniqueID must stay distinct from originalSourceSystemID
     * below, since each is recorded separately.
     */
    public void $$_hibernate_write_originalSourceSystemUniqueID(
            java.util.UUID value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"originalSourceSystemUniqueID", value, $$_hibernate_read_originalSourceSystemUniqueID()))
        {
            $$_hibernate_trackChange("originalSourceSystemUniqueID");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID(
                    (java.util.UUID) $$_hibernate_getInterceptor()
                            .writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), value));
        }
        else
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID(value);
        }
    }

    /**
     * Second inherited UUID attribute, handled exactly like originalSourceSystemUniqueID but under
     * its own name.
     */
    public java.util.UUID $$_hibernate_read_originalSourceSystemID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID(
                    (java.util.UUID) $$_hibernate_getInterceptor()
                            .readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    /**
     * Records originalSourceSystemID before storing, then stores writeObject's result or the plain
     * value.
     */
    public void $$_hibernate_write_originalSourceSystemID(
            java.util.UUID value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"originalSourceSystemID", value, $$_hibernate_read_originalSourceSystemID()))
        {
            $$_hibernate_trackChange("originalSourceSystemID");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID(
                    (java.util.UUID) $$_hibernate_getInterceptor()
                            .writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), value));
        }
        else
        {
            super.$$_hibernate_write_originalSourceSystemID(value);
        }
    }

    /**
     * Inherited Enterprise reference, routed through the interceptor like the other references.
     */
    public com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise $$_hibernate_read_enterpriseID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_enterpriseID(
                    (com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise) $$_hibernate_getInterceptor()
                            .readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    /**
     * Records enterpriseID when the Enterprise differs according to areEquals, then stores it
     * through super's writer.
     */
    public void $$_hibernate_write_enterpriseID(
            com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"enterpriseID", value, $$_hibernate_read_enterpriseID()))
        {
            $$_hibernate_trackChange("enterpriseID");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_enterpriseID(
                    (com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise) $$_hibernate_getInterceptor()
                            .writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), value));
        }
        else
        {
            super.$$_hibernate_write_enterpriseID(value);
        }
    }



    /**
     * Casts to LocalDate, while the effective dates and timestamps below use OffsetDateTime;
     * whatever the interceptor returns must match the type of its attribute.
     */
    public java.time.LocalDate $$_hibernate_read_warehouseFromDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate(
                    (java.time.LocalDate) $$_hibernate_getInterceptor()
                            .readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    /**
     * A date equal to the current one by areEquals leaves warehouseFromDate unrecorded.
     */
    public void $$_hibernate_write_warehouseFromDate(
            java.time.LocalDate value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"warehouseFromDate", value, $$_hibernate_read_warehouseFromDate()))
        {
            $$_hibernate_trackChange("warehouseFromDate");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate(
                    (java.time.LocalDate) $$_hibernate_getInterceptor()
                            .writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), value));
        }
        else
        {
            super.$$_hibernate_write_warehouseFromDate(value);
        }
    }

    /**
     * Start of the effective range, an OffsetDateTime read through the interceptor.
     */
    public java.time.OffsetDateTime $$_hibernate_read_effectiveFromDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate(
                    (java.time.OffsetDateTime) $$_hibernate_getInterceptor()
                            .readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    /**
     * Records effectiveFromDate on change, separately from effectiveToDate, so each end of the
     * range is reported on its own.
     */
    public void $$_hibernate_write_effectiveFromDate(
            java.time.OffsetDateTime value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"effectiveFromDate", value, $$_hibernate_read_effectiveFromDate()))
        {
            $$_hibernate_trackChange("effectiveFromDate");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate(
                    (java.time.OffsetDateTime) $$_hibernate_getInterceptor()
                            .writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), value));
        }
        else
        {
            super.$$_hibernate_write_effectiveFromDate(value);
        }
    }

    /**
     * End of the effective range, read the same way as its start.
     */
    public java.time.OffsetDateTime $$_hibernate_read_effectiveToDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate(
                    (java.time.OffsetDateTime) $$_hibernate_getInterceptor()
                            .readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    /**
     * Records effectiveToDate when it changes, then stores through super's writer.
     */
    public void $$_hibernate_write_effectiveToDate(
            java.time.OffsetDateTime value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"effectiveToDate", value, $$_hibernate_read_effectiveToDate()))
        {
            $$_hibernate_trackChange("effectiveToDate");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate(
                    (java.time.OffsetDateTime) $$_hibernate_getInterceptor()
                            .writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), value));
        }
        else
        {
            super.$$_hibernate_write_effectiveToDate(value);
        }
    }

    /**
     * Inherited creation timestamp, read through the interceptor.
     */
    public java.time.OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp(
                    (java.time.OffsetDateTime) $$_hibernate_getInterceptor()
                            .readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    /**
     * Writing a different creation timestamp records warehouseCreatedTimestamp like any other
     * attribute.
     */
    public void $$_hibernate_write_warehouseCreatedTimestamp(
            java.time.OffsetDateTime value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"warehouseCreatedTimestamp", value, $$_hibernate_read_warehouseCreatedTimestamp()))
        {
            $$_hibernate_trackChange("warehouseCreatedTimestamp");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp(
                    (java.time.OffsetDateTime) $$_hibernate_getInterceptor()
                            .writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), value));
        }
        else
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp(value);
        }
    }

    /**
     * Inherited last-update timestamp, read through the interceptor.
     */
    public java.time.OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(
                    (java.time.OffsetDateTime) $$_hibernate_getInterceptor()
                            .readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    /**
     * Records warehouseLastUpdatedTimestamp only when the new timestamp differs from the current
     * one.
     */
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(
            java.time.OffsetDateTime value)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"warehouseLastUpdatedTimestamp", value, $$_hibernate_read_warehouseLastUpdatedTimestamp()))
        {
            $$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(
                    (java.time.OffsetDateTime) $$_hibernate_getInterceptor()
                            .writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), value));
        }
        else
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(value);
        }
    }


    /**
     * Entity specific get id interceptable method
     */
    public java.util.UUID $$_hibernate_read_id()
    {
        // Unlike the inherited attributes, id is a field of this class, so readObject's result is
        // assigned straight to it before it is returned.
        if ($$_hibernate_getInterceptor() != null)
        {
            this.id = (java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    /**
     * Entity specific set attribute from changes
     */
    public void $$_hibernate_write_id(java.util.UUID value)
    {
        // There is no areEquals check or trackChange call, so a new id is never among the dirty
        // names; with an interceptor the stored value is writeObject's result, and the early
        // return skips the plain assignment.
        if ($$_hibernate_getInterceptor() != null)
        {
            this.id = (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
            return;
        }

        this.id = value;
    }

    /**
     * Product get intercept method
     */
    public com.dradetor.activitymaster.fsdm.db.entities.product.Product $$_hibernate_read_productID()
    {
        // The field is overwritten with readObject's result, so later direct uses of productID in
        // this class, such as the comparison in the writer, see that value.
        if ($$_hibernate_getInterceptor() != null)
        {
            this.productID = (com.dradetor.activitymaster.fsdm.db.entities.product.Product) $$_hibernate_getInterceptor().readObject(this, "productID", this.productID);
        }
        return this.productID;
    }

    /**
     * Product set attribute from changes
     */
    public void $$_hibernate_write_productID(com.dradetor.activitymaster.fsdm.db.entities.product.Product value)
    {
        // Compares against the raw field rather than the intercepting reader, so no interceptor
        // read runs before the check; going from null to a Product is recorded as productID.
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"productID", value, this.productID))
        {
            $$_hibernate_trackChange("productID");
        }

        if ($$_hibernate_getInterceptor() != null)
        {
            this.productID = (com.dradetor.activitymaster.fsdm.db.entities.product.Product) $$_hibernate_getInterceptor().writeObject(this, "productID", this.productID, value);
            return;
        }

        this.productID = value;
    }


    /**
     * List master entity specific children intercept method
     */
    public java.util.List $$_hibernate_read_securities()
    {
        // readObject's result is stored back into securities first, so the list returned is the
        // same object the size checks inspect.
        if ($$_hibernate_getInterceptor() != null)
        {
            this.securities = (java.util.List) $$_hibernate_getInterceptor().readObject(this, "securities", this.securities);
        }
        return this.securities;
    }

    /**
     * List master entity specific children set attribute from changes
     */
    public void $$_hibernate_write_securities(java.util.List value)
    {
        // Replaces the list reference without calling trackChange; whether the replacement is
        // noticed depends only on the size check against the collection tracker's snapshot.
        if ($$_hibernate_getInterceptor() != null)
        {
            this.securities = (java.util.List) $$_hibernate_getInterceptor().writeObject(this, "securities", this.securities, value);
            return;
        }

        this.securities = value;
    }
//End of Hibernate Interception
}
