/*
 * Holds a two-column embedded key of DayID and MtdDayID, with value equality so that two instances
 * with the same pair identify the same row. Getters and fluent setters go through
 * $$_hibernate_read_ and $$_hibernate_write_ methods, which use an attached interceptor when one
 * is present. The key keeps no dirty list of its own. Instead, each write first notifies every
 * owner registered through $$_hibernate_setOwner, so the owning entity can record the change.
 */
package com.dradetor.activitymaster.fsdm.db.entities.time;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Transient;

import java.io.Serializable;
import java.util.Objects;

import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.CompositeTracker;
import org.hibernate.engine.spi.ManagedComposite;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;

@Embeddable
@EnhancementInfo(
        version = "7.3.2.Final",
        includesDirtyChecking = true,
        includesAssociationManagement = false)
public class TransMtdPK implements Serializable, ManagedComposite, PersistentAttributeInterceptable, CompositeTracker {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer, so it can be null in Java even though the column is declared non-null.
	 */
	@Basic(optional = false)
    @Column(name = "DayID", nullable = false)
    Integer dayID;
    @Basic(optional = false)
    @Column(name = "MtdDayID", nullable = false)
    Integer mtdDayID;

    public TransMtdPK() {
    }


    public Integer getDayID() {
        return $$_hibernate_read_dayID();
    }

    public TransMtdPK setDayID(Integer dayID) {
        this.$$_hibernate_write_dayID(dayID);
return this;
    }

    public Integer getMtdDayID() {
        return $$_hibernate_read_mtdDayID();
    }

    public TransMtdPK setMtdDayID(Integer mtdDayID) {
        this.$$_hibernate_write_mtdDayID(mtdDayID);
return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so an instance of any other class, including a subclass,
        // is never equal to this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TransMtdPK that = (TransMtdPK) o;
        // Compares both parts by value through the getters; keys with dayID 1 and mtdDayID 2 are
        // equal even as separate objects.
        return this.getDayID().equals(that.getDayID()) && this.getMtdDayID().equals(that.getMtdDayID());
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, so equal keys always produce the same
        // hash.
        return Objects.hash(this.getDayID(),
                this.getMtdDayID());
    }

    @Override
    public String toString() {
        // Values are read through the interceptor path, so an attached interceptor decides what is
        // printed.
        return "timelord.entities.TransMtdPK[ dayID=" + this.$$_hibernate_read_dayID() +
                ", mtdDayID=" + this.$$_hibernate_read_mtdDayID() +
                " ]";
    }


    /**
     * While null, reads and writes of the key fields use the fields directly.
     */
    @Transient
    private transient org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    @Override
    public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    @Override
    public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }




    /**
     * Stays null until an owner registers; a key with no owners notifies nobody on write.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.internal.tracker.CompositeOwnerTracker $$_hibernate_compositeOwners;

    @Override
    public void $$_hibernate_setOwner(String name, org.hibernate.engine.spi.CompositeOwner owner) {
        if ( $$_hibernate_compositeOwners == null ) {
            $$_hibernate_compositeOwners = new org.hibernate.bytecode.enhance.internal.tracker.CompositeOwnerTracker();
        }
        // Owners are registered by name, and $$_hibernate_clearOwner removes them by that same
        // name.
        $$_hibernate_compositeOwners.add( name, owner );
    }

    @Override
    public void $$_hibernate_clearOwner(String name) {
        // Removing an owner when none were ever registered does nothing.
        if ( $$_hibernate_compositeOwners != null ) {
            $$_hibernate_compositeOwners.removeOwner( name );
        }
    }

    @SuppressWarnings("all")
    public java.lang.Integer $$_hibernate_read_dayID() {
        if($$_hibernate_getInterceptor() != null) {
            // The interceptor's result is stored back into the field before it is returned.
            this.dayID = (java.lang.Integer) $$_hibernate_getInterceptor().readObject(this, "dayID", this.dayID);
        }
        return this.dayID;
    }

    @SuppressWarnings("all")
    public void $$_hibernate_write_dayID(java.lang.Integer value) {
        // Owners are notified before the value changes, with no old-versus-new comparison, so even
        // setting the same value reaches every owner.
        if ( $$_hibernate_compositeOwners != null ) {
            $$_hibernate_compositeOwners.callOwner("");
        }
        if($$_hibernate_getInterceptor() != null) {
            // The field takes the interceptor's return value rather than the argument itself.
            this.dayID = (java.lang.Integer) $$_hibernate_getInterceptor().writeObject(this, "dayID", this.dayID, value);
        }
        else {
            this.dayID = value;
        }
    }

    @SuppressWarnings("all")
    public java.lang.Integer $$_hibernate_read_mtdDayID() {
        if($$_hibernate_getInterceptor() != null) {
            this.mtdDayID = (java.lang.Integer) $$_hibernate_getInterceptor().readObject(this, "mtdDayID", this.mtdDayID);
        }
        return this.mtdDayID;
    }

    @SuppressWarnings("all")
    public void $$_hibernate_write_mtdDayID(java.lang.Integer value) {
        // Same notify-then-write order as dayID: every write reaches the registered owners before
        // the field changes.
        if ( $$_hibernate_compositeOwners != null ) {
            $$_hibernate_compositeOwners.callOwner("");
        }
        if($$_hibernate_getInterceptor() != null) {
            this.mtdDayID = (java.lang.Integer) $$_hibernate_getInterceptor().writeObject(this, "mtdDayID", this.mtdDayID, value);
        }
        else {
            this.mtdDayID = value;
        }
    }

}
