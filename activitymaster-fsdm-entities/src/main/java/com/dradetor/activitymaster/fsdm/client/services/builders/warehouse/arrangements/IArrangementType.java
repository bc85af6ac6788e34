/*
 * Declares an arrangement type as a warehouse table exposing just a UUID id and a name; J is the
 * implementing type itself.
 */
package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import java.util.UUID;

/**
 * An arrangement type.
 */
public interface IArrangementType<J extends IArrangementType<J, Q>, Q> extends IWarehouseTable
{
	UUID getId();

	String getName();
}
