package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import java.util.UUID;

/**
 * A system of an enterprise: the program or module that creates and owns warehouse rows.
 */
public interface ISystems<J extends ISystems<J, Q>, Q> extends IWarehouseTable
{
	UUID getId();

	String getName();

	Enterprise getEnterprise();
}
