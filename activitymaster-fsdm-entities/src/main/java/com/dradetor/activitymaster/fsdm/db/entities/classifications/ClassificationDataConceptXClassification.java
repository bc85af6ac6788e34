/*
 * Maps one row of the Classification.ClassificationDataConceptXClassification table, which links a
 * ClassificationDataConcept (the primary side) to a Classification (the secondary side, held in
 * inherited state), plus the security tokens that point back at this row. The public getters and
 * setters do not touch fields directly; they go through the $$_hibernate_read_* and
 * $$_hibernate_write_* pairs, which let an attached Hibernate interceptor supply or replace values
 * and record changed attribute names. The field tracker holds names of changed single-valued
 * attributes, while the collection tracker holds a size snapshot of securities taken when dirty
 * state is cleared. Hibernate reads dirtiness by comparing current state against those two
 * trackers, so clearing (which takes the snapshot) must happen before later changes are judged.
 */
package com.dradetor.activitymaster.fsdm.db.entities.classifications;

import com.entityassist.services.entities.IRootEntity;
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
import com.dradetor.activitymaster.fsdm.db.entities.classifications.builders.ClassificationDataConceptXClassificationQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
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
 * Field access means JPA reads and writes the annotated fields directly rather than calling
 * getters, and Jackson is likewise set to serialize fields only; repeated references to the same
 * row are written by their id because of the identity setting, and null or empty values are left
 * out of the JSON.
 */
