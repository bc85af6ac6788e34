package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse;

/**
 * A warehouse table whose rows carry a name and a description.
 */
public interface IWarehouseNameAndDescriptionTable<J extends IWarehouseNameAndDescriptionTable<J, Q, I>, Q, I>
{
	J setName(String name);

	J setDescription(String description);
}
