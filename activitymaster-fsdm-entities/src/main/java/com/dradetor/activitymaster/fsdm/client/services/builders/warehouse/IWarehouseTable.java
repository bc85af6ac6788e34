package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse;

/**
 * A table of the ActivityMaster warehouse.
 */
public interface IWarehouseTable
{
}
