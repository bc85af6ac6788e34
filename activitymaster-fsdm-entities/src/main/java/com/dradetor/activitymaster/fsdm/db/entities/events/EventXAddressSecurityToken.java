/*
 * Maps one row of the Event.EventXAddressSecurityToken table. Each row has a UUID key, a required
 * lazy many-to-one link to an EventXAddress row, and the security and warehouse columns inherited
 * from WarehouseSecurityTable. Every attribute read and write goes through a
 * $$_hibernate_read_/$$_hibernate_write_ pair. That pair hands the value to the attached
 * PersistentAttributeInterceptor when one is set, and otherwise uses the field or the superclass
 * accessor directly. Writes to any attribute except id that change a value record the attribute
 * name in a lazily created SimpleFieldTracker, which the SelfDirtinessTracker methods expose and
 * clear. The ManagedEntity methods hold this object's persistence-context entry, neighbour links
 * and instance id, while the public getters, setters, equals, hashCode and toString all route
 * through the same read/write pairs.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXAddressSecurityTokenQueryBuilder;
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

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Objects;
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
 * Field access means the persistence provider reads id and base from the fields rather than
 * through the getters. The EnhancementInfo annotation records that dirty checking is built into
 * this class but association management is not, so writing base touches only this side of the
 * link.
 */
@Entity
@Table(schema = "Event", name = "EventXAddressSecurityToken")
@XmlRootElement
@Access(AccessType.FIELD)
@EnhancementInfo(version = "7.3.2.Final",
                 includesDirtyChecking = true,
                 includesAssociationManagement = false)
