/*
 * Maps one row of the Geography.GeographySecurityToken table, which ties security state to a
 * required Geography through the GeographyID join column and is keyed by a UUID. The plain
 * getters, setters and constructor reach id and base only through paired read and write accessors.
 * Those accessors go through an attached PersistentAttributeInterceptor when one is set, and
 * otherwise use the field directly. The write accessors for base and for the state inherited from
 * WarehouseSecurityTable first compare the new value with the current one and record the attribute
 * name in a field tracker that is created on first use, so Hibernate can ask which attributes
 * changed and later clear that list. The remaining members hold per-instance bookkeeping that
 * Hibernate's persistence context sets and reads, and equality and hashing depend on id alone.
 */
package com.dradetor.activitymaster.fsdm.db.entities.geography;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.geography.builders.GeographySecurityTokenQueryBuilder;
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
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.UUID;

import org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper;
import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.engine.spi.SelfDirtinessTracker;
import org.hibernate.internal.util.collections.ArrayHelper;

/**
 * The annotation values declare that dirty checking is built into this class and that association
 * management is not. That is why base is tracked here, but nothing here keeps the Geography side
 * of the relation in step when base changes.
 */
@Entity
@Table(schema = "Geography", name = "GeographySecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final",
        includesDirtyChecking = true,
        includesAssociationManagement = false
)
public class GeographySecurityToken
        extends WarehouseSecurityTable<GeographySecurityToken, GeographySecurityTokenQueryBuilder, UUID>
        implements Serializable, ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
{
    private static final long serialVersionUID = 1L;
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * This field and the next-entity field are the links to neighbouring managed entities. They
     * can be set one at a time or all together through setPersistenceInfo.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * This flag is only stored and returned here; nothing in this class reads it to decide whether
     * the tracker is used.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * When this is null, every read and write accessor below falls back to the raw field. When it
     * is set, the interceptor's return value is what actually gets stored.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * This stays null until the first change or suspend call, which is why the query methods treat
     * null as "nothing dirty".
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    /**
     * This is the primary key, read and written through the accessors near the end of the class.
     * Writing it never marks it dirty, unlike base.
     */
    @Id
    @Column(nullable = false, name = "GeographySecurityTokenID")
    UUID id;

    /**
     * This is a required, lazily fetched many-to-one. The database column may not be null, so a
     * row cannot be saved until base is set.
     */
    @JoinColumn(name = "GeographyID", referencedColumnName = "GeographyID", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    Geography base;


    /**
     * This builds the text through getId and getBase rather than the fields, so with an
     * interceptor attached both values pass through its readObject first.
     */
    @Override
    public String toString()
    {
        return "GeographySecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
    }

    public Geography getBase()
    {
        return this.$$_hibernate_read_base();
    }

    /**
     * This goes through the tracking write, so setting a different Geography records "base" as
     * dirty. It returns this so that calls can be chained.
     */
    public GeographySecurityToken setBase(Geography base)
    {
        this.$$_hibernate_write_base(base);
        return this;
    }

    /**
     * Equality uses id alone; base and the inherited fields are ignored.
     */
    public boolean equals(Object o)
    {
        if (o == this) return true;
        else if (!(o instanceof GeographySecurityToken)) return false;
        else
        {
            GeographySecurityToken other = (GeographySecurityToken) o;
            // This lets a subclass that overrides canEqual refuse equality even though it passed
            // the instanceof test, which keeps the comparison symmetric.
            if (!other.canEqual(this)) return false;
            else
            {
                Object this$id = this.getId();
                Object other$id = other.getId();
                // Two tokens whose ids are both null compare equal here, so unsaved instances are
                // equal to each other.
                if (this$id == null)
                {
                    if (other$id != null) return false;
                }
                else if (!this$id.equals(other$id)) return false;

                return true;
            }
        }
    }


    /**
     * Subclasses that add state to equality should override this to accept only their own type.
     */
    protected boolean canEqual(Object other)
    {
        return other instanceof GeographySecurityToken;
    }


    /**
     * The hash depends only on id, matching equals, so changing id after the object is placed in a
     * hashed collection moves it to a different bucket.
     */
    public int hashCode()
    {
        int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        // With a null id the result is 1 * 59 + 43 = 102. With an id, the result is 59 plus the
        // UUID's hashCode, wrapping on int overflow.
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        return result;
    }

    /**
     * This overrides the parent's abstract key getter and reads through the interceptor-aware
     * accessor.
     */
    @Override
    public UUID getId()
    {
        return this.$$_hibernate_read_id();
    }

    /**
     * This writes through an accessor that does not track changes, so a new id alone never makes
     * the entity report dirty attributes. It returns this for chaining.
     */
    public GeographySecurityToken setId(UUID id)
    {
        this.$$_hibernate_write_id(id);
        return this;
    }

    /**
     * This is the no-argument constructor that JPA needs to create instances when loading rows.
     */
    public GeographySecurityToken()
    {
    }

    /**
     * Both values go through the write accessors. When constructed, no interceptor is attached
     * yet, so the fields are set directly, and "base" is recorded as dirty if key is not equal to
     * null.
     */
    public GeographySecurityToken(UUID uniqueID, Geography key)
    {
        this.$$_hibernate_write_id(uniqueID);
        this.$$_hibernate_write_base(key);
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return this.$$_hibernate_entityEntryHolder;
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        this.$$_hibernate_entityEntryHolder = entityEntry;
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return this.$$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        this.$$_hibernate_previousManagedEntity = previous;
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return this.$$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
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
     * This replaces the entry, both neighbour links and the instance id in one call. It returns
     * the entry it replaced, or null if none had been set.
     */
    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        EntityEntry oldEntry = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = entry;
        this.$$_hibernate_previousManagedEntity = previous;
        this.$$_hibernate_nextManagedEntity = next;
        this.$$_hibernate_instanceId = instanceId;
        return oldEntry;
    }

    /**
     * Every accessor below calls this on each access rather than caching it, so attaching or
     * removing an interceptor takes effect immediately.
     */
    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return this.$$_hibernate_attributeInterceptor;
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        this.$$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * The first change lazily creates the SimpleFieldTracker. Later changes add their names to the
     * same tracker.
     */
    @Override
    public void $$_hibernate_trackChange(String name) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }

        this.$$_hibernate_tracker.add(name);
    }

    /**
     * This returns a shared empty array when no change has ever been tracked, so callers never
     * receive null.
     */
    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
    }

    /**
     * This is false both when no tracker exists and when it exists but was cleared.
     */
    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty();
    }

    /**
     * This clears the names but keeps the tracker object, so the next change reuses it.
     */
    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        if (this.$$_hibernate_tracker != null) {
            this.$$_hibernate_tracker.clear();
        }

    }

    /**
     * A tracker is created even to suspend tracking, so the suspend state is kept before any
     * change has happened.
     */
    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }

        this.$$_hibernate_tracker.suspend(suspend);
    }

    /**
     * This entity maps no collections, so a shared no-op tracker is returned instead of a
     * per-instance one.
     */
    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return NoopCollectionTracker.INSTANCE;
    }

    /**
     * The inherited permission flags and audit fields follow one pattern. A read asks the
     * interceptor for the value, stores the answer in the parent field and then returns that
     * field. Otherwise the read returns the parent field unchanged.
     */
    @Override
    public boolean $$_hibernate_read_createAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            // The store goes through the parent's write method, not this class's override, so
            // writing back what the interceptor returned never marks the attribute dirty.
            super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
        }

        return super.$$_hibernate_read_createAllowed();
    }

    /**
     * Writes follow one pattern. The new value is compared with the current one and the name is
     * marked dirty if they differ; only then is the value stored, either as the interceptor
     * decides or directly.
     */
    @Override
    public void $$_hibernate_write_createAllowed(boolean createAllowed) {
        // The comparison must come before the store. If the order were reversed, the current value
        // would already equal the new one and no change would ever be tracked.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", createAllowed, this.$$_hibernate_read_createAllowed())) {
            this.$$_hibernate_trackChange("createAllowed");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            // With an interceptor attached, the parent field receives whatever writeBoolean
            // returns, which need not be the argument passed in.
            super.$$_hibernate_write_createAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), createAllowed));
        } else {
            super.$$_hibernate_write_createAllowed(createAllowed);
        }

    }

    /**
     * This follows the same read-and-store pattern as createAllowed, under the attribute name
     * "updateAllowed".
     */
    @Override
    public boolean $$_hibernate_read_updateAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
        }

        return super.$$_hibernate_read_updateAllowed();
    }

    /**
     * Writing the same updateAllowed value twice marks the attribute dirty at most once, because
     * the second write compares equal.
     */
    @Override
    public void $$_hibernate_write_updateAllowed(boolean updateAllowed) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", updateAllowed, this.$$_hibernate_read_updateAllowed())) {
            this.$$_hibernate_trackChange("updateAllowed");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_updateAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), updateAllowed));
        } else {
            super.$$_hibernate_write_updateAllowed(updateAllowed);
        }

    }

    /**
     * This follows the same read-and-store pattern, under the attribute name "deleteAllowed".
     */
    @Override
    public boolean $$_hibernate_read_deleteAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
        }

        return super.$$_hibernate_read_deleteAllowed();
    }

    /**
     * A change of deleteAllowed is tracked under that exact name, which must match the mapped
     * attribute name for the change to be detected.
     */
    @Override
    public void $$_hibernate_write_deleteAllowed(boolean deleteAllowed) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", deleteAllowed, this.$$_hibernate_read_deleteAllowed())) {
            this.$$_hibernate_trackChange("deleteAllowed");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_deleteAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), deleteAllowed));
        } else {
            super.$$_hibernate_write_deleteAllowed(deleteAllowed);
        }

    }

    /**
     * This follows the same read-and-store pattern, under the attribute name "readAllowed".
     */
    @Override
    public boolean $$_hibernate_read_readAllowed() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
        }

        return super.$$_hibernate_read_readAllowed();
    }

    /**
     * For example, flipping readAllowed from false to true adds "readAllowed" to the dirty list,
     * while writing false over false adds nothing.
     */
    @Override
    public void $$_hibernate_write_readAllowed(boolean readAllowed) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", readAllowed, this.$$_hibernate_read_readAllowed())) {
            this.$$_hibernate_trackChange("readAllowed");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_readAllowed(this.$$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), readAllowed));
        } else {
            super.$$_hibernate_write_readAllowed(readAllowed);
        }

    }

    /**
     * Object-valued attributes use readObject instead of readBoolean, and the result is cast back
     * to SecurityToken before it is stored in the parent field.
     */
    @Override
    public SecurityToken $$_hibernate_read_securityTokenID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken) this.$$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
        }

        return super.$$_hibernate_read_securityTokenID();
    }

    /**
     * The dirty check compares the new SecurityToken with the value from the tracking read, so an
     * attached interceptor is consulted before the comparison.
     */
    @Override
    public void $$_hibernate_write_securityTokenID(SecurityToken securityTokenID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", securityTokenID, this.$$_hibernate_read_securityTokenID())) {
            this.$$_hibernate_trackChange("securityTokenID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_securityTokenID((SecurityToken) this.$$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), securityTokenID));
        } else {
            super.$$_hibernate_write_securityTokenID(securityTokenID);
        }

    }

    /**
     * This reads the ActiveFlag reference through the interceptor when one is attached, storing
     * and casting the result as above.
     */
    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }

        return super.$$_hibernate_read_activeFlagID();
    }

    /**
     * Replacing the ActiveFlag with one that compares unequal records "activeFlagID" before the
     * new value is stored.
     */
    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag activeFlagID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", activeFlagID, this.$$_hibernate_read_activeFlagID())) {
            this.$$_hibernate_trackChange("activeFlagID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_activeFlagID((ActiveFlag) this.$$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), activeFlagID));
        } else {
            super.$$_hibernate_write_activeFlagID(activeFlagID);
        }

    }

    /**
     * This reads the Systems reference, with the interceptor's answer cast to Systems.
     */
    @Override
    public Systems $$_hibernate_read_systemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().readObject(this, "systemID", super.$$_hibernate_read_systemID()));
        }

        return super.$$_hibernate_read_systemID();
    }

    /**
     * A changed Systems reference is tracked as "systemID".
     */
    @Override
    public void $$_hibernate_write_systemID(Systems systemID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", systemID, this.$$_hibernate_read_systemID())) {
            this.$$_hibernate_trackChange("systemID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_systemID((Systems) this.$$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), systemID));
        } else {
            super.$$_hibernate_write_systemID(systemID);
        }

    }

    /**
     * This reads the original source UUID, with the interceptor's object result cast to UUID.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }

        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    /**
     * Writing an equal UUID, or null over null, leaves "originalSourceSystemUniqueID" untracked.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID originalSourceSystemUniqueID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemUniqueID", originalSourceSystemUniqueID, this.$$_hibernate_read_originalSourceSystemUniqueID())) {
            this.$$_hibernate_trackChange("originalSourceSystemUniqueID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemUniqueID", super.$$_hibernate_read_originalSourceSystemUniqueID(), originalSourceSystemUniqueID));
        } else {
            super.$$_hibernate_write_originalSourceSystemUniqueID(originalSourceSystemUniqueID);
        }

    }

    /**
     * This follows the same read pattern for the second original-source UUID, under its own
     * attribute name.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }

        return super.$$_hibernate_read_originalSourceSystemID();
    }

    /**
     * This attribute's changes are tracked separately from originalSourceSystemUniqueID, even
     * though both hold UUIDs.
     */
    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID originalSourceSystemID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", originalSourceSystemID, this.$$_hibernate_read_originalSourceSystemID())) {
            this.$$_hibernate_trackChange("originalSourceSystemID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_originalSourceSystemID((UUID) this.$$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), originalSourceSystemID));
        } else {
            super.$$_hibernate_write_originalSourceSystemID(originalSourceSystemID);
        }

    }

    /**
     * This reads the Enterprise reference, letting the interceptor replace the stored value before
     * it is returned.
     */
    @Override
    public Enterprise $$_hibernate_read_enterpriseID() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }

        return super.$$_hibernate_read_enterpriseID();
    }

    /**
     * A change of Enterprise is recorded as "enterpriseID" and then stored either as the
     * interceptor decides or directly.
     */
    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise enterpriseID) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", enterpriseID, this.$$_hibernate_read_enterpriseID())) {
            this.$$_hibernate_trackChange("enterpriseID");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_enterpriseID((Enterprise) this.$$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), enterpriseID));
        } else {
            super.$$_hibernate_write_enterpriseID(enterpriseID);
        }

    }

    /**
     * This reads the warehouse start date as a LocalDate, through the interceptor when one is
     * attached.
     */
    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }

        return super.$$_hibernate_read_warehouseFromDate();
    }

    /**
     * The date comparison decides whether "warehouseFromDate" is marked dirty before the new date
     * is stored.
     */
    @Override
    public void $$_hibernate_write_warehouseFromDate(LocalDate warehouseFromDate) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", warehouseFromDate, this.$$_hibernate_read_warehouseFromDate())) {
            this.$$_hibernate_trackChange("warehouseFromDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate(), warehouseFromDate));
        } else {
            super.$$_hibernate_write_warehouseFromDate(warehouseFromDate);
        }

    }

    /**
     * The two effective-date attributes hold OffsetDateTime values and use the same object read
     * path.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }

        return super.$$_hibernate_read_effectiveFromDate();
    }

    /**
     * Changing the start of the effective period records "effectiveFromDate" as dirty.
     */
    @Override
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime effectiveFromDate) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", effectiveFromDate, this.$$_hibernate_read_effectiveFromDate())) {
            this.$$_hibernate_trackChange("effectiveFromDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate(), effectiveFromDate));
        } else {
            super.$$_hibernate_write_effectiveFromDate(effectiveFromDate);
        }

    }

    /**
     * This reads the end of the effective period through the interceptor when one is attached.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }

        return super.$$_hibernate_read_effectiveToDate();
    }

    /**
     * Changing the end of the effective period records "effectiveToDate" as dirty.
     */
    @Override
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime effectiveToDate) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", effectiveToDate, this.$$_hibernate_read_effectiveToDate())) {
            this.$$_hibernate_trackChange("effectiveToDate");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate(), effectiveToDate));
        } else {
            super.$$_hibernate_write_effectiveToDate(effectiveToDate);
        }

    }

    /**
     * The two warehouse timestamps follow the same OffsetDateTime read path as the effective
     * dates.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    /**
     * A new creation timestamp that compares unequal is tracked as "warehouseCreatedTimestamp".
     */
    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime warehouseCreatedTimestamp) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseCreatedTimestamp", warehouseCreatedTimestamp, this.$$_hibernate_read_warehouseCreatedTimestamp())) {
            this.$$_hibernate_trackChange("warehouseCreatedTimestamp");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseCreatedTimestamp", super.$$_hibernate_read_warehouseCreatedTimestamp(), warehouseCreatedTimestamp));
        } else {
            super.$$_hibernate_write_warehouseCreatedTimestamp(warehouseCreatedTimestamp);
        }

    }

    /**
     * This reads the last-updated timestamp through the interceptor when one is attached.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp() {
        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().readObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }

        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    /**
     * A new last-updated timestamp that compares unequal is tracked as
     * "warehouseLastUpdatedTimestamp".
     */
    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime warehouseLastUpdatedTimestamp) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseLastUpdatedTimestamp", warehouseLastUpdatedTimestamp, this.$$_hibernate_read_warehouseLastUpdatedTimestamp())) {
            this.$$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) this.$$_hibernate_getInterceptor().writeObject(this, "warehouseLastUpdatedTimestamp", super.$$_hibernate_read_warehouseLastUpdatedTimestamp(), warehouseLastUpdatedTimestamp));
        } else {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(warehouseLastUpdatedTimestamp);
        }

    }

    /**
     * Unlike the inherited attributes, this class's own fields are read and assigned directly
     * rather than through parent accessors.
     */
    public UUID $$_hibernate_read_id() {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.id = (UUID) this.$$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }

        return this.id;
    }

    /**
     * This is the only write accessor here without a dirty check, so id changes never appear in
     * the dirty attribute list.
     */
    public void $$_hibernate_write_id(UUID id) {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.id = (UUID) this.$$_hibernate_getInterceptor().writeObject(this, "id", this.id, id);
        } else {
            this.id = id;
        }
    }

    /**
     * The interceptor is given the current field value and its answer replaces the field, which is
     * how a lazily fetched Geography can be filled in on first read.
     */
    public Geography $$_hibernate_read_base() {
        if (this.$$_hibernate_getInterceptor() != null) {
            this.base = (Geography) this.$$_hibernate_getInterceptor().readObject(this, "base", this.base);
        }

        return this.base;
    }

    public void $$_hibernate_write_base(Geography base) {
        // This compares against the raw field rather than the read accessor, so checking whether
        // base changed does not itself go through the interceptor's read.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "base", base, this.base)) {
            this.$$_hibernate_trackChange("base");
        }

        if (this.$$_hibernate_getInterceptor() != null) {
            this.base = (Geography) this.$$_hibernate_getInterceptor().writeObject(this, "base", this.base, base);
        } else {
            this.base = base;
        }

    }
}
