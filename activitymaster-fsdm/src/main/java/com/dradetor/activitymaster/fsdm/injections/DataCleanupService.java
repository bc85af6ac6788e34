package com.dradetor.activitymaster.fsdm.injections;

import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import lombok.extern.java.Log;

/**
 * Removes data values that no resource item data refers to any longer.
 */
@Log
public class DataCleanupService
{
	public void cleanup()
	{
		int removed = Warehouse.em()
		                       .createQuery("delete from ResourceItemDataValue v where not exists (select d from ResourceItemData d where d.dataValue = v)")
		                       .executeUpdate();
		log.config("Removed " + removed + " unreferenced resource item data values");
	}
}
