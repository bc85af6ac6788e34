/*
 * Maps one row of the Rules.RulesTypesSecurityToken table: a UUID key plus a required, lazily
 * fetched link to a RulesType. The superclass WarehouseSecurityTable holds the security and
 * warehouse attributes: the create, read, update and delete flags, security token, active flag,
 * system, enterprise, source IDs and date columns. Every public getter and setter here, and the
 * two-argument constructor, go through $$_hibernate_read_ and $$_hibernate_write_ pairs. Those
 * pairs defer to a Hibernate attribute interceptor when one is attached, and they record changed
 * attribute names in a dirty tracker that is created when first needed. The ManagedEntity methods
 * let Hibernate attach its entry and neighbour links, the SelfDirtinessTracker methods let it ask
 * which attributes changed and reset them, and equality and hashing rest on the id alone.
 */
package com.dradetor.activitymaster.fsdm.db.entities.rules;

import com.entityassist.services.entities.IRootEntity;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.rules.builders.RulesTypeSecurityTokenQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken;
import com.dradetor.activitymaster.fsdm.db.entities.systems.Systems;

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
import java.util.UUID;

import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.SelfDirtinessTracker;

/**
 * Field access means Hibernate reads and writes the fields directly. includesAssociationManagement
 * = false means setBase changes only this side of the link and leaves any collection on RulesType
 * untouched.
 */
@Entity
@Table(schema = "Rules", name = "RulesTypesSecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class RulesTypeSecurityToken extends WarehouseSecurityTable<RulesTypeSecurityToken,RulesTypeSecurityTokenQueryBuilder,UUID>
		implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
{
		private static final long serialVersionUID = 1L;

		/**
		 * No generation strategy is declared, so the UUID must be assigned through setId or the
		 * two-argument constructor before the row is persisted.
		 */
		@Id
		@Column(nullable = false, name = "RulesTypesSecurityTokenID")
		UUID id;

		/**
		 * The join column RulesTypesID stores the referenced RulesType's RulesTypeID and may not
		 * be null, so a row cannot be saved without a base. LAZY fetch lets the interceptor supply
		 * the RulesType when base is read.
		 */
		@JoinColumn(name = "RulesTypesID", referencedColumnName = "RulesTypeID", nullable = false)
		@ManyToOne(optional = false, fetch = FetchType.LAZY)
		RulesType base;

		/**
		 * Both parts go through the getters, so printing a managed instance performs an
		 * intercepted read of base and includes that RulesType's own toString.
		 */
		public String toString()
		{
			return "RulesTypesSecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
		}

		public RulesType getBase()
		{
			// Uses the interceptor-aware reader rather than the field, so when an interceptor is
			// attached it decides the value returned.
			return this.$$_hibernate_read_base();
		}

		public RulesTypeSecurityToken setBase(RulesType base)
		{
			// The writer records "base" as dirty only when the new value differs from the current
			// field, then stores it directly or through the interceptor.
			this.$$_hibernate_write_base( base);
			// Returns this so setters can be chained.
			return this;
		}

		public boolean equals(final Object o)
		{
			// Same reference short-circuits before any id is read.
			if (o == this) return true;
			if (!(o instanceof RulesTypeSecurityToken)) return false;
			final RulesTypeSecurityToken other = (RulesTypeSecurityToken) o;
			// canEqual is checked from the other side, so a subclass that narrows canEqual refuses
			// equality with a plain instance and the relation stays symmetric.
			if (!other.canEqual(this)) return false;
			// Ids are read through getId, so an attached interceptor sees both reads.
			final Object this$id = this.getId();
			final Object other$id = other.getId();
			// Null-safe comparison: both ids null counts as equal, exactly one null as unequal,
			// otherwise UUID.equals decides. Two new instances with no id set therefore compare
			// equal.
			if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
			return true;
		}

		/**
		 * Any RulesTypeSecurityToken, subclasses included, may be compared unless a subclass
		 * overrides this.
		 */
		protected boolean canEqual(final Object other)
		{
			return other instanceof RulesTypeSecurityToken;
		}

		/**
		 * Uses only the id, matching equals, so equal objects always share a hash. Because of
		 * this, changing the id of an instance already placed in a HashSet or HashMap leaves it
		 * under the old hash.
		 */
		public int hashCode()
		{
			final int PRIME = 59;
			int result = 1;
			final Object $id = this.getId();
			// Worked values: a null id gives 1*59+43 = 102; a set id gives 59 + id.hashCode().
			result = result * PRIME + ($id == null ? 43 : $id.hashCode());
			return result;
		}

		public UUID getId()
		{
			// Reads through the interceptor when one is attached.
			return this.$$_hibernate_read_id();
		}

		public RulesTypeSecurityToken setId(UUID id)
		{
			// The id writer never calls $$_hibernate_trackChange, so a changed id does not appear
			// among the dirty attributes.
			this.$$_hibernate_write_id( id);
			return this;
		}

		/**
		 * JPA needs this no-argument constructor to instantiate rows; every field, the interceptor
		 * and the tracker start out null.
		 */
		public RulesTypeSecurityToken()
		{
		}

		/**
		 * No interceptor is attached yet, so both values go straight to the fields. A non-null
		 * base differs from the initial null and is recorded as dirty, while the id is not
		 * recorded.
		 */
		public RulesTypeSecurityToken(UUID id, RulesType base)
		{
			this.$$_hibernate_write_id( id);
			this.$$_hibernate_write_base( base);
		}

		// Generic entity contract; delegates to the typed UUID setter
		@Override
		public IRootEntity setId(Serializable id)
		{
			// A non-UUID argument throws ClassCastException; null passes the cast and clears the
			// id.
			return setId((UUID) id);
		}

// State kept by Hibernate bytecode enhancement
@Transient
private transient org.hibernate.engine.spi.EntityEntry $$_hibernate_entityEntryHolder;
@Transient
private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_previousManagedEntity;
@Transient
private transient org.hibernate.engine.spi.ManagedEntity $$_hibernate_nextManagedEntity;
/**
 * Only stored and returned here; no method in this class reads it.
 */
@Transient
private transient boolean $$_hibernate_useTracker;
@Transient
private transient int $$_hibernate_instanceId;
/**
 * While null, every reader and writer below uses the fields directly; once set, each access is
 * routed through it.
 */
@Transient
private transient org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
/**
 * Stays null until the first tracked change or suspend call; null is treated as having no dirty
 * attributes.
 */
@Transient
private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;

/**
 * The entity is its own instance, with no wrapper in between.
 */
public Object $$_hibernate_getEntityInstance() {
    return this;
}

public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
    return $$_hibernate_entityEntryHolder;
}

public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entityEntry) {
    $$_hibernate_entityEntryHolder = entityEntry;
}

