package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;

/**
 * An enterprise: the owner of every system and every row of the warehouse.
 */
public interface IEnterprise<J extends IEnterprise<J, Q>, Q> extends IWarehouseTable
{
	String getName();
}
