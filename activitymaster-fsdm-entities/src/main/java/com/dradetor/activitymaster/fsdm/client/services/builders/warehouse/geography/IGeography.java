package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.geography;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;

/**
 * A geography: a place.
 */
public interface IGeography<J extends IGeography<J, Q>, Q> extends IWarehouseTable
{
}