public class EventXAddressSecurityToken
        extends WarehouseSecurityTable<EventXAddressSecurityToken, EventXAddressSecurityTokenQueryBuilder, UUID>
        implements ManagedEntity,
                   PersistentAttributeInterceptable,
                   SelfDirtinessTracker
{
    private static final long serialVersionUID = 1L;

    /**
     * Primary key column EventXAddressSecurityTokenID; it carries no generation annotation here,
     * so in the shown code its value comes only from setId or the two-argument constructor.
     */
    @Id
    @Column(nullable = false,
            name = "EventXAddressSecurityTokenID")
    UUID id;

    /**
     * Required owning EventXAddress, joined on EventXAddressID in both tables and fetched lazily;
     * optional=false with nullable=false means a row cannot be stored without this link.
     */
    @JoinColumn(name = "EventXAddressID",
                referencedColumnName = "EventXAddressID",
                nullable = false)
    @ManyToOne(optional = false,
               fetch = FetchType.LAZY)
    EventXAddress base;

    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * Previous and next links that let the persistence context chain its managed entities through
     * the objects themselves; only their setters and $$_hibernate_setPersistenceInfo change them.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    /**
     * Stored and returned exactly as given; nothing in this class reads it to change its own
     * behaviour.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;
    /**
     * Number assigned by the persistence context, changed only by its setter and by
     * $$_hibernate_setPersistenceInfo.
     */
    @Transient
    private transient int $$_hibernate_instanceId;
    /**
     * When non-null, every read and write accessor below passes values through this interceptor
     * and stores what it returns; when null, values go straight to the field or superclass
     * accessor.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    /**
     * Stays null until the first recorded change or suspension call; the query methods treat a
     * null tracker as having no dirty attributes.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    /**
     * Reads id and base through their accessors, so an attached interceptor sees both reads; a
     * null id or base prints as the text null.
     */
    @Override
    public String toString()
    {
        return "EventXAddressSecurityToken(id=" + this.getId() + ", base=" + this.getBase() + ")";
    }

    /**
     * Goes through $$_hibernate_write_base so that a changed link is marked dirty, then returns
     * this so calls can be chained.
     */
    public EventXAddressSecurityToken setBase(EventXAddress base)
    {
        $$_hibernate_write_base(base);
        return this;
    }

    /**
     * With an interceptor attached, the value returned is whatever its readObject hands back for
     * base, and that value is also stored in the field.
     */
    public EventXAddress getBase()
    {
        return $$_hibernate_read_base();
    }

    /**
     * Identity is the id alone: two rows with the same UUID are equal whatever their base or
     * inherited columns hold. Two instances whose ids are both null also compare equal, because
     * Objects.equals(null, null) is true.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Exact class match rather than instanceof, so an instance of any subclass never equals
        // this one even with the same id.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        EventXAddressSecurityToken that = (EventXAddressSecurityToken) o;
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Matches equals by hashing only the id, giving 0 for a null id. The id therefore has to be
     * set before the object goes into a hash-based collection, or later lookups will search the
     * wrong bucket.
     */
    @Override
    public int hashCode()
    {
        return Objects.hashCode(this.getId());
    }

    /**
     * Reads through $$_hibernate_read_id rather than the raw field, so equals, hashCode and
     * toString all see any interceptor-supplied id.
     */
    @Override
    public UUID getId()
    {
        return $$_hibernate_read_id();
    }

    /**
     * Goes through $$_hibernate_write_id, which, unlike the other writers, records nothing in the
     * dirty tracker.
     */
    public EventXAddressSecurityToken setId(UUID id)
    {
        $$_hibernate_write_id(id);
        return this;
    }

    /**
     * Leaves id, base and the tracker null; JPA requires a no-argument constructor so the provider
     * can instantiate rows it loads.
     */
    public EventXAddressSecurityToken()
    {
    }

    public EventXAddressSecurityToken(UUID securityTokenXEventXAddressID,
                                      EventXAddress eventXAddress)
    {
        // Sets values through the writers rather than by direct assignment. No interceptor is
        // attached yet, so a non-null eventXAddress differs from the null field and leaves
        // ["base"] as the only dirty attribute; the id write records nothing.
        $$_hibernate_write_id(securityTokenXEventXAddressID);
        $$_hibernate_write_base(eventXAddress);
    }

    /**
     * Returns this object itself, since here the entity and its managed-entity view are one
     * instance.
     */
    public Object $$_hibernate_getEntityInstance()
    {
        return this;
    }

    /**
     * Null until the persistence context assigns an entry.
     */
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

    public void $$_hibernate_setInstanceId(int id)
    {
        $$_hibernate_instanceId = id;
    }

    /**
     * Replaces all four persistence-context fields in one call and returns the entry held before,
     * or null if none was set; the old neighbour links and instance id are overwritten without
     * being returned.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry newEntry,
                                                       ManagedEntity previous,
                                                       ManagedEntity next,
                                                       int instanceId)
    {
        EntityEntry oldEntry = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = newEntry;
        $$_hibernate_previousManagedEntity = previous;
        $$_hibernate_nextManagedEntity = next;
        $$_hibernate_instanceId = instanceId;
        return oldEntry;
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
    {
        return $$_hibernate_attributeInterceptor;
    }

    /**
     * Setting null switches every accessor back to direct field and superclass access.
     */
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
    {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * Creates the tracker on first use, so an object never changed carries none, then adds the
     * attribute name passed by the writer.
     */
    public void $$_hibernate_trackChange(String name)
    {
        if ($$_hibernate_tracker == null)
        {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(name);
    }

    /**
     * Returns the shared empty array when no tracker exists, so callers always get a non-null
     * array. Otherwise it returns the tracker's current names, for example ["createAllowed"] after
     * one changing write of that flag.
     */
    public String[] $$_hibernate_getDirtyAttributes()
    {
        return $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }

    /**
     * False both when no tracker exists and when one exists but is empty, as it is right after
     * $$_hibernate_clearDirtyAttributes.
     */
    public boolean $$_hibernate_hasDirtyAttributes()
    {
        return $$_hibernate_tracker != null
               && !$$_hibernate_tracker.isEmpty();
    }

    /**
     * Empties the tracker but keeps the instance for later changes; a null tracker is left null
     * rather than created.
     */
    public void $$_hibernate_clearDirtyAttributes()
    {
        if ($$_hibernate_tracker != null)
        {

            $$_hibernate_tracker.clear();
        }
    }

    /**
     * Creates the tracker if needed so that a suspend request is held even before any change has
     * been recorded, then passes the flag to it.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend)
    {
        if ($$_hibernate_tracker == null)
        {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    /**
     * Always the shared no-op tracker, because this class maps no collection attributes.
     */
    public CollectionTracker $$_hibernate_getCollectionTracker()
    {
        return NoopCollectionTracker.INSTANCE;
    }

    /**
     * Routes the inherited flag through the interceptor. The readBoolean result is written back
     * with the superclass writer, which bypasses this class's dirty check, so a read never marks
     * createAllowed dirty.
     */
    @Override
    public boolean $$_hibernate_read_createAllowed()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_createAllowed(
                    $$_hibernate_getInterceptor().readBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed()));
        }

        // Read again from the superclass so the value returned is the one just stored, whether or
        // not an interceptor ran.
        return super.$$_hibernate_read_createAllowed();
    }

    @Override
    public void $$_hibernate_write_createAllowed(boolean value)
    {
        // Compares with the current value read through $$_hibernate_read_createAllowed, which may
        // itself consult the interceptor. Writing true over false records createAllowed as dirty;
        // writing false over false records nothing.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "createAllowed", value, $$_hibernate_read_createAllowed()))
        {
            $$_hibernate_trackChange("createAllowed");
        }
        // With an interceptor, the stored value is whatever writeBoolean returns given the old and
        // new values, which need not be the argument.
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_createAllowed(
                    $$_hibernate_getInterceptor().writeBoolean(this, "createAllowed", super.$$_hibernate_read_createAllowed(), value));
        }
        else
        {
            super.$$_hibernate_write_createAllowed(value);
        }
    }

    /**
     * Same read-back pattern as createAllowed: the interceptor's view of updateAllowed replaces
     * the stored value before it is returned.
     */
    @Override
    public boolean $$_hibernate_read_updateAllowed()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_updateAllowed(
                    $$_hibernate_getInterceptor().readBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed()));
        }
        return super.$$_hibernate_read_updateAllowed();
    }

    @Override
    public void $$_hibernate_write_updateAllowed(boolean value)
    {
        // Only a real change, as judged by areEquals against the current value, adds updateAllowed
        // to the dirty names.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "updateAllowed", value, $$_hibernate_read_updateAllowed()))
        {
            $$_hibernate_trackChange("updateAllowed");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_updateAllowed(
                    $$_hibernate_getInterceptor().writeBoolean(this, "updateAllowed", super.$$_hibernate_read_updateAllowed(), value));
        }
        else
        {
            super.$$_hibernate_write_updateAllowed(value);
        }
    }

    /**
     * Read for deleteAllowed, following the same interceptor write-back as the other inherited
     * flags.
     */
    @Override
    public boolean $$_hibernate_read_deleteAllowed()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_deleteAllowed(
                    $$_hibernate_getInterceptor().readBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed()));
        }
        return super.$$_hibernate_read_deleteAllowed();
    }

    @Override
    public void $$_hibernate_write_deleteAllowed(boolean value)
    {
        // The dirty check runs before the store, so it compares the new flag with the value held
        // before this write.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "deleteAllowed", value, $$_hibernate_read_deleteAllowed()))
        {
            $$_hibernate_trackChange("deleteAllowed");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_deleteAllowed(
                    $$_hibernate_getInterceptor().writeBoolean(this, "deleteAllowed", super.$$_hibernate_read_deleteAllowed(), value));
        }
        else
        {
            super.$$_hibernate_write_deleteAllowed(value);
        }
    }

    /**
     * The interceptor read result for readAllowed is stored through the superclass writer,
     * bypassing the dirty check in the override below.
     */
    @Override
    public boolean $$_hibernate_read_readAllowed()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_readAllowed(
                    $$_hibernate_getInterceptor().readBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed()));
        }
        return super.$$_hibernate_read_readAllowed();
    }

    @Override
    public void $$_hibernate_write_readAllowed(boolean value)
    {
        // Marks readAllowed dirty only when the flag actually changes; the store then goes through
        // the interceptor or straight to the superclass.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "readAllowed", value, $$_hibernate_read_readAllowed()))
        {
            $$_hibernate_trackChange("readAllowed");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_readAllowed(
                    $$_hibernate_getInterceptor().writeBoolean(this, "readAllowed", super.$$_hibernate_read_readAllowed(), value));
        }
        else
        {
            super.$$_hibernate_write_readAllowed(value);
        }
    }

    /**
     * Object-valued inherited link: readObject returns Object, so the result is cast back to
     * SecurityToken before it is stored, and a value of any other type would fail with
     * ClassCastException.
     */
    @Override
    public SecurityToken $$_hibernate_read_securityTokenID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_securityTokenID(
                    (SecurityToken) $$_hibernate_getInterceptor().readObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID()));
        }
        return super.$$_hibernate_read_securityTokenID();
    }

    @Override
    public void $$_hibernate_write_securityTokenID(SecurityToken securityToken)
    {
        // Compares the new token with the current one using areEquals; only a difference records
        // securityTokenID, and passing null over a set token counts as a change.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "securityTokenID", securityToken, $$_hibernate_read_securityTokenID()))
        {
            $$_hibernate_trackChange("securityTokenID");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_securityTokenID(
                    (SecurityToken) $$_hibernate_getInterceptor().writeObject(this, "securityTokenID", super.$$_hibernate_read_securityTokenID(), securityToken));
        }
        else
        {
            super.$$_hibernate_write_securityTokenID(securityToken);
        }
    }

    /**
     * Same object read path as the security token, cast to ActiveFlag.
     */
    @Override
    public ActiveFlag $$_hibernate_read_activeFlagID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_activeFlagID(
                    (ActiveFlag) $$_hibernate_getInterceptor().readObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID()));
        }
        return super.$$_hibernate_read_activeFlagID();
    }

    @Override
    public void $$_hibernate_write_activeFlagID(ActiveFlag activeFlag)
    {
        // Records activeFlagID when the flag entity differs from the current one, before the
        // interceptor or superclass stores it.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "activeFlagID", activeFlag, $$_hibernate_read_activeFlagID()))
        {
            $$_hibernate_trackChange("activeFlagID");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_activeFlagID(
                    (ActiveFlag) $$_hibernate_getInterceptor().writeObject(this, "activeFlagID", super.$$_hibernate_read_activeFlagID(), activeFlag));
        }
        else
        {
            super.$$_hibernate_write_activeFlagID(activeFlag);
        }
    }

    /**
     * The interceptor's value for systemID is cast to Systems and stored before the superclass
     * value is returned.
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
    public void $$_hibernate_write_systemID(Systems systemID)
    {
        // Dirty check and store follow the same order as the other object-valued writers: compare,
        // record, then store.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "systemID", systemID, $$_hibernate_read_systemID()))
        {
            $$_hibernate_trackChange("systemID");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_systemID((Systems) $$_hibernate_getInterceptor().writeObject(this, "systemID", super.$$_hibernate_read_systemID(), systemID));
        }
        else
        {
            super.$$_hibernate_write_systemID(systemID);
        }
    }

    /**
     * UUID-valued inherited column read through readObject and cast back to UUID.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemUniqueID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID((UUID) $$_hibernate_getInterceptor().readObject(this,
                                                                                                                 "originalSourceSystemUniqueID",
                                                                                                                 super.$$_hibernate_read_originalSourceSystemUniqueID()));
        }
        return super.$$_hibernate_read_originalSourceSystemUniqueID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemUniqueID(UUID originalSourceSystemUniqueID)
    {
        // Compares UUID values, so writing a different UUID instance with the same value records
        // nothing, as long as areEquals uses equals for objects.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this,
                                                      "originalSourceSystemUniqueID",
                                                      originalSourceSystemUniqueID,
                                                      $$_hibernate_read_originalSourceSystemUniqueID()))
        {
            $$_hibernate_trackChange("originalSourceSystemUniqueID");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID(
                    (UUID) $$_hibernate_getInterceptor().writeObject(this,
                                                                     "originalSourceSystemUniqueID",
                                                                     super.$$_hibernate_read_originalSourceSystemUniqueID(),
                                                                     originalSourceSystemUniqueID));
        }
        else
        {
            super.$$_hibernate_write_originalSourceSystemUniqueID(originalSourceSystemUniqueID);
        }
    }

    /**
     * Reads originalSourceSystemID through the interceptor when one is set, storing the result
     * before returning it.
     */
    @Override
    public UUID $$_hibernate_read_originalSourceSystemID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID(
                    (UUID) $$_hibernate_getInterceptor().readObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID()));
        }
        return super.$$_hibernate_read_originalSourceSystemID();
    }

    @Override
    public void $$_hibernate_write_originalSourceSystemID(UUID originalSourceSystemID)
    {
        // Records originalSourceSystemID only on a change in value against the current read.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "originalSourceSystemID", originalSourceSystemID, $$_hibernate_read_originalSourceSystemID()))
        {
            $$_hibernate_trackChange("originalSourceSystemID");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_originalSourceSystemID(
                    (UUID) $$_hibernate_getInterceptor().writeObject(this, "originalSourceSystemID", super.$$_hibernate_read_originalSourceSystemID(), originalSourceSystemID));
        }
        else
        {
            super.$$_hibernate_write_originalSourceSystemID(originalSourceSystemID);
        }
    }

    /**
     * Enterprise link read with the same interceptor write-back and cast as the other
     * entity-valued columns.
     */
    @Override
    public Enterprise $$_hibernate_read_enterpriseID()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_enterpriseID(
                    (Enterprise) $$_hibernate_getInterceptor().readObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID()));
        }
        return super.$$_hibernate_read_enterpriseID();
    }

    @Override
    public void $$_hibernate_write_enterpriseID(Enterprise enterpriseID)
    {
        // Marks enterpriseID dirty when the given Enterprise differs from the current one, then
        // stores it directly or through writeObject.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "enterpriseID", enterpriseID, $$_hibernate_read_enterpriseID()))
        {
            $$_hibernate_trackChange("enterpriseID");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_enterpriseID(
                    (Enterprise) $$_hibernate_getInterceptor().writeObject(this, "enterpriseID", super.$$_hibernate_read_enterpriseID(), enterpriseID));
        }
        else
        {
            super.$$_hibernate_write_enterpriseID(enterpriseID);
        }
    }

    /**
     * LocalDate column; the interceptor result is cast back to LocalDate before it is stored.
     */
    @Override
    public LocalDate $$_hibernate_read_warehouseFromDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate(
                    (LocalDate) $$_hibernate_getInterceptor().readObject(this, "warehouseFromDate", super.$$_hibernate_read_warehouseFromDate()));
        }
        return super.$$_hibernate_read_warehouseFromDate();
    }

    @Override
    public void $$_hibernate_write_warehouseFromDate(LocalDate warehouseFromDate)
    {
        // Comparing against the current date means re-setting the same warehouseFromDate leaves
        // the dirty names unchanged.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "warehouseFromDate", warehouseFromDate, $$_hibernate_read_warehouseFromDate()))
        {
            $$_hibernate_trackChange("warehouseFromDate");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseFromDate((LocalDate) $$_hibernate_getInterceptor().writeObject(this,
                                                                                                            "warehouseFromDate",
                                                                                                            super.$$_hibernate_read_warehouseFromDate(),
                                                                                                            warehouseFromDate));
        }
        else
        {
            super.$$_hibernate_write_warehouseFromDate(warehouseFromDate);
        }
    }

    /**
     * OffsetDateTime column read through readObject; the same write-back through the superclass
     * applies.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveFromDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate(
                    (OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveFromDate", super.$$_hibernate_read_effectiveFromDate()));
        }
        return super.$$_hibernate_read_effectiveFromDate();
    }

    @Override
    public void $$_hibernate_write_effectiveFromDate(OffsetDateTime effectiveFromDate)
    {
        // Records effectiveFromDate when the new timestamp differs from the current one under
        // areEquals.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveFromDate", effectiveFromDate, $$_hibernate_read_effectiveFromDate()))
        {
            $$_hibernate_trackChange("effectiveFromDate");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveFromDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this,
                                                                                                                 "effectiveFromDate",
                                                                                                                 super.$$_hibernate_read_effectiveFromDate(),
                                                                                                                 effectiveFromDate));
        }
        else
        {
            super.$$_hibernate_write_effectiveFromDate(effectiveFromDate);
        }
    }

    /**
     * Reads effectiveToDate with the interceptor write-back used by every inherited column here.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_effectiveToDate()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate(
                    (OffsetDateTime) $$_hibernate_getInterceptor().readObject(this, "effectiveToDate", super.$$_hibernate_read_effectiveToDate()));
        }
        return super.$$_hibernate_read_effectiveToDate();
    }

    @Override
    public void $$_hibernate_write_effectiveToDate(OffsetDateTime effectiveToDate)
    {
        // Marks effectiveToDate dirty only on a change, then stores the value directly or as
        // returned by writeObject.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "effectiveToDate", effectiveToDate, $$_hibernate_read_effectiveToDate()))
        {
            $$_hibernate_trackChange("effectiveToDate");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_effectiveToDate((OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this,
                                                                                                               "effectiveToDate",
                                                                                                               super.$$_hibernate_read_effectiveToDate(),
                                                                                                               effectiveToDate));
        }
        else
        {
            super.$$_hibernate_write_effectiveToDate(effectiveToDate);
        }
    }

    /**
     * Timestamp read for warehouseCreatedTimestamp, cast back to OffsetDateTime after the
     * interceptor read.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this,
                                                                                                                        "warehouseCreatedTimestamp",
                                                                                                                        super.$$_hibernate_read_warehouseCreatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseCreatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime warehouseCreatedTimestamp)
    {
        // Compares against the current creation timestamp before storing; an unchanged value is
        // not recorded.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this,
                                                      "warehouseCreatedTimestamp",
                                                      warehouseCreatedTimestamp,
                                                      $$_hibernate_read_warehouseCreatedTimestamp()))
        {
            $$_hibernate_trackChange("warehouseCreatedTimestamp");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp(
                    (OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this,
                                                                               "warehouseCreatedTimestamp",
                                                                               super.$$_hibernate_read_warehouseCreatedTimestamp(),
                                                                               warehouseCreatedTimestamp));
        }
        else
        {
            super.$$_hibernate_write_warehouseCreatedTimestamp(warehouseCreatedTimestamp);
        }
    }

    /**
     * Reads warehouseLastUpdatedTimestamp with the same interceptor write-back as the other
     * inherited timestamps.
     */
    @Override
    public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp((OffsetDateTime) $$_hibernate_getInterceptor().readObject(this,
                                                                                                                            "warehouseLastUpdatedTimestamp",
                                                                                                                            super.$$_hibernate_read_warehouseLastUpdatedTimestamp()));
        }
        return super.$$_hibernate_read_warehouseLastUpdatedTimestamp();
    }

    @Override
    public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime warehouseLastUpdatedTimestamp)
    {
        // Records warehouseLastUpdatedTimestamp when it changes; like every writer here, it
        // records before storing.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this,
                                                      "warehouseLastUpdatedTimestamp",
                                                      warehouseLastUpdatedTimestamp,
                                                      $$_hibernate_read_warehouseLastUpdatedTimestamp()))
        {
            $$_hibernate_trackChange("warehouseLastUpdatedTimestamp");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(
                    (OffsetDateTime) $$_hibernate_getInterceptor().writeObject(this,
                                                                               "warehouseLastUpdatedTimestamp",
                                                                               super.$$_hibernate_read_warehouseLastUpdatedTimestamp(),
                                                                               warehouseLastUpdatedTimestamp));
        }
        else
        {
            super.$$_hibernate_write_warehouseLastUpdatedTimestamp(warehouseLastUpdatedTimestamp);
        }
    }

    /**
     * Not an override, because id lives in this class: the readObject result is assigned straight
     * to the field and then returned.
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
     * Has no dirty-tracking step, so a changed id never appears in
     * $$_hibernate_getDirtyAttributes; only an attached interceptor sees the old and new values.
     */
    public void $$_hibernate_write_id(UUID id)
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.id = (UUID) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, id);
        }
        else
        {
            this.id = id;
        }
    }

    /**
     * With an interceptor attached, the field is replaced by whatever readObject returns for base,
     * so the value it supplies for the lazy link is kept for later reads; without one the raw
     * field is returned.
     */
    public EventXAddress $$_hibernate_read_base()
    {
        if ($$_hibernate_getInterceptor() != null)
        {
            this.base = (EventXAddress) $$_hibernate_getInterceptor().readObject(this, "base", this.base);
        }
        return this.base;
    }

    public void $$_hibernate_write_base(EventXAddress base)
    {
        // Compares with the raw field rather than through $$_hibernate_read_base, so the check
        // itself does not call the interceptor. A different EventXAddress, or null replacing one,
        // marks base dirty.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "base", base, this.base))
        {
            $$_hibernate_trackChange("base");
        }
        if ($$_hibernate_getInterceptor() != null)
        {
            // The interceptor receives the raw old field value and the new link, and the field
            // takes whatever it returns.
            this.base = (EventXAddress) $$_hibernate_getInterceptor().writeObject(this, "base", this.base, base);
        }
        else
        {
            this.base = base;
        }
    }
}
