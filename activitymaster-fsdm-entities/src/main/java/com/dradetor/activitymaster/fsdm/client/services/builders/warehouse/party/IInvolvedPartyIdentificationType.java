package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import java.util.UUID;

/**
 * An identification type an involved party is identified by.
 */
public interface IInvolvedPartyIdentificationType<J extends IInvolvedPartyIdentificationType<J, Q>, Q> extends IWarehouseTable
{
	UUID getId();

	String getName();
}
