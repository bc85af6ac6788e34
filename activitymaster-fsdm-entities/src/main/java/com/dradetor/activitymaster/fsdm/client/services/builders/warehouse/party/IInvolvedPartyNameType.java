package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import java.util.UUID;

/**
 * A name type an involved party is known by.
 */
public interface IInvolvedPartyNameType<J extends IInvolvedPartyNameType<J, Q>, Q> extends IWarehouseTable
{
	UUID getId();

	String getName();
}
