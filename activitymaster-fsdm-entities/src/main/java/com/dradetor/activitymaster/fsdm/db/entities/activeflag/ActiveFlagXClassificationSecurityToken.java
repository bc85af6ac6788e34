/*
 * Maps one row of dbo.ActiveFlagXClassificationSecurityToken as a JPA entity: a UUID key plus a
 * required, lazily fetched link to an ActiveFlagXClassification, with permission flags,
 * security-token, system, enterprise and date attributes handled through accessors inherited from
 * WarehouseSecurityTable. Every attribute is read and written through a $$_hibernate_read_ and
 * $$_hibernate_write_ pair. When an attribute interceptor is installed, that pair passes the
 * current value through it and stores whatever it returns. The writers for base and for the
 * inherited attributes compare the new value with the current one and add the attribute name to a
 * lazily created tracker, which the persistence layer queries and clears through the
 * dirty-tracking methods. The other transient fields hold what the persistence context assigns to
 * a managed instance: its entry, its neighbours and an instance id. Equality and hashing go by the
 * id alone.
 */
package com.dradetor.activitymaster.fsdm.db.entities.activeflag;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.SCDEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseBaseTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.builders.ActiveFlagXClassificationSecurityTokenQueryBuilder;

import jakarta.persistence.Access;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Objects;

import org.hibernate.bytecode.enhance.spi.EnhancementInfo;

/**
 * Represents a relationship between SecurityToken and ActiveFlagXClassification
 */
