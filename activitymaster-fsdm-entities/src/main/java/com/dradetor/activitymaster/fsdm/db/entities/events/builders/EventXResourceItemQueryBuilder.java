package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXResourceItem;
import java.util.UUID;

/**
 * Finds EventXResourceItem rows.
 */
public class EventXResourceItemQueryBuilder
		extends QueryBuilderSCD<EventXResourceItemQueryBuilder, EventXResourceItem, UUID, Object>
{}
