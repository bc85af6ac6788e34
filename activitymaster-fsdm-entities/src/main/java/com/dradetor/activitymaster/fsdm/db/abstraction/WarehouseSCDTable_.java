package com.dradetor.activitymaster.fsdm.db.abstraction;

import jakarta.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel of WarehouseSCDTable, the base of the entities' metamodels.
 */
@StaticMetamodel(WarehouseSCDTable.class)
public abstract class WarehouseSCDTable_
{
}
