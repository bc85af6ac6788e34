/*
 * Declares an event type as a warehouse table exposing just a UUID id and a name.
 */
package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import java.util.UUID;

/**
 * An event type.
 */
public interface IEventType<J extends IEventType<J, Q>, Q> extends IWarehouseTable
{
	UUID getId();

	String getName();
}
