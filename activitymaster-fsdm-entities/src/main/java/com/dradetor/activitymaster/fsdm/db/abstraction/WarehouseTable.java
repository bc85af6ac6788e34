/*
 * Adds to each warehouse row the enterprise it belongs to and where it came from: the source
 * system's id and that system's own key for the row. WarehouseCoreTable.stamp fills the enterprise
 * and source system id from the given system, and leaves both unset when the system is null. That
 * is why prepareDefaultSecurityRows sets the enterprise again after stamping.
 */
package com.dradetor.activitymaster.fsdm.db.abstraction;

import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;

import jakarta.persistence.Column;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MappedSuperclass;

import java.util.UUID;

/**
 * A warehouse row of an enterprise, with the system and the system's own key it came from.
 */
@MappedSuperclass
public abstract class WarehouseTable extends WarehouseBaseTable
{
	/**
	 * Lazy and nullable many-to-one on EnterpriseID. The pivot query in QueryBuilderSCD compares
	 * the classification's enterprise with the system's, so rows of another enterprise drop out
	 * there.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EnterpriseID", referencedColumnName = "EnterpriseID")
	Enterprise enterpriseID;
	/**
	 * Both are plain nullable UUID columns, not joins. originalSourceSystemID holds a copy of the
	 * system's id, taken by stamp, rather than a reference to the Systems row.
	 */
	@Column(name = "OriginalSourceSystemID")
	UUID originalSourceSystemID;
	@Column(name = "OriginalSourceSystemUniqueID")
	UUID originalSourceSystemUniqueID;

	/**
	 * Every getter and setter here delegates to its read/write accessor, and those accessors are
	 * the only methods that touch the fields.
	 */
	public Enterprise getEnterpriseID()
	{
		return $$_hibernate_read_enterpriseID();
	}

	public void setEnterpriseID(Enterprise enterpriseID)
	{
		$$_hibernate_write_enterpriseID(enterpriseID);
	}

	public UUID getOriginalSourceSystemID()
	{
		return $$_hibernate_read_originalSourceSystemID();
	}

	public void setOriginalSourceSystemID(UUID originalSourceSystemID)
	{
		$$_hibernate_write_originalSourceSystemID(originalSourceSystemID);
	}

	public UUID getOriginalSourceSystemUniqueID()
	{
		return $$_hibernate_read_originalSourceSystemUniqueID();
	}

	public void setOriginalSourceSystemUniqueID(UUID originalSourceSystemUniqueID)
	{
		$$_hibernate_write_originalSourceSystemUniqueID(originalSourceSystemUniqueID);
	}

	public Enterprise $$_hibernate_read_enterpriseID()
	{
		return enterpriseID;
	}

	public void $$_hibernate_write_enterpriseID(Enterprise enterpriseID)
	{
		this.enterpriseID = enterpriseID;
	}

	public UUID $$_hibernate_read_originalSourceSystemID()
	{
		return originalSourceSystemID;
	}

	public void $$_hibernate_write_originalSourceSystemID(UUID originalSourceSystemID)
	{
		this.originalSourceSystemID = originalSourceSystemID;
	}

	public UUID $$_hibernate_read_originalSourceSystemUniqueID()
	{
		return originalSourceSystemUniqueID;
	}

	public void $$_hibernate_write_originalSourceSystemUniqueID(UUID originalSourceSystemUniqueID)
	{
		this.originalSourceSystemUniqueID = originalSourceSystemUniqueID;
	}
}
