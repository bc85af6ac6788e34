package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.security;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import java.util.UUID;

/**
 * A security token: an identity or group that rows are secured for.
 */
public interface ISecurityToken<J extends ISecurityToken<J, Q>, Q> extends IWarehouseTable
{
	UUID getId();
}