@Entity
@Table(name = "ClassificationDataConceptXClassification", schema = "Classification")
@XmlRootElement
@Access(AccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ClassificationDataConceptXClassification
		extends WarehouseClassificationRelationshipTable<ClassificationDataConcept, Classification, ClassificationDataConceptXClassification, ClassificationDataConceptXClassificationQueryBuilder, UUID, ClassificationDataConceptXClassificationSecurityToken>
		implements Serializable, ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker
{

	private static final long serialVersionUID = 1L;
	/**
	 * Primary key; equals and hashCode depend only on this value, so it should not change while
	 * the instance sits in a hash-based collection.
	 */
	@Id
	@Column(name = "ClassificationDataConceptXClassificationID", nullable = false)
	UUID id;
	/**
	 * Owned by the token's base field, so the foreign key lives on the token rows; all persistence
	 * operations on this row cascade to the tokens, and the list loads lazily.
	 */
	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, mappedBy = "base")
	List<ClassificationDataConceptXClassificationSecurityToken> securities;
	/**
	 * Required many-to-one: a row cannot be saved without a ClassificationDataConcept, and the
	 * related concept is fetched lazily on first access.
	 */
	@JoinColumn(name = "ClassificationDataConceptID", referencedColumnName = "ClassificationDataConceptID", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	ClassificationDataConcept classificationDataConceptID;
	/**
	 * Bookkeeping for the persistence context; both the JPA and the Java transient markers keep it
	 * out of the mapped columns and out of Java serialization.
	 */
	@Transient
	private transient EntityEntry $$_hibernate_entityEntryHolder;
	@Transient
	private transient ManagedEntity $$_hibernate_previousManagedEntity;
	/**
	 * Together with the previous-entity field, links this instance into the persistence context's
	 * chain of managed entities.
	 */
	@Transient
	private transient ManagedEntity $$_hibernate_nextManagedEntity;
	/**
	 * Flag that the persistence context sets and reads through the use-tracker accessors; nothing
	 * in this class branches on it.
	 */
	@Transient
	private transient boolean $$_hibernate_useTracker;
	@Transient
	private transient int $$_hibernate_instanceId;
	/**
	 * When null, reads and writes fall back to plain field access; when set, every mapped read and
	 * write in this class passes through it.
	 */
	@Transient
	private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
	/**
	 * Created lazily by the first recorded change, the first suspension call or the first
	 * dirty-name merge, so null means no change has been recorded yet.
	 */
	@Transient
	private transient DirtyTracker $$_hibernate_tracker;
	/**
	 * Holds the securities size snapshot; it stays null until dirty names are first cleared, and
	 * while null the securities list is never reported dirty.
	 */
	@Transient
	private transient CollectionTracker $$_hibernate_collectionTracker;

	/**
	 * Because the token side owns the mapping, a token is only linked to this row in the database
	 * once its base is set here.
	 */
	@Override
	public void configureSecurityEntity(ClassificationDataConceptXClassificationSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}

	/**
	 * Goes through the read hook, so with an interceptor attached this may trigger loading of the
	 * lazy list before returning it.
	 */
	public List<ClassificationDataConceptXClassificationSecurityToken> getSecurities()
	{
		return $$_hibernate_read_securities();
	}

	/**
	 * The write hook for securities records no dirty name; a change to this list is detected only
	 * later by the size comparison against the collection snapshot.
	 */
	public ClassificationDataConceptXClassification setSecurities(List<ClassificationDataConceptXClassificationSecurityToken> securities)
	{
		$$_hibernate_write_securities(securities);
		return this;
	}

	public ClassificationDataConcept getClassificationDataConceptID()
	{
		return $$_hibernate_read_classificationDataConceptID();
	}

	/**
	 * Returns this so calls can be chained; the write hook records classificationDataConceptID as
	 * dirty when the new concept differs from the current field.
	 */
	public ClassificationDataConceptXClassification setClassificationDataConceptID(ClassificationDataConcept classificationDataConceptID)
	{
		$$_hibernate_write_classificationDataConceptID(classificationDataConceptID);
		return this;
	}

	/**
	 * The concept is the primary side of the link pair declared by the superclass's type
	 * parameters.
	 */
	@Override
	public ClassificationDataConcept getPrimary()
	{
		return getClassificationDataConceptID();
	}

	/**
	 * The classification is the secondary side; its field is kept by the superclass.
	 */
	@Override
	public Classification getSecondary()
	{
		return getClassificationID();
	}

	/**
	 * Returns true if the argument is of the same class and has the same id.
	 *
	 * @param o the Object to be compared.
	 * @return true if both objects are equal by id
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Comparing exact runtime classes means a subclass instance or proxy of another class
		// never equals this one.
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		ClassificationDataConceptXClassification that = (ClassificationDataConceptXClassification) o;
		// Two instances whose ids are both null compare equal here, since Objects.equals(null,
		// null) is true.
		return Objects.equals(getId(), that.getId());
	}

	/**
	 * Returns a hash code value for the object. This method is supported for the benefit of hash tables such as those provided by HashMap.
	 *
	 * @return a hash code value for this object.
	 */
	@Override
	public int hashCode()
	{
		// Objects.hashCode returns 0 for a null id, so all instances without an id share one
		// bucket.
		return Objects.hashCode(getId());
	}

	@Override
	public UUID getId()
	{
		return $$_hibernate_read_id();
	}

	/**
	 * Typed id setter used by the Serializable overload below; it goes through the id write hook,
	 * which records no dirty name.
	 */
	public ClassificationDataConceptXClassification setId_2(UUID id)
	{
		$$_hibernate_write_id(id);
		return this;
	}

	public ClassificationDataConceptXClassification()
	{
	}

	/**
	 * Assignments go through the write hooks; with no interceptor at construction the values are
	 * stored directly, and a non-null concept differs from the initial null field, so
	 * classificationDataConceptID is normally recorded as dirty.
	 */
	public ClassificationDataConceptXClassification(UUID id, List<ClassificationDataConceptXClassificationSecurityToken> securities, ClassificationDataConcept classificationDataConceptID)
	{
		$$_hibernate_write_id(id);
		$$_hibernate_write_securities(securities);
		$$_hibernate_write_classificationDataConceptID(classificationDataConceptID);
	}

	/**
	 * The cast means any non-UUID argument fails with ClassCastException; a null argument passes
	 * and clears the id.
	 */
	@Override
	public IRootEntity setId(final Serializable serializable)
	{
		return setId_2((UUID) serializable);
	}

	/**
	 * The managed-entity contract asks for the underlying instance; this object is its own entity
	 * instance.
	 */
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

	public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous)
	{
		$$_hibernate_previousManagedEntity = previous;
	}

	public ManagedEntity $$_hibernate_getNextManagedEntity()
	{
		return $$_hibernate_nextManagedEntity;
	}

	public void $$_hibernate_setNextManagedEntity(ManagedEntity next)
	{
		$$_hibernate_nextManagedEntity = next;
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

	public void $$_hibernate_setInstanceId(int instanceId)
	{
		$$_hibernate_instanceId = instanceId;
	}

	/**
	 * Sets the entry, both chain neighbours and the instance id in one call and hands back the
	 * entry that was replaced, null if none was set.
	 */
	public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId)
	{
		ClassificationDataConceptXClassification instance = this;
		EntityEntry entryArgument = entityEntry;
		ManagedEntity previousArgument = previous;
		ManagedEntity nextArgument = next;
		int instanceIdArgument = instanceId;
		EntityEntry previousEntry = null;
		previousEntry = $$_hibernate_entityEntryHolder;
		$$_hibernate_entityEntryHolder = entityEntry;
		$$_hibernate_previousManagedEntity = previous;
		$$_hibernate_nextManagedEntity = next;
		$$_hibernate_instanceId = instanceId;
		return previousEntry;
	}

	public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
	{
		return $$_hibernate_attributeInterceptor;
	}

	public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor attributeInterceptor)
	{
		$$_hibernate_attributeInterceptor = attributeInterceptor;
	}

	/**
	 * Adding a name that is already present is left to SimpleFieldTracker; the tracker is created
	 * on first use so instances that never change allocate none.
	 */
	public void $$_hibernate_trackChange(String attributeName)
	{
		if ($$_hibernate_tracker == null)
		{
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		$$_hibernate_tracker.add(attributeName);
	}

	/**
	 * Returns the names Hibernate should treat as changed, combining single-valued changes with
	 * collection changes.
	 */
	public String[] $$_hibernate_getDirtyAttributes()
	{
		ClassificationDataConceptXClassification instance = this;
		Object unused = null;
		String[] dirtyAttributes;
		// Without a collection snapshot, collections cannot be judged, so only the field tracker's
		// names are returned, or an empty array if nothing was recorded.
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
			// Merges securities into the field tracker when its size moved, so the name stays in
			// the tracker until the next clear.
			this.$$_hibernate_getCollectionFieldDirtyNames($$_hibernate_tracker);
			dirtyAttributes = $$_hibernate_tracker.get();
		}
		return dirtyAttributes;
	}

	/**
	 * True if any single-valued change was recorded or the securities size no longer matches its
	 * snapshot.
	 */
	public boolean $$_hibernate_hasDirtyAttributes()
	{
		ClassificationDataConceptXClassification instance = this;
		int unused = 0;
		return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty() || this.$$_hibernate_areCollectionFieldsDirty();
	}

	/**
	 * Empties the field tracker first, then retakes the collection snapshot so later size checks
	 * measure from this point.
	 */
	public void $$_hibernate_clearDirtyAttributes()
	{
		if ($$_hibernate_tracker != null)
		{
			$$_hibernate_tracker.clear();
		}
		// Also creates the collection tracker if it is missing, which is what enables collection
		// dirty checks from here on.
		this.$$_hibernate_clearDirtyCollectionNames();
	}

	/**
	 * The field tracker is created first so the suspension flag has an object to live on even if
	 * no change was ever recorded.
	 */
	public void $$_hibernate_suspendDirtyTracking(boolean suspend)
	{
		if ($$_hibernate_tracker == null)
		{
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		$$_hibernate_tracker.suspend(suspend);
	}

	public CollectionTracker $$_hibernate_getCollectionTracker()
	{
		return $$_hibernate_collectionTracker;
	}

	/**
	 * Judges securities dirty only by size: with a snapshot of 2, a list now holding 3 is dirty, a
	 * different list holding 2 is not, and a null list against a snapshot of -1 is not.
	 */
	@Override
	public boolean $$_hibernate_areCollectionFieldsDirty()
	{
		ClassificationDataConceptXClassification instance = this;
		boolean dirty = false;
		if (!dirty)
		{
			if ($$_hibernate_collectionTracker != null)
			{
				// A snapshot of -1 was taken when the list was null or an uninitialized persistent
				// collection.
				int size = $$_hibernate_collectionTracker.getSize("securities");
				// The list was cleared to null after a snapshot was taken of a real size.
				if (securities == null && size != -1)
				{
					dirty = true;
				}
				else if (securities != null && (!(securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized()) && size != securities.size())
				{
					// Reached only when the list can be counted without loading it, that is a
					// plain list or an already initialized persistent collection.
					dirty = true;
				}
			}
		}
		return dirty;
	}

	/**
	 * Same rules as the dirty check above, but it adds the securities name to the given tracker
	 * instead of returning a flag.
	 */
	@Override
	public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker)
	{
		ClassificationDataConceptXClassification instance = this;
		DirtyTracker trackerArgument = tracker;
		if ($$_hibernate_collectionTracker != null)
		{
			int size = $$_hibernate_collectionTracker.getSize("securities");
			if (securities == null && size != -1)
			{
				tracker.add("securities");
			}
			else if (securities != null && (!(securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized()) && size != securities.size())
			{
				tracker.add("securities");
			}
		}
	}

	/**
	 * Called by the clear step; it guarantees a collection tracker exists before taking the
	 * snapshot.
	 */
	@Override
	public void $$_hibernate_clearDirtyCollectionNames()
	{
		if ($$_hibernate_collectionTracker == null)
		{
			$$_hibernate_collectionTracker = new SimpleCollectionTracker();
		}
		// A null argument is fine because the next method substitutes the attached lazy-loading
		// interceptor when there is one.
		this.$$_hibernate_removeDirtyFields(null);
	}

	@Override
	public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor)
	{
		// The attached interceptor wins over the argument whenever it is a lazy-loading
		// interceptor.
		if ($$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor)
		{
			interceptor = (LazyAttributeLoadingInterceptor) $$_hibernate_attributeInterceptor;
		}
		ClassificationDataConceptXClassification instance = this;
		LazyAttributeLoadingInterceptor interceptorArgument = interceptor;
		// If the lazy-loading interceptor reports securities as not yet loaded, no snapshot is
		// recorded, which avoids forcing a load just to count the list.
		if (interceptor != null && !interceptor.isAttributeLoaded("securities"))
		{
		}
		else if (securities != null && (!(securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized()))
		{
			// Example: an initialized list of 3 tokens stores 3, and a later size of 4 or 2 makes
			// the collection dirty.
			$$_hibernate_collectionTracker.add("securities", securities.size());
		}
		else
		{
			// Null or uninitialized lists store -1, the value the dirty checks above treat as no
			// countable list.
			$$_hibernate_collectionTracker.add("securities", -1);
		}
	}

	/**
	 * The superclass holds the classification; the interceptor may replace the stored value, for
	 * example by loading it, and the result is written back into the superclass before returning.
	 */
	@Override
	public Classification $$_hibernate_read_classificationID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			// Writes back through the superclass hook directly, so this refresh is not recorded as
			// a change.
			super.$$_hibernate_write_classificationID((Classification) $$_hibernate_getInterceptor().readObject(this, "classificationID", super.$$_hibernate_read_classificationID()));
		}
		return super.$$_hibernate_read_classificationID();
	}

	@Override
	public void $$_hibernate_write_classificationID(Classification localValue)
	{
		// Comparing against this class's read hook means the current value may be loaded through
		// the interceptor before the comparison; only a real difference records the name.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "classificationID", localValue, this.$$_hibernate_read_classificationID()))
		{
			$$_hibernate_trackChange("classificationID");
		}
		// With an interceptor attached, it decides the value actually stored, given the old and
		// new values.
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_classificationID((Classification) $$_hibernate_getInterceptor().writeObject(this, "classificationID", super.$$_hibernate_read_classificationID(), localValue));
		}
		else
		{
			super.$$_hibernate_write_classificationID(localValue);
		}
	}

	/**
	 * Same read pattern as the classification: interceptor first, then the superclass's stored
	 * value.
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

	@Override
	public void $$_hibernate_write_value(String localValue)
	{
		// An unchanged string records nothing, so rewriting the same value keeps the row clean.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "value", localValue, this.$$_hibernate_read_value()))
		{
			$$_hibernate_trackChange("value");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_value((String) $$_hibernate_getInterceptor().writeObject(this, "value", super.$$_hibernate_read_value(), localValue));
		}
		else
		{
			super.$$_hibernate_write_value(localValue);
		}
	}

	/**
	 * The active flag follows the same read, compare, record and store steps as the other
	 * inherited attributes.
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

	@Override
	public void $$_hibernate_write_activeFlagID(ActiveFlag localValue)
	{
		// The comparison happens before storing, so the recorded name reflects the old value
		// against the new one.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", localValue, this.$$_hibernate_read_activeFlagID()))
		{
			$$_hibernate_trackChange("activeFlagID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_activeFlagID((ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), localValue));
		}
		else
		{
			super.$$_hibernate_write_activeFlagID(localValue);
		}
	}

	/**
	 * Inherited system reference, read through the interceptor when one is attached.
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

	@Override
	public void $$_hibernate_write_systemID(Systems localValue)
	{
		// Records systemID only when the new system differs from the current one.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", localValue, this.$$_hibernate_read_systemID()))
		{
			$$_hibernate_trackChange("systemID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), localValue));
		}
		else
		{
			super.$$_hibernate_write_systemID(localValue);
		}
	}

	/**
	 * Inherited source-system unique id, handled like the other inherited values.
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

	@Override
	public void $$_hibernate_write_originalSourceSystemUniqueID(UUID localValue)
	{
		// Records the name only on a real change; the interceptor, if present, still decides the
		// stored value.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", localValue, this.$$_hibernate_read_originalSourceSystemUniqueID()))
		{
			$$_hibernate_trackChange("originalSourceSystemUniqueID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), localValue));
		}
		else
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID(localValue);
		}
	}

	/**
	 * Inherited source-system id, read through the interceptor when attached.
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

	@Override
	public void $$_hibernate_write_originalSourceSystemID(UUID localValue)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", localValue, this.$$_hibernate_read_originalSourceSystemID()))
		{
			$$_hibernate_trackChange("originalSourceSystemID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemID((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), localValue));
		}
		else
		{
			super.$$_hibernate_write_originalSourceSystemID(localValue);
		}
	}

	/**
	 * Inherited enterprise reference; the interceptor may load it before it is returned.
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

	@Override
	public void $$_hibernate_write_enterpriseID(Enterprise localValue)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", localValue, this.$$_hibernate_read_enterpriseID()))
		{
			$$_hibernate_trackChange("enterpriseID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_enterpriseID((Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), localValue));
		}
		else
		{
			super.$$_hibernate_write_enterpriseID(localValue);
		}
	}

	/**
	 * Inherited warehouse start date, refreshed through the interceptor when attached.
	 */
	@Override
	public LocalDate $$_hibernate_read_warehouseFromDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
		}
		return super.$$_hibernate_read_warehouseFromDate();
	}

	@Override
	public void $$_hibernate_write_warehouseFromDate(LocalDate localValue)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", localValue, this.$$_hibernate_read_warehouseFromDate()))
		{
			$$_hibernate_trackChange("warehouseFromDate");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), localValue));
		}
		else
		{
			super.$$_hibernate_write_warehouseFromDate(localValue);
		}
	}

	/**
	 * Inherited effective start timestamp, following the same read path.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveFromDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
		}
		return super.$$_hibernate_read_effectiveFromDate();
	}

	@Override
	public void $$_hibernate_write_effectiveFromDate(OffsetDateTime localValue)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", localValue, this.$$_hibernate_read_effectiveFromDate()))
		{
			$$_hibernate_trackChange("effectiveFromDate");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), localValue));
		}
		else
		{
			super.$$_hibernate_write_effectiveFromDate(localValue);
		}
	}

	/**
	 * Inherited effective end timestamp, following the same read path.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveToDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
		}
		return super.$$_hibernate_read_effectiveToDate();
	}

	@Override
	public void $$_hibernate_write_effectiveToDate(OffsetDateTime localValue)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", localValue, this.$$_hibernate_read_effectiveToDate()))
		{
			$$_hibernate_trackChange("effectiveToDate");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), localValue));
		}
		else
		{
			super.$$_hibernate_write_effectiveToDate(localValue);
		}
	}

	/**
	 * Inherited creation timestamp, following the same read path.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
		}
		return super.$$_hibernate_read_warehouseCreatedTimestamp();
	}

	@Override
	public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime localValue)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", localValue, this.$$_hibernate_read_warehouseCreatedTimestamp()))
		{
			$$_hibernate_trackChange("warehouseCreatedTimestamp");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), localValue));
		}
		else
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp(localValue);
		}
	}

	/**
	 * Inherited last-update timestamp, following the same read path.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
		}
		return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
	}

	@Override
	public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime localValue)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", localValue, this.$$_hibernate_read_warehouseLastUpdatedTimestamp()))
		{
			$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), localValue));
		}
		else
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp(localValue);
		}
	}

	/**
	 * Unlike the inherited attributes, the id lives in this class, so the interceptor's result is
	 * stored straight into the field.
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
	 * No dirty name is recorded for the id, so changing it does not show up in the dirty-attribute
	 * list.
	 */
	public void $$_hibernate_write_id(UUID localValue)
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			this.id = (UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, localValue);
		}
		else
		{
			this.id = localValue;
		}
	}

	/**
	 * The interceptor may return an initialized or lazy collection in place of the stored one, and
	 * that value replaces the field.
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
	 * No name is recorded here; securities changes are caught only by the size snapshot logic.
	 */
	public void $$_hibernate_write_securities(List localValue)
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			this.securities = (List) $$_hibernate_getInterceptor().writeObject(this, "securities", this.securities, localValue);
		}
		else
		{
			this.securities = localValue;
		}
	}

	/**
	 * With a lazy many-to-one and an interceptor attached, this read is where the concept may be
	 * fetched.
	 */
	public ClassificationDataConcept $$_hibernate_read_classificationDataConceptID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			this.classificationDataConceptID = (ClassificationDataConcept) $$_hibernate_getInterceptor().readObject(this, "classificationDataConceptID", this.classificationDataConceptID);
		}
		return this.classificationDataConceptID;
	}

	public void $$_hibernate_write_classificationDataConceptID(ClassificationDataConcept localValue)
	{
		// Compares against the raw field rather than the read hook, so no load is triggered just
		// to decide whether the value changed.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "classificationDataConceptID", localValue, this.classificationDataConceptID))
		{
			$$_hibernate_trackChange("classificationDataConceptID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			this.classificationDataConceptID = (ClassificationDataConcept) $$_hibernate_getInterceptor().writeObject(this, "classificationDataConceptID", this.classificationDataConceptID, localValue);
		}
		else
		{
			this.classificationDataConceptID = localValue;
		}
	}
}
