/*
 * Declares a resource item type as a warehouse table with just a UUID id and a name; J is its own
 * type.
 */
package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import java.util.UUID;

/**
 * A resource item type.
 */
public interface IResourceItemType<J extends IResourceItemType<J, Q>, Q> extends IWarehouseTable
{
	UUID getId();

	String getName();
}
