/*
 * Maps one row of the Party.InvolvedPartyType table as a JPA entity. Each row holds a UUID key, a
 * name of 1 to 100 characters, a description and two lazily loaded child lists, the security
 * tokens and the join rows to involved parties; the warehouse period, system and enterprise
 * columns come from WarehouseSCDTable. The public getters and setters never touch fields directly.
 * They go through $$_hibernate_read_* and $$_hibernate_write_* helpers, which route each access
 * through the PersistentAttributeInterceptor once Hibernate has installed one, and which record
 * changed field names for dirty checking. Changes to the lists are found separately, by comparing
 * current list sizes with sizes saved at the last clear, and Hibernate keeps its per-instance
 * bookkeeping in the transient fields near the end.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.entityassist.services.entities.IRootEntity;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseNameAndDescriptionTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyType;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyTypeQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.systems.Systems;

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
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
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
 * Rows are kept in Hibernate's second-level cache with the nonstrict read-write strategy, so a
 * reader may briefly see a stale row after an update. For JSON, fields are read directly while
 * getters and setters are ignored, empty values are left out, and unknown properties are ignored
 * on input.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyType")
@XmlRootElement
@Access(AccessType.FIELD)
@Cacheable
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator=ObjectIdGenerators.PropertyGenerator.class, property="id")
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class InvolvedPartyType
		extends WarehouseSCDTable<InvolvedPartyType, InvolvedPartyTypeQueryBuilder, java.util.UUID, InvolvedPartyTypeSecurityToken>
		implements IInvolvedPartyType<InvolvedPartyType, InvolvedPartyTypeQueryBuilder>,
		           IWarehouseNameAndDescriptionTable<InvolvedPartyType, InvolvedPartyTypeQueryBuilder, UUID>,
                   ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker
{
	private static final long serialVersionUID = 1L;

	@Id
	@Column(nullable = false, name="InvolvedPartyTypeID")
	@JsonValue
	UUID id;

	/**
	 * Required and eagerly loaded, with 1 to 100 characters checked by validation. It is the
	 * entity's identity for equals, hashCode and toString, so changing it on an instance already
	 * held in a HashSet or used as a HashMap key strands that entry.
	 */
	@Basic(optional = false, fetch = FetchType.EAGER)
	@NotNull
	@Size(min = 1, max = 100)
	@Column(nullable = false, length = 100,name="InvolvedPartyTypeName")
	String name;

	/**
	 * Required and eagerly loaded, but no size limit is declared here, unlike name.
	 */
	@Basic(optional = false, fetch = FetchType.EAGER)
	@NotNull
	@Column(nullable = false,name="InvolvedPartyTypeDesc")
	String description;


	/**
	 * The inverse side of the mapping: each token's base field decides the link. With cascade ALL,
	 * persisting, merging or removing this type carries over to every token in the list. The list
	 * is loaded on first access.
	 */
	@OneToMany(mappedBy = "base",fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	List<InvolvedPartyTypeSecurityToken> securities;
	
	/**
	 * Join rows that point back through their involvedPartyTypeID field. It is lazily loaded and
	 * cascaded in full, the same as securities.
	 */
	@OneToMany(mappedBy = "involvedPartyTypeID", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	List<InvolvedPartyXInvolvedPartyType> involvedPartyXInvolvedPartyTypeList;




  
    /**
     * Assigns through the write helpers rather than directly. On a fresh instance there is no
     * interceptor yet, so a non-null name or description differs from the initial null and is
     * recorded as changed, while id is stored with no tracking.
     */
    public InvolvedPartyType(UUID involvedPartyTypeID, String involvedPartyTypeName, String involvedPartyTypeDesc) 
    {
		$$_hibernate_write_id(involvedPartyTypeID);
        $$_hibernate_write_name(involvedPartyTypeName);
        $$_hibernate_write_description(involvedPartyTypeDesc);
    }



	/**
	 * Points the token's base back at this type. Because securities is mappedBy "base", the link
	 * is saved from the token's side, so a token added to the list without this call is not tied
	 * to this row.
	 */
	@Override
	public void configureSecurityEntity(InvolvedPartyTypeSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}

	/**
	 * Reads through the interceptor, so on a managed instance the first call may load the lazy
	 * token list.
	 */
	public List<InvolvedPartyTypeSecurityToken> getSecurities()
	{
		return $$_hibernate_read_securities();
	}

	/**
	 * Replaces the whole list without recording a field change. A change here is noticed only
	 * through the size comparison in $$_hibernate_areCollectionFieldsDirty. Returns this for
	 * chaining.
	 */
	public InvolvedPartyType setSecurities(List<InvolvedPartyTypeSecurityToken> securities)
	{
		$$_hibernate_write_securities(securities);
		return this;
	}

	/**
	 * Reads through the interceptor like getSecurities, so the first call on a managed instance
	 * may load the join rows.
	 */
	public List<InvolvedPartyXInvolvedPartyType> getInvolvedPartyXInvolvedPartyTypeList()
	{
		return $$_hibernate_read_involvedPartyXInvolvedPartyTypeList();
	}

	/**
	 * Replaces the list with no field tracking, the same as setSecurities. Returns this.
	 */
	public InvolvedPartyType setInvolvedPartyXInvolvedPartyTypeList(List<InvolvedPartyXInvolvedPartyType> involvedPartyXInvolvedPartyTypeList)
	{
		$$_hibernate_write_involvedPartyXInvolvedPartyTypeList(involvedPartyXInvolvedPartyTypeList);
		return this;
	}

	/**
	 * Two instances are equal when their classes match exactly and their names are equal, with two
	 * null names counting as equal, whatever their ids. Because of the exact class check, an
	 * instance of any subclass compares unequal to a plain instance.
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
		InvolvedPartyType that = (InvolvedPartyType) o;
		return Objects.equals(getName(), that.getName());
	}

	/**
	 * Hashes the name alone, matching equals. A null name gives Objects.hash over a one-element
	 * array holding null, which is 31 * 1 + 0 = 31.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(getName());
	}

	/**
	 * Returns only the name, which is null when it is unset.
	 */
	@Override
	public String toString() 
	{
		return getName() ;
	}

	public String getName()
	{
		return $$_hibernate_read_name();
	}

	/**
	 * Records "name" as changed only when the new value differs from the current field. Returns
	 * this for chaining.
	 */
	@Override
	public InvolvedPartyType setName(String name)
	{
		$$_hibernate_write_name(name);
		return this;
	}

	public @NotNull String getDescription()
	{
		return $$_hibernate_read_description();
	}

	/**
	 * Records "description" as changed only when the value actually differs. Returns this.
	 */
	@Override
	public InvolvedPartyType setDescription(@NotNull String description)
	{
		$$_hibernate_write_description(description);
		return this;
	}

	/**
	 * Read through the interceptor. It may be null until a key has been assigned.
	 */
	@Override
	public UUID getId()
	{
		return $$_hibernate_read_id();
	}

	/**
	 * Sets the key with no dirty tracking, because the id write helper never calls trackChange.
	 */
	public InvolvedPartyType setId(UUID id)
	{
		$$_hibernate_write_id(id);
		return this;
	}

	/**
	 * No-argument constructor that JPA needs to create instances when loading rows.
	 */
	public InvolvedPartyType()
	{
	}

	/**
	 * Sets every field through the write helpers. With no interceptor on a new object, both lists
	 * are kept as the very references passed in, and only name and description are marked as
	 * changed.
	 */
	public InvolvedPartyType(UUID id, String name, String description, List<InvolvedPartyTypeSecurityToken> securities, List<InvolvedPartyXInvolvedPartyType> involvedPartyXInvolvedPartyTypeList)
	{
		$$_hibernate_write_id(id);
		$$_hibernate_write_name(name);
		$$_hibernate_write_description(description);
		$$_hibernate_write_securities(securities);
		$$_hibernate_write_involvedPartyXInvolvedPartyTypeList(involvedPartyXInvolvedPartyTypeList);
	}

	// ========= Managed entity and interceptor handling =========

	@Transient
	private transient EntityEntry $$_hibernate_entityEntryHolder;

	@Override
	public Object $$_hibernate_getEntityInstance() {
		return this;
	}

	/**
	 * Null until Hibernate attaches an entry for this instance.
	 */
	@Override
	public EntityEntry $$_hibernate_getEntityEntry() {
		return $$_hibernate_entityEntryHolder;
	}

	@Override
	public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
		$$_hibernate_entityEntryHolder = entityEntry;
	}

	@Transient
	private transient ManagedEntity $$_hibernate_previousManagedEntity;

	/**
	 * The previous and next references link managed entities into a doubly linked chain inside the
	 * persistence context.
	 */
	@Override
	public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
		return $$_hibernate_previousManagedEntity;
	}

	@Override
	public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
		$$_hibernate_previousManagedEntity = previous;
	}

	@Transient
	private transient ManagedEntity $$_hibernate_nextManagedEntity;

	@Override
	public ManagedEntity $$_hibernate_getNextManagedEntity() {
		return $$_hibernate_nextManagedEntity;
	}

	@Override
	public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
		$$_hibernate_nextManagedEntity = next;
	}

	@Transient
	private transient boolean $$_hibernate_useTracker;

	/**
	 * Flag that Hibernate sets to show whether this instance's dirty trackers should be consulted.
	 */
	@Override
	public boolean $$_hibernate_useTracker() {
		return $$_hibernate_useTracker;
	}

	@Override
	public void $$_hibernate_setUseTracker(boolean useTracker) {
		$$_hibernate_useTracker = useTracker;
	}

	@Transient
	private transient int $$_hibernate_instanceId;

	/**
	 * Instance id that Hibernate assigns alongside the entity entry.
	 */
	@Override
	public int $$_hibernate_getInstanceId() {
		return $$_hibernate_instanceId;
	}

	@Override
	public void $$_hibernate_setInstanceId(int instanceId) {
		$$_hibernate_instanceId = instanceId;
	}

	/**
	 * Sets all four bookkeeping values in one call and returns the entry held before. That is null
	 * for an instance that was never attached.
	 */
	@Override
	public EntityEntry $$_hibernate_setPersistenceInfo(
			EntityEntry entityEntry, ManagedEntity previousManagedEntity, ManagedEntity nextManagedEntity, int instanceId
	) {
		final EntityEntry previousEntityEntry = $$_hibernate_entityEntryHolder;
		$$_hibernate_entityEntryHolder = entityEntry;
		$$_hibernate_previousManagedEntity = previousManagedEntity;
		$$_hibernate_nextManagedEntity = nextManagedEntity;
		$$_hibernate_instanceId = instanceId;
		return previousEntityEntry;
	}

	@Transient
	private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

	/**
	 * Stays null until Hibernate installs an interceptor. Every read and write helper checks it
	 * and falls back to plain field access while it is null.
	 */
	@Override
	public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
		return $$_hibernate_attributeInterceptor;
	}

	@Override
	public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
		$$_hibernate_attributeInterceptor = interceptor;
	}

	// ========== INSTANCE FIELD DIRTY CHECK HANDLING ==========

	@Transient
	private transient DirtyTracker $$_hibernate_tracker;

	/**
	 * Creates the field tracker on first use, so an instance that was never changed carries none.
	 */
	@Override
	public void $$_hibernate_trackChange(String name) {
		if ( $$_hibernate_tracker == null ) {
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		$$_hibernate_tracker.add( name );
	}

	/**
	 * Until the collection tracker exists, which needs a first clear, only changed field names are
	 * returned, or an empty array if none. After that, the names of lists whose size changed are
	 * first added into the field tracker itself, so they stay there until the next clear.
	 */
	@Override
	public String[] $$_hibernate_getDirtyAttributes() {
		String[] results = null;
		if ( $$_hibernate_collectionTracker == null ) {
			results = $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
		}
		else {
			if ( $$_hibernate_tracker == null ) {
				$$_hibernate_tracker = new SimpleFieldTracker();
			}
			$$_hibernate_getCollectionFieldDirtyNames( $$_hibernate_tracker );
			results = $$_hibernate_tracker.get();
		}
		return results;
	}

	@Override
	public boolean $$_hibernate_hasDirtyAttributes() {
		// && binds tighter than ||. The result is true when the field tracker holds any name, or
		// when any list's size differs from its saved size.
		return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty() || $$_hibernate_areCollectionFieldsDirty();
	}

	/**
	 * Clearing also saves the current list sizes again, so afterwards a list counts as dirty only
	 * if its size moves away from the size it has now.
	 */
	@Override
	public void $$_hibernate_clearDirtyAttributes() {
		if ( $$_hibernate_tracker != null ) {
			$$_hibernate_tracker.clear();
		}
		$$_hibernate_clearDirtyCollectionNames();
	}

	/**
	 * Creates the field tracker if needed, so a suspend request takes effect even before the first
	 * change.
	 */
	@Override
	public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
		if ( $$_hibernate_tracker == null ) {
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		$$_hibernate_tracker.suspend( suspend );
	}

	// ========== COLLECTION DIRTY CHECK HANDLING ==========

	@Transient
	private transient CollectionTracker $$_hibernate_collectionTracker;

	/**
	 * Null until the first clear. While it is null, no list is ever reported dirty.
	 */
	@Override
	public CollectionTracker $$_hibernate_getCollectionTracker() {
		return $$_hibernate_collectionTracker;
	}

	/**
	 * Checks each list against the size saved at the last clear, where -1 means the list was then
	 * null or not yet loaded. A list is dirty when it is null now but had a saved size, or when it
	 * is non-null, loaded and of a different size. Example: 2 tokens saved, one added, and 3 != 2
	 * makes it dirty. Swapping one token for another keeps the size at 2 and is not reported. A
	 * lazy collection that is not yet initialized is never compared, so no load is triggered.
	 */
	@Override
	public boolean $$_hibernate_areCollectionFieldsDirty() {
		final InvolvedPartyType $$_hibernate_managedEntity = this;
		boolean collectionIsDirty = false;
		if ( !collectionIsDirty && $$_hibernate_managedEntity.$$_hibernate_collectionTracker != null ) {
			final int oldSize = $$_hibernate_managedEntity.$$_hibernate_collectionTracker
					.getSize( "securities" );
			// Null now with a saved -1 counts as unchanged. Null now with a saved size of 0 or
			// more counts as dirty.
			if ( $$_hibernate_managedEntity.securities == null && oldSize != -1 ) {
				collectionIsDirty = true;

			}
			else if ( $$_hibernate_managedEntity.securities != null && ( ( !( $$_hibernate_managedEntity.securities instanceof PersistentCollection )
					|| ( (PersistentCollection) $$_hibernate_managedEntity.securities).wasInitialized() ) ) && oldSize !=
					$$_hibernate_managedEntity.securities.size() ) {
				collectionIsDirty = true;
			}
		}
		// Once securities is found dirty, the !collectionIsDirty guard skips the join-row list,
		// because the answer is already true.
		if ( !collectionIsDirty && $$_hibernate_collectionTracker != null ) {
			final int oldSize = $$_hibernate_collectionTracker.getSize( "involvedPartyXInvolvedPartyTypeList" );
			if ( involvedPartyXInvolvedPartyTypeList == null && oldSize != -1 ) {
				collectionIsDirty = true;

			}
			else if ( involvedPartyXInvolvedPartyTypeList != null && ( ( !( involvedPartyXInvolvedPartyTypeList instanceof PersistentCollection )
					|| ( (PersistentCollection) involvedPartyXInvolvedPartyTypeList).wasInitialized() ) ) && oldSize !=
					involvedPartyXInvolvedPartyTypeList.size() ) {
				collectionIsDirty = true;
			}
		}
		return collectionIsDirty;
	}

	/**
	 * Uses the same tests as $$_hibernate_areCollectionFieldsDirty, but adds each dirty list's
	 * name to the given tracker instead of stopping at the first, so both names can be added in
	 * one call.
	 */
	@Override
	public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
		final InvolvedPartyType $$_hibernate_managedEntity = this;
		if ( $$_hibernate_managedEntity.$$_hibernate_collectionTracker != null ) {
			final int oldSize = $$_hibernate_managedEntity.$$_hibernate_collectionTracker
					.getSize( "securities" );
			if ( $$_hibernate_managedEntity.securities == null && oldSize != -1 ) {
				tracker.add( "securities" );

			}
			else if ( $$_hibernate_managedEntity.securities != null && ( ( !( $$_hibernate_managedEntity.securities instanceof PersistentCollection )
					|| ( (PersistentCollection) $$_hibernate_managedEntity.securities).wasInitialized() ) ) && oldSize !=
					$$_hibernate_managedEntity.securities.size() ) {
				tracker.add( "securities" );
			}
		}
		if ( $$_hibernate_collectionTracker != null ) {
			final int oldSize = $$_hibernate_collectionTracker.getSize( "involvedPartyXInvolvedPartyTypeList" );
			if ( involvedPartyXInvolvedPartyTypeList == null && oldSize != -1 ) {
				tracker.add( "involvedPartyXInvolvedPartyTypeList" );

			}
			else if ( involvedPartyXInvolvedPartyTypeList != null && ( ( !( involvedPartyXInvolvedPartyTypeList instanceof PersistentCollection )
					|| ( (PersistentCollection) involvedPartyXInvolvedPartyTypeList).wasInitialized() ) ) && oldSize !=
					involvedPartyXInvolvedPartyTypeList.size() ) {
				tracker.add( "involvedPartyXInvolvedPartyTypeList" );
			}
		}
	}

	/**
	 * Creates the collection tracker if needed, then saves the current sizes. Passing null lets
	 * $$_hibernate_removeDirtyFields pick up the lazy-loading interceptor by itself.
	 */
	@Override
	public void $$_hibernate_clearDirtyCollectionNames() {
		if ( $$_hibernate_collectionTracker == null ) {
			$$_hibernate_collectionTracker = new SimpleCollectionTracker();
		}
		$$_hibernate_removeDirtyFields( null );
	}

	/**
	 * Saves each list's current size, or -1 when it is null or not yet initialized. It expects the
	 * collection tracker to be set already, as $$_hibernate_clearDirtyCollectionNames ensures.
	 */
	@Override
	public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
		// An installed LazyAttributeLoadingInterceptor replaces the argument. Lists it reports as
		// not loaded are then skipped and keep their older saved size.
		if ( $$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor ) {
			interceptor = (LazyAttributeLoadingInterceptor) $$_hibernate_attributeInterceptor;
		}
		final InvolvedPartyType $$_hibernate_managedEntity = this;
		if ( interceptor == null || interceptor.isAttributeLoaded( "securities" ) ) {
			if ( $$_hibernate_managedEntity.securities != null && ( ( !( $$_hibernate_managedEntity.securities instanceof PersistentCollection )
					|| ( (PersistentCollection) $$_hibernate_managedEntity.securities).wasInitialized() ) ) ) {
				$$_hibernate_managedEntity.$$_hibernate_collectionTracker.add( "securities", $$_hibernate_managedEntity.securities.size() );
			}
			else {
				$$_hibernate_managedEntity.$$_hibernate_collectionTracker.add( "securities", -1 );
			}
		}
		if ( interceptor == null || interceptor.isAttributeLoaded( "involvedPartyXInvolvedPartyTypeList" ) ) {
			if ( involvedPartyXInvolvedPartyTypeList != null && ( ( !( involvedPartyXInvolvedPartyTypeList instanceof PersistentCollection )
					|| ( (PersistentCollection) involvedPartyXInvolvedPartyTypeList).wasInitialized() ) ) ) {
				$$_hibernate_collectionTracker.add( "involvedPartyXInvolvedPartyTypeList", involvedPartyXInvolvedPartyTypeList.size() );
			}
			else {
				$$_hibernate_collectionTracker.add( "involvedPartyXInvolvedPartyTypeList", -1 );
			}
		}
	}

	/**
	 * Routes reads of the superclass field through the interceptor as well. Whatever the
	 * interceptor returns, which may be freshly loaded, is written back into the base-class field
	 * before it is returned.
	 */
	@Override
	public ActiveFlag $$_hibernate_read_activeFlagID()
	{
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_activeFlagID( (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag) $$_hibernate_getInterceptor().readObject( this, "activeFlagID", super.$$_hibernate_read_activeFlagID() ) );
		}
		return super.$$_hibernate_read_activeFlagID();
	}

	/**
	 * Compares the new value with the current one, read through the interceptor, and records
	 * "activeFlagID" when they differ. It then stores the interceptor's returned value, or the
	 * value itself when no interceptor is set. The same read and write pattern repeats below for
	 * each inherited column.
	 */
	@Override
	public void $$_hibernate_write_activeFlagID(ActiveFlag value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(
				this,
				"activeFlagID",
				value,
				$$_hibernate_read_activeFlagID()
		) ) {
			$$_hibernate_trackChange( "activeFlagID" );
		}
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_activeFlagID( (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag) $$_hibernate_getInterceptor().writeObject( this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), value ) );
		}
		else {
			super.$$_hibernate_write_activeFlagID( value );
		}
	}

	/**
	 * System reference from the base class, read through the interceptor and written back as for
	 * activeFlagID.
	 */
	@Override
	public Systems $$_hibernate_read_systemID()
	{
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_systemID( (com.dradetor.activitymaster.fsdm.db.entities.systems.Systems) $$_hibernate_getInterceptor().readObject( this, "systemID", super.$$_hibernate_read_systemID() ) );
		}
		return super.$$_hibernate_read_systemID();
	}

	/**
	 * Records "systemID" only on a real change, then writes through the interceptor when one is
	 * present.
	 */
	@Override
	public void $$_hibernate_write_systemID(Systems value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(
				this,
				"systemID",
				value,
				$$_hibernate_read_systemID()
		) ) {
			$$_hibernate_trackChange( "systemID" );
		}
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_systemID( (com.dradetor.activitymaster.fsdm.db.entities.systems.Systems) $$_hibernate_getInterceptor().writeObject( this, "systemID", super.$$_hibernate_read_systemID(), value ) );
		}
		else {
			super.$$_hibernate_write_systemID( value );
		}
	}

	/**
	 * Source-system unique id from the base class, read through the interceptor.
	 */
	@Override
	public UUID $$_hibernate_read_originalSourceSystemUniqueID()
	{
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_originalSourceSystemUniqueID( (java.util.UUID) $$_hibernate_getInterceptor().readObject( this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID() ) );
		}
		return super.$$_hibernate_read_originalSourceSystemUniqueID();
	}

	/**
	 * The change check compares against the value read through the interceptor, so an unloaded
	 * value is fetched before the comparison.
	 */
	@Override
	public void $$_hibernate_write_originalSourceSystemUniqueID(UUID value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(
				this,
				"originalSourceSystemUniqueID",
				value,
				$$_hibernate_read_originalSourceSystemUniqueID()
		) ) {
			$$_hibernate_trackChange( "originalSourceSystemUniqueID" );
		}
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_originalSourceSystemUniqueID( (java.util.UUID) $$_hibernate_getInterceptor().writeObject( this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), value ) );
		}
		else {
			super.$$_hibernate_write_originalSourceSystemUniqueID( value );
		}
	}

	/**
	 * Source-system id read through the interceptor, written back into the superclass field.
	 */
	@Override
	public UUID $$_hibernate_read_originalSourceSystemID()
	{
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_originalSourceSystemID( (java.util.UUID) $$_hibernate_getInterceptor().readObject( this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID() ) );
		}
		return super.$$_hibernate_read_originalSourceSystemID();
	}

	/**
	 * Tracks "originalSourceSystemID" only when the new UUID differs from the current one.
	 */
	@Override
	public void $$_hibernate_write_originalSourceSystemID(UUID value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(
				this,
				"originalSourceSystemID",
				value,
				$$_hibernate_read_originalSourceSystemID()
		) ) {
			$$_hibernate_trackChange( "originalSourceSystemID" );
		}
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_originalSourceSystemID( (java.util.UUID) $$_hibernate_getInterceptor().writeObject( this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), value ) );
		}
		else {
			super.$$_hibernate_write_originalSourceSystemID( value );
		}
	}

	/**
	 * Enterprise reference read through the interceptor, as for the other base-class associations.
	 */
	@Override
	public Enterprise $$_hibernate_read_enterpriseID()
	{
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_enterpriseID( (com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise) $$_hibernate_getInterceptor().readObject( this, "enterpriseID", super.$$_hibernate_read_enterpriseID() ) );
		}
		return super.$$_hibernate_read_enterpriseID();
	}

	/**
	 * Tracks "enterpriseID" on change, then stores through the interceptor when there is one.
	 */
	@Override
	public void $$_hibernate_write_enterpriseID(Enterprise value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(
				this,
				"enterpriseID",
				value,
				$$_hibernate_read_enterpriseID()
		) ) {
			$$_hibernate_trackChange( "enterpriseID" );
		}
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_enterpriseID( (com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise) $$_hibernate_getInterceptor().writeObject( this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), value ) );
		}
		else {
			super.$$_hibernate_write_enterpriseID( value );
		}
	}

	/**
	 * Warehouse start date from the base class, read through the interceptor.
	 */
	@Override
	public LocalDate $$_hibernate_read_warehouseFromDate()
	{
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_warehouseFromDate( (java.time.LocalDate) $$_hibernate_getInterceptor().readObject( this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate() ) );
		}
		return super.$$_hibernate_read_warehouseFromDate();
	}

	/**
	 * Tracks "warehouseFromDate" on change. The stored value is whatever the interceptor returns,
	 * when one is present.
	 */
	@Override
	public void $$_hibernate_write_warehouseFromDate(LocalDate value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(
				this,
				"warehouseFromDate",
				value,
				$$_hibernate_read_warehouseFromDate()
		) ) {
			$$_hibernate_trackChange( "warehouseFromDate" );
		}
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_warehouseFromDate( (java.time.LocalDate) $$_hibernate_getInterceptor().writeObject( this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), value ) );
		}
		else {
			super.$$_hibernate_write_warehouseFromDate( value );
		}
	}

	/**
	 * Effective start timestamp read through the interceptor.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveFromDate()
	{
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_effectiveFromDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject( this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate() ) );
		}
		return super.$$_hibernate_read_effectiveFromDate();
	}

	/**
	 * Tracks "effectiveFromDate" only when the value differs.
	 */
	@Override
	public void $$_hibernate_write_effectiveFromDate(OffsetDateTime value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(
				this,
				"effectiveFromDate",
				value,
				$$_hibernate_read_effectiveFromDate()
		) ) {
			$$_hibernate_trackChange( "effectiveFromDate" );
		}
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_effectiveFromDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject( this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), value ) );
		}
		else {
			super.$$_hibernate_write_effectiveFromDate( value );
		}
	}

	/**
	 * Effective end timestamp read through the interceptor.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_effectiveToDate()
	{
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_effectiveToDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject( this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate() ) );
		}
		return super.$$_hibernate_read_effectiveToDate();
	}

	/**
	 * Tracks "effectiveToDate" on change, then writes through the interceptor or directly.
	 */
	@Override
	public void $$_hibernate_write_effectiveToDate(OffsetDateTime value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(
				this,
				"effectiveToDate",
				value,
				$$_hibernate_read_effectiveToDate()
		) ) {
			$$_hibernate_trackChange( "effectiveToDate" );
		}
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_effectiveToDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject( this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), value ) );
		}
		else {
			super.$$_hibernate_write_effectiveToDate( value );
		}
	}

	/**
	 * Warehouse creation timestamp read through the interceptor.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
	{
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_warehouseCreatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject( this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp() ) );
		}
		return super.$$_hibernate_read_warehouseCreatedTimestamp();
	}

	/**
	 * Tracks "warehouseCreatedTimestamp" only on a real change.
	 */
	@Override
	public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(
				this,
				"warehouseCreatedTimestamp",
				value,
				$$_hibernate_read_warehouseCreatedTimestamp()
		) ) {
			$$_hibernate_trackChange( "warehouseCreatedTimestamp" );
		}
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_warehouseCreatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject( this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), value ) );
		}
		else {
			super.$$_hibernate_write_warehouseCreatedTimestamp( value );
		}
	}

	/**
	 * Warehouse last-update timestamp read through the interceptor.
	 */
	@Override
	public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
	{
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject( this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp() ) );
		}
		return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
	}

	/**
	 * Tracks "warehouseLastUpdatedTimestamp" on change, then stores it the same way as the other
	 * columns.
	 */
	@Override
	public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime value)
	{
		if ( !InlineDirtyCheckerEqualsHelper.areEquals(
				this,
				"warehouseLastUpdatedTimestamp",
				value,
				$$_hibernate_read_warehouseLastUpdatedTimestamp()
		) ) {
			$$_hibernate_trackChange( "warehouseLastUpdatedTimestamp" );
		}
		if ( $$_hibernate_getInterceptor() != null ) {
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject( this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), value ) );
		}
		else {
			super.$$_hibernate_write_warehouseLastUpdatedTimestamp( value );
		}
	}

	/**
	 * The interceptor may substitute the value, and the field is overwritten with its result
	 * before it is returned.
	 */
	public UUID $$_hibernate_read_id() {
		if ( $$_hibernate_getInterceptor() != null ) {
			this.id = (java.util.UUID) $$_hibernate_getInterceptor().readObject( this, "id", this.id );
		}
		return this.id;
	}

	/**
	 * Unlike name and description, this write calls no trackChange, so "id" never appears among
	 * the dirty attributes.
	 */
	public void $$_hibernate_write_id(UUID value) {
		if ( $$_hibernate_getInterceptor() != null ) {
			this.id = (java.util.UUID) $$_hibernate_getInterceptor().writeObject( this, "id", this.id, value );
		}
		else {
			this.id = value;
		}
	}

	/**
	 * Interceptor result replaces the field, then the field is returned.
	 */
	public String $$_hibernate_read_name() {
		if ( $$_hibernate_getInterceptor() != null ) {
			this.name = (String) $$_hibernate_getInterceptor().readObject( this, "name", this.name );
		}
		return this.name;
	}

	/**
	 * Compares against the raw field rather than the read helper, so no interceptor read happens
	 * before the change check.
	 */
	public void $$_hibernate_write_name(String value) {
		if ( !InlineDirtyCheckerEqualsHelper.areEquals( this, "name", value, this.name ) ) {
			$$_hibernate_trackChange( "name" );
		}
		if ( $$_hibernate_getInterceptor() != null ) {
			this.name = (String) $$_hibernate_getInterceptor().writeObject( this, "name", this.name, value );
		}
		else {
			this.name = value;
		}
	}

	public String $$_hibernate_read_description() {
		if ( $$_hibernate_getInterceptor() != null ) {
			this.description = (String) $$_hibernate_getInterceptor().readObject( this, "description", this.description );
		}
		return this.description;
	}

	/**
	 * Same check and write pattern as the name helper, recording "description".
	 */
	public void $$_hibernate_write_description(String value) {
		if ( !InlineDirtyCheckerEqualsHelper.areEquals( this, "description", value, this.description ) ) {
			$$_hibernate_trackChange( "description" );
		}
		if ( $$_hibernate_getInterceptor() != null ) {
			this.description = (String) $$_hibernate_getInterceptor().writeObject( this, "description", this.description, value );
		}
		else {
			this.description = value;
		}
	}

	/**
	 * Uses the raw List type. The typed getter returns it without a cast check on the elements.
	 */
	public List $$_hibernate_read_securities() {
		if ( $$_hibernate_getInterceptor() != null ) {
			this.securities = (List) $$_hibernate_getInterceptor().readObject( this, "securities", this.securities );
		}
		return this.securities;
	}

	/**
	 * Records no field change. A new list is noticed only when its size differs from the saved
	 * size.
	 */
	public void $$_hibernate_write_securities(List value) {
		if ( $$_hibernate_getInterceptor() != null ) {
			this.securities = (List) $$_hibernate_getInterceptor().writeObject( this, "securities", this.securities, value );
		}
		else {
			this.securities = value;
		}
	}

	/**
	 * Interceptor read for the join-row list, written back into the field.
	 */
	public List $$_hibernate_read_involvedPartyXInvolvedPartyTypeList() {
		if ( $$_hibernate_getInterceptor() != null ) {
			this.involvedPartyXInvolvedPartyTypeList = (List) $$_hibernate_getInterceptor().readObject( this, "involvedPartyXInvolvedPartyTypeList", this.involvedPartyXInvolvedPartyTypeList );
		}
		return this.involvedPartyXInvolvedPartyTypeList;
	}

	/**
	 * Like the securities write, it calls no trackChange and relies on the size comparison to
	 * report changes.
	 */
	public void $$_hibernate_write_involvedPartyXInvolvedPartyTypeList(List value) {
		if ( $$_hibernate_getInterceptor() != null ) {
			this.involvedPartyXInvolvedPartyTypeList = (List) $$_hibernate_getInterceptor().writeObject( this, "involvedPartyXInvolvedPartyTypeList", this.involvedPartyXInvolvedPartyTypeList, value );
		}
		else {
			this.involvedPartyXInvolvedPartyTypeList = value;
		}
	}

}
