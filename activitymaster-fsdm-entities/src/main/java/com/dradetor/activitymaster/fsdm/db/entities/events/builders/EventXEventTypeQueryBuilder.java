package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXEventType;
import java.util.UUID;

/**
 * Finds EventXEventType rows.
 */
public class EventXEventTypeQueryBuilder
		extends QueryBuilderSCD<EventXEventTypeQueryBuilder, EventXEventType, UUID, Object>
{}
