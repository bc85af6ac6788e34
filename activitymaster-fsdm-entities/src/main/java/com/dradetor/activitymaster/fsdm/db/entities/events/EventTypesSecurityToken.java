/*
 * Maps one row of the Event.EventTypesSecurityToken table, linking a required EventType through
 * the base association to the security columns held in WarehouseSecurityTable. Property access in
 * this class goes through paired read and write methods. Each read lets an attached
 * PersistentAttributeInterceptor supply the value. Each write except the id's compares the new
 * value with the current one, records the property name in a lazily created field tracker when
 * they differ, then stores either the interceptor's result or the raw value. The ManagedEntity and
 * PersistentAttributeInterceptable methods let Hibernate attach entry, neighbour, instance-id and
 * interceptor state, while the SelfDirtinessTracker methods report and clear the recorded names.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventTypeSecurityTokenQueryBuilder;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.Objects;
import java.util.UUID;

import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;

/**
 * Mapped with field access, so Jakarta Persistence reads and writes the id and base fields
 * directly rather than through the getters; the class is also a JAXB root element. The type
 * arguments bind the superclass to this entity, its query builder and a UUID key.
 */
@Entity
@Table(schema = "Event",
		name = "EventTypesSecurityToken")
@XmlRootElement
@SuppressWarnings("Duplicates")
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final",includesDirtyChecking = true,includesAssociationManagement = false)
public class EventTypesSecurityToken
        extends WarehouseSecurityTable<EventTypesSecurityToken, EventTypeSecurityTokenQueryBuilder, java.util.UUID>
		    implements ManagedEntity, PersistentAttributeInterceptable, org.hibernate.engine.spi.SelfDirtinessTracker
{
	
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Primary key in column EventTypesSecurityTokenID. No generator is declared, so a UUID has to
	 * be assigned, through the two-argument constructor or setId, before the row is persisted.
	 */
	@Id
	@Column(nullable = false,
			name = "EventTypesSecurityTokenID")
	UUID id;
	/**
	 * Required lazy link to the owning EventType: the EventTypesID foreign key points at
	 * EventType's EventTypeID column, and both the association and the column are declared
	 * non-null.
	 */
	@JoinColumn(name = "EventTypesID",
			referencedColumnName = "EventTypeID",
			nullable = false)
	@ManyToOne(optional = false,fetch = FetchType.LAZY)
	EventType base;

    
    /**
     * Reads id and base through the getters, so both values pass through the interceptor-aware
     * read path; base contributes its own toString text.
     */
    public String toString()
    {
        return "EventTypesSecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
    }
    
    /**
     * Fluent setter routed through the tracked write. Replacing base with a different EventType
     * records "base" as dirty, while passing the one already held records nothing.
     */
    public EventTypesSecurityToken setBase(EventType base)
    {
        $$_hibernate_write_base(base);
        return this;
    }

    /**
     * Returns base through the interceptor-aware read rather than the raw field, so an attached
     * interceptor can supply the value.
     */
    public EventType getBase()
    {
        return $$_hibernate_read_base();
    }

    
    
    
    /**
     * Excluded from both the mapping and Java serialization; holds the persistence-context entry
     * Hibernate attaches to this instance, null until one is set.
     */
    @Transient
    private transient org.hibernate.engine.spi.EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * Previous neighbour in the chain of managed entities that the persistence context links
     * through the neighbour setters and setPersistenceInfo.
     */
    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_previousManagedEntity;
    /**
     * Next neighbour in the same chain; it changes only through its setter or setPersistenceInfo.
     */
    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * Flag stored and returned by the useTracker pair; no other method in this class consults it.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;
    /**
     * Instance id stored by setInstanceId or setPersistenceInfo; it is 0 until one of them runs.
     */
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * Interceptor consulted by every read and write method. While it is null, reads return the
     * stored field and writes store the raw value.
     */
    @Transient
    private transient org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * Created on the first trackChange or suspendDirtyTracking call; while it is null, the entity
     * reports no dirty attributes.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;


    /**
     * Equal only to an instance of exactly the same runtime class whose id, read through getId, is
     * equal. Two instances whose ids are both still null also compare equal, because
     * Objects.equals(null, null) is true.
     */
    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		EventTypesSecurityToken that = (EventTypesSecurityToken) o;
		return Objects.equals(this.getId(),that.getId());
	}
	
	/**
	 * Consistent with equals: it hashes the id only and gives 0 while the id is null. Changing the
	 * id of an instance already stored in a hash-based collection therefore moves it to another
	 * bucket.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(this.getId());
	}
	
	/**
	 * Reads the id through the interceptor path, so an attached interceptor can supply it.
	 */
	@Override
	public UUID getId() {
    	return this.$$_hibernate_read_id();
	}

    /**
     * Stores the id without recording it as dirty, unlike every other write in this class, and
     * returns this for chaining.
     */
    public EventTypesSecurityToken setId(UUID id)
    {
		this.$$_hibernate_write_id(id);
		return this;
	}
	
	/**
	 * No-argument constructor that Jakarta Persistence needs to instantiate the entity; id and
	 * base stay null.
	 */
	public EventTypesSecurityToken()
	{
	
	}
	
	/**
	 * Sets both mapped fields through the write methods. No interceptor is attached during
	 * construction, so the id is stored as given, and a non-null base differs from the initial
	 * null and is recorded under "base".
	 */
	public EventTypesSecurityToken(UUID primaryKey, EventType base)
	{
		this.$$_hibernate_write_id(primaryKey);
		this.$$_hibernate_write_base(base);
	}

    /**
     * Generic setId from the IRootEntity contract. It casts to UUID and delegates, so a non-UUID
     * argument throws ClassCastException, while null passes through as a null id.
     */
    @Override
    public com.entityassist.services.entities.IRootEntity setId(final java.io.Serializable serializable)
    {
        return this.setId((UUID)serializable);
    }

    /**
     * Gives Hibernate the entity behind the ManagedEntity view, which is this same instance.
     */
    public java.lang.Object $$_hibernate_getEntityInstance() {
        return this;
    }


    /**
     * Returns the attached entry, or null if none has been set.
     */
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }


    /**
     * Replaces the attached entry alone; setPersistenceInfo sets it together with the neighbours
     * and the instance id.
     */
    public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entityEntry) {
        $$_hibernate_entityEntryHolder = entityEntry;
    }


    /**
     * Returns the previous neighbour, or null if none has been set.
     */
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }


    /**
     * Sets only the previous neighbour and leaves the next one as it was.
     */
    public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity previous) {
        $$_hibernate_previousManagedEntity = previous;
    }


    /**
     * Returns the next neighbour, or null if none has been set.
     */
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }


    /**
     * Sets only the next neighbour and leaves the previous one as it was.
     */
    public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity next) {
        $$_hibernate_nextManagedEntity = next;
    }


    /**
     * Returns the stored flag, which is false until it is set.
     */
    public boolean $$_hibernate_useTracker() {
        return $$_hibernate_useTracker;
    }


    /**
     * Stores the flag for later reads; it does not create or change the dirty tracker.
     */
    public void $$_hibernate_setUseTracker(boolean useTracker) {
        $$_hibernate_useTracker = useTracker;
    }


    /**
     * Returns the stored instance id.
     */
    public int $$_hibernate_getInstanceId() {
        return $$_hibernate_instanceId;
    }


    /**
     * Stores the instance id without touching the entry or the neighbours.
     */
    public void $$_hibernate_setInstanceId(int instanceId) {
        $$_hibernate_instanceId = instanceId;
    }


    /**
     * Replaces the entry, both neighbours and the instance id in one call, and returns the entry
     * held before, or null if none had been set.
     */
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(org.hibernate.engine.spi.EntityEntry entityEntry, org.hibernate.engine.spi.ManagedEntity previous, org.hibernate.engine.spi.ManagedEntity next, int instanceId) {
        @SuppressWarnings("UnnecessaryLocalVariable") final EventTypesSecurityToken unused = this;
        @SuppressWarnings("UnnecessaryLocalVariable") final org.hibernate.engine.spi.EntityEntry passedEntityEntry = entityEntry;
        @SuppressWarnings("UnnecessaryLocalVariable") final org.hibernate.engine.spi.ManagedEntity hiddenPreviousManagedEntity = previous;
        @SuppressWarnings("UnnecessaryLocalVariable") final org.hibernate.engine.spi.ManagedEntity hiddenNextManagedEntity = next;
        @SuppressWarnings("UnnecessaryLocalVariable") final int passedInstanceId = instanceId;
        final org.hibernate.engine.spi.EntityEntry prior = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entityEntry;
        $$_hibernate_previousManagedEntity = previous;
        $$_hibernate_nextManagedEntity = next;
        $$_hibernate_instanceId = instanceId;
        return prior;
    }


    /**
     * Returns the current interceptor; every read and write method checks this result for null
     * before delegating.
     */
    public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }


    /**
     * Attaching an interceptor switches every read and write method to delegate through it.
     * Passing null restores direct field access.
     */
    public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }


    /**
     * Creates the tracker on first use, then adds the name. For example, a setBase with a new
     * EventType on a fresh entity creates the tracker and adds "base".
     */
    public void $$_hibernate_trackChange(java.lang.String fieldName) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(fieldName);
    }


    /**
     * Returns the recorded names, or the shared empty array when no tracker exists yet.
     */
    public java.lang.String[] $$_hibernate_getDirtyAttributes() {
        @SuppressWarnings("UnnecessaryLocalVariable") final EventTypesSecurityToken unused = this;
        return $$_hibernate_tracker == null ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }


    /**
     * True only when a tracker exists and holds at least one name; a tracker created only by
     * suspendDirtyTracking still answers false.
     */
    public boolean $$_hibernate_hasDirtyAttributes() {
        @SuppressWarnings("UnnecessaryLocalVariable") final EventTypesSecurityToken unused = this;
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }


    /**
     * Empties the recorded names but keeps the tracker object; with no tracker there is nothing to
     * clear.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        if ( $$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
    }


    /**
     * Creates the tracker if needed so that the suspend flag has somewhere to live, then passes
     * the flag on.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend( suspend );
    }


    /**
     * Returns the shared no-op collection tracker whatever state the entity holds.
     */
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
        @SuppressWarnings("UnnecessaryLocalVariable") final EventTypesSecurityToken unused = this;
        return org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker.INSTANCE;
    }

    /**
     * Read pattern shared by every inherited property below. When an interceptor is attached, it
     * receives the current superclass value, and its answer is written back through super's write
     * method. That skips this class's tracking override, so a read never marks a property dirty.
     * The method then returns whatever the superclass now holds.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public boolean $$_hibernate_read_createAllowed() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed( $$_hibernate_getInterceptor().readBoolean(this,"createAllowed", super.$$_hibernate_read_createAllowed()) );
        }
        return super.$$_hibernate_read_createAllowed();
    }
    /**
     * Write pattern shared below. The new value is compared with the current one, read through
     * this class's read method, so the interceptor sees that read as well. Only a differing value
     * adds the name: true over false records "createAllowed", while true over true records
     * nothing. When present, the interceptor receives old and new values, and its result is what
     * gets stored.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_createAllowed(boolean value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"createAllowed", value, this.$$_hibernate_read_createAllowed()) ) {$$_hibernate_trackChange("createAllowed");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_createAllowed(  $$_hibernate_getInterceptor().writeBoolean(this,"createAllowed", super.$$_hibernate_read_createAllowed(), value) );
        }
        else{
            super.$$_hibernate_write_createAllowed(  value );
        }
    }

    /**
     * Same read pattern for updateAllowed, using the interceptor's boolean read.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public boolean $$_hibernate_read_updateAllowed() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed( $$_hibernate_getInterceptor().readBoolean(this,"updateAllowed", super.$$_hibernate_read_updateAllowed()) );
        }
        return super.$$_hibernate_read_updateAllowed();
    }
    /**
     * Writing false when the stored flag is already false adds nothing to the tracker; any change
     * adds "updateAllowed" before the value is stored.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_updateAllowed(boolean value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"updateAllowed", value, this.$$_hibernate_read_updateAllowed()) ) {$$_hibernate_trackChange("updateAllowed");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed(  $$_hibernate_getInterceptor().writeBoolean(this,"updateAllowed", super.$$_hibernate_read_updateAllowed(), value) );
        }
        else{
            super.$$_hibernate_write_updateAllowed(  value );
        }
    }

    /**
     * Same read pattern for deleteAllowed, written back through super so that reading never marks
     * it dirty.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public boolean $$_hibernate_read_deleteAllowed() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed( $$_hibernate_getInterceptor().readBoolean(this,"deleteAllowed", super.$$_hibernate_read_deleteAllowed()) );
        }
        return super.$$_hibernate_read_deleteAllowed();
    }
    /**
     * A changed deleteAllowed is recorded before it is stored, so the name is present even when an
     * interceptor substitutes a different value.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_deleteAllowed(boolean value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"deleteAllowed", value, this.$$_hibernate_read_deleteAllowed()) ) {$$_hibernate_trackChange("deleteAllowed");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed(  $$_hibernate_getInterceptor().writeBoolean(this,"deleteAllowed", super.$$_hibernate_read_deleteAllowed(), value) );
        }
        else{
            super.$$_hibernate_write_deleteAllowed(  value );
        }
    }

    /**
     * Same read pattern for readAllowed.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public boolean $$_hibernate_read_readAllowed() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed( $$_hibernate_getInterceptor().readBoolean(this,"readAllowed", super.$$_hibernate_read_readAllowed()) );
        }
        return super.$$_hibernate_read_readAllowed();
    }
    /**
     * Dirty check and store for readAllowed, following the write pattern above.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_readAllowed(boolean value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"readAllowed", value, this.$$_hibernate_read_readAllowed()) ) {$$_hibernate_trackChange("readAllowed");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed(  $$_hibernate_getInterceptor().writeBoolean(this,"readAllowed", super.$$_hibernate_read_readAllowed(), value) );
        }
        else{
            super.$$_hibernate_write_readAllowed(  value );
        }
    }

    /**
     * Object-typed read: the interceptor returns Object, so its answer is cast back to
     * SecurityToken before the write-back, and a value of another type fails there with
     * ClassCastException.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken $$_hibernate_read_securityTokenID() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID( (com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken) $$_hibernate_getInterceptor().readObject(this,"securityTokenID", super.$$_hibernate_read_securityTokenID()) );
        }
        return super.$$_hibernate_read_securityTokenID();
    }
    /**
     * Clearing a set SecurityToken to null counts as a change and records "securityTokenID"; the
     * interceptor's result is cast back before storing.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_securityTokenID(com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"securityTokenID", value, this.$$_hibernate_read_securityTokenID()) ) {$$_hibernate_trackChange("securityTokenID");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID(  (com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken) $$_hibernate_getInterceptor().writeObject(this,"securityTokenID", super.$$_hibernate_read_securityTokenID(), value) );
        }
        else{
            super.$$_hibernate_write_securityTokenID(  value );
        }
    }

    /**
     * Same object read for activeFlagID, with the interceptor's answer cast to ActiveFlag.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag $$_hibernate_read_activeFlagID() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID( (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag) $$_hibernate_getInterceptor().readObject(this,"activeFlagID", super.$$_hibernate_read_activeFlagID()) );
        }
        return super.$$_hibernate_read_activeFlagID();
    }
    /**
     * Dirty check against the current ActiveFlag read through this class, then the store, direct
     * or intercepted.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_activeFlagID(com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"activeFlagID", value, this.$$_hibernate_read_activeFlagID()) ) {$$_hibernate_trackChange("activeFlagID");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID(  (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag) $$_hibernate_getInterceptor().writeObject(this,"activeFlagID", super.$$_hibernate_read_activeFlagID(), value) );
        }
        else{
            super.$$_hibernate_write_activeFlagID(  value );
        }
    }

    /**
     * Same object read for systemID, cast to Systems.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public com.dradetor.activitymaster.fsdm.db.entities.systems.Systems $$_hibernate_read_systemID() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID( (com.dradetor.activitymaster.fsdm.db.entities.systems.Systems) $$_hibernate_getInterceptor().readObject(this,"systemID", super.$$_hibernate_read_systemID()) );
        }
        return super.$$_hibernate_read_systemID();
    }
    /**
     * A differing Systems value records "systemID" before it is stored.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_systemID(com.dradetor.activitymaster.fsdm.db.entities.systems.Systems value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"systemID", value, this.$$_hibernate_read_systemID()) ) {$$_hibernate_trackChange("systemID");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID(  (com.dradetor.activitymaster.fsdm.db.entities.systems.Systems) $$_hibernate_getInterceptor().writeObject(this,"systemID", super.$$_hibernate_read_systemID(), value) );
        }
        else{
            super.$$_hibernate_write_systemID(  value );
        }
    }

    /**
     * Same object read for a UUID-valued property; the cast is to UUID.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public java.util.UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID( (java.util.UUID) $$_hibernate_getInterceptor().readObject(this,"originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()) );
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }
    /**
     * A UUID that differs from the current one records "originalSourceSystemUniqueID", and a null
     * written over null records nothing.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_originalSourceSystemUniqueID(java.util.UUID value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"originalSourceSystemUniqueID", value, this.$$_hibernate_read_originalSourceSystemUniqueID()) ) {$$_hibernate_trackChange("originalSourceSystemUniqueID");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID(  (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this,"originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), value) );
        }
        else{
            super.$$_hibernate_write_originalSourceSystemUniqueID(  value );
        }
    }

    /**
     * Same UUID read path for originalSourceSystemID.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public java.util.UUID $$_hibernate_read_originalSourceSystemID() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID( (java.util.UUID) $$_hibernate_getInterceptor().readObject(this,"originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()) );
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }
    /**
     * Dirty check and store for originalSourceSystemID, following the write pattern above.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_originalSourceSystemID(java.util.UUID value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"originalSourceSystemID", value, this.$$_hibernate_read_originalSourceSystemID()) ) {$$_hibernate_trackChange("originalSourceSystemID");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID(  (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this,"originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), value) );
        }
        else{
            super.$$_hibernate_write_originalSourceSystemID(  value );
        }
    }

    /**
     * Same object read for enterpriseID, cast to Enterprise.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise $$_hibernate_read_enterpriseID() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID( (com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise) $$_hibernate_getInterceptor().readObject(this,"enterpriseID", super.$$_hibernate_read_enterpriseID()) );
        }
        return super.$$_hibernate_read_enterpriseID();
    }
    /**
     * A different Enterprise records "enterpriseID" before the direct or intercepted store.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_enterpriseID(com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"enterpriseID", value, this.$$_hibernate_read_enterpriseID()) ) {$$_hibernate_trackChange("enterpriseID");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID(  (com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise) $$_hibernate_getInterceptor().writeObject(this,"enterpriseID", super.$$_hibernate_read_enterpriseID(), value) );
        }
        else{
            super.$$_hibernate_write_enterpriseID(  value );
        }
    }

    /**
     * Same object read for a LocalDate property.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public java.time.LocalDate $$_hibernate_read_warehouseFromDate() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate( (java.time.LocalDate) $$_hibernate_getInterceptor().readObject(this,"warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()) );
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }
    /**
     * A LocalDate that differs from the current one records "warehouseFromDate" before it is
     * stored.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_warehouseFromDate(java.time.LocalDate value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"warehouseFromDate", value, this.$$_hibernate_read_warehouseFromDate()) ) {$$_hibernate_trackChange("warehouseFromDate");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate(  (java.time.LocalDate) $$_hibernate_getInterceptor().writeObject(this,"warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), value) );
        }
        else{
            super.$$_hibernate_write_warehouseFromDate(  value );
        }
    }

    /**
     * Same object read for an OffsetDateTime property.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public java.time.OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this,"effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()) );
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }
    /**
     * Dirty check and store for effectiveFromDate, following the write pattern above.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_effectiveFromDate(java.time.OffsetDateTime value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"effectiveFromDate", value, this.$$_hibernate_read_effectiveFromDate()) ) {$$_hibernate_trackChange("effectiveFromDate");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate(  (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this,"effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), value) );
        }
        else{
            super.$$_hibernate_write_effectiveFromDate(  value );
        }
    }

    /**
     * Same OffsetDateTime read path for effectiveToDate.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public java.time.OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this,"effectiveToDate", super.$$_hibernate_read_effectiveToDate()) );
        }
        return super.$$_hibernate_read_effectiveToDate();
    }
    /**
     * A differing effectiveToDate is recorded, then stored directly or through the interceptor.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_effectiveToDate(java.time.OffsetDateTime value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"effectiveToDate", value, this.$$_hibernate_read_effectiveToDate()) ) {$$_hibernate_trackChange("effectiveToDate");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate(  (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this,"effectiveToDate", super.$$_hibernate_read_effectiveToDate(), value) );
        }
        else{
            super.$$_hibernate_write_effectiveToDate(  value );
        }
    }

    /**
     * Same OffsetDateTime read path for warehouseCreatedTimestamp.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public java.time.OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this,"warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()) );
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }
    /**
     * Dirty check and store for warehouseCreatedTimestamp.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_warehouseCreatedTimestamp(java.time.OffsetDateTime value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"warehouseCreatedTimestamp", value, this.$$_hibernate_read_warehouseCreatedTimestamp()) ) {$$_hibernate_trackChange("warehouseCreatedTimestamp");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp(  (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this,"warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), value) );
        }
        else{
            super.$$_hibernate_write_warehouseCreatedTimestamp(  value );
        }
    }

    /**
     * Same OffsetDateTime read path for warehouseLastUpdatedTimestamp.
     */
    @SuppressWarnings("SuperClassMethodSignatureChange")
    public java.time.OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this,"warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()) );
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }
    /**
     * Dirty check and store for warehouseLastUpdatedTimestamp, the last inherited property handled
     * here.
     */
    @SuppressWarnings( "SuperClassMethodSignatureChange" )
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(java.time.OffsetDateTime value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"warehouseLastUpdatedTimestamp", value, this.$$_hibernate_read_warehouseLastUpdatedTimestamp()) ) {$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");}
        if ( $$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(  (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this,"warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), value) );
        }
        else{
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(  value );
        }
    }

    /**
     * Unlike the inherited properties, id lives in this class, so the interceptor's answer is
     * assigned straight to the field.
     */
    public java.util.UUID $$_hibernate_read_id() {
        if ( $$_hibernate_getInterceptor() != null) {
            this.id = (java.util.UUID) $$_hibernate_getInterceptor().readObject(this,"id", this.id);
        }
        return this.id;
    }
    /**
     * The only write here with no dirty check: an attached interceptor still sees the old and new
     * ids, but this method adds nothing to the tracker.
     */
    public void $$_hibernate_write_id(java.util.UUID value) {
        if ( $$_hibernate_getInterceptor() != null) {
            this.id =  (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this,"id", this.id, value);
        }
        else{
            this.id =  value;
        }
    }

    /**
     * Reads base the same way as the id, assigning the interceptor's answer to the field before
     * returning it.
     */
    public EventType $$_hibernate_read_base() {
        if ( $$_hibernate_getInterceptor() != null) {
            this.base = (EventType) $$_hibernate_getInterceptor().readObject(this,"base", this.base);
        }
        return this.base;
    }
    /**
     * Compares against the raw base field rather than the read method, so the dirty check itself
     * does not make an interceptor read; a change records "base" before the store.
     */
    public void $$_hibernate_write_base(EventType value) {
        if( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this,"base", value, this.base) ) {$$_hibernate_trackChange("base");}
        if ( $$_hibernate_getInterceptor() != null) {
            this.base =  (EventType) $$_hibernate_getInterceptor().writeObject(this,"base", this.base, value);
        }
        else{
            this.base =  value;
        }
    }

}
