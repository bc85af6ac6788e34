/*
 * Maps one row of the Party.InvolvedPartyXClassification table, linking an involved party (held
 * here) to a classification (held in the superclass), and implements Hibernate's managed-entity
 * and self-dirtiness-tracking contracts on the class itself. Public getters and setters delegate
 * to $$_hibernate_read_/write_ pairs, which consult the attribute interceptor when one is
 * installed and record changed attribute names in a field tracker. Superclass attributes are
 * overridden in the same way, so classification, value, system, enterprise, source ids and all
 * date fields are intercepted and tracked here too. The securities collection is not tracked on
 * write; instead a size snapshot is taken when dirty state is cleared and later compared with the
 * live list. Hibernate stores this instance's persistence-context links (entry, neighbours,
 * instance id) in transient fields through the setters below.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.entityassist.services.entities.IRootEntity;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyXClassificationQueryBuilder;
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

import java.io.Serial;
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
 * Jackson reads and writes fields directly and ignores getters and setters, so JSON bypasses the
 * interceptor and dirty tracking. Identity info keyed on "id" means a second reference to the same
 * row is written as its id only. The enhancement marker says dirty checking is built in but
 * association management is not, so the token side of securities is linked only through
 * configureSecurityEntity.
 */
@Entity
@Table(schema = "Party",
		name = "InvolvedPartyXClassification")
