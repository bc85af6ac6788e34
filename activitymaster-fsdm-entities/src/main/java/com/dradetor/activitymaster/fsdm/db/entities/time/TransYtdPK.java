/*
 * Holds the composite key of Trans_Ytd as two integers, DayID and YtdDayID, which map to
 * non-nullable columns. Getters, setters and toString all pass through per-field read and write
 * hooks. These defer to an attached interceptor when one is set. Each write first notifies any
 * registered composite owners through callOwner. equals and hashCode use the getters, so two keys
 * match only when both values match; e.g. (5, 1) equals (5, 1) but not (5, 2).
 */
package com.dradetor.activitymaster.fsdm.db.entities.time;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Transient;

import java.io.Serializable;
import java.util.Objects;

import org.hibernate.bytecode.enhance.internal.tracker.CompositeOwnerTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.CompositeOwner;
import org.hibernate.engine.spi.CompositeTracker;
import org.hibernate.engine.spi.ManagedComposite;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;

/**
 * Composite Primary Key for Entity: Trans_Ytd
 */

@Embeddable
@EnhancementInfo(version = "7.3.2.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public
class TransYtdPK
        implements Serializable, ManagedComposite, PersistentAttributeInterceptable, CompositeTracker {
    private static final long serialVersionUID = 1L;
    @Basic(optional = false)
    @Column(name = "DayID", nullable = false)
    Integer dayID;
    @Basic(optional = false)
    @Column(name = "YtdDayID", nullable = false)
    Integer ytdDayID;

    public TransYtdPK() {
    }

    public Integer getDayID() {
        return $$_hibernate_read_dayID();
    }

    @SuppressWarnings("UnusedReturnValue")
    public TransYtdPK setDayID(Integer dayID) {
        $$_hibernate_write_dayID(dayID);
        return this;
    }

    public Integer getYtdDayID() {
        return $$_hibernate_read_ytdDayID();
    }

    @SuppressWarnings("UnusedReturnValue")
    public TransYtdPK setYtdDayID(Integer ytdDayID) {
        $$_hibernate_write_ytdDayID(ytdDayID);
        return this;
    }

    /**
     * Compares exact runtime classes, so an instance of a subclass is never equal to a TransYtdPK.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransYtdPK that = (TransYtdPK) o;
        return getDayID().equals(that.getDayID()) && getYtdDayID().equals(that.getYtdDayID());
    }

    /**
     * Hashes the same two getter values that equals compares, keeping the two methods consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getDayID(), getYtdDayID());
    }

    /**
     * Reads both fields through the hooks so interceptor-supplied values are shown.
     */
    public String toString() {
        return "timelord.entities.TransYtdPK[ dayID=" + $$_hibernate_read_dayID() + ", ytdDayID=" + $$_hibernate_read_ytdDayID() + " ]";
    }

    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * Owners are registered under an attribute name; the tracker is created lazily on the first
     * setOwner.
     */
    @Transient
    private transient CompositeOwnerTracker $$_hibernate_compositeOwners;

    public void $$_hibernate_setOwner(String name, CompositeOwner owner) {
        if ($$_hibernate_compositeOwners == null) {
            $$_hibernate_compositeOwners = new CompositeOwnerTracker();
        }
        $$_hibernate_compositeOwners.add(name, owner);
    }

    /**
     * Does nothing when no owner was ever registered.
     */
    public void $$_hibernate_clearOwner(String name) {
        if ($$_hibernate_compositeOwners != null) {
            $$_hibernate_compositeOwners.removeOwner(name);
        }
    }

    /**
     * With an interceptor, the value it returns replaces the field before being returned; without
     * one, the field is returned as is.
     */
    public Integer $$_hibernate_read_dayID() {
        if ($$_hibernate_getInterceptor() != null) {
            this.dayID = (Integer) $$_hibernate_getInterceptor().readObject(this, "dayID", this.dayID);
        }
        return this.dayID;
    }

    /**
     * Owners are notified before the value changes, even when the new value equals the current
     * one.
     */
    public void $$_hibernate_write_dayID(Integer value) {
        if ($$_hibernate_compositeOwners != null) {
            $$_hibernate_compositeOwners.callOwner("");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.dayID = (Integer) $$_hibernate_getInterceptor().writeObject(this, "dayID", this.dayID, value);
        } else {
            this.dayID = value;
        }
    }

    public Integer $$_hibernate_read_ytdDayID() {
        if ($$_hibernate_getInterceptor() != null) {
            this.ytdDayID = (Integer) $$_hibernate_getInterceptor().readObject(this, "ytdDayID", this.ytdDayID);
        }
        return this.ytdDayID;
    }

    /**
     * Same order as the DayID write: notify owners first, then store the interceptor's result or
     * the raw value.
     */
    public void $$_hibernate_write_ytdDayID(Integer value) {
        if ($$_hibernate_compositeOwners != null) {
            $$_hibernate_compositeOwners.callOwner("");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.ytdDayID = (Integer) $$_hibernate_getInterceptor().writeObject(this, "ytdDayID", this.ytdDayID, value);
        } else {
            this.ytdDayID = value;
        }
    }
}
