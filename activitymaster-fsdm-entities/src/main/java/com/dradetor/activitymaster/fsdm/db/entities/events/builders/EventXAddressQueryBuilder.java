package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXAddress;
import java.util.UUID;

/**
 * Finds EventXAddress rows.
 */
public class EventXAddressQueryBuilder
		extends QueryBuilderSCD<EventXAddressQueryBuilder, EventXAddress, UUID, Object>
{}
