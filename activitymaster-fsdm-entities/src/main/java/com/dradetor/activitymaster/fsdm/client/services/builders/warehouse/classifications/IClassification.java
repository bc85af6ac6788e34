package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import java.util.UUID;

/**
 * A classification: a named kind of relationship value, within a data concept.
 */
public interface IClassification<J extends IClassification<J, Q>, Q> extends IWarehouseTable
{
	UUID getId();

	String getName();

	String getDescription();
}