public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
    return $$_hibernate_previousManagedEntity;
}

public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity previous) {
    $$_hibernate_previousManagedEntity = previous;
}

public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
    return $$_hibernate_nextManagedEntity;
}

public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity next) {
    $$_hibernate_nextManagedEntity = next;
}

public boolean $$_hibernate_useTracker() {
    return $$_hibernate_useTracker;
}

public void $$_hibernate_setUseTracker(boolean useTracker) {
    $$_hibernate_useTracker = useTracker;
}

public int $$_hibernate_getInstanceId() {
    return $$_hibernate_instanceId;
}

public void $$_hibernate_setInstanceId(int instanceId) {
    $$_hibernate_instanceId = instanceId;
}

/**
 * Replaces the entry, both neighbour links and the instance id in one call, and returns the entry
 * that was there before, or null if there was none.
 */
public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(org.hibernate.engine.spi.EntityEntry entityEntry, org.hibernate.engine.spi.ManagedEntity previous, org.hibernate.engine.spi.ManagedEntity next, int instanceId) {
    org.hibernate.engine.spi.EntityEntry old = $$_hibernate_entityEntryHolder;
    $$_hibernate_entityEntryHolder = entityEntry;
    $$_hibernate_previousManagedEntity = previous;
    $$_hibernate_nextManagedEntity = next;
    $$_hibernate_instanceId = instanceId;

    return old;
}

public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
    return $$_hibernate_attributeInterceptor;
}

public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
    $$_hibernate_attributeInterceptor = interceptor;
}

public void $$_hibernate_trackChange(java.lang.String attributeName) {
    // The tracker is created on the first change, so instances that are never modified do not
    // allocate one.
    if ( $$_hibernate_tracker == null ) {
        $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
    }
    $$_hibernate_tracker.add( attributeName );
}

