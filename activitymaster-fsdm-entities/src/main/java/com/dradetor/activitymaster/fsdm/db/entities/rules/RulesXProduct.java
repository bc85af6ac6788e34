/*
 * Maps one row of the Rules.RulesXProduct table, which links one Rules record to one Product
 * record and owns a lazily loaded list of security tokens. The class extends
 * WarehouseClassificationRelationshipTable with Rules as the primary side and Product as the
 * secondary side, and getPrimary and getSecondary return those two links. Public getters and
 * setters never touch fields directly: they call $$_hibernate_read_ and $$_hibernate_write_
 * methods. Those methods pass values through a Hibernate attribute interceptor once one is
 * installed, and they record changed attribute names in a field tracker. The securities list is
 * checked for changes by comparing its size with a baseline kept in a separate collection tracker.
 * The entity also stores its own persistence-context entry and its neighbours in Hibernate's list
 * of managed entities.
 */
package com.dradetor.activitymaster.fsdm.db.entities.rules;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.product.Product;
import com.dradetor.activitymaster.fsdm.db.entities.rules.builders.RulesXProductQueryBuilder;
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

import java.util.List;
import java.util.UUID;

import org.hibernate.bytecode.enhance.spi.EnhancementInfo;

/**
 * Jackson reads and writes fields directly and ignores getters and setters. It leaves out null and
 * empty values and serialises a repeated reference to the same instance as its id. With field
 * access, JPA also maps the annotated fields below rather than the accessor methods. The write
 * methods in this class never update the other end of an association, so links such as a token's
 * base have to be set explicitly.
 */
