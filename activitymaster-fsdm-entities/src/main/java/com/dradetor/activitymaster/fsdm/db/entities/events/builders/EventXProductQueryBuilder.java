package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXProduct;
import java.util.UUID;

/**
 * Finds EventXProduct rows.
 */
public class EventXProductQueryBuilder
		extends QueryBuilderSCD<EventXProductQueryBuilder, EventXProduct, UUID, Object>
{}
