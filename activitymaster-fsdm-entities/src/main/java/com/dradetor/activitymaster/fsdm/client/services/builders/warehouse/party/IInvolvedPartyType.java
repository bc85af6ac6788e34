/*
 * Declares an involved party type as a warehouse table exposing just a UUID id and a name; Q is
 * unbounded.
 */
package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import java.util.UUID;

/**
 * An involved party type.
 */
public interface IInvolvedPartyType<J extends IInvolvedPartyType<J, Q>, Q> extends IWarehouseTable
{
	UUID getId();

	String getName();
}