public java.lang.String[] $$_hibernate_getDirtyAttributes() {
    // Returns the shared empty array instead of null when no tracker exists, so callers can
    // iterate the result without a null check.
    return $$_hibernate_tracker == null ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
}

public boolean $$_hibernate_hasDirtyAttributes() {
    // False both when no tracker was ever created and when the tracker holds no names.
    return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
}

public void $$_hibernate_clearDirtyAttributes() {
    if ( $$_hibernate_tracker != null ) {
        // Keeps the tracker object and empties it, so the next change reuses it.
        $$_hibernate_tracker.clear();
    }
}

public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
    // Creates the tracker even when nothing has changed, so the suspend flag has an object to live
    // in.
    if ( $$_hibernate_tracker == null ) {
        $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
    }
    $$_hibernate_tracker.suspend( suspend );
}

public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
    // No collection attributes are declared in this class, so one shared no-op tracker is
    // returned.
    return org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker.INSTANCE;
}

// Inherited attributes: the dirty checks compare against the intercepted readers of this class
public boolean $$_hibernate_read_createAllowed() {
    if ( $$_hibernate_getInterceptor() != null ) {
        // The interceptor gets the current superclass value and returns the value to use, which is
        // written back into the superclass field before it is returned. The same read pattern
        // serves each inherited attribute below.
        super.$$_hibernate_write_createAllowed ( $$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed() ) );
    }

    return super.$$_hibernate_read_createAllowed();
}

public void $$_hibernate_write_createAllowed(boolean param) {
    // The check runs before the write; after it, old and new values would match and the change
    // would never be recorded. Reading through this class's reader lets the interceptor refresh
    // the current value first.
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", param, this.$$_hibernate_read_createAllowed() ) ) {
        $$_hibernate_trackChange( "createAllowed" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        // The interceptor receives the old and new values and returns what to store; the return
        // skips the plain write below.
        super.$$_hibernate_write_createAllowed ( $$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), param) );
        return;
    }

    // Reached only when no interceptor is attached.
    super.$$_hibernate_write_createAllowed( param );
}

public boolean $$_hibernate_read_updateAllowed() {
    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_updateAllowed ( $$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed() ) );
    }

    return super.$$_hibernate_read_updateAllowed();
}

public void $$_hibernate_write_updateAllowed(boolean param) {
    // As with createAllowed, updateAllowed is marked dirty only when areEquals reports the new
    // flag differs from the current one.
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", param, this.$$_hibernate_read_updateAllowed() ) ) {
        $$_hibernate_trackChange( "updateAllowed" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_updateAllowed ( $$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), param) );
        return;
    }

    super.$$_hibernate_write_updateAllowed( param );
}

public boolean $$_hibernate_read_deleteAllowed() {
    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_deleteAllowed ( $$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed() ) );
    }

    return super.$$_hibernate_read_deleteAllowed();
}

public void $$_hibernate_write_deleteAllowed(boolean param) {
    // A deleteAllowed write that areEquals reports equal to the stored flag records nothing, but
    // is still passed on to the interceptor or the field.
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", param, this.$$_hibernate_read_deleteAllowed() ) ) {
        $$_hibernate_trackChange( "deleteAllowed" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_deleteAllowed ( $$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), param) );
        return;
    }

    super.$$_hibernate_write_deleteAllowed( param );
}

public boolean $$_hibernate_read_readAllowed() {
    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_readAllowed ( $$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed() ) );
    }

    return super.$$_hibernate_read_readAllowed();
}

public void $$_hibernate_write_readAllowed(boolean param) {
    // readAllowed follows the same compare, track, then store order as the other flags.
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", param, this.$$_hibernate_read_readAllowed() ) ) {
        $$_hibernate_trackChange( "readAllowed" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_readAllowed ( $$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), param) );
        return;
    }

    super.$$_hibernate_write_readAllowed( param );
}

public SecurityToken $$_hibernate_read_securityTokenID() {
    if ( $$_hibernate_getInterceptor() != null ) {
        // Object-valued attributes use readObject and cast the result back; a value of another
        // type from the interceptor fails with ClassCastException.
        super.$$_hibernate_write_securityTokenID ( (SecurityToken) $$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID() ) );
    }

    return super.$$_hibernate_read_securityTokenID();
}

