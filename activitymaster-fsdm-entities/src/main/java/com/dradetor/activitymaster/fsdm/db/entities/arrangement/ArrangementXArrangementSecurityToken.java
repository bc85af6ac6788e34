/*
 * Maps each row of the ArrangementXArrangementSecurityToken table in the Arrangement schema to an
 * object keyed by a UUID and tied to one required ArrangementXArrangement through a lazily fetched
 * many-to-one link. Public getters, setters and the two-argument constructor delegate to
 * $$_hibernate_read_ and $$_hibernate_write_ methods. Those methods pass each value through the
 * attached PersistentAttributeInterceptor when one is set, and otherwise touch the field directly.
 * Writes to base and to the attributes inherited from WarehouseSecurityTable record the attribute
 * name in a tracker that is created on the first change, and Hibernate reads and clears that
 * tracker as dirty state. The ManagedEntity methods hold the entry, neighbour links and instance
 * id that Hibernate assigns.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.dradetor.activitymaster.fsdm.db.abstraction.SCDEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseBaseTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseTable;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementXArrangementSecurityTokenQueryBuilder;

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

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.SelfDirtinessTracker;

/**
 * Field access means Hibernate reads and writes the annotated fields themselves, not the getters,
 * and XmlRootElement lets JAXB marshal an instance as a root element. The EnhancementInfo flags
 * record that dirty checking is built into the class but association management is not, so setting
 * base changes only this side of the link.
 */
@Entity
@Table(schema = "Arrangement", name = "ArrangementXArrangementSecurityToken")
@XmlRootElement

