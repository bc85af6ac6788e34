package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXClassification;
import java.util.UUID;

/**
 * Finds EventXClassification rows.
 */
public class EventXClassificationQueryBuilder
		extends QueryBuilderSCD<EventXClassificationQueryBuilder, EventXClassification, UUID, Object>
{}
