package com.dradetor.activitymaster.fsdm.db.abstraction;

import jakarta.persistence.MappedSuperclass;

/**
 * A warehouse row that changes over time: superseded rows are expired, not deleted.
 */
@MappedSuperclass
public abstract class WarehouseSCDTable<J extends WarehouseSCDTable<J, Q, I, S>, Q, I, S>
		extends WarehouseCoreTable<J, Q, I, S>
{
}
