package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.activeflag;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import java.util.UUID;

/**
 * An active flag: the state (active, archived...) a warehouse row is in.
 */
public interface IActiveFlag<J extends IActiveFlag<J, Q>, Q> extends IWarehouseTable
{
	UUID getId();
}
