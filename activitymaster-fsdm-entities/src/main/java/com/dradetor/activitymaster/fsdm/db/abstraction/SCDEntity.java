/*
 * Holds the four temporal columns that warehouse rows share. Each public accessor calls a matching
 * $$_hibernate_read or write method whose base form just returns or assigns the field, so
 * overriding a hook changes what the accessor does too. EndOfTime is the entityassist constant
 * placed at UTC.
 */
package com.dradetor.activitymaster.fsdm.db.abstraction;

import jakarta.persistence.Column;
import jakarta.persistence.MappedSuperclass;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

/**
 * A slowly changing dimension row: effective from one moment until another (the end of time while current), with
 * the warehouse's own created and updated stamps. The $$_hibernate_ hooks are what enhanced subclasses override to
 * put the persistence interceptor and dirty tracker in the path of every read and write.
 */
@MappedSuperclass
public abstract class SCDEntity implements Serializable
{
	/**
	 * The effective-to date of a row that is still current.
	 */
	public static final OffsetDateTime EndOfTime = com.entityassist.SCDEntity.EndOfTime.atOffset(ZoneOffset.UTC);

	/**
	 * All four columns are non-null, so each must be set before the row is flushed.
	 */
	@Column(name = "EffectiveFromDate", nullable = false)
	OffsetDateTime effectiveFromDate;
	/**
	 * Warehouse queries treat a row as current only while this lies after Warehouse.now(). Setting
	 * it at or before now ends the row for them, while EndOfTime keeps it current.
	 */
	@Column(name = "EffectiveToDate", nullable = false)
	OffsetDateTime effectiveToDate;
	/**
	 * Warehouse orders by this stamp to pick the oldest or newest matching row.
	 */
	@Column(name = "WarehouseCreatedTimestamp", nullable = false)
	OffsetDateTime warehouseCreatedTimestamp;
	@Column(name = "WarehouseLastUpdatedTimestamp", nullable = false)
	OffsetDateTime warehouseLastUpdatedTimestamp;

	/**
	 * Reading the field directly would bypass any override of the hook.
	 */
	public OffsetDateTime getEffectiveFromDate()
	{
		return $$_hibernate_read_effectiveFromDate();
	}

	public void setEffectiveFromDate(OffsetDateTime effectiveFromDate)
	{
		$$_hibernate_write_effectiveFromDate(effectiveFromDate);
	}

	public OffsetDateTime getEffectiveToDate()
	{
		return $$_hibernate_read_effectiveToDate();
	}

	public void setEffectiveToDate(OffsetDateTime effectiveToDate)
	{
		$$_hibernate_write_effectiveToDate(effectiveToDate);
	}

	public OffsetDateTime getWarehouseCreatedTimestamp()
	{
		return $$_hibernate_read_warehouseCreatedTimestamp();
	}

	public void setWarehouseCreatedTimestamp(OffsetDateTime warehouseCreatedTimestamp)
	{
		$$_hibernate_write_warehouseCreatedTimestamp(warehouseCreatedTimestamp);
	}

	public OffsetDateTime getWarehouseLastUpdatedTimestamp()
	{
		return $$_hibernate_read_warehouseLastUpdatedTimestamp();
	}

	/**
	 * Warehouse.addOrUpdate stamps this with now() when it changes a row in place.
	 */
	public void setWarehouseLastUpdatedTimestamp(OffsetDateTime warehouseLastUpdatedTimestamp)
	{
		$$_hibernate_write_warehouseLastUpdatedTimestamp(warehouseLastUpdatedTimestamp);
	}

	/**
	 * Base hook: plain field access, with no interception or dirty tracking of its own.
	 */
	public OffsetDateTime $$_hibernate_read_effectiveFromDate()
	{
		return effectiveFromDate;
	}

	public void $$_hibernate_write_effectiveFromDate(OffsetDateTime effectiveFromDate)
	{
		this.effectiveFromDate = effectiveFromDate;
	}

	public OffsetDateTime $$_hibernate_read_effectiveToDate()
	{
		return effectiveToDate;
	}

	public void $$_hibernate_write_effectiveToDate(OffsetDateTime effectiveToDate)
	{
		this.effectiveToDate = effectiveToDate;
	}

	public OffsetDateTime $$_hibernate_read_warehouseCreatedTimestamp()
	{
		return warehouseCreatedTimestamp;
	}

	public void $$_hibernate_write_warehouseCreatedTimestamp(OffsetDateTime warehouseCreatedTimestamp)
	{
		this.warehouseCreatedTimestamp = warehouseCreatedTimestamp;
	}

	public OffsetDateTime $$_hibernate_read_warehouseLastUpdatedTimestamp()
	{
		return warehouseLastUpdatedTimestamp;
	}

	public void $$_hibernate_write_warehouseLastUpdatedTimestamp(OffsetDateTime warehouseLastUpdatedTimestamp)
	{
		this.warehouseLastUpdatedTimestamp = warehouseLastUpdatedTimestamp;
	}
}
