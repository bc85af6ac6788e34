package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventType;
import java.util.UUID;

/**
 * Finds EventType rows.
 */
public class EventTypeQueryBuilder
		extends QueryBuilderSCD<EventTypeQueryBuilder, EventType, UUID, Object>
{}