public void $$_hibernate_write_securityTokenID(SecurityToken param) {
    // The comparison goes through the intercepted reader, which may itself write the superclass
    // field before the compare.
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", param, this.$$_hibernate_read_securityTokenID() ) ) {
        $$_hibernate_trackChange( "securityTokenID" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_securityTokenID ( (SecurityToken) $$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), param) );
        return;
    }

    super.$$_hibernate_write_securityTokenID( param );
}

public ActiveFlag $$_hibernate_read_activeFlagID() {
    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_activeFlagID ( (ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID() ) );
    }

    return super.$$_hibernate_read_activeFlagID();
}

public void $$_hibernate_write_activeFlagID(ActiveFlag param) {
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", param, this.$$_hibernate_read_activeFlagID() ) ) {
        $$_hibernate_trackChange( "activeFlagID" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        // The active flag reference follows the same rule: whatever writeObject returns is stored,
        // not necessarily the value passed in.
        super.$$_hibernate_write_activeFlagID ( (ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), param) );
        return;
    }

    super.$$_hibernate_write_activeFlagID( param );
}

public Systems $$_hibernate_read_systemID() {
    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_systemID ( (Systems) $$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID() ) );
    }

    return super.$$_hibernate_read_systemID();
}

public void $$_hibernate_write_systemID(Systems param) {
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", param, this.$$_hibernate_read_systemID() ) ) {
        $$_hibernate_trackChange( "systemID" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        // The interceptor's result is cast to Systems before it is stored in the superclass.
        super.$$_hibernate_write_systemID ( (Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), param) );
        return;
    }

    super.$$_hibernate_write_systemID( param );
}

public java.util.UUID $$_hibernate_read_originalSourceSystemUniqueID() {
    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_originalSourceSystemUniqueID ( (java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID() ) );
    }

    return super.$$_hibernate_read_originalSourceSystemUniqueID();
}

public void $$_hibernate_write_originalSourceSystemUniqueID(java.util.UUID param) {
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", param, this.$$_hibernate_read_originalSourceSystemUniqueID() ) ) {
        $$_hibernate_trackChange( "originalSourceSystemUniqueID" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        // Both source-system UUID attributes are stored as whatever the interceptor returns for
        // the old and new values.
        super.$$_hibernate_write_originalSourceSystemUniqueID ( (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), param) );
        return;
    }

    super.$$_hibernate_write_originalSourceSystemUniqueID( param );
}

public java.util.UUID $$_hibernate_read_originalSourceSystemID() {
    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_originalSourceSystemID ( (java.util.UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID() ) );
    }

    return super.$$_hibernate_read_originalSourceSystemID();
}

public void $$_hibernate_write_originalSourceSystemID(java.util.UUID param) {
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", param, this.$$_hibernate_read_originalSourceSystemID() ) ) {
        $$_hibernate_trackChange( "originalSourceSystemID" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_originalSourceSystemID ( (java.util.UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), param) );
        return;
    }

    super.$$_hibernate_write_originalSourceSystemID( param );
}

public Enterprise $$_hibernate_read_enterpriseID() {
    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_enterpriseID ( (Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID() ) );
    }

    return super.$$_hibernate_read_enterpriseID();
}

public void $$_hibernate_write_enterpriseID(Enterprise param) {
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", param, this.$$_hibernate_read_enterpriseID() ) ) {
        $$_hibernate_trackChange( "enterpriseID" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        // The Enterprise link uses the same object read and write path as the other inherited
        // references.
        super.$$_hibernate_write_enterpriseID ( (Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), param) );
        return;
    }

    super.$$_hibernate_write_enterpriseID( param );
}

public java.time.LocalDate $$_hibernate_read_warehouseFromDate() {
    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_warehouseFromDate ( (java.time.LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate() ) );
    }

    return super.$$_hibernate_read_warehouseFromDate();
}

public void $$_hibernate_write_warehouseFromDate(java.time.LocalDate param) {
    // The LocalDate is marked dirty only when areEquals reports a difference; an equal date
    // records no change.
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", param, this.$$_hibernate_read_warehouseFromDate() ) ) {
        $$_hibernate_trackChange( "warehouseFromDate" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_warehouseFromDate ( (java.time.LocalDate) $$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), param) );
        return;
    }

    super.$$_hibernate_write_warehouseFromDate( param );
}