@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ArrangementXArrangementSecurityToken
        extends WarehouseSecurityTable<ArrangementXArrangementSecurityToken, ArrangementXArrangementSecurityTokenQueryBuilder, UUID>
        implements Serializable, ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
{

    /**
     * Fixed stream version for Java serialization. The transient fields below are not written, so
     * a deserialized copy has no interceptor, entry or dirty tracker until Hibernate attaches new
     * ones.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key column. It is never marked dirty because $$_hibernate_write_id does not call
     * $$_hibernate_trackChange, and the no-argument constructor leaves it null until setId or the
     * two-argument constructor assigns it.
     */
    @Id
    @Column(nullable = false, name = "ArrangementXArrangementSecurityTokenID")
    UUID id;

    /**
     * Required parent link: optional=false and nullable=false declare that the join column may not
     * be null, and LAZY fetch allows Hibernate to stand in an unloaded reference until base is
     * read.
     */
    @JoinColumn(name = "ArrangementXArrangementID", referencedColumnName = "ArrangementXArrangementID"
            , nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    ArrangementXArrangement base;

    @Override
    public String toString()
    {
        // Both values are read through the interceptor-aware readers, so on an attached instance
        // this runs the interceptor's readObject for id and base and also calls base's own
        // toString.
        return "ArrangementXArrangementSecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
    }

    /**
     * @return the base
     */
    public ArrangementXArrangement getBase()
    {
        // Goes through $$_hibernate_read_base so that an attached interceptor can replace the
        // field value before it is returned.
        return $$_hibernate_read_base();
    }

    /**
     * @param base0 the base to set
     */
    public ArrangementXArrangementSecurityToken setBase(ArrangementXArrangement base0)
    {
        // Routing through the writer records "base" as dirty when the new value differs, which a
        // direct field assignment would not. Returning this lets calls chain, as in new
        // ArrangementXArrangementSecurityToken().setId(u).setBase(b).
        $$_hibernate_write_base(base0);
        return this;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Runtime classes must match exactly, so an instance of any subclass is never equal to one
        // of this class.
        if (o == null || getClass() != o.getClass()) return false;
        ArrangementXArrangementSecurityToken that = (ArrangementXArrangementSecurityToken) o;
        // Identity rests on the id alone: two instances with the same UUID are equal whatever
        // their base. Two instances whose ids are both still null also compare equal, since
        // Objects.equals(null, null) is true.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode()
    {
        // Matches equals by hashing only the id. Objects.hashCode gives 0 while the id is null, so
        // an instance hashed before its id is set gives a different hash afterwards.
        return Objects.hashCode(getId());
    }

    /**
     * @return the id
     */
    @Override
    public UUID getId()
    {
        // Overrides the inherited id accessor so that the value passes through the interceptor
        // when one is attached.
        return $$_hibernate_read_id();
    }

    /**
     * @param id the id to set
     */
    public ArrangementXArrangementSecurityToken setId(UUID id)
    {
        // Unlike setBase, this write is never marked dirty, so changing the id leaves
        // $$_hibernate_getDirtyAttributes as it was.
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * Needed by JPA to instantiate rows. Every field starts as null, false or zero, including the
     * interceptor, so later writes go straight to the fields until one is installed.
     */
    public ArrangementXArrangementSecurityToken()
    {
    }

    /**
     * At construction the interceptor is still null, so both writes set the fields directly. A
     * non-null base differs from the initial null, so "base" is recorded as dirty while id is not.
     * If base is null, areEquals compares null with null and nothing is tracked.
     */
    public ArrangementXArrangementSecurityToken(UUID id, ArrangementXArrangement base)
    {
        $$_hibernate_write_id(id);
        $$_hibernate_write_base(base);
    }


    @Transient
    private transient org.hibernate.engine.spi.EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * Previous and next entries in Hibernate's linked chain of managed entities. They are set
     * together by $$_hibernate_setPersistenceInfo or one at a time by their setters.
     */
    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * Flag Hibernate sets on the instance and reads back. It is only stored here and is not
     * consulted by this class's own tracking methods.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;
    /**
     * Number assigned by the persistence context alongside the entity entry.
     */
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * While this is null, every reader and writer below skips interception and uses the field
     * values as they stand.
     */
    @Transient
    private transient org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * Created lazily by $$_hibernate_trackChange or $$_hibernate_suspendDirtyTracking. While it is
     * null, the instance reports no dirty attributes.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // The entity object serves as its own managed wrapper, so it returns itself.
        return this;
    }

    @Override
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
        // Null until $$_hibernate_setEntityEntry or $$_hibernate_setPersistenceInfo stores an
        // entry.
        return $$_hibernate_entityEntryHolder;
    }

    @Override
    public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entityEntry) {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    /**
     * These neighbour accessors only store and return what Hibernate passes in. None of them
     * touches the neighbour objects themselves, so any back links are the caller's job.
     */
    @Override
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity previous) {
        $$_hibernate_previousManagedEntity = previous;
    }

    @Override
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity next) {
        $$_hibernate_nextManagedEntity = next;
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        // Plain flag storage with no effect on $$_hibernate_tracker.
        return $$_hibernate_useTracker;
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean useTracker) {
        $$_hibernate_useTracker = useTracker;
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        // Returns whatever $$_hibernate_setInstanceId or $$_hibernate_setPersistenceInfo last
        // stored, or 0 on a new instance.
        return $$_hibernate_instanceId;
    }

    @Override
    public void $$_hibernate_setInstanceId(int instanceId) {
        $$_hibernate_instanceId = instanceId;
    }

    /**
     * Replaces the entry, both neighbour links and the instance id in one call, then returns the
     * entry held before. For example, the first attach of a new instance returns null.
     */
    @Override
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(org.hibernate.engine.spi.EntityEntry entityEntry, org.hibernate.engine.spi.ManagedEntity previous, org.hibernate.engine.spi.ManagedEntity next, int instanceId) {
        final var ArrangementXArrangementSecurityToken_this = this;
        Object arrangementXArrangementSecurityTokenV2 = null;
        // Captured before the overwrite below, because after that line the old entry is no longer
        // reachable from this object.
        org.hibernate.engine.spi.EntityEntry previousEntityEntry = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entityEntry;
        $$_hibernate_previousManagedEntity = previous;
        $$_hibernate_nextManagedEntity = next;
        $$_hibernate_instanceId = instanceId;
        return previousEntityEntry;
    }

    /**
     * Returns null until Hibernate installs an interceptor. Every attribute reader and writer
     * checks this on each call.
     */
    @Override
    public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    @Override
    public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
        // Installing an interceptor switches all readers and writers below from direct field
        // access to the interceptor's read and write calls. Setting it back to null restores
        // direct access.
        $$_hibernate_attributeInterceptor = interceptor;
    }

    @Override
    public void $$_hibernate_trackChange(String propertyName) {
        // The tracker is made on the first change only, so an instance that is never written keeps
        // no tracker at all.
        if ( $$_hibernate_tracker == null ) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add( propertyName );
    }

    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        final var ArrangementXArrangementSecurityToken_this = this;
        Object arrangementXArrangementSecurityTokenV2 = null;
        // Returns the shared empty array, not null, when nothing was ever tracked, so callers can
        // iterate the result without a null check.
        return $$_hibernate_tracker == null
                ?
                org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY
                :
                $$_hibernate_tracker.get();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        final var ArrangementXArrangementSecurityToken_this = this;
        boolean arrangementXArrangementSecurityTokenV2 = false;
        // False both when no tracker exists and when one exists but was emptied by
        // $$_hibernate_clearDirtyAttributes.
        return $$_hibernate_tracker != null
                &&
                !$$_hibernate_tracker.isEmpty();
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        // Nothing to clear if no tracker was ever made. An existing tracker is kept, so later
        // changes reuse the same object.
        if ( $$_hibernate_tracker != null ) {
            $$_hibernate_tracker.clear();
        }
    }

    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        // The tracker is created even before any change, so that the suspend flag has an object to
        // be stored on.
        if ( $$_hibernate_tracker == null ) $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        $$_hibernate_tracker.suspend( suspend );
    }

    @Override
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
        final var ArrangementXArrangementSecurityToken_this = this;
        Object arrangementXArrangementSecurityTokenV2 = null;
        // Always hands out the shared no-op collection tracker, so no collection sizes are
        // recorded for this entity.
        return
                org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker.INSTANCE;
    }

    @Override
    public boolean $$_hibernate_read_createAllowed() {
        // With an interceptor, its readBoolean result is first stored through the superclass
        // writer, which skips this class's dirty check, and the superclass reader then returns
        // that stored value. Without an interceptor, the inherited value is returned as is.
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_createAllowed( $$_hibernate_getInterceptor().readBoolean( this, "createAllowed",  super.$$_hibernate_read_createAllowed() ) );
        }
        return super.$$_hibernate_read_createAllowed();
    }

    @Override
    public void $$_hibernate_write_createAllowed(boolean value) {
        // Compares against the current value, read through the interceptor-aware reader above, and
        // marks createAllowed dirty only on a real change. For example, writing true over true
        // records nothing, while writing true over false records createAllowed.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "createAllowed", value, this.$$_hibernate_read_createAllowed() ) ) {
            $$_hibernate_trackChange( "createAllowed" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            // The interceptor's writeBoolean receives the old and new values, and its result is
            // what gets stored. The early return keeps the plain assignment below from overwriting
            // that result.
            super.$$_hibernate_write_createAllowed( $$_hibernate_getInterceptor().writeBoolean( this, "createAllowed", super.$$_hibernate_read_createAllowed(), value ) );
            return;
        }
        super.$$_hibernate_write_createAllowed( value );
    }

    @Override
    public boolean $$_hibernate_read_updateAllowed() {
        // Same read path as createAllowed: the interceptor's value is stored via super before it
        // is returned.
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_updateAllowed( $$_hibernate_getInterceptor().readBoolean( this, "updateAllowed",  super.$$_hibernate_read_updateAllowed() ) );
        }
        return super.$$_hibernate_read_updateAllowed();
    }

    @Override
    public void $$_hibernate_write_updateAllowed(boolean value) {
        // The dirty check runs before the write, so it compares against the value held before this
        // call.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "updateAllowed", value, this.$$_hibernate_read_updateAllowed() ) ) {
            $$_hibernate_trackChange( "updateAllowed" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            // The interceptor decides the stored updateAllowed value, and the plain write below is
            // skipped.
            super.$$_hibernate_write_updateAllowed( $$_hibernate_getInterceptor().writeBoolean( this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), value ) );
            return;
        }
        super.$$_hibernate_write_updateAllowed( value );
    }

    @Override
    public boolean $$_hibernate_read_deleteAllowed() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // Same read path for deleteAllowed. The stored value is refreshed from the interceptor
            // on every read, not only the first.
            super.$$_hibernate_write_deleteAllowed( $$_hibernate_getInterceptor().readBoolean( this, "deleteAllowed",  super.$$_hibernate_read_deleteAllowed() ) );
        }
        return super.$$_hibernate_read_deleteAllowed();
    }

    @Override
    public void $$_hibernate_write_deleteAllowed(boolean value) {
        // Writing false over false leaves deleteAllowed clean, while writing false over true marks
        // it dirty.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "deleteAllowed", value, this.$$_hibernate_read_deleteAllowed() ) ) {
            $$_hibernate_trackChange( "deleteAllowed" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_deleteAllowed( $$_hibernate_getInterceptor().writeBoolean( this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), value ) );
            return;
        }
        super.$$_hibernate_write_deleteAllowed( value );
    }

    @Override
    public boolean $$_hibernate_read_readAllowed() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // Same read path for readAllowed, stored through the superclass writer so that the
            // read itself never marks it dirty.
            super.$$_hibernate_write_readAllowed( $$_hibernate_getInterceptor().readBoolean( this, "readAllowed",  super.$$_hibernate_read_readAllowed() ) );
        }
        return super.$$_hibernate_read_readAllowed();
    }

    @Override
    public void $$_hibernate_write_readAllowed(boolean value) {
        // Dirty marking for readAllowed happens even when an interceptor then changes the value it
        // stores.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "readAllowed", value, this.$$_hibernate_read_readAllowed() ) ) {
            $$_hibernate_trackChange( "readAllowed" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_readAllowed( $$_hibernate_getInterceptor().writeBoolean( this, "readAllowed", super.$$_hibernate_read_readAllowed(), value ) );
            return;
        }
        super.$$_hibernate_write_readAllowed( value );
    }

    @Override
    public com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken $$_hibernate_read_securityTokenID() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // readObject returns Object, so the result is cast back to SecurityToken before the
            // superclass writer stores it. A value of another type would throw ClassCastException
            // here.
            super.$$_hibernate_write_securityTokenID( (com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken) $$_hibernate_getInterceptor().readObject( this, "securityTokenID",  super.$$_hibernate_read_securityTokenID() ) );
        }
        return super.$$_hibernate_read_securityTokenID();
    }

    @Override
    public void $$_hibernate_write_securityTokenID(com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken value) {
        // Only a value that areEquals judges different from the current one marks securityTokenID
        // dirty.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "securityTokenID", value, this.$$_hibernate_read_securityTokenID() ) ) {
            $$_hibernate_trackChange( "securityTokenID" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            // writeObject receives the old and the new token. Its result, cast to SecurityToken,
            // is what the superclass keeps.
            super.$$_hibernate_write_securityTokenID( (com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken) $$_hibernate_getInterceptor().writeObject( this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), value ) );
            return;
        }
        super.$$_hibernate_write_securityTokenID( value );
    }

    @Override
    public com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag $$_hibernate_read_activeFlagID() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // Same object read path as securityTokenID, with the interceptor's result cast to
            // ActiveFlag.
            super.$$_hibernate_write_activeFlagID( (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag) $$_hibernate_getInterceptor().readObject( this, "activeFlagID",  super.$$_hibernate_read_activeFlagID() ) );
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    @Override
    public void $$_hibernate_write_activeFlagID(com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag value) {
        // Changing the active flag reference is tracked as activeFlagID, using the name the
        // superclass attribute carries.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "activeFlagID", value, this.$$_hibernate_read_activeFlagID() ) ) {
            $$_hibernate_trackChange( "activeFlagID" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_activeFlagID( (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag) $$_hibernate_getInterceptor().writeObject( this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), value ) );
            return;
        }
        super.$$_hibernate_write_activeFlagID( value );
    }

    @Override
    public com.dradetor.activitymaster.fsdm.db.entities.systems.Systems $$_hibernate_read_systemID() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // Read path for the Systems reference, cast back to Systems after readObject.
            super.$$_hibernate_write_systemID( (com.dradetor.activitymaster.fsdm.db.entities.systems.Systems) $$_hibernate_getInterceptor().readObject( this, "systemID",  super.$$_hibernate_read_systemID() ) );
        }
        return super.$$_hibernate_read_systemID();
    }

    @Override
    public void $$_hibernate_write_systemID(com.dradetor.activitymaster.fsdm.db.entities.systems.Systems value) {
        // The current value used for comparison comes from the interceptor-aware reader, so with
        // an interceptor attached, the check itself calls readObject first.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "systemID", value, this.$$_hibernate_read_systemID() ) ) {
            $$_hibernate_trackChange( "systemID" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_systemID( (com.dradetor.activitymaster.fsdm.db.entities.systems.Systems) $$_hibernate_getInterceptor().writeObject( this, "systemID", super.$$_hibernate_read_systemID(), value ) );
            return;
        }
        super.$$_hibernate_write_systemID( value );
    }

    @Override
    public java.util.UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // The UUID returned by readObject is cast and stored before it is returned.
            super.$$_hibernate_write_originalSourceSystemUniqueID( (java.util.UUID) $$_hibernate_getInterceptor().readObject( this, "originalSourceSystemUniqueID",  super.$$_hibernate_read_originalSourceSystemUniqueID() ) );
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(java.util.UUID value) {
        // A changed UUID marks originalSourceSystemUniqueID dirty, and setting null over null
        // records nothing.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "originalSourceSystemUniqueID", value, this.$$_hibernate_read_originalSourceSystemUniqueID() ) ) {
            $$_hibernate_trackChange( "originalSourceSystemUniqueID" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_originalSourceSystemUniqueID( (java.util.UUID) $$_hibernate_getInterceptor().writeObject( this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), value ) );
            return;
        }
        super.$$_hibernate_write_originalSourceSystemUniqueID( value );
    }

    @Override
    public java.util.UUID $$_hibernate_read_originalSourceSystemID() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // Same UUID read path, kept separate from the attribute above because each attribute
            // has its own name in the interceptor calls.
            super.$$_hibernate_write_originalSourceSystemID( (java.util.UUID) $$_hibernate_getInterceptor().readObject( this, "originalSourceSystemID",  super.$$_hibernate_read_originalSourceSystemID() ) );
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemID(java.util.UUID value) {
        // Dirty marking for originalSourceSystemID happens before the interceptor or the plain
        // write runs.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "originalSourceSystemID", value, this.$$_hibernate_read_originalSourceSystemID() ) ) {
            $$_hibernate_trackChange( "originalSourceSystemID" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_originalSourceSystemID( (java.util.UUID) $$_hibernate_getInterceptor().writeObject( this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), value ) );
            return;
        }
        super.$$_hibernate_write_originalSourceSystemID( value );
    }

    @Override
    public com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise $$_hibernate_read_enterpriseID() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // Read path for the Enterprise reference, cast back after readObject.
            super.$$_hibernate_write_enterpriseID( (com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise) $$_hibernate_getInterceptor().readObject( this, "enterpriseID",  super.$$_hibernate_read_enterpriseID() ) );
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    @Override
    public void $$_hibernate_write_enterpriseID(com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise value) {
        // Only a changed Enterprise marks enterpriseID dirty.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "enterpriseID", value, this.$$_hibernate_read_enterpriseID() ) ) {
            $$_hibernate_trackChange( "enterpriseID" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_enterpriseID( (com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise) $$_hibernate_getInterceptor().writeObject( this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), value ) );
            return;
        }
        super.$$_hibernate_write_enterpriseID( value );
    }

    @Override
    public java.time.LocalDate $$_hibernate_read_warehouseFromDate() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // The LocalDate from readObject is cast and stored before it is returned.
            super.$$_hibernate_write_warehouseFromDate( (java.time.LocalDate) $$_hibernate_getInterceptor().readObject( this, "warehouseFromDate",  super.$$_hibernate_read_warehouseFromDate() ) );
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    @Override
    public void $$_hibernate_write_warehouseFromDate(java.time.LocalDate value) {
        // A changed warehouseFromDate is tracked before the value is stored.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "warehouseFromDate", value, this.$$_hibernate_read_warehouseFromDate() ) ) {
            $$_hibernate_trackChange( "warehouseFromDate" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseFromDate( (java.time.LocalDate) $$_hibernate_getInterceptor().writeObject( this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), value ) );
            return;
        }
        super.$$_hibernate_write_warehouseFromDate( value );
    }

    @Override
    public java.time.OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // The OffsetDateTime from readObject is cast and stored before it is returned.
            super.$$_hibernate_write_effectiveFromDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject( this, "effectiveFromDate",  super.$$_hibernate_read_effectiveFromDate() ) );
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    @Override
    public void $$_hibernate_write_effectiveFromDate(java.time.OffsetDateTime value) {
        // effectiveFromDate is tracked separately from effectiveToDate, so changing one leaves the
        // other clean.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "effectiveFromDate", value, this.$$_hibernate_read_effectiveFromDate() ) ) {
            $$_hibernate_trackChange( "effectiveFromDate" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_effectiveFromDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject( this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), value ) );
            return;
        }
        super.$$_hibernate_write_effectiveFromDate( value );
    }

    @Override
    public java.time.OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // Same OffsetDateTime read path for effectiveToDate.
            super.$$_hibernate_write_effectiveToDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject( this, "effectiveToDate",  super.$$_hibernate_read_effectiveToDate() ) );
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    @Override
    public void $$_hibernate_write_effectiveToDate(java.time.OffsetDateTime value) {
        // Writing the same effectiveToDate again records nothing when areEquals finds the values
        // equal.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "effectiveToDate", value, this.$$_hibernate_read_effectiveToDate() ) ) {
            $$_hibernate_trackChange( "effectiveToDate" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_effectiveToDate( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject( this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), value ) );
            return;
        }
        super.$$_hibernate_write_effectiveToDate( value );
    }

    @Override
    public java.time.OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // Same OffsetDateTime read path for warehouseCreatedTimestamp.
            super.$$_hibernate_write_warehouseCreatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject( this, "warehouseCreatedTimestamp",  super.$$_hibernate_read_warehouseCreatedTimestamp() ) );
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(java.time.OffsetDateTime value) {
        // A changed warehouseCreatedTimestamp is recorded under that name before it is stored.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "warehouseCreatedTimestamp", value, this.$$_hibernate_read_warehouseCreatedTimestamp() ) ) {
            $$_hibernate_trackChange( "warehouseCreatedTimestamp" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseCreatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject( this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), value ) );
            return;
        }
        super.$$_hibernate_write_warehouseCreatedTimestamp( value );
    }

    @Override
    public java.time.OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // Same OffsetDateTime read path for warehouseLastUpdatedTimestamp.
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject( this, "warehouseLastUpdatedTimestamp",  super.$$_hibernate_read_warehouseLastUpdatedTimestamp() ) );
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(java.time.OffsetDateTime value) {
        // As with every inherited attribute, the dirty name is recorded before the interceptor or
        // the plain write runs.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "warehouseLastUpdatedTimestamp", value, this.$$_hibernate_read_warehouseLastUpdatedTimestamp() ) ) {
            $$_hibernate_trackChange( "warehouseLastUpdatedTimestamp" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject( this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), value ) );
            return;
        }
        super.$$_hibernate_write_warehouseLastUpdatedTimestamp( value );
    }

    public java.util.UUID $$_hibernate_read_id() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // With an interceptor, the field itself is overwritten with what readObject returns,
            // and then that value is returned.
            id = (java.util.UUID) $$_hibernate_getInterceptor().readObject( this, "id",  id );
        }
        return id;
    }

    public void $$_hibernate_write_id(java.util.UUID value) {
        if ( $$_hibernate_getInterceptor() != null ) {
            // No dirty tracking for id. The interceptor's writeObject result is what the field
            // ends up holding.
            id = (java.util.UUID) $$_hibernate_getInterceptor().writeObject( this, "id", id, value );
            return;
        }
        id = value;
    }

    public com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXArrangement $$_hibernate_read_base() {
        if ( $$_hibernate_getInterceptor() != null ) {
            // The interceptor's answer is stored back into the field before it is returned, so
            // later reads without an interceptor see that value.
            base = (com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXArrangement) $$_hibernate_getInterceptor().readObject( this, "base",  base );
        }
        return base;
    }

    public void $$_hibernate_write_base(com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXArrangement value) {
        // Compares against the raw field rather than through $$_hibernate_read_base, so the change
        // check does not itself call readObject. For example, setting the same
        // ArrangementXArrangement instance again records nothing.
        if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals( this, "base", value, base ) ) {
            $$_hibernate_trackChange( "base" );
        }
        if ( $$_hibernate_getInterceptor() != null ) {
            // The interceptor receives the old and new base and decides what the field holds. The
            // return skips the plain assignment.
            base = (com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXArrangement) $$_hibernate_getInterceptor().writeObject( this, "base", base, value );
            return;
        }
        base = value;
    }

}
