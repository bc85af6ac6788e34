/*
 * Maps one link row between an arrangement and a product, holding required lazy references to both
 * sides and a cascaded list of security tokens whose `base` points back here. Every field access
 * goes through a read or write routine that defers to a Hibernate `PersistentAttributeInterceptor`
 * when one is set and otherwise touches the field directly. Writes to the two references and to
 * the inherited attributes record the attribute name in a lazily created field tracker when the
 * value changes. The securities list is judged dirty only by comparing its size with a snapshot
 * taken by `clearDirtyCollectionNames`. Equality and hashing rest on the id alone.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.entityassist.services.entities.IRootEntity;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementXProductQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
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
 * This entity is a class that represents a relationship between two entities - Arrangement and Product.
 * It has methods to get the attributes, set the value of the attributes, equals(), hashcode() and other getters/setter methods.
 */
@Entity
@Table(name = "ArrangementXProduct", schema = "Arrangement")
@XmlRootElement
@Access(AccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ArrangementXProduct
		extends WarehouseClassificationRelationshipTable<Arrangement, Product, ArrangementXProduct, ArrangementXProductQueryBuilder, UUID, ArrangementXProductSecurityToken>
		implements Serializable, ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key column, and the only value `equals` and `hashCode` read, so it must not change
	 * while the entity sits in a hash-based collection.
	 */
	@Id
	@Column(name = "ArrangementXProductID", nullable = false)
	UUID id;
	/**
	 * Required lazy reference, returned by `getPrimary`; with an interceptor set, reading it can
	 * trigger a load of the arrangement.
	 */
	@JoinColumn(name = "ArrangementID", referencedColumnName = "ArrangementID", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	Arrangement arrangementID;
	/**
	 * Required lazy reference, returned by `getSecondary`; the column may not be null, so a row
	 * cannot be flushed without a product.
	 */
	@JoinColumn(name = "ProductID", referencedColumnName = "ProductID", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	Product productID;
	/**
	 * Inverse side of the tokens' `base` reference, so the tokens' own `base` value decides the
	 * join column; cascade ALL passes persist, merge and remove from this row to every token in
	 * the list.
	 */
	@OneToMany(mappedBy = "base", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	List<ArrangementXProductSecurityToken> securities;


	/**
	 * Links a token back to this row. Because the list is mapped by `base`, adding a token to
	 * `securities` without this call leaves the token's owning side unset, so the association
	 * would not be written.
	 */
	@Override
	public void configureSecurityEntity(ArrangementXProductSecurityToken securityEntity) {
		securityEntity.setBase(this);//set the base to be this entity
	}

	/**
	 * Goes through the tracked write routine so a changed arrangement is recorded as dirty; it
	 * returns this so setters can be chained.
	 */
	public ArrangementXProduct setArrangementID(Arrangement arrangementID) {
		$$_hibernate_write_arrangementID(arrangementID);
		return this;
	}

	/**
	 * Same pattern as `setArrangementID`: the write is tracked when the product differs from the
	 * current one.
	 */
	public ArrangementXProduct setProductID(Product productID) {
		$$_hibernate_write_productID(productID);
		return this;
	}

	/**
	 * The securities write routine records no field change, so a replaced list shows as dirty only
	 * if its size differs from the snapshot held by the collection tracker.
	 */
	public ArrangementXProduct setSecurities(List<ArrangementXProductSecurityToken> securities) {
		$$_hibernate_write_securities(securities);
		return this;
	}

	/**
	 * This method returns the primary side of the relationship
	 *
	 * @return the arrangement
	 */
	@Override
	public Arrangement getPrimary() {
		// Reads through the interceptor-aware getter, so a lazy arrangement may be loaded on first
		// access.
		return getArrangementID();
	}

	/**
	 * This method returns the secondary side of the relationship
	 *
	 * @return the product
	 */
	@Override
	public Product getSecondary() {
		return getProductID();
	}

	/**
	 * Delegates to the read routine so the interceptor, when present, can supply or load the value
	 * before it is returned.
	 */
	public Arrangement getArrangementID() {
		return $$_hibernate_read_arrangementID();
	}

	public Product getProductID() {
		return $$_hibernate_read_productID();
	}

	/**
	 * Reads through the interceptor so an unloaded list can be fetched on demand; the returned
	 * object is whatever the field holds, possibly a persistent collection.
	 */
	public List<ArrangementXProductSecurityToken> getSecurities() {
		return $$_hibernate_read_securities();
	}


	/**
	 * Returns if this is equal to another object
	 *
	 * @param o
	 * 		The other object
	 *
	 * @return If they are equal
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Compares exact runtime classes, so an instance of any subclass never equals an instance
		// of this class, even with the same id.
		if (o == null || getClass() != o.getClass()) return false;
		ArrangementXProduct that = (ArrangementXProduct) o;
		// Two rows are equal when their ids match; when both ids are null, `Objects.equals(null,
		// null)` is true, so two unsaved instances compare equal.
		return Objects.equals(getId(), that.getId());
	}


	/**
	 * Returns this hashcode. Hash is based on the id
	 *
	 * @return int
	 */
	@Override
	public int hashCode() {
		// Consistent with `equals`: a null id hashes to 0, and setting the id later changes the
		// hash of an instance already stored in a set or map.
		return Objects.hashCode(getId());
	}

	@Override
	public UUID getId() {
		// Reads through the interceptor so the key can be supplied before it is returned.
		return $$_hibernate_read_id();
	}

	/**
	 * The id write routine never calls `trackChange`, so assigning an id does not mark the row
	 * dirty.
	 */
	public ArrangementXProduct setId(UUID id) {
		$$_hibernate_write_id(id);
		return this;
	}

	/**
	 * Constructor.
	 */
	public ArrangementXProduct() {
	}

	/**
	 * Constructor with all fields.
	 *
	 * @param id
	 * 		Id.
	 * @param arrangementID
	 * 		Arrangement.
	 * @param productID
	 * 		Product.
	 * @param securities
	 * 		Security tokens.
	 */
	public ArrangementXProduct(UUID id, Arrangement arrangementID, Product productID, List<ArrangementXProductSecurityToken> securities) {
		// Each value passes through the same write routines the setters use, so the references go
		// through the same change comparison and, once an interceptor exists, the same
		// interception.
		$$_hibernate_write_id(id);
		$$_hibernate_write_arrangementID(arrangementID);
		$$_hibernate_write_productID(productID);
		$$_hibernate_write_securities(securities);
	}

	@Override
	public IRootEntity setId(final Serializable serializable) {
		// Satisfies the generic root-entity contract by casting; passing anything other than a
		// `UUID` throws `ClassCastException`.
		return setId((UUID) serializable);
	}

	/* WARNING: DO NOT MODIFY THIS AND ANY OF THE FOLLOWING GENERATED CODES. GENERATED CODES ARE DEDICATED TO AUTO DIRTY CHECKING */
	@Transient
	private transient EntityEntry $$_hibernate_entityEntryHolder;
	/**
	 * The previous and next managed-entity fields let the persistence context chain its managed
	 * entities through the instances themselves.
	 */
	@Transient
	private transient ManagedEntity $$_hibernate_previousManagedEntity;
	@Transient
	private transient ManagedEntity $$_hibernate_nextManagedEntity;
	/**
	 * Flag stored for the persistence context and returned unchanged by `$$_hibernate_useTracker`;
	 * nothing in this class reads it otherwise.
	 */
	@Transient
	private transient boolean $$_hibernate_useTracker;
	/**
	 * Slot for the identifier the persistence context assigns when it registers this instance.
	 */
	@Transient
	private transient int $$_hibernate_instanceId;

	/**
	 * The entity and its managed-entity view are the same object here.
	 */
	@Override
	public Object $$_hibernate_getEntityInstance() {
		return this;
	}

	@Override
	public EntityEntry $$_hibernate_getEntityEntry() {
		return $$_hibernate_entityEntryHolder;
	}

	@Override
	public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
		this.$$_hibernate_entityEntryHolder = entityEntry;
	}

	@Override
	public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
		return $$_hibernate_previousManagedEntity;
	}

	@Override
	public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
		this.$$_hibernate_previousManagedEntity = previous;
	}

	@Override
	public ManagedEntity $$_hibernate_getNextManagedEntity() {
		return $$_hibernate_nextManagedEntity;
	}

	@Override
	public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
		this.$$_hibernate_nextManagedEntity = next;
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
	 * Sets the entry, both neighbours and the instance id in one call, and returns the entry that
	 * was held before so the caller can see what it replaced.
	 */
	@Override
	public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
		EntityEntry original = this.$$_hibernate_entityEntryHolder;
		this.$$_hibernate_entityEntryHolder = entry;
		this.$$_hibernate_previousManagedEntity = previous;
		this.$$_hibernate_nextManagedEntity = next;
		this.$$_hibernate_instanceId = instanceId;
		return original;
	}

	/**
	 * Null until Hibernate installs an interceptor; every read and write routine below checks it
	 * and falls back to plain field access while it is null.
	 */
	@Transient
	private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

	@Override
	public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
		return $$_hibernate_attributeInterceptor;
	}

	@Override
	public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
		this.$$_hibernate_attributeInterceptor = interceptor;
	}

	@Transient
	private transient DirtyTracker $$_hibernate_tracker;

	/**
	 * Creates the field tracker on the first recorded change, so a null tracker means no change
	 * has been recorded yet.
	 */
	@Override
	public void $$_hibernate_trackChange(String name) {
		if ($$_hibernate_tracker == null) {
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		$$_hibernate_tracker.add(name);
	}

	/**
	 * With no collection tracker, returns the recorded names or an empty array. Otherwise it first
	 * adds `securities` to the field tracker when its size moved, so that name stays recorded
	 * until the dirty state is cleared. Example: arrangement changed and the list grew from 2 to 3
	 * gives both `arrangementID` and `securities`.
	 */
	@Override
	public String[] $$_hibernate_getDirtyAttributes() {
		String[] collectionFieldsDirtyNames;
		if ($$_hibernate_collectionTracker == null) {
			collectionFieldsDirtyNames = $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
		} else {
			if ($$_hibernate_tracker == null) {
				$$_hibernate_tracker = new SimpleFieldTracker();
			}
			$$_hibernate_getCollectionFieldDirtyNames($$_hibernate_tracker);

			collectionFieldsDirtyNames = $$_hibernate_tracker.get();
		}
		return collectionFieldsDirtyNames;
	}

	/**
	 * Unlike `$$_hibernate_getDirtyAttributes`, this only checks and never adds the collection
	 * name to the field tracker.
	 */
	@Override
	public boolean $$_hibernate_hasDirtyAttributes() {
		return ($$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty()) || $$_hibernate_areCollectionFieldsDirty();
	}

	/**
	 * Clears the recorded field names first, then retakes the securities size snapshot, so after
	 * this call the row reads as clean until something changes.
	 */
	@Override
	public void $$_hibernate_clearDirtyAttributes() {
		if ($$_hibernate_tracker != null) {
			$$_hibernate_tracker.clear();
		}
		// Clear collection's dirty state
		$$_hibernate_clearDirtyCollectionNames();
	}

	/**
	 * Creates the tracker if needed so a suspension takes effect even before any change has been
	 * recorded.
	 */
	@Override
	public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
		if ($$_hibernate_tracker == null) {
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		$$_hibernate_tracker.suspend(suspend);
	}

	/**
	 * Null until `$$_hibernate_clearDirtyCollectionNames` first runs; while it is null, the
	 * securities list is never reported dirty.
	 */
	@Transient
	private transient CollectionTracker $$_hibernate_collectionTracker;

	@Override
	public CollectionTracker $$_hibernate_getCollectionTracker() {
		return $$_hibernate_collectionTracker;
	}

	/**
	 * A snapshot of -1 stands for a null or unloaded list. A null list is dirty only if the
	 * snapshot was a real size. A plain list or a loaded persistent one is dirty when its size
	 * differs: snapshot 2 with two different tokens is clean, while snapshot -1 with a new empty
	 * list is dirty because -1 is not 0. An unloaded persistent list is never dirty.
	 */
	@Override
	public boolean $$_hibernate_areCollectionFieldsDirty() {
		boolean myCollectionDirty = false;
		if (!myCollectionDirty && $$_hibernate_collectionTracker != null) {
			int initialValue = $$_hibernate_collectionTracker.getSize("securities");
			if (securities == null && initialValue != -1) {
				myCollectionDirty = true;
			} else if (securities != null && (!(securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized())) {
				myCollectionDirty = initialValue != securities.size();
			}
		}
		return myCollectionDirty;
	}

	/**
	 * Applies the same rules as `$$_hibernate_areCollectionFieldsDirty`, but records the result by
	 * adding `securities` to the given tracker instead of returning it.
	 */
	@Override
	public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
		if ($$_hibernate_collectionTracker != null) {
			int initialValue = $$_hibernate_collectionTracker.getSize("securities");
			if (securities == null && initialValue != -1) {
				tracker.add("securities");
			} else if (securities != null && (!(securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized())
					&& initialValue != securities.size()) {
				tracker.add("securities");
			}
		}
	}

	/**
	 * Creates the collection tracker on first use, then stores a fresh size snapshot through
	 * `$$_hibernate_removeDirtyFields`.
	 */
	@Override
	public void $$_hibernate_clearDirtyCollectionNames() {
		if ($$_hibernate_collectionTracker == null) {
			$$_hibernate_collectionTracker = new SimpleCollectionTracker();
		}
		$$_hibernate_removeDirtyFields(null);
	}

	/**
	 * This entity's own lazy-loading interceptor, when it has one, replaces the argument. The
	 * snapshot is retaken only when no lazy interceptor applies or it reports `securities` as
	 * loaded; otherwise the earlier snapshot stays.
	 */
	@Override
	public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
		if ($$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor) {
			interceptor = (LazyAttributeLoadingInterceptor) $$_hibernate_attributeInterceptor;
		}

		if (interceptor == null || interceptor.isAttributeLoaded("securities")) {
			if (securities == null || ((securities instanceof PersistentCollection) && !((PersistentCollection) securities).wasInitialized())) {
				//to handle a dirty check on a non-initialized collection
				$$_hibernate_collectionTracker.add("securities", -1);
			} else {
				// Stores the current size, for example 3, and later dirty checks compare the live
				// size against this value.
				$$_hibernate_collectionTracker.add("securities", securities.size());
			}
		}
	}

	/**
	 * Inherited attributes are overridden so the interceptor can see them: the superclass value is
	 * passed to `readObject`, its result is stored back into the superclass, and that stored value
	 * is returned.
	 */
	@Override
	public Classification $$_hibernate_read_classificationID() {
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_classificationID((Classification) $$_hibernate_getInterceptor().readObject(this, "classificationID", super.$$_hibernate_read_classificationID()));
		}
		return super.$$_hibernate_read_classificationID();
	}

	/**
	 * Compares the new value with the current one read through the interceptor, which can load it,
	 * and records a change when they differ. With an interceptor, `writeObject` receives the old
	 * and new values and its result is stored; otherwise the new value is stored directly.
	 */
	@Override
	public void $$_hibernate_write_classificationID(Classification classificationID) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "classificationID", classificationID, $$_hibernate_read_classificationID())) {
			$$_hibernate_trackChange("classificationID");
		}
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_classificationID((Classification) $$_hibernate_getInterceptor().writeObject(this, "classificationID", super.$$_hibernate_read_classificationID(), classificationID));
			return;
		}
		super.$$_hibernate_write_classificationID(classificationID);
	}

	/**
	 * Same interception pattern as the classification read.
	 */
	@Override
	public String $$_hibernate_read_value() {
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_value((String) $$_hibernate_getInterceptor().readObject(this, "value", super.$$_hibernate_read_value()));
		}
		return super.$$_hibernate_read_value();
	}

	/**
	 * Same compare, record and store sequence as the classification write, applied to `value`.
	 */
	@Override
	public void $$_hibernate_write_value(String value) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "value", value, $$_hibernate_read_value())) {
			$$_hibernate_trackChange("value");
		}
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_value((String) $$_hibernate_getInterceptor().writeObject(this, "value", super.$$_hibernate_read_value(), value));
			return;
		}
		super.$$_hibernate_write_value(value);
	}

	/**
	 * Same interception pattern as the classification read.
	 */
	@Override
	public ActiveFlag $$_hibernate_read_activeFlagID() {
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
		}
		return super.$$_hibernate_read_activeFlagID();
	}

	/**
	 * Records `activeFlagID` as changed only when the new flag differs from the current one.
	 */
	@Override
	public void $$_hibernate_write_activeFlagID(ActiveFlag activeFlagID) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", activeFlagID, $$_hibernate_read_activeFlagID())) {
			$$_hibernate_trackChange("activeFlagID");
		}
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), activeFlagID));
			return;
		}
		super.$$_hibernate_write_activeFlagID(activeFlagID);
	}

	/**
	 * Same interception pattern as the classification read.
	 */
	@Override
	public Systems $$_hibernate_read_systemID() {
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
		}
		return super.$$_hibernate_read_systemID();
	}

	/**
	 * Same compare, record and store sequence as the classification write.
	 */
	@Override
	public void $$_hibernate_write_systemID(Systems systemID) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", systemID, $$_hibernate_read_systemID())) {
			$$_hibernate_trackChange("systemID");
		}
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), systemID));
			return;
		}
		super.$$_hibernate_write_systemID(systemID);
	}

	/**
	 * Same interception pattern as the classification read.
	 */
	@Override
	public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
		}
		return super.$$_hibernate_read_originalSourceSystemUniqueID();
	}

	/**
	 * Records a change only when the new value differs from the current one.
	 */
	@Override
	public void $$_hibernate_write_originalSourceSystemUniqueID(UUID originalSourceSystemUniqueID) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", originalSourceSystemUniqueID, $$_hibernate_read_originalSourceSystemUniqueID())) {
			$$_hibernate_trackChange("originalSourceSystemUniqueID");
		}
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), originalSourceSystemUniqueID));
			return;
		}
		super.$$_hibernate_write_originalSourceSystemUniqueID(originalSourceSystemUniqueID);
	}

	/**
	 * Same interception pattern as the classification read.
	 */
	@Override
	public UUID $$_hibernate_read_originalSourceSystemID() {
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
		}
		return super.$$_hibernate_read_originalSourceSystemID();
	}

	/**
	 * Same compare, record and store sequence as the classification write.
	 */
	@Override
	public void $$_hibernate_write_originalSourceSystemID(UUID originalSourceSystemID) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", originalSourceSystemID, $$_hibernate_read_originalSourceSystemID())) {
			$$_hibernate_trackChange("originalSourceSystemID");
		}
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), originalSourceSystemID));
			return;
		}
		super.$$_hibernate_write_originalSourceSystemID(originalSourceSystemID);
	}

	/**
	 * Same interception pattern as the classification read.
	 */
	@Override
	public Enterprise $$_hibernate_read_enterpriseID() {
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
		}
		return super.$$_hibernate_read_enterpriseID();
	}

	/**
	 * Records `enterpriseID` as changed only when the new enterprise differs from the current one.
	 */
	@Override
	public void $$_hibernate_write_enterpriseID(Enterprise enterpriseID) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", enterpriseID, $$_hibernate_read_enterpriseID())) {
			$$_hibernate_trackChange("enterpriseID");
		}
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), enterpriseID));
			return;
		}
		super.$$_hibernate_write_enterpriseID(enterpriseID);
	}

	/**
	 * Same interception pattern as the classification read.
	 */
	@Override
	public LocalDate $$_hibernate_read_warehouseFromDate() {
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
		}
		return super.$$_hibernate_read_warehouseFromDate();
	}

	/**
	 * Same compare, record and store sequence as the classification write.
	 */
	@Override
	public void $$_hibernate_write_warehouseFromDate(LocalDate warehouseFromDate) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", warehouseFromDate, $$_hibernate_read_warehouseFromDate())) {
			$$_hibernate_trackChange("warehouseFromDate");
		}
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), warehouseFromDate));
			return;
		}
		super.$$_hibernate_write_warehouseFromDate(warehouseFromDate);
	}

	/**
	 * Same interception pattern as the classification read.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
		}
		return super.$$_hibernate_read_effectiveFromDate();
	}

	/**
	 * Same compare, record and store sequence as the classification write.
	 */
	@Override
	public void $$_hibernate_write_effectiveFromDate(OffsetDateTime effectiveFromDate) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", effectiveFromDate, $$_hibernate_read_effectiveFromDate())) {
			$$_hibernate_trackChange("effectiveFromDate");
		}
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), effectiveFromDate));
			return;
		}
		super.$$_hibernate_write_effectiveFromDate(effectiveFromDate);
	}

	/**
	 * Same interception pattern as the classification read.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveToDate() {
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
		}
		return super.$$_hibernate_read_effectiveToDate();
	}

	/**
	 * Same compare, record and store sequence as the classification write.
	 */
	@Override
	public void $$_hibernate_write_effectiveToDate(OffsetDateTime effectiveToDate) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", effectiveToDate, $$_hibernate_read_effectiveToDate())) {
			$$_hibernate_trackChange("effectiveToDate");
		}
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), effectiveToDate));
			return;
		}
		super.$$_hibernate_write_effectiveToDate(effectiveToDate);
	}

	/**
	 * Same interception pattern as the classification read.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
		}
		return super.$$_hibernate_read_warehouseCreatedTimestamp();
	}

	/**
	 * Same compare, record and store sequence as the classification write.
	 */
	@Override
	public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime warehouseCreatedTimestamp) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", warehouseCreatedTimestamp, $$_hibernate_read_warehouseCreatedTimestamp())) {
			$$_hibernate_trackChange("warehouseCreatedTimestamp");
		}
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), warehouseCreatedTimestamp));
			return;
		}
		super.$$_hibernate_write_warehouseCreatedTimestamp(warehouseCreatedTimestamp);
	}

	/**
	 * Same interception pattern as the classification read.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
		}
		return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
	}

	/**
	 * Same compare, record and store sequence as the classification write.
	 */
	@Override
	public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime warehouseLastUpdatedTimestamp) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", warehouseLastUpdatedTimestamp, $$_hibernate_read_warehouseLastUpdatedTimestamp())) {
			$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
		}
		if ($$_hibernate_getInterceptor() != null) {
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), warehouseLastUpdatedTimestamp));
			return;
		}
		super.$$_hibernate_write_warehouseLastUpdatedTimestamp(warehouseLastUpdatedTimestamp);
	}

	/**
	 * Lets the interceptor replace the stored key before it is returned; the field itself is
	 * updated with the interceptor's result.
	 */
	public UUID $$_hibernate_read_id() {
		if ($$_hibernate_getInterceptor() != null) {
			this.id = (UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
		}
		return this.id;
	}

	/**
	 * Has no change comparison, so id assignments never appear in the dirty attribute names.
	 */
	public void $$_hibernate_write_id(UUID id) {
		if ($$_hibernate_getInterceptor() != null) {
			this.id = (UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, id);
			return;
		}
		this.id = id;
	}

	/**
	 * The interceptor's result is written into the field, so a reference it loads is kept for
	 * later reads.
	 */
	public Arrangement $$_hibernate_read_arrangementID() {
		if ($$_hibernate_getInterceptor() != null) {
			this.arrangementID = (Arrangement) $$_hibernate_getInterceptor().readObject(this, "arrangementID", this.arrangementID);
		}
		return this.arrangementID;
	}

	/**
	 * Compares against the raw field rather than the read routine, so checking for a change never
	 * triggers a lazy load of the current arrangement.
	 */
	public void $$_hibernate_write_arrangementID(Arrangement arrangementID) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "arrangementID", arrangementID, this.arrangementID)) {
			$$_hibernate_trackChange("arrangementID");
		}
		if ($$_hibernate_getInterceptor() != null) {
			this.arrangementID = (Arrangement) $$_hibernate_getInterceptor().writeObject(this, "arrangementID", this.arrangementID, arrangementID);
			return;
		}
		this.arrangementID = arrangementID;
	}

	/**
	 * Same as the arrangement read: the interceptor's result is kept in the field.
	 */
	public Product $$_hibernate_read_productID() {
		if ($$_hibernate_getInterceptor() != null) {
			this.productID = (Product) $$_hibernate_getInterceptor().readObject(this, "productID", this.productID);
		}
		return this.productID;
	}

	/**
	 * Like the arrangement write, compares against the raw field, so no load happens during the
	 * check.
	 */
	public void $$_hibernate_write_productID(Product productID) {
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "productID", productID, this.productID)) {
			$$_hibernate_trackChange("productID");
		}
		if ($$_hibernate_getInterceptor() != null) {
			this.productID = (Product) $$_hibernate_getInterceptor().writeObject(this, "productID", this.productID, productID);
			return;
		}
		this.productID = productID;
	}

	/**
	 * Returns the raw list type; the interceptor may swap in a loaded collection, which is then
	 * kept in the field.
	 */
	public List $$_hibernate_read_securities() {
		if ($$_hibernate_getInterceptor() != null) {
			this.securities = (List) $$_hibernate_getInterceptor().readObject(this, "securities", this.securities);
		}
		return this.securities;
	}

	/**
	 * Records no field change; a new list counts as dirty only through the size comparison against
	 * the collection tracker's snapshot.
	 */
	public void $$_hibernate_write_securities(List securities) {
		if ($$_hibernate_getInterceptor() != null) {
			this.securities = (List) $$_hibernate_getInterceptor().writeObject(this, "securities", this.securities, securities);
			return;
		}
		this.securities = securities;
	}
	/* WARNING: DO NOT MODIFY THIS AND ANY OF THE PRECEDING GENERATED CODES. GENERATED CODES ARE DEDICATED TO AUTO DIRTY CHECKING */
}