public java.time.OffsetDateTime $$_hibernate_read_effectiveFromDate() {
    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_effectiveFromDate ( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate() ) );
    }

    return super.$$_hibernate_read_effectiveFromDate();
}

public void $$_hibernate_write_effectiveFromDate(java.time.OffsetDateTime param) {
    // The effective-from and effective-to timestamps use the same tracking and store steps as the
    // other attributes.
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", param, this.$$_hibernate_read_effectiveFromDate() ) ) {
        $$_hibernate_trackChange( "effectiveFromDate" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_effectiveFromDate ( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), param) );
        return;
    }

    super.$$_hibernate_write_effectiveFromDate( param );
}

public java.time.OffsetDateTime $$_hibernate_read_effectiveToDate() {
    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_effectiveToDate ( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate() ) );
    }

    return super.$$_hibernate_read_effectiveToDate();
}

public void $$_hibernate_write_effectiveToDate(java.time.OffsetDateTime param) {
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", param, this.$$_hibernate_read_effectiveToDate() ) ) {
        $$_hibernate_trackChange( "effectiveToDate" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_effectiveToDate ( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), param) );
        return;
    }

    super.$$_hibernate_write_effectiveToDate( param );
}

public java.time.OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_warehouseCreatedTimestamp ( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp() ) );
    }

    return super.$$_hibernate_read_warehouseCreatedTimestamp();
}

public void $$_hibernate_write_warehouseCreatedTimestamp(java.time.OffsetDateTime param) {
    // The warehouse created and last-updated timestamps are tracked the same way, each under its
    // own attribute name.
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", param, this.$$_hibernate_read_warehouseCreatedTimestamp() ) ) {
        $$_hibernate_trackChange( "warehouseCreatedTimestamp" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_warehouseCreatedTimestamp ( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), param) );
        return;
    }

    super.$$_hibernate_write_warehouseCreatedTimestamp( param );
}

public java.time.OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_warehouseLastUpdatedTimestamp ( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp() ) );
    }

    return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
}

public void $$_hibernate_write_warehouseLastUpdatedTimestamp(java.time.OffsetDateTime param) {
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", param, this.$$_hibernate_read_warehouseLastUpdatedTimestamp() ) ) {
        $$_hibernate_trackChange( "warehouseLastUpdatedTimestamp" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        super.$$_hibernate_write_warehouseLastUpdatedTimestamp ( (java.time.OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), param) );
        return;
    }

    super.$$_hibernate_write_warehouseLastUpdatedTimestamp( param );
}

public java.util.UUID $$_hibernate_read_id() {
    if ( $$_hibernate_getInterceptor() != null ) {
        // Fields declared in this class are read and stored on this.id and this.base directly
        // rather than through super.
        this.id = ( java.util.UUID ) $$_hibernate_getInterceptor().readObject(this, "id", this.id );
    }

    return this.id;
}

public void $$_hibernate_write_id(java.util.UUID id) {
    if ( $$_hibernate_getInterceptor() != null ) {
        // Unlike the base writer, no dirty check comes before this write.
        this.id =  ( java.util.UUID ) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, id) ;
        return;
    }

    this.id = id;
}

public RulesType $$_hibernate_read_base() {
    if ( $$_hibernate_getInterceptor() != null ) {
        // The interceptor's result replaces the field, so a base supplied on first read is kept
        // for later reads.
        this.base = ( RulesType ) $$_hibernate_getInterceptor().readObject(this, "base", this.base );
    }

    return this.base;
}

public void $$_hibernate_write_base(RulesType base) {
    // Compares against the raw field rather than the reader, so, unlike the inherited attributes,
    // no intercepted read happens before the check.
    if ( !org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "base", base, this.base ) ) {
        $$_hibernate_trackChange( "base" );
    }

    if ( $$_hibernate_getInterceptor() != null ) {
        // The interceptor gets the old and new RulesType and returns the one to store.
        this.base =  ( RulesType ) $$_hibernate_getInterceptor().writeObject(this, "base", this.base, base) ;
        return;
    }

    // Direct store when no interceptor is attached, for example during the two-argument
    // constructor.
    this.base = base;
}
}