@Entity
@Table(name = "RulesXProduct", schema = "Rules")
@XmlRootElement
@Access(AccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(
        generator = ObjectIdGenerators.PropertyGenerator.class,
        property = "id")
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class RulesXProduct
        extends WarehouseClassificationRelationshipTable<Rules, Product, RulesXProduct, RulesXProductQueryBuilder, UUID, RulesXProductSecurityToken>
        implements org.hibernate.engine.spi.ManagedEntity, org.hibernate.engine.spi.PersistentAttributeInterceptable, org.hibernate.engine.spi.ExtendedSelfDirtinessTracker
{
	private static final long serialVersionUID = 1L;

	/**
	 * The securities mapping is mappedBy "base", so the token's base field owns the foreign key. A
	 * token that has been added to the list but never passed through here would not point back at
	 * this row when saved.
	 */
	@Override
    public void configureSecurityEntity(RulesXProductSecurityToken securityEntity)
    {
        securityEntity.setBase(this);
    }
    /**
     * The field carries no generator annotation, so the key is whatever setId or the all-args
     * constructor assigned before the entity is persisted.
     */
    @Id
    @Column(name = "RulesXProductID", nullable = false)
    UUID id;



    /**
     * Because of mappedBy, the token table holds the join column. CascadeType.ALL passes persist,
     * merge, remove and refresh from this row to every token in the list. The lazy fetch means the
     * list is loaded on first access through $$_hibernate_read_securities.
     */
    @OneToMany(mappedBy = "base", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    List<RulesXProductSecurityToken> securities;

    /**
     * This link is required both in the column definition and in the association (optional =
     * false). It is loaded lazily, and getPrimary returns it.
     */
    @JoinColumn(name = "RulesID",
            referencedColumnName = "RulesID", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    Rules rulesID;

    /**
     * Like rulesID, this link is required and loaded lazily. getSecondary returns it, which makes
     * Product the secondary side of the relationship.
     */
    @JoinColumn(name = "ProductID",
            referencedColumnName = "ProductID", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    Product productID;

    /**
     * Reading through $$_hibernate_read_securities lets an installed interceptor load the lazy
     * list. Reading the field directly could return null or an uninitialised collection.
     */
    public List<RulesXProductSecurityToken> getSecurities()
    {
        return $$_hibernate_read_securities();
    }

    /**
     * Replacing the list records no change name. The change only shows up if the new size differs
     * from the collection baseline. The tokens' base fields are left as they are.
     */
    public RulesXProduct setSecurities(List<RulesXProductSecurityToken> securities)
    {
        $$_hibernate_write_securities(securities);
        return this;
    }

    /**
     * The value passes through the interceptor, so a lazy association can be resolved here.
     */
    public Rules getRulesID()
    {
        return $$_hibernate_read_rulesID();
    }

    /**
     * The write method adds "rulesID" to the field tracker whenever the new value does not compare
     * equal to the current one. It returns this so calls can be chained.
     */
    public RulesXProduct setRulesID(Rules rulesID)
    {
        $$_hibernate_write_rulesID(rulesID);
        return this;
    }

    /**
     * This getter reads through the interceptor in the same way as getRulesID.
     */
    public Product getProductID()
    {
        return $$_hibernate_read_productID();
    }

    /**
     * A differing value adds "productID" to the field tracker. The method returns this for
     * chaining.
     */
    public RulesXProduct setProductID(Product productID)
    {
        $$_hibernate_write_productID(productID);
        return this;
    }

    /**
     * This calls the getter rather than reading the field, so the interceptor still handles lazy
     * loading when the base class asks for the primary side.
     */
    @Override
    public Rules getPrimary()
    {
        return getRulesID();
    }

    /**
     * The secondary side of the relationship is always the Product link.
     */
    @Override
    public Product getSecondary()
    {
        return getProductID();
    }

    /**
     * The identifier goes through the interceptor like every other mapped field.
     */
    @Override
    public UUID getId()
    {
        return $$_hibernate_read_id();
    }

    /**
     * The write path for id never calls $$_hibernate_trackChange, so changing the key never adds a
     * name to the dirty attributes.
     */
    @Override
    public RulesXProduct setId(UUID id)
    {
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * Creates a new instance of the RulesXProduct class. Default constructor.
     */
    public RulesXProduct()
    {
      //Default constructor
    }

    /**
     * All args constructor.
     *
     * @param id          The unique identifier for this record
     * @param securities  The list of securities linked with this record
     * @param rulesID     The Rules linked with this record
     * @param productID   The Product linked with this record
     */
    public RulesXProduct(UUID id, List<RulesXProductSecurityToken> securities, Rules rulesID, Product productID)
    {
        // A new instance has no interceptor, so these calls are plain assignments. The rulesID and
        // productID writes compare against null fields, so any non-null argument adds its name to
        // a freshly created field tracker. The id and securities writes never track. For example,
        // passing a Rules, a Product and a list of two tokens leaves exactly "rulesID" and
        // "productID" recorded.
        $$_hibernate_write_id(id);
        $$_hibernate_write_securities(securities);
        $$_hibernate_write_rulesID(rulesID);
        $$_hibernate_write_productID(productID);
    }

    /**
     * The entity is its own managed instance; no separate wrapper object is involved.
     */
    public Object $$_hibernate_getEntityInstance()
    {
        return this;
    }

    @Transient
    private transient org.hibernate.engine.spi.EntityEntry $$_hibernate_entityEntryHolder;

    public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry()
    {
        return $$_hibernate_entityEntryHolder;
    }

    public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entityEntry)
    {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    /**
     * These two references form the doubly linked list the persistence context uses to walk its
     * managed entities. The links are stored on the entity itself.
     */
    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_nextManagedEntity;

    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity()
    {
        return $$_hibernate_previousManagedEntity;
    }

    public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity previous)
    {
        $$_hibernate_previousManagedEntity = previous;
    }

    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity()
    {
        return $$_hibernate_nextManagedEntity;
    }

    public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity next)
    {
        $$_hibernate_nextManagedEntity = next;
    }

    /**
     * This is a flag stored for Hibernate's use. Nothing in this class reads it apart from its
     * getter.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;

    public boolean $$_hibernate_useTracker()
    {
        return $$_hibernate_useTracker;
    }

    public void $$_hibernate_setUseTracker(boolean useTracker)
    {
        $$_hibernate_useTracker = useTracker;
    }

    /**
     * This is an identifier Hibernate assigns for the managed instance. It is stored and returned
     * as given.
     */
    @Transient
    private transient int $$_hibernate_instanceId;

    public int $$_hibernate_getInstanceId()
    {
        return $$_hibernate_instanceId;
    }

    public void $$_hibernate_setInstanceId(int instanceId)
    {
        $$_hibernate_instanceId = instanceId;
    }

    /**
     * All four persistence fields are set together, and the entry that was replaced is returned.
     * On an entity that was never attached, that return value is null.
     */
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(
            org.hibernate.engine.spi.EntityEntry entityEntry,
            org.hibernate.engine.spi.ManagedEntity previous,
            org.hibernate.engine.spi.ManagedEntity next,
            int instanceId)
    {
        org.hibernate.engine.spi.EntityEntry oldEntry = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entityEntry;
        $$_hibernate_previousManagedEntity = previous;
        $$_hibernate_nextManagedEntity = next;
        $$_hibernate_instanceId = instanceId;
        return oldEntry;
    }

    /**
     * This stays null until Hibernate installs an interceptor. Every read and write method checks
     * it, and falls back to plain field access while it is null.
     */
    @Transient
    private transient org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor()
    {
        return $$_hibernate_attributeInterceptor;
    }

    public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor)
    {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * The field tracker is created lazily, so an entity that has never changed carries no tracker
     * at all.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;

    /**
     * The first change creates a SimpleFieldTracker. Each later change adds its attribute name to
     * that same tracker.
     */
    public void $$_hibernate_trackChange(String name)
    {
        if ($$_hibernate_tracker == null)
        {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add( name );
    }

    /**
     * With no collection tracker, this returns the recorded field names, or an empty array if
     * nothing has changed. Otherwise it first adds any dirty collection names into the field
     * tracker and then returns everything. For example, after setRulesID with a different Rules
     * and the securities list growing from 2 to 3, the result contains "rulesID" and "securities".
     * That added name stays in the tracker until it is cleared.
     */
    public String[] $$_hibernate_getDirtyAttributes()
    {
        String[] dirtyValues;

        if ( $$_hibernate_collectionTracker == null )
        {
            dirtyValues = $$_hibernate_tracker == null
                    ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY
                    : $$_hibernate_tracker.get();
        }
        else
        {
            if ( $$_hibernate_tracker == null )
            {
                $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
            }
            $$_hibernate_getCollectionFieldDirtyNames( $$_hibernate_tracker );
            dirtyValues = $$_hibernate_tracker.get();
        }

        return dirtyValues;
    }

    /**
     * This combines the same two sources as getDirtyAttributes but only reads them. The collection
     * check adds nothing to the field tracker.
     */
    public boolean $$_hibernate_hasDirtyAttributes()
    {
        return ( $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty() )
                || $$_hibernate_areCollectionFieldsDirty();
    }

    /**
     * This empties the field names, then records the current size of securities as the new
     * baseline. Changes made after this call are measured from that point.
     */
    public void $$_hibernate_clearDirtyAttributes()
    {
        if ( $$_hibernate_tracker != null )
        {
            $$_hibernate_tracker.clear();
        }
        $$_hibernate_clearDirtyCollectionNames();
    }

    /**
     * The tracker is created first so that the suspend flag can be stored even before any field
     * has changed.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend)
    {
        if ( $$_hibernate_tracker == null )
        {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    /**
     * This keeps the last recorded size of securities, or -1 when the list was null or not loaded.
     * It is null until $$_hibernate_clearDirtyCollectionNames first runs, and until then no
     * collection change is ever reported.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_collectionTracker;

    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker()
    {
        return $$_hibernate_collectionTracker;
    }

    /**
     * The list counts as dirty in two cases. The first is when it is now null but a real size was
     * recorded. The second is when it is loaded and its size differs from the recorded size. An
     * uninitialised lazy collection is never reported. Only sizes are compared, so swapping one
     * token for another keeps the size at 2 and reports nothing here. For example, a baseline of 2
     * and a current size of 3 returns true.
     */
    public boolean $$_hibernate_areCollectionFieldsDirty()
    {
        boolean collectionDirty = false;

        if ( !collectionDirty && $$_hibernate_collectionTracker != null )
        {
            int sessionSize;
            sessionSize = $$_hibernate_collectionTracker.getSize("securities");
            // A recorded size other than -1 means a loaded list existed at the baseline, so
            // setting the field to null counts as a change.
            if ( securities == null && sessionSize != -1 )
            {
                collectionDirty = true;
            }
            else if ( securities != null )
            {
                // if this collection has been initialized by Hibernate, compare session size with current size
                if ( !( securities instanceof org.hibernate.collection.spi.PersistentCollection )
                        || ((org.hibernate.collection.spi.PersistentCollection) securities).wasInitialized() )
                {
                    if ( sessionSize != securities.size() )
                    {
                        collectionDirty = true;
                    }
                }
            }
        }

        return collectionDirty;
    }

    /**
     * This applies the same tests as $$_hibernate_areCollectionFieldsDirty but adds "securities"
     * to the given tracker instead of returning a flag. The two methods must stay in step, or
     * hasDirtyAttributes and getDirtyAttributes would disagree.
     */
    public void $$_hibernate_getCollectionFieldDirtyNames(org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker tracker)
    {
        if ( $$_hibernate_collectionTracker != null )
        {
            int sessionSize;
            sessionSize = $$_hibernate_collectionTracker.getSize( "securities");
            if ( securities == null && sessionSize != -1 )
            {
                tracker.add("securities");
            }
            else if ( securities != null )
            {
                // if this collection has been initialized by Hibernate, compare session size with current size
                if ( !( securities instanceof org.hibernate.collection.spi.PersistentCollection )
                        || ((org.hibernate.collection.spi.PersistentCollection) securities).wasInitialized() )
                {
                    if ( sessionSize != securities.size() )
                    {
                        tracker.add("securities");
                    }
                }
            }
        }
    }

    /**
     * Passing null means the interceptor check in $$_hibernate_removeDirtyFields relies only on
     * the interceptor already installed on the entity.
     */
    public void $$_hibernate_clearDirtyCollectionNames()
    {
        if ( $$_hibernate_collectionTracker == null )
        {
            $$_hibernate_collectionTracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleCollectionTracker();
        }

        $$_hibernate_removeDirtyFields( null );
    }

    /**
     * An installed lazy-loading interceptor always replaces the argument. If that interceptor
     * reports securities as not loaded, nothing is recorded and the previous baseline stays.
     * Otherwise a loaded list stores its size and a null or uninitialised one stores -1. For
     * example, an initialised list of 4 stores 4, and an unloaded proxy stores -1.
     */
    public void $$_hibernate_removeDirtyFields(org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor interceptor)
    {
        if ( $$_hibernate_getInterceptor() instanceof org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor )
        {
            interceptor = (org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor) $$_hibernate_getInterceptor();
        }

        if ( interceptor == null || interceptor.isAttributeLoaded("securities") )
        {
            if ( securities != null
                    && ( !( securities instanceof org.hibernate.collection.spi.PersistentCollection ) || ((org.hibernate.collection.spi.PersistentCollection) securities).wasInitialized() ) )
            {
                this.$$_hibernate_collectionTracker.add( "securities", securities.size() );
            }
            else
            {
                this.$$_hibernate_collectionTracker.add( "securities", -1 );
            }
        }
    }

    /**
     * This field is declared in the base class. The value is passed through the interceptor, which
     * may load it. The result is stored back through the super write, which skips change tracking,
     * so the loaded value is cached without marking it dirty.
     */
    @Override
    public Classification $$_hibernate_read_classificationID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_classificationID((com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification) $$_hibernate_getInterceptor().readObject(this, "classificationID", super.$$_hibernate_read_classificationID()));
        }
        return super.$$_hibernate_read_classificationID();
    }

    /**
     * The current value is read through the overriding read method, so an interceptor may load it
     * before the comparison. A differing value records "classificationID", and the write then goes
     * through the interceptor when one is installed.
     */
    @Override
    public void $$_hibernate_write_classificationID(Classification paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "classificationID", paramValue, this.$$_hibernate_read_classificationID()))
        {
            $$_hibernate_trackChange( "classificationID" );
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_classificationID((com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification) $$_hibernate_getInterceptor().writeObject(this, "classificationID", super.$$_hibernate_read_classificationID(), paramValue));
            return;
        }
        super.$$_hibernate_write_classificationID(paramValue);
    }

    /**
     * The text value of the row uses the same read-store-return pattern. Storing through super
     * keeps the interceptor's result from being counted as a change.
     */
    @Override
    public String $$_hibernate_read_value()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_value((String) $$_hibernate_getInterceptor().readObject(this, "value", super.$$_hibernate_read_value()));
        }
        return super.$$_hibernate_read_value();
    }

    /**
     * A value that compares unequal records "value" before the new string is stored. An equal one
     * is stored without recording a change.
     */
    @Override
    public void $$_hibernate_write_value(String paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "value", paramValue, this.$$_hibernate_read_value()))
        {
            $$_hibernate_trackChange( "value" );
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_value((String) $$_hibernate_getInterceptor().writeObject(this, "value", super.$$_hibernate_read_value(), paramValue));
            return;
        }
        super.$$_hibernate_write_value(paramValue);
    }

    /**
     * Any base-class code that calls this read method on a RulesXProduct reaches this override by
     * dynamic dispatch, so it gets the interceptor path too.
     */
    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    /**
     * The change name recorded here matches the attribute name passed to the interceptor, and
     * getDirtyAttributes returns that same name.
     */
    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", paramValue, this.$$_hibernate_read_activeFlagID()))
        {
            $$_hibernate_trackChange( "activeFlagID" );
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), paramValue));
            return;
        }
        super.$$_hibernate_write_activeFlagID(paramValue);
    }

    /**
     * The system link is read through the interceptor and cached back in the base-class field.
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
     * A system that differs is recorded as "systemID". When an interceptor is installed, its
     * writeObject result is what gets stored, not the argument itself.
     */
    @Override
    public void $$_hibernate_write_systemID(Systems paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", paramValue, this.$$_hibernate_read_systemID()))
        {
            $$_hibernate_trackChange( "systemID" );
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), paramValue));
            return;
        }
        super.$$_hibernate_write_systemID(paramValue);
    }

    /**
     * The UUID read here goes through the same interceptor path as the entity links.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    /**
     * This compares the new UUID with the current one and records "originalSourceSystemUniqueID"
     * only when they differ.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", paramValue, this.$$_hibernate_read_originalSourceSystemUniqueID()))
        {
            $$_hibernate_trackChange("originalSourceSystemUniqueID");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), paramValue));
            return;
        }
        super.$$_hibernate_write_originalSourceSystemUniqueID(paramValue);
    }

    /**
     * This is the interceptor-aware read of the base-class originalSourceSystemID field.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    /**
     * A differing value records "originalSourceSystemID". When no interceptor is installed, the
     * value is written straight through super.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", paramValue, this.$$_hibernate_read_originalSourceSystemID()))
        {
            $$_hibernate_trackChange( "originalSourceSystemID" );
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), paramValue));
            return;
        }
        super.$$_hibernate_write_originalSourceSystemID(paramValue);
    }

    /**
     * The enterprise link is read through the interceptor so a lazy value can be supplied.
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
     * A differing enterprise records "enterpriseID". The interceptor branch returns straight after
     * storing, so the plain super write below runs only when no interceptor is installed.
     */
    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", paramValue, this.$$_hibernate_read_enterpriseID()))
        {
            $$_hibernate_trackChange( "enterpriseID" );
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), paramValue));
            return;
        }
        super.$$_hibernate_write_enterpriseID(paramValue);
    }

    /**
     * The date value is passed through the interceptor and cached in the base-class field before
     * it is returned.
     */
    @Override
    public java.time.LocalDate $$_hibernate_read_warehouseFromDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate((java.time.LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    /**
     * A differing date records "warehouseFromDate" before it is stored.
     */
    @Override
    public void $$_hibernate_write_warehouseFromDate(java.time.LocalDate paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", paramValue, this.$$_hibernate_read_warehouseFromDate()))
        {
            $$_hibernate_trackChange( "warehouseFromDate" );
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate((java.time.LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), paramValue));
            return;
        }
        super.$$_hibernate_write_warehouseFromDate(paramValue);
    }

    /**
     * effectiveFromDate and effectiveToDate each use their own pair of methods. Changing one never
     * records the other.
     */
    @Override
    public java.time.OffsetDateTime $$_hibernate_read_effectiveFromDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate((java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    /**
     * A differing start time records "effectiveFromDate".
     */
    @Override
    public void $$_hibernate_write_effectiveFromDate(java.time.OffsetDateTime paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", paramValue, this.$$_hibernate_read_effectiveFromDate()))
        {
            $$_hibernate_trackChange( "effectiveFromDate" );
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate((java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), paramValue));
            return;
        }
        super.$$_hibernate_write_effectiveFromDate(paramValue);
    }

    /**
     * This is the interceptor-aware read of the base-class effectiveToDate field.
     */
    @Override
    public java.time.OffsetDateTime $$_hibernate_read_effectiveToDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate((java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    /**
     * A differing end time records "effectiveToDate" before the write.
     */
    @Override
    public void $$_hibernate_write_effectiveToDate(java.time.OffsetDateTime paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", paramValue, this.$$_hibernate_read_effectiveToDate()))
        {
            $$_hibernate_trackChange( "effectiveToDate" );
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate((java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), paramValue));
            return;
        }
        super.$$_hibernate_write_effectiveToDate(paramValue);
    }

    /**
     * This is the interceptor-aware read of the creation timestamp.
     */
    @Override
    public java.time.OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp((java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    /**
     * Writing a different creation timestamp records "warehouseCreatedTimestamp", so it counts as
     * dirty like any other attribute.
     */
    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(java.time.OffsetDateTime paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", paramValue, this.$$_hibernate_read_warehouseCreatedTimestamp()))
        {
            $$_hibernate_trackChange( "warehouseCreatedTimestamp" );
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp((java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), paramValue));
            return;
        }
        super.$$_hibernate_write_warehouseCreatedTimestamp(paramValue);
    }

    /**
     * This is the interceptor-aware read of the last-updated timestamp.
     */
    @Override
    public java.time.OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    /**
     * A differing last-updated timestamp records "warehouseLastUpdatedTimestamp" before it is
     * stored.
     */
    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(java.time.OffsetDateTime paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", paramValue, this.$$_hibernate_read_warehouseLastUpdatedTimestamp()))
        {
            $$_hibernate_trackChange( "warehouseLastUpdatedTimestamp" );
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), paramValue));
            return;
        }
        super.$$_hibernate_write_warehouseLastUpdatedTimestamp(paramValue);
    }

    /**
     * The interceptor's result replaces the field value before it is returned.
     */
    public UUID $$_hibernate_read_id()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.id = (UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    /**
     * Unlike the association writes, this method never compares values or records a change name.
     */
    public void $$_hibernate_write_id(UUID paramValue)
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.id = (UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, paramValue);
            return;
        }
        this.id = paramValue;
    }

    /**
     * The return type is a raw List. The interceptor's result is cast to the token list type and
     * stored back in the field.
     */
    public List $$_hibernate_read_securities()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.securities = (List<RulesXProductSecurityToken>) $$_hibernate_getInterceptor().readObject(this, "securities", this.securities);
        }
        return this.securities;
    }

    /**
     * No change name is recorded for securities. Changes to the list are found only by comparing
     * its size with the baseline held in the collection tracker.
     */
    public void $$_hibernate_write_securities(List paramValue)
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.securities = (List<RulesXProductSecurityToken>) $$_hibernate_getInterceptor().writeObject(this, "securities", this.securities, paramValue);
            return;
        }
        this.securities = (List<RulesXProductSecurityToken>) paramValue;
    }

    /**
     * The interceptor may replace the stored Rules, for example when it resolves a lazy
     * association.
     */
    public Rules $$_hibernate_read_rulesID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.rulesID = (Rules) $$_hibernate_getInterceptor().readObject(this, "rulesID", this.rulesID);
        }
        return this.rulesID;
    }

    /**
     * This compares against the raw field rather than the read method, so no interceptor read
     * happens before the check. A new instance with a null field records "rulesID" for any
     * non-null argument.
     */
    public void $$_hibernate_write_rulesID(Rules paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "rulesID", paramValue, this.rulesID))
        {
            $$_hibernate_trackChange( "rulesID" );
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            this.rulesID = (Rules) $$_hibernate_getInterceptor().writeObject(this, "rulesID", this.rulesID, paramValue);
            return;
        }
        this.rulesID = paramValue;
    }

    /**
     * The interceptor may replace the stored Product before it is returned.
     */
    public Product $$_hibernate_read_productID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.productID = (Product) $$_hibernate_getInterceptor().readObject(this, "productID", this.productID);
        }
        return this.productID;
    }

    /**
     * This compares against the raw productID field and records "productID" when the value
     * differs. The interceptor branch returns early, after storing its result.
     */
    public void $$_hibernate_write_productID(Product paramValue)
    {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "productID", paramValue, this.productID))
        {
            $$_hibernate_trackChange( "productID" );
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            this.productID = (Product) $$_hibernate_getInterceptor().writeObject(this, "productID", this.productID, paramValue);
            return;
        }
        this.productID = paramValue;
    }
}
