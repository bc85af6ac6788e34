/*
 * Maps the non-null WarehouseFromDate column shared by all warehouse rows on top of SCDEntity. The
 * public getter and setter go through the read/write accessor pair, which alone touch the field.
 */
package com.dradetor.activitymaster.fsdm.db.abstraction;

import jakarta.persistence.Column;
import jakarta.persistence.MappedSuperclass;

import java.time.LocalDate;

/**
 * A warehouse row: the day it entered the warehouse.
 */
@MappedSuperclass
public abstract class WarehouseBaseTable extends SCDEntity
{
	/**
	 * Not nullable, so a row needs this date before it is flushed. WarehouseCoreTable.stamp sets
	 * it to the local date at stamping time.
	 */
	@Column(name = "WarehouseFromDate", nullable = false)
	LocalDate warehouseFromDate;

	public LocalDate getWarehouseFromDate()
	{
		return $$_hibernate_read_warehouseFromDate();
	}

	public void setWarehouseFromDate(LocalDate warehouseFromDate)
	{
		$$_hibernate_write_warehouseFromDate(warehouseFromDate);
	}

	public LocalDate $$_hibernate_read_warehouseFromDate()
	{
		return warehouseFromDate;
	}

	public void $$_hibernate_write_warehouseFromDate(LocalDate warehouseFromDate)
	{
		this.warehouseFromDate = warehouseFromDate;
	}
}