@XmlRootElement
@Access(AccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(
		generator = ObjectIdGenerators.PropertyGenerator.class,
		property = "id")
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class InvolvedPartyXClassification
		extends WarehouseClassificationRelationshipTable<InvolvedParty, Classification, InvolvedPartyXClassification, InvolvedPartyXClassificationQueryBuilder, UUID, InvolvedPartyXClassificationSecurityToken>
		implements Serializable, ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker
{
	@Serial
	private static final long serialVersionUID = 1L;
	
	/**
	 * Points the token's base at this row; base is the mappedBy side of securities, so a token
	 * added without this call has no owning row to persist against.
	 */
	@Override
	public void configureSecurityEntity(InvolvedPartyXClassificationSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}
	
	/**
	 * An active object within the warehouse
	 */
	@JoinColumn(name = "InvolvedPartyID",
			referencedColumnName = "InvolvedPartyID",
			nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.EAGER)
	InvolvedParty involvedPartyID;
	/**
	 * The token table owns the foreign key through its base field; cascade ALL persists and
	 * removes tokens together with this row. Being LAZY, the list may be an uninitialized
	 * PersistentCollection, which the size checks below skip rather than load.
	 */
	@OneToMany(mappedBy = "base", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	List<InvolvedPartyXClassificationSecurityToken> securities;
	
	/**
	 * Goes through the read method so an installed interceptor can supply or replace the value
	 * before it is returned.
	 */
	public InvolvedParty getInvolvedPartyID()
	{
		return $$_hibernate_read_involvedPartyID();
	}
	
	/**
	 * Returns this for chaining; the write method compares old and new values and marks
	 * involvedPartyID dirty only if they differ.
	 */
	public InvolvedPartyXClassification setInvolvedPartyID(InvolvedParty _InvolvedPartyID)
	{
		$$_hibernate_write_involvedPartyID(_InvolvedPartyID);
		
		return this;
	}
	
	public List<InvolvedPartyXClassificationSecurityToken> getSecurities()
	{
		return $$_hibernate_read_securities();
	}
	
	/**
	 * The write path records no change name for securities; it counts as dirty only when its size
	 * differs from the snapshot taken at the last clear.
	 */
	public InvolvedPartyXClassification setSecurities(List<InvolvedPartyXClassificationSecurityToken> securities)
	{
		$$_hibernate_write_securities(securities);
		return this;
	}
	
	/**
	 * Equality depends on id alone and requires the exact same runtime class, so an instance of a
	 * subclass is never equal to this one. Two instances whose ids are both null compare equal,
	 * because Objects.equals(null, null) is true.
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
		InvolvedPartyXClassification that = (InvolvedPartyXClassification) o;
		return Objects.equals(getId(), that.getId());
	}
	
	/**
	 * Hashes id alone to match equals; the value changes when setId is called, so an instance
	 * stored in a hash-based collection before its id is assigned will hash differently
	 * afterwards.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(getId());
	}
	
	/**
	 * Relationship contract: the party is the primary side, and the classification from the
	 * superclass is the secondary side.
	 */
	@Override
	public InvolvedParty getPrimary()
	{
		return getInvolvedPartyID();
	}
	
	@Override
	public Classification getSecondary()
	{
		// getClassificationID reads through the overridden $$_hibernate_read_classificationID, so
		// the interceptor is consulted here as well.
		return getClassificationID();
	}
	
	/**
	 * Primary key stored in column InvolvedPartyXClassificationID; it must be non-null once
	 * persisted.
	 */
	@Id
	@Column(nullable = false,
			name = "InvolvedPartyXClassificationID")
	UUID id;
	
	public UUID getId()
	{
		// The id read and write methods never call trackChange, so changing the id never appears
		// among the dirty attributes.
		return $$_hibernate_read_id();
	}
	
	public InvolvedPartyXClassification setId(UUID id)
	{
		$$_hibernate_write_id(id);
		return this;
	}
	
	/**
	 * No-argument constructor required by JPA for instantiating rows.
	 */
	public InvolvedPartyXClassification()
	{
	}
	
	/**
	 * Writes go through the tracked setters. Because no tracker exists yet, passing a non-null
	 * party creates one and marks involvedPartyID dirty immediately, whereas id and securities are
	 * never marked.
	 */
	public InvolvedPartyXClassification(UUID id, InvolvedParty involvedPartyID, List<InvolvedPartyXClassificationSecurityToken> securities)
	{
		$$_hibernate_write_id(id);
		$$_hibernate_write_involvedPartyID(involvedPartyID);
		$$_hibernate_write_securities(securities);
	}
	
	@Transient
	private transient EntityEntry $$_hibernate_entityEntryHolder;
	@Transient
	private transient ManagedEntity $$_hibernate_previousManagedEntity;
	@Transient
	private transient ManagedEntity $$_hibernate_nextManagedEntity;
	/**
	 * Flag through which Hibernate records whether the inline tracker should be used for this
	 * instance; it is only stored here.
	 */
	@Transient
	private transient boolean $$_hibernate_useTracker;
	/**
	 * Instance id that Hibernate assigns within the persistence context; it is stored and returned
	 * unchanged.
	 */
	@Transient
	private transient int $$_hibernate_instanceId;
	@Transient
	private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
	/**
	 * Both trackers start null and are created on first need, so an instance that is never
	 * modified allocates neither.
	 */
	@Transient
	private transient DirtyTracker $$_hibernate_tracker;
	/**
	 * Stays null until $$_hibernate_clearDirtyCollectionNames runs; until then no collection
	 * comparison happens and securities is never reported dirty.
	 */
	@Transient
	private transient CollectionTracker $$_hibernate_collectionTracker;
	
	@Override
	public Object $$_hibernate_getEntityInstance()
	{
		return this;
	}
	
	@Override
	public EntityEntry $$_hibernate_getEntityEntry()
	{
		return $$_hibernate_entityEntryHolder;
	}
	
	@Override
	public void $$_hibernate_setEntityEntry(EntityEntry entityEntry)
	{
		$$_hibernate_entityEntryHolder = entityEntry;
	}
	
	@Override
	public ManagedEntity $$_hibernate_getPreviousManagedEntity()
	{
		return $$_hibernate_previousManagedEntity;
	}
	
	@Override
	public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous)
	{
		$$_hibernate_previousManagedEntity = previous;
	}
	
	@Override
	public ManagedEntity $$_hibernate_getNextManagedEntity()
	{
		return $$_hibernate_nextManagedEntity;
	}
	
	@Override
	public void $$_hibernate_setNextManagedEntity(ManagedEntity next)
	{
		$$_hibernate_nextManagedEntity = next;
	}
	
	@Override
	public boolean $$_hibernate_useTracker()
	{
		return $$_hibernate_useTracker;
	}
	
	@Override
	public void $$_hibernate_setUseTracker(boolean useTracker)
	{
		$$_hibernate_useTracker = useTracker;
	}
	
	@Override
	public int $$_hibernate_getInstanceId()
	{
		return $$_hibernate_instanceId;
	}
	
	@Override
	public void $$_hibernate_setInstanceId(int instanceId)
	{
		$$_hibernate_instanceId = instanceId;
	}
	
	/**
	 * Replaces entry, previous, next and instance id in one step and hands back the previous
	 * entry, so the caller can tell whether this instance was already attached.
	 */
	@Override
	public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId)
	{
		EntityEntry old = $$_hibernate_entityEntryHolder;
		$$_hibernate_entityEntryHolder = entityEntry;
		$$_hibernate_previousManagedEntity = previous;
		$$_hibernate_nextManagedEntity = next;
		$$_hibernate_instanceId = instanceId;
		return old;
	}
	
	@Override
	public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
	{
		return $$_hibernate_attributeInterceptor;
	}
	
	@Override
	public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
	{
		$$_hibernate_attributeInterceptor = interceptor;
	}
	
	/**
	 * Creates the field tracker lazily; adding the same name twice still reports it once,
	 * following the set-like behaviour of SimpleFieldTracker.
	 */
	@Override
	public void $$_hibernate_trackChange(String attributeName)
	{
		if ($$_hibernate_tracker == null)
		{
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		$$_hibernate_tracker.add(attributeName);
	}
	
	/**
	 * Without a collection snapshot, returns the field names recorded so far, or an empty array if
	 * none are. With a snapshot, "securities" is merged into the field tracker when its size check
	 * fails, so the name stays in the field tracker until the next clear. Example: snapshot size
	 * 2, list now holds 3, and involvedPartyID was changed, so the result holds both
	 * involvedPartyID and securities.
	 */
	@Override
	public String[] $$_hibernate_getDirtyAttributes()
	{
		String[] result;
		if ($$_hibernate_collectionTracker == null)
		{
			result = $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
		}
		else
		{
			if ($$_hibernate_tracker == null)
			{
				$$_hibernate_tracker = new SimpleFieldTracker();
			}
			$$_hibernate_getCollectionFieldDirtyNames($$_hibernate_tracker);
			result = $$_hibernate_tracker.get();
		}
		return result;
	}
	
	/**
	 * The && binds tighter than ||: true if the field tracker exists and is non-empty, or else if
	 * the collection size check reports a change.
	 */
	@Override
	public boolean $$_hibernate_hasDirtyAttributes()
	{
		return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty() || $$_hibernate_areCollectionFieldsDirty();
	}
	
	/**
	 * Clears the field names, then takes a fresh size snapshot of securities, so the current state
	 * becomes the new baseline for later comparisons.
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
	 * The tracker is created first so the suspend flag has an object to hold it even before any
	 * change is made.
	 */
	@Override
	public void $$_hibernate_suspendDirtyTracking(boolean suspend)
	{
		if ($$_hibernate_tracker == null)
		{
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		$$_hibernate_tracker.suspend(suspend);
	}
	
	@Override
	public CollectionTracker $$_hibernate_getCollectionTracker()
	{
		return $$_hibernate_collectionTracker;
	}
	
	/**
	 * A snapshot size of -1 means securities was null or not yet loaded when the snapshot was
	 * taken. Null now with a snapshot of 2 is dirty; null with -1 is not. A loaded list of 3
	 * against a snapshot of 2 is dirty. An uninitialized PersistentCollection is never compared,
	 * so it is never reported dirty.
	 */
	@Override
	public boolean $$_hibernate_areCollectionFieldsDirty()
	{
		boolean result = false;
		if (!result && $$_hibernate_collectionTracker != null)
		{
			int size = $$_hibernate_collectionTracker.getSize("securities");
            if (securities == null)
            {
                if (size != -1)
                {
                    result = true;
                }
            }
            else if ((!(securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized()) && size != securities.size()) 
			{
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * Same decision as $$_hibernate_areCollectionFieldsDirty, but it adds the name to the given
	 * tracker instead of returning a flag.
	 */
	@Override
	public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker)
	{
		if ($$_hibernate_collectionTracker != null)
		{
			int size = $$_hibernate_collectionTracker.getSize("securities");
            if (securities == null)
            {
                if (size != -1)
                {
                    tracker.add("securities");
                }
            }
            else if ((!(securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized()) && size != securities.size())
			{
				tracker.add("securities");
			}
		}
	}
	
	/**
	 * Creates the collection tracker if it is missing and then records a snapshot. It passes null
	 * because removeDirtyFields looks up the installed interceptor itself.
	 */
	@Override
	public void $$_hibernate_clearDirtyCollectionNames()
	{
		if ($$_hibernate_collectionTracker == null)
		{
			$$_hibernate_collectionTracker = new SimpleCollectionTracker();
		}
		$$_hibernate_removeDirtyFields(null);
	}
	
	/**
	 * An installed lazy-loading interceptor takes precedence over the argument. If that
	 * interceptor reports securities as not yet loaded, no snapshot is recorded. Otherwise a
	 * loaded or plain list of 3 is recorded as 3, and null or an uninitialized collection is
	 * recorded as -1.
	 */
	@Override
	public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor lazyAttributeLoadingInterceptor)
	{
		if ($$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor)
		{
			lazyAttributeLoadingInterceptor = (LazyAttributeLoadingInterceptor) $$_hibernate_attributeInterceptor;
		}
		if (lazyAttributeLoadingInterceptor == null || lazyAttributeLoadingInterceptor.isAttributeLoaded("securities"))
		{
            if (securities != null && (!(securities instanceof PersistentCollection) || ((PersistentCollection) securities).wasInitialized()))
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
	 * The interceptor may return a different value, for example a lazily loaded classification. It
	 * is written back through the superclass writer, which skips change tracking, so later reads
	 * return it directly.
	 */
	@Override
	public Classification $$_hibernate_read_classificationID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_classificationID((Classification) ($$_hibernate_getInterceptor().readObject(this, "classificationID", super.$$_hibernate_read_classificationID())));
		}
		return super.$$_hibernate_read_classificationID();
	}
	
	/**
	 * The current value is read through the intercepted reader before comparing. The name is
	 * tracked only when InlineDirtyCheckerEqualsHelper finds the values different, and the
	 * interceptor may substitute the value that is finally stored.
	 */
	@Override
	public void $$_hibernate_write_classificationID(Classification _ClassificationID)
	{
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "classificationID", _ClassificationID, $$_hibernate_read_classificationID()))
		{
			$$_hibernate_trackChange("classificationID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_classificationID(((Classification) $$_hibernate_getInterceptor().writeObject(this, "classificationID", super.$$_hibernate_read_classificationID(), _ClassificationID)));
		}
		else
		{
			super.$$_hibernate_write_classificationID(_ClassificationID);
		}
	}
	
	@Override
	public String $$_hibernate_read_value()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			// As with classificationID, the value returned by the interceptor replaces the stored
			// string before it is returned.
			super.$$_hibernate_write_value((String) ($$_hibernate_getInterceptor().readObject(this, "value", super.$$_hibernate_read_value())));
		}
		return super.$$_hibernate_read_value();
	}
	
	@Override
	public void $$_hibernate_write_value(String _Value)
	{
		// Assigning an equal string leaves value out of the dirty attributes, so no update is
		// issued for it.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "value", _Value, $$_hibernate_read_value()))
		{
			$$_hibernate_trackChange("value");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_value(((String) $$_hibernate_getInterceptor().writeObject(this, "value", super.$$_hibernate_read_value(), _Value)));
		}
		else
		{
			super.$$_hibernate_write_value(_Value);
		}
	}
	
	@Override
	public ActiveFlag $$_hibernate_read_activeFlagID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			// Same read pattern as the other superclass attributes; the cast to ActiveFlag fails
			// if the interceptor returns another type.
			super.$$_hibernate_write_activeFlagID((ActiveFlag) ($$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID())));
		}
		return super.$$_hibernate_read_activeFlagID();
	}
	
	@Override
	public void $$_hibernate_write_activeFlagID(ActiveFlag _ActiveFlagID)
	{
		// Marks activeFlagID dirty only on a real change, then stores either the interceptor's
		// result or the argument.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", _ActiveFlagID, $$_hibernate_read_activeFlagID()))
		{
			$$_hibernate_trackChange("activeFlagID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_activeFlagID(((ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), _ActiveFlagID)));
		}
		else
		{
			super.$$_hibernate_write_activeFlagID(_ActiveFlagID);
		}
	}
	
	@Override
	public Systems $$_hibernate_read_systemID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			// Same read pattern, applied to the system reference.
			super.$$_hibernate_write_systemID((Systems) ($$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID())));
		}
		return super.$$_hibernate_read_systemID();
	}
	
	@Override
	public void $$_hibernate_write_systemID(Systems _SystemID)
	{
		// A change of system is tracked under the name systemID, the same name the interceptor
		// receives.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", _SystemID, $$_hibernate_read_systemID()))
		{
			$$_hibernate_trackChange("systemID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_systemID(((Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), _SystemID)));
		}
		else
		{
			super.$$_hibernate_write_systemID(_SystemID);
		}
	}
	
	@Override
	public UUID $$_hibernate_read_originalSourceSystemUniqueID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			// Source identifiers are read through the interceptor like the associations, although
			// they are plain UUID values.
			super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) ($$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID())));
		}
		return super.$$_hibernate_read_originalSourceSystemUniqueID();
	}
	
	@Override
	public void $$_hibernate_write_originalSourceSystemUniqueID(UUID _OriginalSourceSystemUniqueID)
	{
		// Tracked only when the new UUID differs from the current one.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", _OriginalSourceSystemUniqueID, $$_hibernate_read_originalSourceSystemUniqueID()))
		{
			$$_hibernate_trackChange("originalSourceSystemUniqueID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID(((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), _OriginalSourceSystemUniqueID)));
		}
		else
		{
			super.$$_hibernate_write_originalSourceSystemUniqueID(_OriginalSourceSystemUniqueID);
		}
	}
	
	@Override
	public UUID $$_hibernate_read_originalSourceSystemID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemID((UUID) ($$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID())));
		}
		return super.$$_hibernate_read_originalSourceSystemID();
	}
	
	@Override
	public void $$_hibernate_write_originalSourceSystemID(UUID _OriginalSourceSystemID)
	{
		// Follows the same compare, track, then store order; tracking happens before the
		// interceptor sees the new value.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", _OriginalSourceSystemID, $$_hibernate_read_originalSourceSystemID()))
		{
			$$_hibernate_trackChange("originalSourceSystemID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_originalSourceSystemID(((UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), _OriginalSourceSystemID)));
		}
		else
		{
			super.$$_hibernate_write_originalSourceSystemID(_OriginalSourceSystemID);
		}
	}
	
	@Override
	public Enterprise $$_hibernate_read_enterpriseID()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			// Same read pattern, applied to the enterprise reference.
			super.$$_hibernate_write_enterpriseID((Enterprise) ($$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID())));
		}
		return super.$$_hibernate_read_enterpriseID();
	}
	
	@Override
	public void $$_hibernate_write_enterpriseID(Enterprise _EnterpriseID)
	{
		// Changing the enterprise is tracked like any other superclass attribute.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", _EnterpriseID, $$_hibernate_read_enterpriseID()))
		{
			$$_hibernate_trackChange("enterpriseID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_enterpriseID(((Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), _EnterpriseID)));
		}
		else
		{
			super.$$_hibernate_write_enterpriseID(_EnterpriseID);
		}
	}
	
	@Override
	public LocalDate $$_hibernate_read_warehouseFromDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			// The warehouse date is a LocalDate, while the effective and timestamp fields below
			// use OffsetDateTime.
			super.$$_hibernate_write_warehouseFromDate((LocalDate) ($$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate())));
		}
		return super.$$_hibernate_read_warehouseFromDate();
	}
	
	@Override
	public void $$_hibernate_write_warehouseFromDate(LocalDate _WarehouseFromDate)
	{
		// Writing the same date again leaves warehouseFromDate clean.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", _WarehouseFromDate, $$_hibernate_read_warehouseFromDate()))
		{
			$$_hibernate_trackChange("warehouseFromDate");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseFromDate(((LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), _WarehouseFromDate)));
		}
		else
		{
			super.$$_hibernate_write_warehouseFromDate(_WarehouseFromDate);
		}
	}
	
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveFromDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			// The effective-from value goes through the interceptor on every read when one is
			// installed.
			super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) ($$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate())));
		}
		return super.$$_hibernate_read_effectiveFromDate();
	}
	
	@Override
	public void $$_hibernate_write_effectiveFromDate(OffsetDateTime _EffectiveFromDate)
	{
		// Tracked under effectiveFromDate; equal values are not recorded.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", _EffectiveFromDate, $$_hibernate_read_effectiveFromDate()))
		{
			$$_hibernate_trackChange("effectiveFromDate");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveFromDate(((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), _EffectiveFromDate)));
		}
		else
		{
			super.$$_hibernate_write_effectiveFromDate(_EffectiveFromDate);
		}
	}
	
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveToDate()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			// Same pattern for the end of the effective period.
			super.$$_hibernate_write_effectiveToDate((OffsetDateTime) ($$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate())));
		}
		return super.$$_hibernate_read_effectiveToDate();
	}
	
	@Override
	public void $$_hibernate_write_effectiveToDate(OffsetDateTime _EffectiveToDate)
	{
		// Tracked under effectiveToDate only on a real change.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", _EffectiveToDate, $$_hibernate_read_effectiveToDate()))
		{
			$$_hibernate_trackChange("effectiveToDate");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_effectiveToDate(((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), _EffectiveToDate)));
		}
		else
		{
			super.$$_hibernate_write_effectiveToDate(_EffectiveToDate);
		}
	}
	
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			// The created timestamp follows the same intercepted read.
			super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) ($$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp())));
		}
		return super.$$_hibernate_read_warehouseCreatedTimestamp();
	}
	
	@Override
	public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime _WarehouseCreatedTimestamp)
	{
		// Even the created timestamp is tracked when overwritten with a different value.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", _WarehouseCreatedTimestamp, $$_hibernate_read_warehouseCreatedTimestamp()))
		{
			$$_hibernate_trackChange("warehouseCreatedTimestamp");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp(((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), _WarehouseCreatedTimestamp)));
		}
		else
		{
			super.$$_hibernate_write_warehouseCreatedTimestamp(_WarehouseCreatedTimestamp);
		}
	}
	
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
	{
		if ($$_hibernate_getInterceptor() != null)
		{
			// The last-updated timestamp follows the same intercepted read.
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) ($$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp())));
		}
		return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
	}
	
	@Override
	public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime _WarehouseLastUpdatedTimestamp)
	{
		// A change is recorded under warehouseLastUpdatedTimestamp and stored through the
		// interceptor when one is present.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", _WarehouseLastUpdatedTimestamp, $$_hibernate_read_warehouseLastUpdatedTimestamp()))
		{
			$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp(((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), _WarehouseLastUpdatedTimestamp)));
		}
		else
		{
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp(_WarehouseLastUpdatedTimestamp);
		}
	}
	
	public UUID $$_hibernate_read_id()
	{
		// Reads the local id field through the interceptor; unlike the superclass attributes, the
		// result is assigned straight to the field.
		if ($$_hibernate_getInterceptor() != null)
		{
			this.id = (UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
		}
		return this.id;
	}
	
	public void $$_hibernate_write_id(UUID _id)
	{
		// No equality check and no trackChange here, so the id is written through without being
		// reported dirty.
		if ($$_hibernate_getInterceptor() != null)
		{
			this.id = (UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, _id);
		}
		else
		{
			this.id = _id;
		}
	}
	
	public InvolvedParty $$_hibernate_read_involvedPartyID()
	{
		// An eager many-to-one, but still routed through the interceptor so that an installed one
		// controls the value returned.
		if ($$_hibernate_getInterceptor() != null)
		{
			this.involvedPartyID = (InvolvedParty) $$_hibernate_getInterceptor().readObject(this, "involvedPartyID", this.involvedPartyID);
		}
		return this.involvedPartyID;
	}
	
	public void $$_hibernate_write_involvedPartyID(InvolvedParty _involvedPartyID)
	{
		// Compares against the raw field rather than the intercepted reader, so checking for a
		// change never triggers an interceptor read.
		if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "involvedPartyID", _involvedPartyID, this.involvedPartyID))
		{
			$$_hibernate_trackChange("involvedPartyID");
		}
		if ($$_hibernate_getInterceptor() != null)
		{
			this.involvedPartyID = (InvolvedParty) $$_hibernate_getInterceptor().writeObject(this, "involvedPartyID", this.involvedPartyID, _involvedPartyID);
		}
		else
		{
			this.involvedPartyID = _involvedPartyID;
		}
	}
	
	public List $$_hibernate_read_securities()
	{
		// Returns a raw List; the interceptor may swap in the loaded collection, and that
		// collection is kept in the field.
		if ($$_hibernate_getInterceptor() != null)
		{
			this.securities = (List) $$_hibernate_getInterceptor().readObject(this, "securities", this.securities);
		}
		return this.securities;
	}
	
	public void $$_hibernate_write_securities(List _securities)
	{
		// Stores the new list without recording a change name; dirtiness comes only from the size
		// comparison against the last snapshot.
		if ($$_hibernate_getInterceptor() != null)
		{
			this.securities = (List) $$_hibernate_getInterceptor().writeObject(this, "securities", this.securities, _securities);
		}
		else
		{
			this.securities = _securities;
		}
	}
}