@Entity
@Table(name = "ActiveFlagXClassificationSecurityToken", schema = "dbo")
@XmlRootElement
@Access(jakarta.persistence.AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ActiveFlagXClassificationSecurityToken
        extends WarehouseSecurityTable<ActiveFlagXClassificationSecurityToken, ActiveFlagXClassificationSecurityTokenQueryBuilder, java.util.UUID>
        implements java.io.Serializable, org.hibernate.engine.spi.ManagedEntity,
        org.hibernate.engine.spi.PersistentAttributeInterceptable,
        org.hibernate.engine.spi.SelfDirtinessTracker
{

        /**
         * Fixed serial version for Java serialization; changing it makes previously serialized
         * instances of this class fail to deserialize.
         */
        @java.io.Serial
        private static final long serialVersionUID = 1L;

        /**
         * Primary key, mapped to a non-null column. Code in this class touches it only through
         * $$_hibernate_read_id and $$_hibernate_write_id, so an installed interceptor sees each of
         * those reads and writes.
         */
        @Id
        @Column(name = "ActiveFlagXClassificationSecurityTokenID", nullable = false)
        java.util.UUID id;

        /**
         * Required link to the ActiveFlagXClassification this row belongs to; optional=false and
         * nullable=false mean a row cannot be stored with base left null, and LAZY fetching lets
         * the target be loaded on first read rather than with this row.
         */
        @ManyToOne(optional = false, fetch = jakarta.persistence.FetchType.LAZY)
        @JoinColumn(name = "ActiveFlagXClassificationID", referencedColumnName = "ActiveFlagXClassificationID", nullable = false)
        ActiveFlagXClassification base;

        /**
         * Both parts go through the interceptor-aware getters, so printing an instance has the
         * same effects as reading id and base, and the base's own toString text is embedded in the
         * result.
         */
        @Override
        public String toString() {
                return "ActiveFlagXClassificationSecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
        }

        /**
         * Fluent setter: the write goes through $$_hibernate_write_base so a change is recorded in
         * the tracker and seen by the interceptor, then the instance is returned for chaining.
         */
        public ActiveFlagXClassificationSecurityToken setBase(ActiveFlagXClassification base) {
                this.$$_hibernate_write_base(base);
                return this;
        }

        /**
         * Reads through $$_hibernate_read_base rather than the field, so when an interceptor is
         * installed it can supply the value of the lazily fetched association.
         */
        public ActiveFlagXClassification getBase() {
                return this.$$_hibernate_read_base();
        }

        /**
         * Equality is decided by id alone, read through getId so an interceptor's value is what
         * gets compared.
         */
        @Override
        public boolean equals(Object o) {
                if (this == o) return true;
                // Exact-class comparison: an instance of a subclass is never equal to an instance
                // of this class, even when both carry the same id.
                if (o == null || getClass() != o.getClass()) return false;
                ActiveFlagXClassificationSecurityToken that = (ActiveFlagXClassificationSecurityToken) o;
                // Objects.equals treats two nulls as equal, so two instances that have not yet
                // been given an id compare equal to each other.
                return Objects.equals(getId(), that.getId());
        }

        /**
         * Hash depends only on the id, matching equals.
         */
        @Override
        public int hashCode() {
                // A null id hashes to 0, and assigning an id later changes the hash, so an
                // instance added to a hash-based set before setId is called will not be found
                // there by its new hash afterwards.
                return Objects.hashCode(getId());
        }

        /**
         * Overrides the inherited id accessor; the value comes through the interceptor like every
         * other attribute of this class.
         */
        @Override
        public java.util.UUID getId() {
                return this.$$_hibernate_read_id();
        }

    /**
     * Writes through $$_hibernate_write_id which, unlike the writers for base and the inherited
     * attributes, never adds "id" to the dirty tracker; returns this for chaining.
     */
    public ActiveFlagXClassificationSecurityToken setId(java.util.UUID id) {
                this.$$_hibernate_write_id(id);
                return this;
        }

        /**
         * No-argument constructor, which JPA uses to instantiate rows; id and base stay null until
         * set.
         */
        public ActiveFlagXClassificationSecurityToken() {
                super();
        }

        /**
         * Sets both attributes through the writers. No interceptor is installed yet at this point,
         * so both values go straight into the fields.
         */
        public ActiveFlagXClassificationSecurityToken(java.util.UUID id, ActiveFlagXClassification base) {
                super();
                // The id write is not tracked as a change.
                this.$$_hibernate_write_id(id);
                // Example: with base non-null, areEquals compares it with the initial null, finds
                // them different and records "base" as dirty; passing null records nothing.
                this.$$_hibernate_write_base(base);
        }

        /**
         * Bridges the untyped setId that IRootEntity declares to the UUID setter; a non-UUID
         * argument throws ClassCastException, while null passes the cast and clears the id.
         */
        @Override
        public IRootEntity setId(Serializable id) {
                return this.setId((java.util.UUID) id);
        }

        @Transient
        private transient org.hibernate.engine.spi.EntityEntry $$_hibernate_entityEntryHolder;

        /**
         * Neighbour links of this instance among the entities the persistence context manages, set
         * one at a time or together through $$_hibernate_setPersistenceInfo.
         */
        @Transient
        private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_previousManagedEntity;

        @Transient
        private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_nextManagedEntity;

        /**
         * Flag set by the persistence context through $$_hibernate_setUseTracker; this class only
         * stores and returns it and does not consult it anywhere else.
         */
        @Transient
        private transient boolean $$_hibernate_useTracker;

        /**
         * Instance id assigned by the persistence context; stored and returned unchanged.
         */
        @Transient
        private transient int $$_hibernate_instanceId;

        /**
         * Returns this, since the entity serves as its own managed-entity record.
         */
        @Override
        public Object $$_hibernate_getEntityInstance() {
                return this;
        }

        /**
         * Returns whatever was last stored by $$_hibernate_setEntityEntry or
         * $$_hibernate_setPersistenceInfo, or null if neither has been called.
         */
        @Override
        public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
                return this.$$_hibernate_entityEntryHolder;
        }

        @Override
        public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entityEntry) {
                this.$$_hibernate_entityEntryHolder = entityEntry;
        }

        @Override
        public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
                return this.$$_hibernate_previousManagedEntity;
        }

        @Override
        public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity previous) {
                this.$$_hibernate_previousManagedEntity = previous;
        }

        @Override
        public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
                return this.$$_hibernate_nextManagedEntity;
        }

        @Override
        public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity next) {
                this.$$_hibernate_nextManagedEntity = next;
        }

        @Override
        public boolean $$_hibernate_useTracker() {
                return this.$$_hibernate_useTracker;
        }

        @Override
        public void $$_hibernate_setUseTracker(boolean useTracker) {
                this.$$_hibernate_useTracker = useTracker;
        }

        @Override
        public int $$_hibernate_getInstanceId() {
                return this.$$_hibernate_instanceId;
        }

        @Override
        public void $$_hibernate_setInstanceId(int instanceId) {
                this.$$_hibernate_instanceId = instanceId;
        }

        /**
         * Replaces entry, neighbours and instance id in one call and returns the entry held
         * before, so the caller can tell whether this instance was already attached; that is null
         * if no entry was ever set.
         */
        @Override
        public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(org.hibernate.engine.spi.EntityEntry entityEntry, org.hibernate.engine.spi.ManagedEntity previous, org.hibernate.engine.spi.ManagedEntity next, int instanceId) {
                org.hibernate.engine.spi.EntityEntry oldEntry = this.$$_hibernate_entityEntryHolder;
                this.$$_hibernate_entityEntryHolder = entityEntry;
                this.$$_hibernate_previousManagedEntity = previous;
                this.$$_hibernate_nextManagedEntity = next;
                this.$$_hibernate_instanceId = instanceId;
                return oldEntry;
        }

        /**
         * Interceptor consulted by every reader and writer in this class; while it is null,
         * readers return the stored values and writers store the new value directly.
         */
        @jakarta.persistence.Transient
        private transient org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

        @Override
        public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
                return this.$$_hibernate_attributeInterceptor;
        }

        @Override
        public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
                this.$$_hibernate_attributeInterceptor = interceptor;
        }

        /**
         * Tracker of changed attribute names, created only when first needed and excluded from
         * mapping and serialization.
         */
        @jakarta.persistence.Transient
        private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;

        /**
         * Records an attribute name as changed; the writers call this only after finding that the
         * new value differs from the current one.
         */
        @Override
        public void $$_hibernate_trackChange(java.lang.String name) {
                // Creating the tracker on first change means an instance that is never modified
                // carries no tracker at all.
                if ($$_hibernate_tracker == null) {
                        $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
                }
                $$_hibernate_tracker.add(name);
        }

        @Override
        public java.lang.String[] $$_hibernate_getDirtyAttributes() {
                // With no tracker yet nothing has been recorded, so the shared empty array is
                // returned rather than null and callers can iterate without a null check.
                java.lang.String[] dirtyAttributes = ($$_hibernate_tracker == null) ?
                        org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
                return dirtyAttributes;
        }

        @Override
        public boolean $$_hibernate_hasDirtyAttributes() {
                // True only when a tracker exists and holds at least one name; a missing tracker
                // counts as clean.
                boolean isDirty = $$_hibernate_tracker != null
                            && !$$_hibernate_tracker.isEmpty();
                return isDirty;
        }

        @Override
        public void $$_hibernate_clearDirtyAttributes() {
                // Empties the existing tracker but keeps it for later changes; with no tracker
                // there is nothing to clear, so the call does nothing.
                if ($$_hibernate_tracker != null) {
                        $$_hibernate_tracker.clear();
                }
        }

        @Override
        public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
                // The tracker is created even when nothing has changed, so the suspend flag has an
                // object to be kept on; what later add calls record while suspended is then up to
                // the tracker.
                if ($$_hibernate_tracker == null) {
                        $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
                }
                $$_hibernate_tracker.suspend(suspend);
        }

        @Override
        public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
                // No collection-valued attributes are tracked on this entity, so a shared no-op
                // collection tracker is returned.
                return org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker.INSTANCE;
        }

        /**
         * With an interceptor installed, its readBoolean result for the stored value is written
         * back first and then returned; without one the stored value is returned as is.
         */
        @Override
        public boolean $$_hibernate_read_createAllowed() {
                if ($$_hibernate_getInterceptor() != null) {
                        // The superclass writer is used here rather than this class's, so storing
                        // the interceptor's value is neither recorded as dirty nor sent through
                        // writeBoolean.
                        super.$$_hibernate_write_createAllowed(
                                $$_hibernate_getInterceptor().readBoolean(
                                        this,
                                        "createAllowed",
                                        super.$$_hibernate_read_createAllowed()
                                )
                        );
                }
                return super.$$_hibernate_read_createAllowed();
        }

        @Override
        public void $$_hibernate_write_createAllowed(boolean value) {
            // The current value is read through this class's reader, which consults the
            // interceptor; only a real change adds the name. Example: stored false, writing true
            // records "createAllowed"; writing false again records nothing.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", value, this.$$_hibernate_read_createAllowed())) {
                $$_hibernate_trackChange("createAllowed");
            }
                // With an interceptor, writeBoolean gets the old and new values and its return is
                // what gets stored, so it may substitute a different value from the one passed in.
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_createAllowed(
                                $$_hibernate_getInterceptor().writeBoolean(
                                        this,
                                        "createAllowed",
                                        super.$$_hibernate_read_createAllowed(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_createAllowed(value);
                }
        }

        /**
         * Same refresh-then-return read as createAllowed, for the updateAllowed flag.
         */
        @Override
        public boolean $$_hibernate_read_updateAllowed() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_updateAllowed(
                                $$_hibernate_getInterceptor().readBoolean(
                                        this,
                                        "updateAllowed",
                                        super.$$_hibernate_read_updateAllowed()
                                )
                        );
                }
                return super.$$_hibernate_read_updateAllowed();
        }

        @Override
        public void $$_hibernate_write_updateAllowed(boolean value) {
            // A change is recorded before the store happens, so the name is tracked even if the
            // interceptor then stores something else.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", value, this.$$_hibernate_read_updateAllowed())) {
                $$_hibernate_trackChange("updateAllowed");
            }
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_updateAllowed(
                                $$_hibernate_getInterceptor().writeBoolean(
                                        this,
                                        "updateAllowed",
                                        super.$$_hibernate_read_updateAllowed(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_updateAllowed(value);
                }
        }

        /**
         * Refresh-then-return read for deleteAllowed; each call re-asks the interceptor, so
         * repeated reads can see different values if it returns them.
         */
        @Override
        public boolean $$_hibernate_read_deleteAllowed() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_deleteAllowed(
                                $$_hibernate_getInterceptor().readBoolean(
                                        this,
                                        "deleteAllowed",
                                        super.$$_hibernate_read_deleteAllowed()
                                )
                        );
                }
                return super.$$_hibernate_read_deleteAllowed();
        }

        @Override
        public void $$_hibernate_write_deleteAllowed(boolean value) {
            // Tracks deleteAllowed only when the value really changes, then stores through the
            // interceptor when one is installed, otherwise directly.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", value, this.$$_hibernate_read_deleteAllowed())) {
                $$_hibernate_trackChange("deleteAllowed");
            }
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_deleteAllowed(
                                $$_hibernate_getInterceptor().writeBoolean(
                                        this,
                                        "deleteAllowed",
                                        super.$$_hibernate_read_deleteAllowed(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_deleteAllowed(value);
                }
        }

        /**
         * Refresh-then-return read for readAllowed, writing the interceptor's answer back through
         * the superclass writer.
         */
        @Override
        public boolean $$_hibernate_read_readAllowed() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_readAllowed(
                                $$_hibernate_getInterceptor().readBoolean(
                                        this,
                                        "readAllowed",
                                        super.$$_hibernate_read_readAllowed()
                                )
                        );
                }
                return super.$$_hibernate_read_readAllowed();
        }

        @Override
        public void $$_hibernate_write_readAllowed(boolean value) {
            // Tracks readAllowed on change and then stores, through the interceptor when one is
            // installed.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", value, this.$$_hibernate_read_readAllowed())) {
                $$_hibernate_trackChange("readAllowed");
            }
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_readAllowed(
                                $$_hibernate_getInterceptor().writeBoolean(
                                        this,
                                        "readAllowed",
                                        super.$$_hibernate_read_readAllowed(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_readAllowed(value);
                }
        }

        /**
         * Object attributes use readObject, whose result is cast back to SecurityToken; an
         * interceptor returning another type would make the cast throw ClassCastException before
         * anything is stored.
         */
        @Override
        public com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken $$_hibernate_read_securityTokenID() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_securityTokenID(
                                (com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken) $$_hibernate_getInterceptor().readObject(
                                        this,
                                        "securityTokenID",
                                        super.$$_hibernate_read_securityTokenID()
                                )
                        );
                }
                return super.$$_hibernate_read_securityTokenID();
        }

        @Override
        public void $$_hibernate_write_securityTokenID(com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken value) {
            // The change check runs the reader first, so a write also triggers one interceptor
            // read of the current securityTokenID.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", value, this.$$_hibernate_read_securityTokenID())) {
                $$_hibernate_trackChange("securityTokenID");
            }
                // The interceptor's writeObject result is cast and stored; without an interceptor
                // the argument is stored as given, including null.
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_securityTokenID(
                                (com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken) $$_hibernate_getInterceptor().writeObject(
                                        this,
                                        "securityTokenID",
                                        super.$$_hibernate_read_securityTokenID(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_securityTokenID(value);
                }
        }

        /**
         * Interceptor-aware read of the ActiveFlag reference, cast back to ActiveFlag and written
         * back through the superclass writer before being returned.
         */
        @Override
        public com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag $$_hibernate_read_activeFlagID() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_activeFlagID(
                                (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag) $$_hibernate_getInterceptor().readObject(
                                        this,
                                        "activeFlagID",
                                        super.$$_hibernate_read_activeFlagID()
                                )
                        );
                }
                return super.$$_hibernate_read_activeFlagID();
        }

        @Override
        public void $$_hibernate_write_activeFlagID(com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag value) {
            // Records "activeFlagID" when the new reference differs from the current one as judged
            // by the equality helper, then stores it.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", value, this.$$_hibernate_read_activeFlagID())) {
                $$_hibernate_trackChange("activeFlagID");
            }
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_activeFlagID(
                                (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag) $$_hibernate_getInterceptor().writeObject(
                                        this,
                                        "activeFlagID",
                                        super.$$_hibernate_read_activeFlagID(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_activeFlagID(value);
                }
        }

        /**
         * Interceptor-aware read of the Systems reference, written back untracked and then
         * returned.
         */
        @Override
        public com.dradetor.activitymaster.fsdm.db.entities.systems.Systems $$_hibernate_read_systemID() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_systemID(
                                (com.dradetor.activitymaster.fsdm.db.entities.systems.Systems) $$_hibernate_getInterceptor().readObject(
                                        this,
                                        "systemID",
                                        super.$$_hibernate_read_systemID()
                                )
                        );
                }
                return super.$$_hibernate_read_systemID();
        }

        @Override
        public void $$_hibernate_write_systemID(com.dradetor.activitymaster.fsdm.db.entities.systems.Systems value) {
            // Tracks "systemID" on change, then stores through writeObject or directly.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", value, this.$$_hibernate_read_systemID())) {
                $$_hibernate_trackChange("systemID");
            }
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_systemID(
                                (com.dradetor.activitymaster.fsdm.db.entities.systems.Systems) $$_hibernate_getInterceptor().writeObject(
                                        this,
                                        "systemID",
                                        super.$$_hibernate_read_systemID(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_systemID(value);
                }
        }

        /**
         * Interceptor-aware read of the UUID held in originalSourceSystemUniqueID, cast back to
         * UUID.
         */
        @Override
        public java.util.UUID $$_hibernate_read_originalSourceSystemUniqueID() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_originalSourceSystemUniqueID(
                                (java.util.UUID) $$_hibernate_getInterceptor().readObject(
                                        this,
                                        "originalSourceSystemUniqueID",
                                        super.$$_hibernate_read_originalSourceSystemUniqueID()
                                )
                        );
                }
                return super.$$_hibernate_read_originalSourceSystemUniqueID();
        }

        @Override
        public void $$_hibernate_write_originalSourceSystemUniqueID(java.util.UUID value) {
            // Tracks a change of originalSourceSystemUniqueID, then stores it through the
            // interceptor when one is installed.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", value, this.$$_hibernate_read_originalSourceSystemUniqueID())) {
                $$_hibernate_trackChange("originalSourceSystemUniqueID");
            }
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_originalSourceSystemUniqueID(
                                (java.util.UUID) $$_hibernate_getInterceptor().writeObject(
                                        this,
                                        "originalSourceSystemUniqueID",
                                        super.$$_hibernate_read_originalSourceSystemUniqueID(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_originalSourceSystemUniqueID(value);
                }
        }

        /**
         * Interceptor-aware read of the UUID held in originalSourceSystemID; the result replaces
         * the stored value before it is returned.
         */
        @Override
        public java.util.UUID $$_hibernate_read_originalSourceSystemID() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_originalSourceSystemID(
                                (java.util.UUID) $$_hibernate_getInterceptor().readObject(
                                        this,
                                        "originalSourceSystemID",
                                        super.$$_hibernate_read_originalSourceSystemID()
                                )
                        );
                }
                return super.$$_hibernate_read_originalSourceSystemID();
        }

        @Override
        public void $$_hibernate_write_originalSourceSystemID(java.util.UUID value) {
            // Tracks a change of originalSourceSystemID before storing; no tracking happens when
            // the same value is written again.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", value, this.$$_hibernate_read_originalSourceSystemID())) {
                $$_hibernate_trackChange("originalSourceSystemID");
            }
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_originalSourceSystemID(
                                (java.util.UUID) $$_hibernate_getInterceptor().writeObject(
                                        this,
                                        "originalSourceSystemID",
                                        super.$$_hibernate_read_originalSourceSystemID(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_originalSourceSystemID(value);
                }
        }

        /**
         * Interceptor-aware read of the Enterprise reference, cast back to Enterprise.
         */
        @Override
        public com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise $$_hibernate_read_enterpriseID() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_enterpriseID(
                                (com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise) $$_hibernate_getInterceptor().readObject(
                                        this,
                                        "enterpriseID",
                                        super.$$_hibernate_read_enterpriseID()
                                )
                        );
                }
                return super.$$_hibernate_read_enterpriseID();
        }

        @Override
        public void $$_hibernate_write_enterpriseID(com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise value) {
            // Tracks "enterpriseID" on change, then stores through writeObject or directly.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", value, this.$$_hibernate_read_enterpriseID())) {
                $$_hibernate_trackChange("enterpriseID");
            }
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_enterpriseID(
                                (com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise) $$_hibernate_getInterceptor().writeObject(
                                        this,
                                        "enterpriseID",
                                        super.$$_hibernate_read_enterpriseID(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_enterpriseID(value);
                }
        }

        /**
         * Interceptor-aware read of the LocalDate held in warehouseFromDate.
         */
        @Override
        public java.time.LocalDate $$_hibernate_read_warehouseFromDate() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_warehouseFromDate(
                                (java.time.LocalDate) $$_hibernate_getInterceptor().readObject(
                                        this,
                                        "warehouseFromDate",
                                        super.$$_hibernate_read_warehouseFromDate()
                                )
                        );
                }
                return super.$$_hibernate_read_warehouseFromDate();
        }

        @Override
        public void $$_hibernate_write_warehouseFromDate(java.time.LocalDate value) {
            // Tracks a change of warehouseFromDate, then stores the value the interceptor returns,
            // or the argument when there is none.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", value, this.$$_hibernate_read_warehouseFromDate())) {
                $$_hibernate_trackChange("warehouseFromDate");
            }
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_warehouseFromDate(
                                (java.time.LocalDate) $$_hibernate_getInterceptor().writeObject(
                                        this,
                                        "warehouseFromDate",
                                        super.$$_hibernate_read_warehouseFromDate(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_warehouseFromDate(value);
                }
        }

        /**
         * Interceptor-aware read of the OffsetDateTime held in effectiveFromDate.
         */
        @Override
        public java.time.OffsetDateTime $$_hibernate_read_effectiveFromDate() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_effectiveFromDate(
                                (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(
                                        this,
                                        "effectiveFromDate",
                                        super.$$_hibernate_read_effectiveFromDate()
                                )
                        );
                }
                return super.$$_hibernate_read_effectiveFromDate();
        }

        @Override
        public void $$_hibernate_write_effectiveFromDate(java.time.OffsetDateTime value) {
            // Tracks a change of effectiveFromDate before storing it.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", value, this.$$_hibernate_read_effectiveFromDate())) {
                $$_hibernate_trackChange("effectiveFromDate");
            }
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_effectiveFromDate(
                                (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(
                                        this,
                                        "effectiveFromDate",
                                        super.$$_hibernate_read_effectiveFromDate(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_effectiveFromDate(value);
                }
        }

        /**
         * Interceptor-aware read of the OffsetDateTime held in effectiveToDate.
         */
        @Override
        public java.time.OffsetDateTime $$_hibernate_read_effectiveToDate() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_effectiveToDate(
                                (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(
                                        this,
                                        "effectiveToDate",
                                        super.$$_hibernate_read_effectiveToDate()
                                )
                        );
                }
                return super.$$_hibernate_read_effectiveToDate();
        }

        @Override
        public void $$_hibernate_write_effectiveToDate(java.time.OffsetDateTime value) {
            // Tracks a change of effectiveToDate before storing it, through the interceptor when
            // one is installed.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", value, this.$$_hibernate_read_effectiveToDate())) {
                $$_hibernate_trackChange("effectiveToDate");
            }
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_effectiveToDate(
                                (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(
                                        this,
                                        "effectiveToDate",
                                        super.$$_hibernate_read_effectiveToDate(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_effectiveToDate(value);
                }
        }

        /**
         * Interceptor-aware read of warehouseCreatedTimestamp, refreshed from the interceptor and
         * then returned.
         */
        @Override
        public java.time.OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_warehouseCreatedTimestamp(
                                (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(
                                        this,
                                        "warehouseCreatedTimestamp",
                                        super.$$_hibernate_read_warehouseCreatedTimestamp()
                                )
                        );
                }
                return super.$$_hibernate_read_warehouseCreatedTimestamp();
        }

        @Override
        public void $$_hibernate_write_warehouseCreatedTimestamp(java.time.OffsetDateTime value) {
            // Tracks a change of warehouseCreatedTimestamp before storing it.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", value, this.$$_hibernate_read_warehouseCreatedTimestamp())) {
                $$_hibernate_trackChange("warehouseCreatedTimestamp");
            }
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_warehouseCreatedTimestamp(
                                (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(
                                        this,
                                        "warehouseCreatedTimestamp",
                                        super.$$_hibernate_read_warehouseCreatedTimestamp(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_warehouseCreatedTimestamp(value);
                }
        }

        /**
         * Interceptor-aware read of warehouseLastUpdatedTimestamp, refreshed from the interceptor
         * and then returned.
         */
        @Override
        public java.time.OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_warehouseLastUpdatedTimestamp(
                                (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(
                                        this,
                                        "warehouseLastUpdatedTimestamp",
                                        super.$$_hibernate_read_warehouseLastUpdatedTimestamp()
                                )
                        );
                }
                return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
        }

        @Override
        public void $$_hibernate_write_warehouseLastUpdatedTimestamp(java.time.OffsetDateTime value) {
            // Tracks a change of warehouseLastUpdatedTimestamp, then stores it, through the
            // interceptor when one is installed.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", value, this.$$_hibernate_read_warehouseLastUpdatedTimestamp())) {
                $$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
            }
                if ($$_hibernate_getInterceptor() != null) {
                        super.$$_hibernate_write_warehouseLastUpdatedTimestamp(
                                (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(
                                        this,
                                        "warehouseLastUpdatedTimestamp",
                                        super.$$_hibernate_read_warehouseLastUpdatedTimestamp(),
                                        value
                                )
                        );
                }
                else {
                        super.$$_hibernate_write_warehouseLastUpdatedTimestamp(value);
                }
        }

        /**
         * Reader for the id field held in this class; the interceptor's answer replaces the field
         * value directly before it is returned.
         */
        public java.util.UUID $$_hibernate_read_id() {
                if ($$_hibernate_getInterceptor() != null) {
                        this.id = (java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
                }
                return this.id;
        }

        /**
         * Unlike the base writer, this performs no change check, so "id" never appears among the
         * dirty attributes.
         */
        public void $$_hibernate_write_id(java.util.UUID value) {
        if ($$_hibernate_getInterceptor() != null) {
                        this.id = (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
                        // Returning here keeps the plain assignment below from overwriting the
                        // value the interceptor chose.
                        return;
                }
                this.id = value;
        }

        /**
         * Reader for base; when an interceptor is installed its readObject result, cast to
         * ActiveFlagXClassification, replaces the field before it is returned.
         */
        public ActiveFlagXClassification $$_hibernate_read_base() {
                if ($$_hibernate_getInterceptor() != null) {
                        this.base = (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlagXClassification) $$_hibernate_getInterceptor().readObject(this, "base", this.base);
                }
                return this.base;
        }

        public void $$_hibernate_write_base(ActiveFlagXClassification value) {
            // Compares against the field directly rather than through the reader, so checking for
            // a change does not call the interceptor's readObject for the current value.
            if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "base", value, this.base)) {
                $$_hibernate_trackChange("base");
            }
        if ($$_hibernate_getInterceptor() != null) {
                        this.base = (com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlagXClassification) $$_hibernate_getInterceptor().writeObject(this, "base", this.base, value);
                        // Returning here keeps the interceptor's result from being replaced by the
                        // raw argument.
                        return;
                }
                // Without an interceptor the argument is stored unchanged, including null, which
                // the non-null column would reject when the row is written.
                this.base = value;
        }
}
